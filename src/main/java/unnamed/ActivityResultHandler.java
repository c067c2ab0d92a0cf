package unnamed;

import android.content.Intent;

/** Used to collect or otherwise handle intent results. */
public interface ActivityResultHandler
{
    /** Handles the result of a completed activity. */
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
