/*
 * Forwards an edit-box id and a cursor visibility flag to a native Cocos2dxHelper call when run.
 */
package unnamed;

import org.cocos2dx.lib.Cocos2dxHelper;

public class EditBoxCursorTask implements Runnable {
    public int editBoxId;
    public boolean visible;
    
    @Override
    public void run() {
        Cocos2dxHelper.nativeSetEditBoxCursorVisibility(editBoxId, visible);
    }
}
