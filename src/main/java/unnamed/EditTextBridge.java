/*
 * Callbacks that size, place and configure edit texts by id, show a titled message dialog, send
 * command codes and run work on the GL thread.
 */
package unnamed;

public interface EditTextBridge {
    void setEditTextSize(int id, float width, float height);
    void setEditTextPosition(int id, float x, float y);
    void setEditTextOptions(int id, String content, int inputMode, int inputFlag, int returnType, int maxLength);
    void showDialog(String title, String message);
    void performEditTextCommand(int id, int command);
    void runOnGLThread(Runnable runnable);
}
