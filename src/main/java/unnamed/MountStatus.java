/*
 * Per-file mount status that ObbMountListener sets from storage callbacks.
 */
package unnamed;

enum MountStatus
{
    STATUS_Unknown,
    STATUS_Unmounted,
    STATUS_Mounted,
    STATUS_Error
}
