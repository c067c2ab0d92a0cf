/*
 * Three coarse phases of the expansion pack fragment: init, registry processing, done.
 */
package unnamed;

// ================================================================
//	ActFrag_H01_CheckExpansionPack - Configuration Phase
public enum ExpansionFlowPhase {
	FRAGFLOW_Init,
	FRAGFLOW_ProcessRegistry, 
	FRAGFLOW_Done;
};
