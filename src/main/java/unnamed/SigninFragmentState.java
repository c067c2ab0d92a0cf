package unnamed;

//=================================================
// 	Signin fragment - Internal State Enumerator	
public enum SigninFragmentState {
	FRAGSTAT_Starting, 
	FRAGSTAT_SigninInit, 
	FRAGSTAT_SigninWait,
	FRAGSTAT_SigninDone,
	FRAGSTAT_Finished
}
