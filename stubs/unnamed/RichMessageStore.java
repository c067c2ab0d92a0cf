// Stand-in for the push/rich/location SDK's rich-message store (com.pribelix SDK). No SDK server
// delivers messages, so the store is empty.
package unnamed;

import android.content.Context;

public class RichMessageStore {
    public RichMessageStore(Context context) {
    }

    public RichMessage getMessage(int id) {
        return null;
    }

    public void recordView(String sourceView, RichMessage message) {
        PribeLixLog.debug("Rich message viewed from " + sourceView);
    }
}
