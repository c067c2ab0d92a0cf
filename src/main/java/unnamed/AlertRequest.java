/*
 * Holds one engine alert. The id and texts are fixed at construction and never change. The dialog
 * reference is the only mutable part: AlertBoxManager sets it once it has built the dialog, and
 * finish clears it when the alert is answered.
 */
package unnamed;

import android.app.AlertDialog;

/**
 * One alert asked for by the engine: the id that jniShowAlertBox returned, the texts, and the
 * dialog once AlertBoxManager has built it. A null label means no such button.
 */
public class AlertRequest
{
    public final int id;
    public final String title;
    public final String message;
    public final String positiveLabel;
    public final String negativeLabel;

    /**
     * Null before setDialog and again after finish.
     */
    private AlertDialog dialog;

    public AlertRequest(int id, String title, String message, String positiveLabel, String negativeLabel)
    {
        this.id = id;
        this.title = title;
        this.message = message;
        this.positiveLabel = positiveLabel;
        this.negativeLabel = negativeLabel;
    }

    public void setDialog(AlertDialog dialog)
    {
        this.dialog = dialog;
    }

    public AlertDialog getDialog()
    {
        return dialog;
    }

    /** The request has been answered; it lets go of its dialog. */
    public void finish()
    {
        dialog = null;
    }
}
