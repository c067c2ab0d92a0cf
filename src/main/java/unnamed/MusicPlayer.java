package unnamed;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;

import java.io.IOException;

//==========================================================================================
// Class: MusicPlayer
//==========================================================================================
class MusicPlayer
{
    //==========================================================================================
    // Member: Variables
    //==========================================================================================
    private final BackgroundMusicManager manager;
    /**
     * owner supplies only the logger; manager supplies the logger and the current loudness.
     */
    private final BackgroundMusicManager owner;
    private final MusicInfo info;
    /**
     * Null after release(); every other method then throws NullPointerException.
     */
    private MediaPlayer player;

    //==========================================================================================
    // Member: Constructors
    //==========================================================================================
    public MusicPlayer(BackgroundMusicManager owner, BackgroundMusicManager manager, Context ctxtApp, MusicInfo minfo)
    {
        // Construction opens, prepares and configures the MediaPlayer, so a new instance is ready
        // for start().
        this.owner = owner;
        this.manager = manager;
        this.info = minfo;

        // To play the file described by a MusicInfo object, we need to
        // instanciate and configure a media player to work against it.
        this.player = this.createPlayer(ctxtApp);
    }

    //==========================================================================================
    // Member: Methods
    //==========================================================================================
    private MediaPlayer createPlayer(Context ctxtApp)
    {
        MediaPlayer mpl = new MediaPlayer();

        // The path is an asset path inside the package, not a file system path.
        AssetFileDescriptor afdRef = this.openAssetFd(ctxtApp, this.info.path);

        // To set the data source, we need access to the full asset descriptor.
        if(afdRef != null)
        try {mpl.setDataSource(afdRef.getFileDescriptor(), afdRef.getStartOffset(), afdRef.getLength());}
        catch(IllegalArgumentException iae) {this.manager.log.warn("Music asset setup problem: IAE");}
        catch(IllegalStateException ise) {this.manager.log.warn("Music asset setup problem: ISE");}
        catch(IOException ioex) {this.manager.log.warn("Music asset setup problem: IO");}

        // Prepare gets called after configuration of the data source.
        try {mpl.prepare();}
        catch(IllegalStateException ise) {this.manager.log.warn("Music prepare problem: ISE");}
        catch(IOException ioex) {this.manager.log.warn("Music prepare problem: IO");}

        // Now that data has been set, the descriptor is closed right away.
        if(afdRef != null)
        try {afdRef.close();}
        catch(IOException ioex) {this.manager.log.warn("Problem closing AFD");}

        // Default ourselves to the current loudness.
        mpl.setVolume(this.manager.magLoudLeft, this.manager.magLoudRight);
        // Looping is fixed at creation; changing the MusicInfo later does not affect this player.
        mpl.setLooping(this.info.isLooping());

        return(mpl);
    }

    public MediaPlayer getPlayer()
    {
        return(this.player);
    }

    public void start()
    {
        this.player.start();
    }

    public void captureOffset()
    {
        // Position in milliseconds, kept in MusicInfo to survive the following release().
        final int OFFSET = this.player.getCurrentPosition();

        this.manager.log.trace("Capturing offset: " + OFFSET);
        this.info.setOffset(OFFSET);
    }

    public void restoreOffset()
    {
        final int OFFSET = this.info.getOffset();

        this.manager.log.trace("Resurrecting to offset: " + OFFSET);
        // Seeks in milliseconds; an offset of 0 starts from the beginning.
        this.player.seekTo(OFFSET);
    }

    public void release()
    {
        this.manager.log.trace("Discarding player instance");

        this.player.release();
        this.player = null; // Ref to player lost, so facto inoperable
        this.manager.log.trace("Player discarded");
    }

    public AssetFileDescriptor openAssetFd(Context ctxt, String path)
    {
        // Returns null if the asset cannot be opened.
        AssetFileDescriptor afd = null;
        AssetManager amgr = ctxt.getAssets();

        try
        {
            this.owner.log.trace("Locating AFD for music asset: " + path);
            afd = amgr.openFd(path);
        }
        catch(IOException ioex)
        {
            this.owner.log.warn("Error opening music asset reference: " + path);
        }

        return(afd);
    }
}
