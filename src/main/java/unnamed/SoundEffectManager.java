package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;

import java.util.ArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

//==========================================================================================
// Class: SoundEffectManager
//
//  Loads, plays and releases sound effects through a SoundPool. Loading completes
//  asynchronously and is reported through a SoundLoadListener.
//==========================================================================================
public class SoundEffectManager {
    //==========================================================================================
    // Member: Constants
    //==========================================================================================
    private final static float              DFLT_LOUDNESS = 0.5f;
    /**
     * At most four effects sound at once; when a fifth starts, SoundPool stops the lowest-priority
     * stream.
     */
    private final static int                MAX_STREAMS = 4;
    /**
     * srcQuality argument of the SoundPool constructor used below Android 5.
     */
    private final static int                LEGACY_AUDIO_SRC_QUALITY = 0;

    //==========================================================================================
    // Member: Variables
    //==========================================================================================
    private final Context                   ctxtOwner;
    /**
     * May be null; GetDeviceSoundVolume then falls back to 1.0.
     */
    private final AudioManager              mgrAosAudioManager;
    private SoundPool                       mgrSoundPool;                // Built differently for < Android 5 and >= Android 5
    private final SoundMonitor              mgrMonitorer;                // Central location to track sounds in all stages
    private final ArrayList<Integer>        arrStreamIds = new ArrayList<Integer>();  // Stream ids started by playEffect, guarded by mgrMonitorer
    final Logger log = LoggerFactory.getLogger(getClass());
    /**
     * Game effect loudness, 0.0 to 1.0, kept separately from the device volume.
     */
    private float                           magGameLoudLeft = DFLT_LOUDNESS;
    private float                           magGameLoudRight = DFLT_LOUDNESS;
    private final SoundLoadListener         cbSfxLoaded;                 // Hooks to know when assets are ready for use

    //==========================================================================================
    // Member: Constructors
    //==========================================================================================
    public SoundEffectManager(Context ctxtOwner)
    {
        // Hold onto the object that owns us.
        this.ctxtOwner = ctxtOwner;

        this.mgrAosAudioManager = (AudioManager)this.ctxtOwner.getSystemService(Context.AUDIO_SERVICE);

        // Android 5 changed how a SoundPool is built.
        log.trace("Build.VERSION.SDK_INT = " + Build.VERSION.SDK_INT);

        // API 21 is Android 5.0; SoundPool.Builder and AudioAttributes are not available below it.
        if (Build.VERSION.SDK_INT >= 21)
        {
            this.mgrSoundPool = this.CreateSoundPoolForLollipop();
        }
        else
        {
            this.mgrSoundPool = this.CreateSoundPoolForPreLollipop();
        }

        // Create with pool reference so can reach into properly on async load.
        this.mgrMonitorer = new SoundMonitor(this.mgrSoundPool);

        // What we'll hook SoundPool's load completed notices back to.
        this.cbSfxLoaded = new SoundLoadListener(this, this, this.mgrMonitorer);
        // Registered before any load can start, so no completion goes unreported.
        this.mgrSoundPool.setOnLoadCompleteListener(this.cbSfxLoaded);
    }

    /**
     * Reached only when SDK_INT is at least 21; the annotation lets lint accept the newer APIs.
     */
    @TargetApi(21)
    private SoundPool CreateSoundPoolForLollipop()
    {
        // Build up configuration/attributes to use with Android 5.0.
        AudioAttributes.Builder condeAttrBuilder = new AudioAttributes.Builder();

        // Tagged as game usage with music content.
        condeAttrBuilder.setContentType(AudioAttributes.CONTENT_TYPE_MUSIC);
        condeAttrBuilder.setUsage(AudioAttributes.USAGE_GAME);

        AudioAttributes soundAttributes = condeAttrBuilder.build();

        SoundPool.Builder condeBuilder = new SoundPool.Builder();

        condeBuilder.setAudioAttributes(soundAttributes);

        // Limit to a worstcase mixin of MAX_STREAMS.
        condeBuilder.setMaxStreams(MAX_STREAMS);

        return(condeBuilder.build());
    }

    private SoundPool CreateSoundPoolForPreLollipop()
    {
        // Uses STREAM_MUSIC, the same stream GetDeviceSoundVolume reads.
        SoundPool condeRet = new SoundPool(MAX_STREAMS, AudioManager.STREAM_MUSIC, LEGACY_AUDIO_SRC_QUALITY);

        return(condeRet);
    }

    //==========================================================================================
    // Member: Methods
    //==========================================================================================
    // -------------------------------------------------------------------------
    // Function: preloadEffect()
    //
    //      Starts loading a sound effect so that it is ready when played.
    //      The load finishes asynchronously; see SoundLoadListener.
    //
    // @param pszFilePath is the relative path to the sound effect file you wish to preload
    //
    // @see unloadEffect()
    //
    // -------------------------------------------------------------------------
    public void preloadEffect(String pszFilePath)
    {
        log.trace("Preloading SFX: " + pszFilePath);

        // Empty names are refused with a warning and nothing is tracked.
        if (pszFilePath.length() < 1)
        {
            log.warn("Ignoring empty length SFX file name");
        }
        else
        {
            // SoundLoadListener locks the same monitor, so a completion notice waits until the
            // effect is tracked and its sound id known.
            synchronized (this.mgrMonitorer)
            {
                SoundEffect sfxRef = this.mgrMonitorer.findEffect(pszFilePath, false);

                if (null != sfxRef)
                {
                    // A duplicate is only reported; loading still proceeds.
                    log.warn("Ignoring duplicate preload request");
                }

                sfxRef = this.mgrMonitorer.addEffect(pszFilePath);
                // Loading is asynchronous; playEffect skips this effect until SoundLoadListener
                // marks it loaded.
                sfxRef.load(this.ctxtOwner, this.mgrSoundPool);
                log.trace("Sfx Sound ID: " + sfxRef.getSoundId());
            }
        }
    }

    // -------------------------------------------------------------------------
    // Function: unloadEffect()
    //
    //      Unloads a sound effect from memory to free up resources.
    //
    // @param pszFilePath is the name of the sound file.
    //
    // @see preloadEffect()
    //
    // -------------------------------------------------------------------------
    public void unloadEffect(String pszFilePath)
    {
        log.trace("Unloading SFX: " + pszFilePath);

        if (pszFilePath.length() < 1)
        {
            log.warn("Ignoring empty length SFX file name");
        }
        else
        {
            synchronized (this.mgrMonitorer)
            {
                // Warn if not tracked. Otherwise, unload and forget it.
                SoundEffect sfxRef = this.mgrMonitorer.getEffect(pszFilePath);

                if (null == sfxRef)
                {
                    log.warn("Unrecognized SFX for unload. Ignoring: " + pszFilePath);
                }
                else
                {
                    // Unloaded from the pool while still tracked, then forgotten.
                    sfxRef.unload(this.mgrSoundPool);
                    this.mgrMonitorer.removeEffect(sfxRef);
                }
            }
        }
    }

    // -------------------------------------------------------------------------
    // Function: end()
    //
    //      Unloads all sound effects and releases the sound pool.
    //
    // @param NONE
    //
    // @return NONE
    //
    // -------------------------------------------------------------------------
    public void end()
    {
        log.trace("Releasing SFX");

        // The pool is null after the first end(), so a repeated call only logs.
        if (null == this.mgrSoundPool)
        {
            log.warn("Sound Pool was already null when end() was called.");
        }
        else
        {
            synchronized (this.mgrMonitorer)
            {
                ArrayList<SoundEffect> arrMonitors = this.mgrMonitorer.getEffects();
                final int CNT_MONITORS = arrMonitors.size();

                // Every effect is unloaded before the pool is released. Afterwards the pool is
                // null, and methods that use it must not be called.
                for(int idx = 0; idx < CNT_MONITORS; idx++)
                {
                    arrMonitors.get(idx).unload(this.mgrSoundPool);
                }

                this.mgrMonitorer.clear();
                this.mgrSoundPool.release();
                this.mgrSoundPool = null;
            }
        }
    }

    // -------------------------------------------------------------------------
    // Function: playEffect()
    //
    //      Plays the selected sound effect.
    //
    // @param pszFilePath is the name of the sound file.
    //
    // @param isLoopingEnabled is not used.
    //
    // @return The stream ID, or -1 if nothing was played
    //
    // -------------------------------------------------------------------------
    public int playEffect(String pszFilePath, boolean isLoopingEnabled)
    {
        log.trace("Playing SFX: " + pszFilePath);

        // Stays -1 when nothing was played; otherwise it is the stream id returned by the pool.
        int sidRetVal = -1;

        if (pszFilePath.length() < 1)
        {
            log.warn("Ignoring empty length SFX file name");
        }
        else
        {
            synchronized (this.mgrMonitorer)
            {
                SoundEffect sfxInstance = this.mgrMonitorer.getEffect(pszFilePath);

                if (null == sfxInstance)
                {
                    log.warn("Request to play unknown SFX ignored: " + pszFilePath);
                }
                else
                {
                    sidRetVal = sfxInstance.getSoundId();

                    // -1 marks an effect the pool never assigned an id to.
                    if (-1 == sidRetVal)
                    {
                        log.trace("Skipping playback - SFX has invalid Sound ID: " + pszFilePath);
                        sidRetVal = -1;
                    }
                    else if (!sfxInstance.isLoaded())
                    {
                        // Known sound id, but the load has not completed yet.
                        log.trace("Skipping playback - SFX not yet ready: " + pszFilePath);
                        sidRetVal = -1;
                    }
                    else
                    {
                        // Gain is the game effects loudness on both channels; the device volume is
                        // not applied.
                        final float GAIN_SFX = this.getEffectsVolume();

                        log.trace("Playing Sound: " + pszFilePath);

                        // Priority decides which stream is dropped once MAX_STREAMS are busy.
                        final int LVL_PRI = sfxInstance.getPriority();
                        final float MULT_RATE_PLAYBACK = 1.0f;
                        final int CODE_LOOP = 0;  // No loop
                        sidRetVal = mgrSoundPool.play(sidRetVal, GAIN_SFX, GAIN_SFX, LVL_PRI, CODE_LOOP, MULT_RATE_PLAYBACK);

                        // The pool returns 0 when the stream could not start.
                        if (0 == sidRetVal)
                        {
                            sidRetVal = -1;
                        }
                        else
                        {
                            this.arrStreamIds.add(sidRetVal);
                        }
                    }
                }
            }
        }

        return(sidRetVal);
    }

    /**
     * Pauses a Sound effect.
     *
     * @param soundId    stream id returned from {@link #playEffect(String, boolean)}
     */
    public void pauseEffect(int soundId)
    {
        // Lookups go through the monitor lock shared with loading and unloading.
        log.trace("Pausing SFX ID: " + soundId);

        synchronized (this.mgrMonitorer)
        {
            // Only call into the pool for an id we are tracking.
            if (!this.arrStreamIds.contains(soundId))
            {
                log.warn("Unrecognized SFX ID: " + soundId);
            }
            else
            {
                mgrSoundPool.pause(soundId);
            }
        }
    }
    /**
     * Resumes a Sound effect.
     *
     * @param soundId    stream id returned from {@link #playEffect(String, boolean)}
     */
    public void resumeEffect(int soundId)
    {
        log.trace("Resuming SFX ID: " + soundId);

        synchronized (this.mgrMonitorer)
        {
            // Only call into the pool for an id we are tracking.
            if (!this.arrStreamIds.contains(soundId))
            {
                log.warn("Unrecognized SFX ID: " + soundId);
            }
            else
            {
                mgrSoundPool.resume(soundId);
            }
        }
    }
    /**
     * Stops a Sound effect.
     *
     * @param soundId    stream id returned from {@link #playEffect(String, boolean)}
     */
    public void stopEffect(int soundId)
    {
        log.trace("Stopping SFX ID: " + soundId);

        synchronized (this.mgrMonitorer)
        {
            // Only call into the pool for an id we are tracking.
            if (!this.arrStreamIds.contains(soundId))
            {
                log.warn("Unrecognized SFX ID: " + soundId);
            }
            else
            {
                mgrSoundPool.stop(soundId);
                this.arrStreamIds.remove(Integer.valueOf(soundId));
            }
        }
    }

    // -------------------------------------------------------------------------
    // Function: pauseAllEffects()
    //
    //      Pauses all currently playing sound effects.
    //
    // @param NONE
    //
    // @return NONE
    //
    // -------------------------------------------------------------------------
    public void pauseAllEffects()
    {
        log.trace("pauseAllEffects");

        // autoPause pauses every active stream in the pool and is undone only by autoResume.
        this.mgrSoundPool.autoPause();
    }

    // -------------------------------------------------------------------------
    // Function: resumeAllEffects()
    //
    //      Resumes all sound effects paused by pauseAllEffects().
    //
    // @param NONE
    //
    // @return NONE
    //
    // -------------------------------------------------------------------------
    public void resumeAllEffects()
    {
        log.trace("resumeAllEffects");

        this.mgrSoundPool.autoResume();
    }

    // -------------------------------------------------------------------------
    // Function: stopAllEffects()
    //
    //      Stops every stream started by playEffect().
    //
    // @param NONE
    //
    // @return NONE
    //
    // -------------------------------------------------------------------------
    public void stopAllEffects()
    {
        log.trace("stopAllEffects");

        synchronized (this.mgrMonitorer)
        {
            final int CNT_MONITORS = this.arrStreamIds.size();

            // Only stream ids the pool actually returned are kept, so each is stopped.
            for(int idx = 0; idx < CNT_MONITORS; idx++)
            {
                mgrSoundPool.stop(this.arrStreamIds.get(idx));
            }

            this.arrStreamIds.clear();
        }
    }

    // -------------------------------------------------------------------------
    // Function: GetDeviceSoundVolume()
    //
    //      Looks up the normalized device music stream volume.
    //
    // @param NONE
    //
    // @return Floating point normalized magnitude on the range 0.0 to 1.0
    //
    // -------------------------------------------------------------------------
    private final float GetDeviceSoundVolume()
    {
        // Default if the audio service is unavailable.
        float magRetVol = 1.0f;

        if (null != this.mgrAosAudioManager)
        {
            final float GLOBAL_VOL_CUR = this.mgrAosAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            final float GLOBAL_VOL_MAX = this.mgrAosAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

            // A maximum of 0 keeps the 1.0 default. E.g. current 7 of maximum 15 gives about
            // 0.467.
            if (!(GLOBAL_VOL_MAX <= 0.0f))
            {
                float magRawNrm = (GLOBAL_VOL_CUR / GLOBAL_VOL_MAX); // No div by zero possible
                magRawNrm = Math.max(0.0f, Math.min(1.0f, magRawNrm));  // Keep within normalization
                magRetVol = magRawNrm;

                log.trace("Normalized device music master volume: " + magRetVol);
            }
        }

        return(magRetVol);
    }

    // -------------------------------------------------------------------------
    // Function: getEffectsVolume()
    //
    //      Gets the volume of sound effects.
    //
    // @param NONE
    //
    // @return The normalized volume magnitude returned on range: 0.0 to 1.0.
    //
    // -------------------------------------------------------------------------
    public float getEffectsVolume()
    {
        // Mean of both channels, e.g. 0.3 and 0.5 give 0.4.
        return(0.5f * (this.magGameLoudLeft + this.magGameLoudRight));
    }


    /**
     * Clamps to 0.0 to 1.0, e.g. 1.5 becomes 1.0 and -0.2 becomes 0.0; NaN passes both tests
     * unchanged. The value is kept for later playEffect calls.
     */
    public void setEffectsVolume(float loudness)
    {
        // Clamp to the range 0.0 to 1.0.
        float magLoud = (loudness < 0.0f) ? 0.0f : loudness;
        magLoud = (magLoud > 1.0f) ? 1.0f : magLoud;

        log.trace("Setting sound volume magnitude: " + magLoud);

        magGameLoudLeft  = magLoud;
        magGameLoudRight = magLoud;

        synchronized (mgrMonitorer)
        {
            ArrayList<SoundEffect> arrMonitors = this.mgrMonitorer.getEffects();

            // Apply to each tracked sound with a valid ID.
            final int CNT_MONITORS = arrMonitors.size();

            for(int idx = 0; idx < CNT_MONITORS; idx++)
            {
                final int SID = arrMonitors.get(idx).getSoundId();

                // Entries whose id is -1 never received a pool id and are skipped.
                if (-1 != SID)
                {
                    mgrSoundPool.setVolume(SID, magLoud, magLoud);
                }
            }
        }
    }
}
