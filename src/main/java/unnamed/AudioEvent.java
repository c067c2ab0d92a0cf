package unnamed;

/**
 * Dispatched to listeners by AudioFocusHandler.notifyAudioEvent; visible within this package only.
 */
enum AudioEvent {

    /** Sent when audio state becomes safe. Listeners will start any audio they maintain. */
    SHOUT_AUDIO_SAFE,

    /** Sent when audio state is no longer safe. Listeners will stop any audio they maintain. */
    SHOUT_AUDIO_NOT_SAFE;

}
