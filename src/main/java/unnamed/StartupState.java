package unnamed;

/**
 * Declaration order is not run order: STARTUP_ObtainGPlusSignin is declared before
 * STARTUP_CheckGoogleExpansionPacks but runs after it, so ordinals must not be used to sequence
 * steps.
 */
public enum StartupState {
    STARTUP_Undefined,            //the game isn't running yet
    STARTUP_ShowSplashTapzen,     //we're showing the branding splash screen
    STARTUP_CheckCompatibility,   //we're checking compatibility
    STARTUP_NetworkWarning,       //we're warning about network connectivity
    STARTUP_AppVerMigration,      //we're performing app version migration tasks
    STARTUP_CheckGplayVersionInstall, //check the version of google play on the device
    STARTUP_ObtainGplayLicensing, //verifying the google play license
    STARTUP_ObtainGPlusSignin,    //signing in to google
    STARTUP_CheckGoogleExpansionPacks,   //we're checking the google play expansion packs
    STARTUP_CheckTencentExpansionPacks,   //we're checking the tencent expansion packs
    STARTUP_PerformAutoSignin,    //we're automatically signing the user in
    STARTUP_RunningOfTheMainGame; //we're done; the game is running

}
