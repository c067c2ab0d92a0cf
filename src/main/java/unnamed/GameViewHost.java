/*
 * A narrow host interface, so GameView depends only on the activity and its render dispatcher.
 */
package unnamed;

import android.app.Activity;

/** What a GameView needs from its owner: the activity and the dispatcher for its render events. */
public interface GameViewHost {
    Activity getActivity();

    RenderEventDispatcher getActivityEvents();
}
