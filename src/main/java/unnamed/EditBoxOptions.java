/*
 * Payload for HANDLER_SET_EDITBOX_DIALOG_OPTIONS; setEditBoxDialogOptions passes each field on to
 * editBox.setDialogOptions. The empty constructor leaves the references null and the numbers zero.
 */
package unnamed;

public class EditBoxOptions {
    public EditBox editBox;
    public int ref_EditBox;
    public String content;
    public int inputMode;
    public int inputFlag;
    public int returnType;
    public int maxLength;
    
    public EditBoxOptions() {
        super();
    }
    
    public EditBoxOptions(EditBox editBox, int ref_EditBox, String content, int inputMode, int inputFlag, int returnType, int maxLength) {
        this.editBox = editBox;
        this.ref_EditBox = ref_EditBox;
        this.content = content;
        this.inputMode = inputMode;
        this.inputFlag = inputFlag;
        this.returnType = returnType;
        this.maxLength = maxLength;
    }
}
