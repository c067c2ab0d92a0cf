/*
 * Steps of GooglePlusFriendsManager.tick; each sign-in, sign-out or friends flow finishes back at
 * PROC_Idle.
 */
package unnamed;

enum ProcState {
    PROC_Idle,
    PROC_GPlusSignInInit,
    PROC_GPlusSignInWait,
    PROC_GPlusSignInDone,
    PROC_GPlusSignOutInit,
    PROC_GPlusSignOutWait,
    PROC_GPlusSignOutDone,
    PROC_GPlusFriendsAwaitResponse,
    PROC_GPlusFriendsSubmitQuery
} // end ProcState{}
