package unnamed;

/** Specifies a program context that triggered a memory dump. */

enum DumpReason {

    //========================================================================
    // ENUMERATION VALUES
    //========================================================================

    /** Dump was triggered by the start of a game scene transition. */
    BCUZ_TransitionStarted,
    /** Dump was triggered by the completion of a game scene transition. */
    BCUZ_TransitionFinished,
    /** Baseline dump taken at startup. */
    BCUZ_StartupBaseline,
    /** Dump was triggered by the shutdown of the program. */
    BCUZ_ShutdownSomwhere,
    /** Dumped for some other unspecified reason. */
    BCUZ_JustWantTo


}
