package unnamed;

/** Event fired when application focus changes. */
public enum FocusEvent {

    /** Called once on gaining focus */
    SHOUT_FOCUS_GAIN,

    /** Called once on loosing focus */
    SHOUT_FOCUS_LOST;

}
