package com.google.android.vending.licensing;

/**
 * Stand-in for the Play licensing library's obfuscator: turns a value stored under a key into text
 * that is not readable as it stands, and back.
 */
public interface Obfuscator {

    String obfuscate(String original, String key);

    /** Returns null when the text was not made by this obfuscator for this key. */
    String unobfuscate(String obfuscated, String key);
}
