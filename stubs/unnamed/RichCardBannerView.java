// Stand-in for the push/rich/location SDK's rich-message banner view (com.pribelix SDK): an empty view.
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.pribelix.android.sdk.rich.view.RichCardBannerFragment;

public class RichCardBannerView extends View {
    public RichCardBannerView(RichCardBannerFragment fragment, Activity activity, LinearLayout parent, RichMessage message) {
        super(activity);
    }
}
