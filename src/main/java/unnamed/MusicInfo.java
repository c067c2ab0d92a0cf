/*
 * Records what BackgroundMusicManager needs to rebuild a player for one track: the asset path, the
 * looping flag and a playback position. When the app pauses, MusicPlayer.captureOffset stores the
 * position through setOffset. On resume, a new MusicPlayer is built from the same MusicInfo and
 * restoreOffset seeks back to getOffset.
 */
package unnamed;

//==========================================================================================
// Class: MusicInfo
//==========================================================================================
class MusicInfo
{
    //==========================================================================================
    // Member: Variables
    //==========================================================================================
    public final String path;
    private final BackgroundMusicManager manager;
    private final BackgroundMusicManager owner;
    /**
     * Read by MusicPlayer.createPlayer when each player is built, so a later change applies only
     * to the next player.
     */
    private boolean looping;
    private boolean stopped;

    /**
     * Milliseconds, as returned by MediaPlayer.getCurrentPosition. It starts at 0, so a restore
     * before any capture seeks to the start.
     */
    private int offset;

    //==========================================================================================
    // Member: Constructors
    //==========================================================================================
    public MusicInfo(BackgroundMusicManager owner, BackgroundMusicManager manager, String locator)
    {
        this.owner = owner;
        this.looping = false;
        this.stopped = false;
        this.offset = 0;

        this.manager = manager;
        this.path = locator;
    }

    //==========================================================================================
    // Member: Methods
    //==========================================================================================
    public void setOffset(int offset)
    {
        this.offset = offset;
    }

    public int getOffset()
    {
        return(this.offset);
    }

    public void setLooping(boolean enable)
    {
        this.looping = enable;
    }

    public boolean isLooping()
    {
        return(this.looping);
    }
}
