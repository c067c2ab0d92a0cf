package unnamed;

import android.content.Context;
import android.media.MediaPlayer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Plays at most one background track through a MusicPlayer; every player change happens under
 * mutexAccess.
 */
public class BackgroundMusicManager {
    //==========================================================================================
    // Member: Constants
    //==========================================================================================
    private final static float DFLT_LOUDNESS = 0.5f;
    
    //==========================================================================================
    // Member: Variables
    //==========================================================================================
    Logger log = LoggerFactory.getLogger(getClass());

    private MusicPlayer mpgCurrentPlayer = null;    // Can only be playing one at a time.
    private MusicInfo infoCurrent = null;
    private final Object mutexAccess = new Object();    // Keep operations protected as a set atomically.
    /**
     * Read by MusicPlayer.createPlayer, so every new player starts at the current loudness;
     * default 0.5 per channel.
     */
    float magLoudLeft = DFLT_LOUDNESS;
    float magLoudRight = DFLT_LOUDNESS;
    /**
     * Handed to each MusicPlayer to open the track from assets.
     */
    private final Context ctxtApp;

    //-----------------------------
    // Constructor
    public BackgroundMusicManager(Context ctxtOwner)
    {
        ctxtApp = ctxtOwner;
    }

    // -------------------------------------------------------------------------
    // Function: preloadBackgroundMusic
    //
    //      Only logs the request; nothing is loaded ahead of time.
    //
    // @param pszFilePath: path of the music file
    //
    // @return: void
    //
    // -------------------------------------------------------------------------
    public void preloadBackgroundMusic(String pszFilePath)
    {
        log.trace("Preloading: " + pszFilePath);
    }

    // -------------------------------------------------------------------------
    // Function: playBackgroundMusic
    //
    //      Plays the selected music as game background music.
    //      Only one game background music may be active at any one time.
    //
    // @param pszFilePath: background music to be played
    //
    // @param isLoopPlayback: is looping the music?
    //
    // @return: void
    //
    // -------------------------------------------------------------------------
    public void playBackgroundMusic(String pszFilePath, boolean isLoopPlayback)
    {
        log.trace("Playing: " + pszFilePath + " (looping: " + isLoopPlayback + ")");

        // Release, replace and start run under one lock, so a concurrent pause, stop or lifecycle
        // call never sees a released player.
        synchronized (this.mutexAccess)
        {
            if (null != this.mpgCurrentPlayer)
            {
                // Kill it to free the resources so we can create the new one.
                this.mpgCurrentPlayer.release();
                this.mpgCurrentPlayer = null;
            }

            if (null != this.infoCurrent)
            {
                this.infoCurrent = null;
            }

            // The info outlives the player; MimicAppFlow_AppResume rebuilds playback from it.
            this.infoCurrent = new MusicInfo(this, this, pszFilePath);
            this.infoCurrent.setLooping(isLoopPlayback);
            this.mpgCurrentPlayer = new MusicPlayer(this, this, this.ctxtApp, this.infoCurrent);
            // Playback starts immediately; the player was prepared during construction.
            this.mpgCurrentPlayer.start();
        }
    }

    // -------------------------------------------------------------------------
    // Function: stopBackgroundMusic
    //
    //      Stops the currently playing background music.
    //
    // @param: NONE
    //
    // @return: void
    //
    // -------------------------------------------------------------------------
    public void stopBackgroundMusic()
    {
        log.trace("stop request received");

        synchronized (this.mutexAccess)
        {
            log.trace("Stopping");

            if (null == this.mpgCurrentPlayer)
            {
                // Nothing to stop.
                return;
            }

            this.mpgCurrentPlayer.release();
            this.mpgCurrentPlayer = null;
            // Clearing the info as well means a later app resume will not bring this track back.
            this.infoCurrent = null;
        }

        log.trace("stop request completed");
    }

    // -------------------------------------------------------------------------
    // Function: pauseBackgroundMusic
    //
    //      Pauses the currently playing background music.
    //      Playing music may be resumed via resumeBackgroundMusic().
    //
    // @param: NONE
    //
    // @return: void
    //
    // -------------------------------------------------------------------------
    public void pauseBackgroundMusic()
    {
        synchronized (this.mutexAccess)
        {
            if (null == this.mpgCurrentPlayer)
            {
                log.trace("No player - skipping pause request");
                return;
            }

            log.trace("pauseBackgroundMusic");
            MediaPlayer mpCurrentPlayer = this.mpgCurrentPlayer.getPlayer();   // Local snapshot
            // MediaPlayer throws IllegalStateException in states that do not allow pausing; it is
            // logged and the request ignored.
            try
            {
                mpCurrentPlayer.pause();
            }
            catch(IllegalStateException ise)
            {
                log.warn("Bad state for pausing");
            }
        }
    }

    // -------------------------------------------------------------------------
    // Function: resumeBackgroundMusic
    //
    //      Resumes the previously paused background music.
    //
    // @param: NONE
    //
    // @return: void
    //
    // -------------------------------------------------------------------------
    public void resumeBackgroundMusic()
    {
        synchronized (this.mutexAccess)
        {
            if (null == this.mpgCurrentPlayer)
            {
                log.trace("No player - skipping resume request");
                return;
            }

            log.trace("resumeBackgroundMusic");
            MediaPlayer mpCurrentPlayer = this.mpgCurrentPlayer.getPlayer();   // Local snapshot
            // start() has the same state rule as pause(); a bad state is only logged.
            try
            {
                mpCurrentPlayer.start();
            }
            catch(IllegalStateException ise)
            {
                log.warn("Bad state for resuming");
            }
        }
    }

    // -------------------------------------------------------------------------
    // Function: rewindBackgroundMusic
    //
    //      Not implemented; a request with an active player is only logged.
    //
    // @param: NONE
    //
    // @return: void
    //
    // -------------------------------------------------------------------------
    public void rewindBackgroundMusic()
    {
        synchronized (this.mutexAccess)
        {
            log.trace("rewindBackgroundMusic");
            // not implemented.
            if (null == this.mpgCurrentPlayer)
            {
                return;
            }

            log.warn("Rewind currently unused so ignored");
            return;
        }
    }

    // -------------------------------------------------------------------------
    // Function: isBackgroundMusicPlaying
    //
    //      Returns the status of the background music.
    //
    // @param: NONE
    //
    // @return: TRUE == background music playing
    //          FALSE == background music stopped
    //
    // -------------------------------------------------------------------------
    public boolean isBackgroundMusicPlaying()
    {
        // Returns false without a player, including between an app pause and the following app
        // resume.
        synchronized (this.mutexAccess)
        {
            boolean isRetValPlayingMusic = false;

            log.trace("isBackgroundMusicPlaying");

            if (null == this.mpgCurrentPlayer)
            {
                log.trace("No player - skipping pause request");
            }
            else
            {
                isRetValPlayingMusic = this.mpgCurrentPlayer.getPlayer().isPlaying();
            }

            return(isRetValPlayingMusic);
        }
    }

    // -------------------------------------------------------------------------
    // Function: end
    //
    //      Releases the resources used for playing background music.
    //
    // @param: NONE
    //
    // @return: void
    //
    // -------------------------------------------------------------------------
    public void end()
    {
        // Same teardown as stopBackgroundMusic; without a player nothing happens.
        synchronized (this.mutexAccess)
        {
            if (null != this.mpgCurrentPlayer)
            {
                this.mpgCurrentPlayer.release();
                this.mpgCurrentPlayer = null;
                this.infoCurrent = null;
            }
        }
    }

    // -------------------------------------------------------------------------
    // Function: getBackgroundVolume
    //
    //      The value returned should be a floating point value ranging
    //      from 0.0f to 1.0f.
    //
    // @param: NONE
    //
    // @return: The average of the left and right loudness
    //
    // -------------------------------------------------------------------------
    public float getBackgroundVolume()
    {
        // Mean of both channels, e.g. left 0.4 and right 0.6 give 0.5.
        return(0.5f * (this.magLoudLeft + this.magLoudRight));
    }

    // -------------------------------------------------------------------------
    // Function: FCLAMP
    //
    //      Clamps an input value to the specified range.
    //
    // @param: ARG_v
    //
    // @param: ARG_min
    //
    // @param: ARG_max
    //
    // @return: The clamped value
    //
    // -------------------------------------------------------------------------
    private final float FCLAMP(float ARG_v, float ARG_min, float ARG_max)
    {
        // E.g. (1.3, 0.0, 1.0) gives 1.0. NaN fails both comparisons and is returned unchanged.
        return((ARG_v < ARG_min) ? ARG_min : ((ARG_v > ARG_max) ? ARG_max : ARG_v));
    }

    // -------------------------------------------------------------------------
    // Function: setBackgroundVolume
    //
    //      The value set should be a floating point value ranging
    //      from 0.0f to 1.0f; values outside are clamped.
    //
    // @param loudness: the requested loudness
    //
    // @return: NONE
    //
    // -------------------------------------------------------------------------
    public void setBackgroundVolume(float loudness)
    {
        // Clamp it to the valid range.
        float magLoud = this.FCLAMP(loudness, 0.0f, 1.0f);;

        log.trace("Updating internal music loudness to: " + magLoud);

        // Stored even without a player, so the next MusicPlayer picks the value up in
        // createPlayer.
        this.magLoudLeft = this.magLoudRight = magLoud;

        synchronized (this.mutexAccess)
        {
            // If we have a reference to a player instance, then we can
            // directly apply the update to it.
            if (null != this.mpgCurrentPlayer)
            {
                log.trace("Updating music player loudness to: " + magLoud);
                // Sets only this MediaPlayer's gain; the device stream volume is left alone.
                this.mpgCurrentPlayer.getPlayer().setVolume(this.magLoudLeft, this.magLoudRight);
            }
        }
    }

    //==========================================================================================
    // Member: Acknowledge key lifecycle system events.
    //==========================================================================================
    public void MimicAppFlow_AppPause(AppFlowEvent appevtPause)
    {
        // Releases the player but keeps infoCurrent with the captured position, so resume can
        // rebuild it.
        synchronized(this.mutexAccess)
        {
            // If there is an active media player, we capture the state
            // and discard it.
            if (null != this.mpgCurrentPlayer)
            {
                log.trace("Capturing media state and discarding");
                // Must run before release(); the MediaPlayer cannot report a position afterwards.
                this.mpgCurrentPlayer.captureOffset();
                this.mpgCurrentPlayer.release();
                this.mpgCurrentPlayer = null;
            }
        }
    }

    /**
     * Rebuilds the player and seeks to the saved offset but does not start it; playback continues
     * only after resumeBackgroundMusic().
     */
    public void MimicAppFlow_AppResume(AppFlowEvent appevtResume)
    {
        synchronized(this.mutexAccess)
        {
            if (null == this.infoCurrent)
            {
                // If the info object is null, then music has never played.
                // Seems like a state inconsistence if we have a music player.
                if (null != this.mpgCurrentPlayer)
                {
                    log.warn("Inconsistent state detected. No active music but we have a player instance.");
                }

            }
            else
            {
                // We have an active music state. An outstanding media player
                // instance is discarded before resurrecting.
                if (null != this.mpgCurrentPlayer)
                {
                    this.mpgCurrentPlayer.release();
                    this.mpgCurrentPlayer = null;
                }
                log.trace("Recovering media state and resurrecting");
                this.mpgCurrentPlayer = new MusicPlayer(this, this, this.ctxtApp, this.infoCurrent);
                // When we resurrect, we need to restore where we were.
                this.mpgCurrentPlayer.restoreOffset();
            }
        }
    }

    /**
     * No action on stop or surface pause; the player is released in MimicAppFlow_AppPause.
     */
    public void MimicAppFlow_AppStop(AppFlowEvent appevtPause)
    {
    }

    public void MimicAppFlow_AppPauseSurface(AppFlowEvent appevtPause)
    {
    }
}
