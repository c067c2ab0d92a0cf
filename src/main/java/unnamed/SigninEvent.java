package unnamed;

/**
 * Mixes user responses to the sign-in prompt with sign-in result codes; all are reported through
 * MatFailureListener.onSigninResult.
 */
public enum SigninEvent {
    MPGMAT_GPlusSignin_UserPrompted,		//the user was asked to sign into google play
    MPGMAT_GPlusSignin_UserAccepted,		//the user agreed to sign into google play when asked
    MPGMAT_GPlusSignin_UserDeclined,		//the user declined to sign into google play when asked
    MPGMAT_GPlusSignin_UserThriceDeclined, //the user declined three times
    MPGMAT_GPlusSignin_RESULT_RECONNECT_REQUIRED,
    MPGMAT_GPlusSignin_RESULT_SIGN_IN_FAILED,
    MPGMAT_GPlusSignin_RESULT_LICENSE_FAILED,
    MPGMAT_GPlusSignin_RESULT_APP_MISCONFIGURED,
    MPGMAT_GPlusSignin_RESULT_NETWORK_FAILURE,
    MPGMAT_GPlusSignin_RESULT_SEND_REQUEST_FAILED,
    MPGMAT_GPlusSignin_RESULT_LEFT_ROOM,
    MPGMAT_GPlusSignin_RESULT_INVALID_ROOM,
    /**
     * Used for a dialog response that matches none of the values above.
     */
    MPGMAT_GPlusSignin_UnrecognizedDialogResponse,
}
