/*
 * Adds one EDITBOX_COMMAND_* code to an edit-box reference.
 */
package unnamed;

public class EditBoxCommand extends EditBoxRef {
    public int command;
    
    public EditBoxCommand(EditBox editBox, int ref_EditBox, int command) {
        super(editBox, ref_EditBox);
        this.command = command;
    }
}
