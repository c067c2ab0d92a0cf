package com.google.android.gms.common;

/**
 * Stand-in for Play services' exception for services that need an update or repair. No stand-in
 * throws it; callers catch it.
 */
public class GooglePlayServicesRepairableException extends Exception {
}
