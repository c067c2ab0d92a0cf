/*
 * Whether the unresolvable-error dialog was acknowledged; it starts as Pending.
 */
package unnamed;

enum UnresolvableResult {
	InformUnresolvableResult_Pending,
	InformUnresolvableResult_Acknowledged
}
