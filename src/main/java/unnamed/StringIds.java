/*
 * Holds fixed int ids under readable names, grouped by use into download states, service
 * notifications, install and update prompts, sign-in labels and dialog text. The 74 values fill
 * the range 0x7f070005 to 0x7f07004e with no gap and no repeat, though they are listed out of
 * numeric order. Every field except the last seven is a compile-time constant.
 */
package unnamed;

public final class StringIds {
    /**
     * Values here and in the next group are not in numeric order; for example, 0x7f070005 and
     * 0x7f070006 are followed by 0x7f07000a. Changing any value needs a check that it does not
     * collide with another field.
     */
    public static final int notification_download_complete = 0x7f070005;
    public static final int notification_download_failed = 0x7f070006;
    public static final int state_connecting = 0x7f07000a;
    public static final int state_downloading = 0x7f07000b;
    public static final int state_fetching_url = 0x7f070009;
    public static final int state_idle = 0x7f070008;
    public static final int state_unknown = 0x7f070007;
    
    /**
     * This group holds 0x7f07000c to 0x7f07001b, with the three time and speed ids at the top of
     * that span.
     */
    public static final int kilobytes_per_second = 0x7f070019;
    public static final int time_remaining = 0x7f07001a;
    public static final int time_remaining_notification = 0x7f07001b;
    public static final int state_completed = 0x7f07000c;
    public static final int state_paused_network_unavailable = 0x7f07000d;
    public static final int state_paused_network_setup_failure = 0x7f07000e;
    public static final int state_paused_by_request = 0x7f07000f;
    public static final int state_paused_roaming = 0x7f070012;
    public static final int state_paused_sdcard_unavailable = 0x7f070013;
    public static final int state_failed_unlicensed  = 0x7f070014;
    public static final int state_failed_fetching_url   = 0x7f070015;
    public static final int state_failed_sdcard_full   = 0x7f070016;
    public static final int state_failed_cancelled   = 0x7f070017;
    public static final int state_failed  = 0x7f070018;
    /**
     * 0x7f070011 and 0x7f070010 are listed last, though they fall between 0x7f07000f and
     * 0x7f070012.
     */
    public static final int state_paused_wifi_disabled   = 0x7f070011;
    public static final int state_paused_wifi_unavailable  = 0x7f070010;

/* notification strings */
public static final int common_google_play_services_notification_ticker = 0x7f070022;
/**
 * This notification group spans 0x7f070022 to 0x7f070027 in mixed order.
 */
public static final int common_google_play_services_notification_needs_installation_title = 0x7f070023;
public static final int common_google_play_services_notification_needs_update_title = 0x7f070024;
public static final int common_google_play_services_error_notification_requested_by_msg = 0x7f070027;
public static final int common_google_play_services_needs_enabling_title = 0x7f070026;
public static final int common_android_wear_notification_needs_update_text = 0x7f070025;

/* install/enable/update strings */
public static final int common_google_play_services_install_title = 0x7f070028;
public static final int common_google_play_services_install_text_phone = 0x7f070029;
public static final int common_google_play_services_install_text_tablet = 0x7f07002a;
public static final int common_google_play_services_install_button = 0x7f07002b;
public static final int common_google_play_services_enable_title = 0x7f07002c;
public static final int common_google_play_services_enable_text = 0x7f07002d;
public static final int common_google_play_services_enable_button = 0x7f07002e;
public static final int common_google_play_services_update_title = 0x7f07002f;
public static final int common_google_play_services_update_text = 0x7f070031;
/**
 * The two wear entries, 0x7f070030 and 0x7f070032, sit inside the run of Play services update ids.
 */
public static final int common_android_wear_update_title = 0x7f070030;
public static final int common_android_wear_update_text = 0x7f070032;
/**
 * 0x7f07003a follows 0x7f070039 from the miscellaneous group below, not 0x7f070032.
 */
public static final int common_google_play_services_update_button = 0x7f07003a;

/* miscellaneous  */
public static final int common_google_play_services_network_error_title = 0x7f070033;
public static final int common_google_play_services_network_error_text = 0x7f070034;
public static final int common_google_play_services_invalid_account_title = 0x7f070035;
public static final int common_google_play_services_invalid_account_text = 0x7f070036;
public static final int common_google_play_services_unknown_issue = 0x7f070037;
public static final int common_google_play_services_unsupported_title = 0x7f070038;
public static final int common_google_play_services_unsupported_text = 0x7f070039;

/* Sign-in buttons */
public static final int common_signin_button_text = 0x7f07003b;
public static final int common_signin_button_text_long = 0x7f07003c;

public static final int common_open_on_phone = 0x7f07003d;

public static final int commono_google_play_services_api_unavailable_text = 0x7f07003e;
public static final int common_google_play_services_sign_in_failed_title = 0x7f07003f;
public static final int common_google_play_services_sign_in_failed_text = 0x7f070040;

public static final int action_settings = 0x7f070044;
public static final int app_name = 0x7f070042;
public static final int hello_world = 0x7f070043;
public static final int wallet_buy_button_place_holder = 0x7f070041;

/**
 * These three pairs take 0x7f07001c to 0x7f070021, and each pair is listed with the higher value
 * first.
 */
public static final int decline = 0x7f07001f;
public static final int accept = 0x7f07001e;

public static final int store_picture_message = 0x7f07001d;
public static final int store_picture_title = 0x7f07001c;
public static final int create_calendar_message = 0x7f070021;
public static final int create_calendar_title = 0x7f070020;

public static final int toastGPlusSigninUnresolvableError = 0x7f070045;
public static final int toastGPlusNotSignedInError = 0x7f070046;
public static final int toastGGamesAchieveUISpawnError = 0x7f070047;
/**
 * The last seven fields are blank finals set in the static block below, so they are not constant
 * expressions. Reading one triggers initialization of this class and a field load instead of an
 * inlined value, and none can serve as a switch case label.
 */
public static final int dialogGPlusSignInError;
public static final int dialogGPlusSignInError_argv;
public static final int dialogGPlusSignInErrorContinue;
public static final int dialogGPlusSignInErrorRetry;
public static final int dialogInformUnresolvableError;
public static final int dialogInformUnresolvableError_argv;
public static final int dialogInformUnresolvableOkay;

static {
    // Each blank final must be assigned exactly once here or compilation fails; the assignment
    // order, which differs from the declaration order, has no effect.
    dialogGPlusSignInError = 0x7f070048;
    dialogGPlusSignInErrorContinue = 0x7f07004b;
    dialogGPlusSignInErrorRetry = 0x7f07004a;
    dialogGPlusSignInError_argv = 0x7f070049;
    dialogInformUnresolvableError = 0x7f07004c;
    dialogInformUnresolvableError_argv = 0x7f07004d;
    dialogInformUnresolvableOkay = 0x7f07004e;
}
}
