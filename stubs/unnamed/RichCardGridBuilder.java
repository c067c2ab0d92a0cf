// Stand-in for the push/rich/location SDK's rich-card grid (com.pribelix SDK). The message store
// is empty, so the grid is too.
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;

public class RichCardGridBuilder {
    public GridView build(Activity activity, Class<?> detailActivity) {
        return new GridView(activity);
    }

    public View build(Activity activity, RichCardGridConfig config) {
        return new GridView(activity);
    }
}
