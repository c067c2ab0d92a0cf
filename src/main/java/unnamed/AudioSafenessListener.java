package unnamed;

/**
 * Listener used by {@link AudioFocusHandler} to signal when audio state has changed.
 */
public interface AudioSafenessListener {

    /** Application can safely have any audio activity. The application has foreground focus and thus will not
     * annoy the user by so doing.
     */
    void onAudioSafe();

    /** Application should cease any audio activity. The application no longer has foreground focus and thus will
     * annoy the user if any audio is continued.
     */
    void onAudioNotSafe();

}
