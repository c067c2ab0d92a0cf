/*
 * Posted by BoboManager's status-text setters. When run, it sets the status text from the resource
 * id if one was given, otherwise from the string.
 */
package unnamed;

class StatusTask implements Runnable
{
    // Either text or textRes should be supplied, not both
    final BoboManager owner;
    final BoboViews view;
    final String text;
    final int textRes;

    public StatusTask(BoboManager owner, BoboViews view, String text)
    {
        this.owner = owner;
        this.view = view;
        this.text = text;
        this.textRes = 0;
    }

    public StatusTask(BoboManager owner, BoboViews view, int textRes)
    {
        this.owner = owner;
        this.view = view;
        this.text = null;
        this.textRes = textRes;
    }

    @Override
    public void run() {

        // A textRes of 0 counts as no resource. With no resource and a null string, the text stays
        // as it was.
        if (textRes != 0)
        {
            view.setStatusTextRes(textRes);
        }
        else if (text != null)
        {
            view.setStatusText(text);
        }
    }

}
