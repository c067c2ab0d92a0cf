/*
 * Registers the app's shared-preferences file with Android's key/value backup when the backup
 * agent is created.
 */
package com.ixvinor.MPG.SharedFrame.Game.UserPersonas;

import android.app.backup.BackupAgentHelper;
import android.app.backup.SharedPreferencesBackupHelper;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Manager for C4 preferences that registers for android backup.
 */
public class PersonaBackup extends BackupAgentHelper {
  private static final String prefsBackupKey = "com.ixvinor.C4.prefs_backup_key";
  private static final String prefsFilename = "com.ixvinor.C4.PrefsFile";
  private final Logger log = LoggerFactory.getLogger(getClass());

  @Override
  public void onCreate() {
    // The helper backs up and restores the preferences file named here. Restored data is matched
    // to the helper by the key, so both strings must stay stable.
    SharedPreferencesBackupHelper helper = new SharedPreferencesBackupHelper(this, prefsFilename);
    addHelper(prefsBackupKey, helper);
    log.trace("PersonaBackup onCreate() has been called!");
  }
}
