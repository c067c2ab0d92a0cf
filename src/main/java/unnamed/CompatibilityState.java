/*
 * States for the compatibility check: OS version, disk space and network each have a check state
 * paired with a state that waits on the user, plus a fatal wait and a success end.
 */
package unnamed;

// ==========================================================
// 	Helper class for CheckCompatibility Fragment: Internal Tracking State
public enum CompatibilityState {
	COMPAT_Begin, 
	COMPAT_CheckOkayAosVer, 
	COMPAT_AwaitAosVerUserAcknowldge, 
	COMPAT_CheckAvailDiskSpace, 
	COMPAT_AwaitUserAvailDiskSpace, 
	COMPAT_CheckNetworkConnection, 
	COMPAT_AwaitUserNetworkRetry, 
	COMPAT_AwaitActivityFatality, 
	COMPAT_DoneSuccessfully 	
}
