package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** Resolves and stores a device unique id (DUID) for reporting. */
public class DeviceIdentity {

    //========================================================================
    // FIELDS
    //========================================================================

    private final Logger log = LoggerFactory.getLogger(this.getClass());

    /** Activity used to reach shared preferences. */
    final Activity activity;

    //========================================================================
    // METHODS
    //========================================================================

    /** Only constructor. */
    public DeviceIdentity(Activity baseActivity) {
        // The activity given here is used for preferences; resolveDeviceId reads the Android id
        // through its own argument.
        this.activity = baseActivity;
    }

    /** Returns a unique id for reporting. */
    public String resolveDeviceId(Activity baseActivity) {
        // start with if we already have a saved DID
        String duid = this.loadStoredId();

        // A stored id always wins because decodeId never returns null. The hardware id is
        // consulted only when nothing is stored.
        if (duid != null) {
            log.trace("DID Reloaded");
        }
        else {
            // Read the hardware Android id string.
            duid = Settings.Secure.getString(baseActivity.getContentResolver(), Settings.Secure.ANDROID_ID);

            // A null id also counts as a placeholder, so a missing Android id yields a fresh UUID.
            if (this.isPlaceholderId(duid)) { // scenario where hardware AID doesn't count.
                duid = this.generateDeviceId(); // punt, just make a UUID.
                log.trace("DID Generated");
                this.storeDeviceId(duid, true);
            }
            else { // scenario where hardware AID "valid".
                log.trace("AID for DID");
                this.storeDeviceId(duid, false);
            }
        }

        return duid;
    }

    /** Does string equal one used by manufacturers that arent actually good AIDs?
     * @param duid  An android id to examine
     * @return Whether to proxy for a real DUID */
    private boolean isPlaceholderId(String duid) {
        // The comparison ignores case, so upper- and lower-case hex forms of a listed id both
        // match.
        boolean retVal = false;

        if (duid != null) {
            final String badDuids[] = new String[]
                { "000000000000000",
                "0000000000000000",
                "9774d56d682e549c", // maintain a list of known fake AIDs
                "9774d56d682e549c", // maintain a list of known fake AIDs
                "9774d56d682e549c", // maintain a list of known fake AIDs
                "0123456789ABCDEF" }; // maintain a list of known fake AIDs

            for (String currIt : badDuids) {
                if (currIt.compareToIgnoreCase(duid) == 0) {
                    retVal = true;
                    break;
                }
            }
        }
        else {
            retVal = true;
        }

        return retVal;
    }

    /** Generate a new UUID to use as primary DUID.
     * @return DUID assigned */
    private String generateDeviceId() {
        // Generate token string.
        String guidStore = UUID.randomUUID().toString();

        log.trace("Generated UUID: " + guidStore);
        return guidStore;
    }

    /** Attempts to load DUID from shared prefs.
     * @return A saved DUID, if one is present */
    private String loadStoredId() {
        // Assume failure case by default.
        String savedId = null;

        // Get shared preferences.
        String shutdownDetTag = "com.ixvinor.shutdowntag";
        // Load and store must use the same preferences file name and keys, or a stored id is never
        // found.
        SharedPreferences privPrefs = activity.getSharedPreferences(shutdownDetTag, Context.MODE_PRIVATE);

        // Read the prefs.
        String tempStore = privPrefs.getString("didValue_str", null);

        // If something there, try to deobfuscate it.
        if (tempStore != null) {
            savedId = this.decodeId(tempStore);
        }

        return savedId;
    }

    /** Save DUID to shared prefs. */
    private void storeDeviceId(String duid, boolean wasGenerated) {
        // Get shared preferences.
        String shutdownDetTag = "com.ixvinor.shutdowntag";
        SharedPreferences privPrefs = activity.getSharedPreferences(shutdownDetTag, Context.MODE_PRIVATE);

        // Obfuscate duid.
        SharedPreferences.Editor editPrefs = privPrefs.edit();
        String tempStore = this.encodeId(duid);

        // Write the prefs.
        editPrefs.putBoolean("isGenerated_bool", wasGenerated);
        editPrefs.putString("didValue_str", tempStore);

        // Set changes asynchronously.
        editPrefs.apply();
    }

    /** Obfuscate a DUID string.
     * @param duid    Id to encode
     * @noinspection WeakerAccess*/
    final String encodeId(String duid) {
        // decodeId checks this trailing '8' as char code 56 and strips it.
        duid += "8"; // include terminate character.

        // Order matters: decodeId reverses these steps as Base64, then rot13, then XOR. Rot13 and
        // the XOR are each their own inverse, so the same helpers undo them.
        String retBuf = this.xorBytes(duid);
        retBuf = this.rot13(retBuf);
        return Base64.encodeToString(retBuf.getBytes(), Base64.DEFAULT);
    }

    /** Undoes an obfuscation of a DUID string.
     * @param duid A previously encoded DUID
     * @return A restored DUID
     * @noinspection WeakerAccess*/
    final String decodeId(String duid) {
        String decoded = "88888888";

        // Invalid Base64 makes Base64.decode throw IllegalArgumentException, which is not caught
        // here.
        try {
            String retBuf = new String(Base64.decode(duid, Base64.DEFAULT), "UTF-8");
            retBuf = this.rot13(retBuf);
            retBuf = this.xorBytes(retBuf);

            // A mismatch is only logged; the last character is stripped anyway.
            if (retBuf.charAt(retBuf.length() - 1) != 56) {
                log.warn("bad decode");
            }

            // Strip the terminate character.
            int obfusBuffLen = retBuf.length() - 1;
            decoded = retBuf.substring(0, obfusBuffLen);
        }
        catch (UnsupportedEncodingException ex) {
            // continue.
        }

        return decoded;
    }

    /** Applies ROT13 to ASCII letters.
     * @param cleartext Input data
     * @return rot13 data */
    private String rot13(String cleartext) {
        // Create output buffer.
        StringBuilder bld = new StringBuilder();

        // Codes 97-109 are 'a'-'m' and 65-77 are 'A'-'M', shifted up by 13. Codes 110-122
        // ('n'-'z') and 78-90 ('N'-'Z') are shifted down, and every other char passes through
        // unchanged, so 'a' becomes 'n' and back.
        int obfusBuffCursor = 0;
        int obfusBuffLen = cleartext.length();

        // So long as input buffer has more bytes, scramble.
        while (obfusBuffCursor < obfusBuffLen) {
            // Grab current char.
            int chIt = cleartext.charAt(obfusBuffCursor++);

            // Do simple ROT 13 mask.
            if (chIt >= 97 && chIt <= 109) {
                chIt += 13;
                chIt = (char) chIt;
            }
            else if (chIt >= 65 && chIt <= 77) {
                chIt += 13;
                chIt = (char) chIt;
            }
            else if (chIt >= 110 && chIt <= 122) {
                chIt -= 13;
                chIt = (char) chIt;
            }
            else if (chIt >= 78 && chIt <= 90) {
                chIt -= 13;
                chIt = (char) chIt;
            }

            bld.append((char) chIt);
        }

        return bld.toString();
    }

    /** XORs each byte of the string with a fixed value.
     * @param cleartext Input data
     * @return A (probably) opaque (but not cryptographically secure) output stream
     **/
    private String xorBytes(String cleartext) {
        // Convert string to bytes and get byte count.
        byte dpFrame[] = cleartext.getBytes();
        int buffSz = dpFrame.length;

        // Create destination buffer.
        byte vxBuff[] = new byte[buffSz];

        // So long as more bytes, scramble.
        int buffCursor = 0;

        while (buffCursor < buffSz) {
            // Applying the same XOR twice restores the input, which is why decodeId reuses this
            // method.
            vxBuff[buffCursor] = (byte) (dpFrame[buffCursor] ^ 114);
            buffCursor++;
        }

        return new String(vxBuff);
    }
}
