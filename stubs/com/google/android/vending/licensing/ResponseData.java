package com.google.android.vending.licensing;

/**
 * Stand-in for the Play licensing library's parsed server response. The licence stand-in never
 * gets one (it always refuses), so it carries nothing.
 */
public class ResponseData {
}
