/*
 * Pairs an EditBox with an integer reference id; EditBoxCommand extends it.
 */
package unnamed;

public class EditBoxRef {
    public EditBox editBox;
    public int ref_EditBox;
    
    public EditBoxRef() {
        super();
    }
    
    public EditBoxRef(EditBox editBox, int ref_EditBox) {
        this.editBox = editBox;
        this.ref_EditBox = ref_EditBox;
    }
}
