// Stand-in for the push/rich/location SDK's banner source (com.pribelix SDK). No SDK server: there
// is never a text banner or a banner message.
package unnamed;

import android.app.Activity;

public class RichMessageManager {
    private static RichMessageManager instance;

    public static synchronized RichMessageManager getInstance(Activity activity) {
        if (instance == null) {
            instance = new RichMessageManager();
        }
        return instance;
    }

    public void resume() {
    }

    public void pause() {
    }

    public boolean showsTextBanner() {
        return false;
    }

    public RichMessage getBannerMessage() {
        return null;
    }
}
