/*
 * Payload for HANDLER_SET_EDITBOX_DIALOG_POSITION: the target edit box, its reference id and its
 * x, y coordinates.
 */
package unnamed;

public class EditBoxPosition {
    public EditBox editBox;
    public int ref_EditBox;
    public float x;
    public float y;
    
    public EditBoxPosition() {
        super();
    }
    
    public EditBoxPosition(EditBox editBox, int ref_EditBox, float x, float y) {
        this.editBox = editBox;
        this.ref_EditBox = ref_EditBox;
        this.x = x;
        this.y = y;
    }
}
