/*
 * Carries an edit-text id, the result bytes and a success flag, and passes them unchanged to a
 * native Cocos2dxHelper call when run.
 */
package unnamed;

import org.cocos2dx.lib.Cocos2dxHelper;

public class EditTextDialogResultTask implements Runnable {
    public byte[] resultBytes;
    public int editTextId;
    public boolean success;
    
    @Override
    public void run() {
        Cocos2dxHelper.nativeSetEditTextDialogResult(editTextId, resultBytes, success);
    }
}
