/*
 * Receives SoundPool load-completion callbacks and records each result on the tracked SoundEffect
 * with that sound id, found in the shared SoundMonitor. It locks the same monitor that
 * SoundEffectManager holds while it adds, loads, unloads and plays effects. A completion is
 * therefore recorded either before or after those steps, never in the middle of one, such as
 * between preloadEffect's addEffect and load.
 */
package unnamed;

import android.media.SoundPool;

//==========================================================================================
// Class: SoundLoadListener
//
// Marks tracked sound effects as loaded when the SoundPool reports completion.
//==========================================================================================
class SoundLoadListener implements SoundPool.OnLoadCompleteListener
{
    //==========================================================================================
    // Member: Variables
    //==========================================================================================
    private final SoundEffectManager manager;
    private final SoundEffectManager owner;
    private final SoundMonitor monitor;

    // =======================================================================
    //                                                           (Constructor)
    // =======================================================================

    SoundLoadListener(SoundEffectManager owner, SoundEffectManager manager, SoundMonitor monitor)
    {
        super();

        this.owner = owner;
        this.manager = manager;
        this.monitor = monitor;
    }

    @Override
    public void onLoadComplete(SoundPool poolSFX, int soundId, int status)
    {
        // A status of 0 means success.
        synchronized (this.monitor)
        {
            // Null when no tracked effect has this sound id, for example when unloadEffect removed
            // it before its load finished.
            final SoundEffect SFX_INSTANCE = this.monitor.getEffectBySoundId(soundId);

            if (null == SFX_INSTANCE)
            {
                this.manager.log.warn("Load notice for untracked SFX - No monitor found for SID: " + soundId);
            }
            else
            {
                // Any non-zero status leaves the effect marked not loaded, so playEffect keeps
                // skipping it and returns -1.
                SFX_INSTANCE.setLoaded(0 == status);

                if (0 == status)
                {
                    this.manager.log.trace("Load complete for: " + SFX_INSTANCE.getPath());
                }
                else
                {
                    // The status code is logged as it is; it is not turned into text here.
                    this.manager.log.warn(" Load error for:" + SFX_INSTANCE.getPath() + " Load Status Code: " + status);
                }
            }
        }
    }
}
