/*
 * Caches Typeface objects by name for the whole process. A name starting with "/" is loaded from
 * that file path and any other name from the app's assets. Because get is static and synchronized,
 * only one thread at a time fills the map.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;

import java.util.HashMap;

public class TypefaceCache {
    private static final HashMap<String, Typeface> sTypefaceCache = new HashMap<>();

    public static synchronized Typeface get(Context context, String name) {
        if (!sTypefaceCache.containsKey(name)) {
            Typeface typeface;
            if (name.startsWith("/")) {
                typeface = Typeface.createFromFile(name);
            } else {
                AssetManager assets = context.getAssets();
                typeface = Typeface.createFromAsset(assets, name);
            }
            // Only the first request for a name uses the context; later calls return the cached
            // instance whatever context they pass.
            sTypefaceCache.put(name, typeface);
        }
        return sTypefaceCache.get(name);
    }
}
