/*
 * Fine-grained states of the expansion pack flow: standalone package check, developer pack copy,
 * presence check, download with wait and result states, and mounting with its own success and
 * failure states.
 */
package unnamed;

//	=================================================================
// 	ActFrag_H01_CheckExpansionPack state enumerator
public enum ExpansionFlowState {
	FRAGFLOW_CheckUsingStandaloneApk, 
	FRAGFLOW_CopyDevXpk, 
	FRAGFLOW_AreXpksCheckPresence, 
	FRAGFLOW_XpkDownloadResume, 
	FRAGFLOW_XpkDownloadBegin, 
	FRAGFLOW_XpkDownloadWait, 
	FRAGFLOW_XpkDownloadFailure, 
	FRAGFLOW_XpkDownloadSuccess, 
	FRAGFLOW_XpkDownloadWaitingResolution, 
	FRAGFLOW_MountXpksBegin, 
	FRAGFLOW_MountWaitForMothership, 
	FRAGFLOW_MountSuccessful, 
	FRAGFLOW_MountFailure, 
	FRAGFLOW_MountFailureWaitingResolution;

};
