/*
 * States of the mount state machine that ExpansionMountManager.onTickMount advances by at most one
 * step per tick.
 */
package unnamed;

enum MountState
{
    MOTHER_ReadyButWaiting,
    MOTHER_MountMainXpkInit,
    MOTHER_MountMainXpkWait,
    MOTHER_MountMainXpkDone,
    MOTHER_MountPatchXpkInit,
    MOTHER_MountPatchXpkWait,
    MOTHER_MountPatchXpkDone,
    MOTHER_MountXpkFinished,
    MOTHER_Sleeping,
    MOTHER_MasqueradeMount,
    MOTHER_UnmountCleanup
}
