package unnamed;

/** Implement if you want to receive or react to render events. */
public interface RenderListener
{
    /** The render resolution changed. */
    void onResolutionChanged(int width, int height);

    /** The render context was created for the first time. */
    void onFirstCreation();

    /** The render context was recreated. */
    void onRecreated();

    /** The renderer is considered ready to use. */
    void onReady();

    /** The render context is invalid; do not assume render calls are valid. */
    void onInvalid();
}
