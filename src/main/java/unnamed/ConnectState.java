package unnamed;

/**
 * Connection State Machine states
 */
enum ConnectState {
    /**
     * Set only by GoogleSignInManager. connect() is refused only in CONNECT_AttemptingConnect.
     */
    CONNECT_Init,
    CONNECT_AttemptingConnect,
    CONNECT_Connected,
    CONNECT_Disconnected,
    CONNECT_Suspended,
    CONNECT_Error
}
