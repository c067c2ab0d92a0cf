package unnamed;

/** Application lifecycle events. */
public enum AppFlowEvent
{
    /** The app is starting up. */
    APPFLOW_Startup,

    /** The app is shutting down. */
    APPFLOW_Shutdown,

    /** The activity is resuming. */
    APPFLOW_Resume,

    /** The activity is pausing. */
    APPFLOW_Pause,

    /** The activity is starting. */
    APPFLOW_Start,

    /** The activity is stopping. */
    APPFLOW_Stop
}
