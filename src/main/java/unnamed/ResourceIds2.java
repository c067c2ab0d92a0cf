/*
 * Holds named int constants, one public static final field per name, with no methods. Most fields
 * take a literal initializer and are compile-time constants; the rest are blank finals that the
 * static initializer assigns exactly once.
 */
package unnamed;

public final class ResourceIds2 {
	/**
	 * A literal initializer makes this a compile-time constant, which javac copies into each class
	 * that reads it, so changing the value means recompiling those readers.
	 */
	public static final int accept = 2131165214;
	public static final int achievement_Placeholder = 2131165293;
	public static final int action_settings = 2131165252;
	/**
	 * Blank final: its value comes from the static initializer, so it is not a constant
	 * expression; javac does not inline it into other classes, reading it loads and initializes
	 * this class, and it cannot serve as a switch case label.
	 */
	public static final int app_name;
	public static final int bobo_resuming_desc = 2131165309;
	public static final int com_facebook_choose_friends = 2131165280;
	public static final int com_facebook_dialogloginactivity_ok_button = 2131165263;
	public static final int com_facebook_image_download_unknown_error = 2131165291;
	public static final int com_facebook_internet_permission_error_message = 2131165284;
	public static final int com_facebook_internet_permission_error_title = 2131165283;
	public static final int com_facebook_like_button_liked = 2131165265;
	public static final int com_facebook_like_button_not_liked = 2131165264;
	public static final int com_facebook_loading = 2131165282;
	public static final int com_facebook_loginview_cancel_action = 2131165271;
	public static final int com_facebook_loginview_log_in_button = 2131165267;
	public static final int com_facebook_loginview_log_out_action = 2131165270;
	public static final int com_facebook_loginview_log_out_button = 2131165266;
	public static final int com_facebook_loginview_logged_in_as = 2131165268;
	public static final int com_facebook_loginview_logged_in_using_facebook = 2131165269;
	public static final int com_facebook_logo_content_description = 2131165272;
	public static final int com_facebook_nearby = 2131165281;
	public static final int com_facebook_picker_done_button_text = 2131165279;
	public static final int com_facebook_placepicker_subtitle_catetory_only_format = 2131165277;
	public static final int com_facebook_placepicker_subtitle_format = 2131165276;
	public static final int com_facebook_placepicker_subtitle_were_here_only_format = 2131165278;
	public static final int com_facebook_requesterror_password_changed = 2131165287;
	public static final int com_facebook_requesterror_permissions = 2131165289;
	public static final int com_facebook_requesterror_reconnect = 2131165288;
	public static final int com_facebook_requesterror_relogin = 2131165286;
	public static final int com_facebook_requesterror_web_login = 2131165285;
	public static final int com_facebook_tooltip_default = 2131165290;
	public static final int com_facebook_usersettingsfragment_log_in_button = 2131165273;
	public static final int com_facebook_usersettingsfragment_logged_in = 2131165274;
	public static final int com_facebook_usersettingsfragment_not_logged_in = 2131165275;
	public static final int common_android_wear_notification_needs_update_text = 2131165221;
	public static final int common_android_wear_update_text = 2131165234;
	public static final int common_android_wear_update_title = 2131165232;
	public static final int common_google_play_services_enable_button = 2131165230;
	public static final int common_google_play_services_enable_text = 2131165229;
	public static final int common_google_play_services_enable_title = 2131165228;
	public static final int common_google_play_services_error_notification_requested_by_msg = 2131165223;
	public static final int common_google_play_services_install_button = 2131165227;
	public static final int common_google_play_services_install_text_phone = 2131165225;
	public static final int common_google_play_services_install_text_tablet = 2131165226;
	public static final int common_google_play_services_install_title = 2131165224;
	public static final int common_google_play_services_invalid_account_text = 2131165238;
	public static final int common_google_play_services_invalid_account_title = 2131165237;
	public static final int common_google_play_services_needs_enabling_title = 2131165222;
	public static final int common_google_play_services_network_error_text = 2131165236;
	public static final int common_google_play_services_network_error_title = 2131165235;
	public static final int common_google_play_services_notification_needs_installation_title = 2131165219;
	public static final int common_google_play_services_notification_needs_update_title = 2131165220;
	public static final int common_google_play_services_notification_ticker = 2131165218;
	public static final int common_google_play_services_sign_in_failed_text = 2131165248;
	public static final int common_google_play_services_sign_in_failed_title = 2131165247;
	public static final int common_google_play_services_unknown_issue = 2131165239;
	public static final int common_google_play_services_unsupported_text = 2131165241;
	public static final int common_google_play_services_unsupported_title = 2131165240;
	public static final int common_google_play_services_update_button = 2131165242;
	public static final int common_google_play_services_update_text = 2131165233;
	public static final int common_google_play_services_update_title = 2131165231;
	public static final int common_open_on_phone = 2131165245;
	public static final int common_signin_button_text = 2131165243;
	public static final int common_signin_button_text_long = 2131165244;
	public static final int commono_google_play_services_api_unavailable_text = 2131165246;
	public static final int create_calendar_message = 2131165217;
	public static final int create_calendar_title = 2131165216;
	public static final int decline = 2131165215;
	/**
	 * Start of another run of blank finals; each must be assigned exactly once in the static block
	 * or compilation fails.
	 */
	public static final int dialogCheckCompatDiskSpace;
	public static final int dialogCheckCompatDiskSpace_buttonOk;
	public static final int dialogCheckCompatNoNetwork;
	public static final int dialogCheckCompatNoNetwork_buttonRetry;
	public static final int dialogCheckCompatUnsupAosVer;
	public static final int dialogCheckCompatUnsupAosVer_buttonOk;
	public static final int dialogGPlayUnlicensed_body_noaccounts;
	public static final int dialogGPlayUnlicensed_body_nogood;
	public static final int dialogGPlayUnlicensed_body_retry;
	public static final int dialogGPlayUnlicensed_button_quit;
	public static final int dialogGPlayUnlicensed_button_retry;
	public static final int dialogGPlusSignInError = 2131165256;
	public static final int dialogGPlusSignInErrorContinue = 2131165259;
	public static final int dialogGPlusSignInErrorRetry = 2131165258;
	public static final int dialogGPlusSignInError_argv = 2131165257;
	public static final int dialogInformUnresolvableError = 2131165260;
	public static final int dialogInformUnresolvableError_argv = 2131165261;
	public static final int dialogInformUnresolvableOkay = 2131165262;
	public static final int dialogNetworkWarn_body;
	public static final int dialogNetworkWarn_button_dismiss;
	public static final int dialogUnableToFixGpServices;
	public static final int dialogUnableToFixGpServices_buttonRetry;
	public static final int dialogXPKDownloadFailure;
	public static final int dialogXPKDownloadResume;
	public static final int dialogXPKMountFailure;
	public static final int dialogXPK_button_quit;
	public static final int dialogXPK_button_retry = 2131165320;
	public static final int dialog_title = 2131165184;
	public static final int hello_world = 2131165251;
	public static final int kilobytes_per_second = 2131165209;
	public static final int later = 2131165187;
	public static final int mani_adjustsdk_apptoken = 2131165295;
	public static final int mani_backupagent_api_key = 2131165296;
	public static final int mani_facebook_app_id;
	public static final int mani_googames_app_id = 2131165292;
	public static final int no_thanks = 2131165188;
	public static final int notification_download_complete = 2131165189;
	public static final int notification_download_failed = 2131165190;
	public static final int overlay_status = 2131165297;
	public static final int rate = 2131165186;
	public static final int rate_message = 2131165185;
	/**
	 * Blank final set in the static block, unlike its literal-initialized neighbours
	 * startupBobo_AutoSignIn and startupBobo_Loading.
	 */
	public static final int startupBobo_ActivateServices;
	public static final int startupBobo_AppVerMigrations;
	public static final int startupBobo_AutoSignIn = 2131165305;
	public static final int startupBobo_AutoSignInGoogle;
	public static final int startupBobo_ConnectServer;
	public static final int startupBobo_Loading = 2131165308;
	public static final int startupBobo_Validate = 2131165298;
	public static final int startupBobo_XpkCheck;
	public static final int startupBobo_XpkDownload;
	public static final int startupBobo_XpkMountFailure;
	public static final int startupBobo_XpkMounting;
	public static final int state_completed = 2131165196;
	public static final int state_connecting = 2131165194;
	public static final int state_downloading = 2131165195;
	public static final int state_failed = 2131165208;
	public static final int state_failed_cancelled = 2131165207;
	public static final int state_failed_fetching_url = 2131165205;
	public static final int state_failed_sdcard_full = 2131165206;
	public static final int state_failed_unlicensed = 2131165204;
	public static final int state_fetching_url = 2131165193;
	public static final int state_idle = 2131165192;
	public static final int state_paused_by_request = 2131165199;
	public static final int state_paused_network_setup_failure = 2131165198;
	public static final int state_paused_network_unavailable = 2131165197;
	public static final int state_paused_roaming = 2131165202;
	public static final int state_paused_sdcard_unavailable = 2131165203;
	public static final int state_paused_wifi_disabled = 2131165201;
	public static final int state_paused_wifi_unavailable = 2131165200;
	public static final int state_unknown = 2131165191;
	public static final int store_picture_message = 2131165213;
	public static final int store_picture_title = 2131165212;
	public static final int time_remaining = 2131165210;
	public static final int time_remaining_notification = 2131165211;
	/**
	 * Blank final like those above; the static block assigns it, so readers fetch it at run time.
	 */
	public static final int toastGGamesAchieveUISpawnError;
	public static final int toastGPlusNotSignedInError;
	public static final int toastGPlusSigninUnresolvableError = 2131165253;
	/**
	 * Fields appear by name rather than by value: accept and decline differ by one, while the
	 * fields between them hold unrelated values.
	 */
	public static final int wallet_buy_button_place_holder = 2131165249;

	static {
		// Assigns every blank final declared above, each once; these are read when the class
		// initializes rather than copied into callers.
		app_name = 2131165250;
		dialogCheckCompatDiskSpace = 2131165324;
		dialogCheckCompatDiskSpace_buttonOk = 2131165325;
		dialogCheckCompatNoNetwork = 2131165326;
		dialogCheckCompatNoNetwork_buttonRetry = 2131165327;
		dialogCheckCompatUnsupAosVer = 2131165322;
		dialogCheckCompatUnsupAosVer_buttonOk = 2131165323;
		dialogGPlayUnlicensed_body_noaccounts = 2131165311;
		dialogGPlayUnlicensed_body_nogood = 2131165312;
		dialogGPlayUnlicensed_body_retry = 2131165310;
		dialogGPlayUnlicensed_button_quit = 2131165314;
		dialogGPlayUnlicensed_button_retry = 2131165313;
		dialogNetworkWarn_body = 2131165328;
		dialogNetworkWarn_button_dismiss = 2131165329;
		dialogUnableToFixGpServices = 2131165315;
		dialogUnableToFixGpServices_buttonRetry = 2131165316;
		dialogXPKDownloadFailure = 2131165318;
		dialogXPKDownloadResume = 2131165317;
		dialogXPKMountFailure = 2131165319;
		dialogXPK_button_quit = 2131165321;
		mani_facebook_app_id = 2131165294;
		startupBobo_ActivateServices = 2131165307;
		startupBobo_AppVerMigrations = 2131165304;
		startupBobo_AutoSignInGoogle = 2131165306;
		startupBobo_ConnectServer = 2131165299;
		startupBobo_XpkCheck = 2131165300;
		startupBobo_XpkDownload = 2131165301;
		startupBobo_XpkMountFailure = 2131165303;
		startupBobo_XpkMounting = 2131165302;
		toastGGamesAchieveUISpawnError = 2131165255;
		toastGPlusNotSignedInError = 2131165254;
	}
}
