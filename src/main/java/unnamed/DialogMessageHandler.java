/*
 * Turns Android Handler messages into dialog and edit-box actions. handleMessage switches on
 * msg.what, and each branch casts msg.obj to the payload type that action expects: a DialogMessage
 * or one of the EditBox* holders. A sender must pair each what code with the matching obj class,
 * or the cast throws ClassCastException. Each action runs on the thread whose Looper this Handler
 * is bound to.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DialogMessageHandler extends Handler {
    //==========================================================================================
    // Member: Constants
    //==========================================================================================
    public final static int HANDLER_SHOW_DIALOG                 = 1;
    public final static int HANDLER_PERFORM_EDITBOX_COMMAND     = 2;
    public final static int HANDLER_SET_EDITBOX_DIALOG_SIZE     = 3;
    public final static int HANDLER_SET_EDITBOX_DIALOG_POSITION = 4;
    public final static int HANDLER_SET_EDITBOX_DIALOG_OPTIONS  = 5;

    /**
     * Codes for EditBoxCommand.command. They reuse the numbers 1 to 5 from the what codes but are
     * matched only inside performEditBoxCommand, so the two sets never clash.
     */
    public final static int EDITBOX_COMMAND_SHOW_DIALOG     = 1;
    public final static int EDITBOX_COMMAND_HIDE_DIALOG     = 2;
    public final static int EDITBOX_COMMAND_SHOW_KEYBOARD   = 3;
    public final static int EDITBOX_COMMAND_HIDE_KEYBOARD   = 4;
    public final static int EDITBOX_COMMAND_CREATE_DIALOG   = 5;
    public final static int EDITBOX_COMMAND_DESTROY_DIALOG  = 6;
    public final static int EDITBOX_COMMAND_CLEAR_TEXT      = 7;

    private Logger log = LoggerFactory.getLogger(getClass());    
    
    //==========================================================================================
    // Member: Variables
    //==========================================================================================
    private WeakReference<Activity> mActivity;

    public DialogMessageHandler(Activity mActivity) {
        this.mActivity = new WeakReference<>(mActivity);
    }

    @Override
    public void handleMessage(Message msg) {
        // A code with no case is logged and the message is dropped.
        switch (msg.what) {
            case HANDLER_SHOW_DIALOG:
                showDialog(msg);
                break;
                
            case HANDLER_PERFORM_EDITBOX_COMMAND:
                performEditBoxCommand(msg);
                break;

            case HANDLER_SET_EDITBOX_DIALOG_SIZE:
                setEditBoxDialogSize(msg);
                break;

            case HANDLER_SET_EDITBOX_DIALOG_POSITION:
                setEditBoxDialogPosition(msg);
                break;

            case HANDLER_SET_EDITBOX_DIALOG_OPTIONS:
                setEditBoxDialogOptions(msg);
                break;
                
            default:
                log.error("Unhandled case in Cocos2dxHandler.handleMessage: " + msg.what);
                break;
        }
    }
    
    private void showDialog(Message msg) {
        // Null once the activity has been collected; the dialog is then dropped without any
        // notice.
        Activity mActivity = this.mActivity.get();
        if (mActivity == null) {
            return;
        }
        DialogMessage obj = (DialogMessage) msg.obj;
        // The dialog has only the "Ok" button. Its empty listener relies on AlertDialog dismissing
        // the dialog itself when a button is clicked.
        new AlertDialog.Builder(mActivity)
                .setTitle(obj.titile)
                .setMessage(obj.message)
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // do nothing
                    }
                })
                .create()
                .show();
    }
    
    private void performEditBoxCommand(Message msg) {
        // The command code comes from the payload, not from msg.what, which is always
        // HANDLER_PERFORM_EDITBOX_COMMAND here.
        EditBoxCommand obj = (EditBoxCommand) msg.obj;

        switch (obj.command) {
            case EDITBOX_COMMAND_SHOW_DIALOG:
                obj.editBox.showDialog(obj.ref_EditBox);
                break;

            case EDITBOX_COMMAND_HIDE_DIALOG:
                obj.editBox.hideDialog(obj.ref_EditBox);
                break;

            case EDITBOX_COMMAND_SHOW_KEYBOARD:
                obj.editBox.showKeyboard(obj.ref_EditBox);
                break;

            case EDITBOX_COMMAND_HIDE_KEYBOARD:
                obj.editBox.hideKeyboard(obj.ref_EditBox);
                break;

            case EDITBOX_COMMAND_CREATE_DIALOG:
                obj.editBox.createDialog(obj.ref_EditBox);
                break;

            case EDITBOX_COMMAND_DESTROY_DIALOG:
                obj.editBox.destroyDialog(obj.ref_EditBox);
                break;

            case EDITBOX_COMMAND_CLEAR_TEXT:
                obj.editBox.clearText(obj.ref_EditBox);
                break;
                
            default:
                // Logs msg.what together with the command, so a bad code can be traced back to its
                // message.
                log.error("Unhandled case in Cocos2dxHandler.performEditBoxCommand: " + msg.what + " with command: " + obj.command);
                break;
        }
    }
    
    private void setEditBoxDialogSize(Message msg) {
        EditBoxSize obj = (EditBoxSize) msg.obj;
        // width and height are passed on unchanged; no range is checked here.
        obj.editBox.setDialogSize(obj.ref_EditBox, obj.width, obj.height);
    }

    private void setEditBoxDialogPosition(Message msg) {
        EditBoxPosition obj = (EditBoxPosition) msg.obj;
        obj.editBox.setDialogPosition(obj.ref_EditBox, obj.x, obj.y);
    }

    private void setEditBoxDialogOptions(Message msg) {
        EditBoxOptions obj = (EditBoxOptions) msg.obj;
        // Arguments are passed in the order the EditBoxOptions constructor takes them.
        obj.editBox.setDialogOptions(obj.ref_EditBox, obj.content, obj.inputMode, obj.inputFlag, obj.returnType, obj.maxLength);
    }
}
