// Stand-in for the push/rich/location SDK's rich-card renderer (com.pribelix SDK): a plain layout.
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

public class RichCardRenderer {
    public LinearLayout render(Context context, RichMessage message) {
        return new LinearLayout(context);
    }
}
