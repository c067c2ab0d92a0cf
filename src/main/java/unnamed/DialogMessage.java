/*
 * Holds a title and message; DialogMessageHandler.showDialog reads both to build an alert dialog.
 */
package unnamed;

public class DialogMessage {
    //==========================================================================================
    // Member: Variables
    //==========================================================================================
    public String titile;
    public String message;

    //==========================================================================================
    // Member: Constructor
    //==========================================================================================
    public DialogMessage(String title, String message) {
        this.titile = title;
        this.message = message;
    }
}
