/*
 * Posted by BoboManager.setResumeProgress. When run, it passes the fraction to
 * BoboViews.setResumeProgress, which scales and clamps it for the bar.
 */
package unnamed;

class ResumeProgressTask implements Runnable
{
    final BoboManager owner;
    final BoboViews view;
    final float progress;

    public ResumeProgressTask(BoboManager owner, BoboViews view, float progress)
    {
        this.owner = owner;
        this.view = view;
        this.progress = progress;
    }

    @Override
    public void run() {
        view.setResumeProgress(progress);
    }
}
