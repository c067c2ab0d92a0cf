/*
 * Mount and unmount outcome codes, one of which MountCallback.onMountResult takes.
 */
package unnamed;

public enum MountResult
{
    MOUNT_Initializer,
    MOUNT_MountSuccessful,
    MOUNT_MountFail_NotPresent,
    MOUNT_MountFail_BadArchive,
    MOUNT_MountFail_OtherYuckiness,
    MOUNT_UnmountSuccessful,
    MOUNT_UnmountFailure,
}
