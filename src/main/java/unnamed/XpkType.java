/*
 * Marks an OBB file as main, patch, or unknown.
 */
package unnamed;

public enum XpkType
{ XPK_Unknown, XPK_MAIN, XPK_PATCH }
