/*
 * Exposes a typed activity together with its AppFlowDispatcher of components.
 */
package unnamed;

import android.app.Activity;

public interface ComponentActivityHost<TypeActivity extends Activity> {
    AppFlowDispatcher getComponents();
    TypeActivity getActivity();
}
