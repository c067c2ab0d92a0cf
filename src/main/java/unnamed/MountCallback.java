package unnamed;

/**
 * General mount callback independent of which mount method is being used.
 */
public interface MountCallback
{

    /**
     * Either path may be null when that XPK's mount was not attempted.
     */
    void onMountPaths(ExpansionMountManager expansionMountManager, String primaryPath, String path);
    void onMountResult(final ExpansionMountManager expansionMountManager, MountResult mountStatus);

}
