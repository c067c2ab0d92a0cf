/*
 * Loads the JNI libraries a product SKU needs through System.loadLibrary, choosing them with a
 * switch on the SKU; an unrecognized SKU loads nothing and only logs a warning.
 */
package unnamed;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NativeLibLoader {

    private final Logger log = LoggerFactory.getLogger(getClass());

    public void loadNativeLibraries(ProductSku sku) {
        log.trace("Loading native libraries");

        // A null sku throws NullPointerException here, before anything is loaded.
        switch(sku) {
            case SKU_NAMOC_GOOGLE:
                System.loadLibrary("cards");
                break;
            case SKU_OC_GOOGLE:
                System.loadLibrary("cards");
                break;
            case SKU_C4_GOOGLE:
                System.loadLibrary("war");
                break;
            case SKU_C4_TENCENT:
                // For the Tencent SKU, NativeRQD is loaded before war.
                System.loadLibrary("NativeRQD");
                System.loadLibrary("war");
                break;
            default:
                log.warn("Unrecognized SKU");
                break;
        }
    }

}
