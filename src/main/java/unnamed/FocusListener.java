package unnamed;

/** Listener interface for focus gain or loss events */
public interface FocusListener {

    /** Called once on gaining focus */
    void onFocusGain();

    /** Called once on loosing focus */
    void onFocusLost();

}
