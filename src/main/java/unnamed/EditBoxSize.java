/*
 * Payload for HANDLER_SET_EDITBOX_DIALOG_SIZE; setEditBoxDialogSize passes the edit box, its
 * ref_EditBox, width and height straight to setDialogSize.
 */
package unnamed;

public class EditBoxSize {
    public EditBox editBox;
    public int ref_EditBox;
    public float width;
    public float height;
    
    public EditBoxSize() {
        super();
    }
    
    public EditBoxSize(EditBox editBox, int ref_EditBox, float width, float height) {
        this.editBox = editBox;
        this.ref_EditBox = ref_EditBox;
        this.width = width;
        this.height = height;
    }
}
