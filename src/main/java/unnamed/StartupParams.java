/*
 * Collects startup details from the activity in a single constructor pass: package and version, a
 * SKU-dependent code name, title and content prefix, build fields, a device id from
 * DeviceIdentity, work directory paths, display metrics, locale and time zone, texture settings,
 * memory class and carrier name. The constructor also writes the device id, client version and
 * changelist id into the activity's telemetry. toJson then groups the fields into nested JSON
 * objects whose keys end in a type suffix. Values are snapshots taken at construction; most fields
 * are final, while version, texture, memory and carrier fields stay assignable.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.ixvinor.MPG.SharedFrame.ActivityPrime;

import java.text.SimpleDateFormat;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** Holds and emits program details used at startup time. */
public class StartupParams {

    //========================================================================
    // FIELDS
    //========================================================================

    private final Logger log = LoggerFactory.getLogger(this.getClass());

    public final String packageName;
    public final int processId;
    /**
     * Not final because the try assigns them and the catch may assign them again; on
     * NameNotFoundException they fall back to "0.0.0" and 0.
     */
    public String versionName;
    public int versionCode;

    /**
     * Set by the first SKU switch; every branch, default included, assigns both, which lets them
     * be final.
     */
    public final String codeName;
    public final String titleName;
    public final String clientVersion;
    public final String changelistId;
    public final String platform;

    public final String deviceModel;
    public final String deviceName;
    public final String productName;
    public final String aosName;
    public final String aosVersion;
    /**
     * From DeviceIdentity.resolveDeviceId: a previously stored id, else the Android id unless it
     * is null or a known placeholder, else a random UUID, with the result stored for next time.
     */
    public final String deviceUid;

    public final String apkPath;
    /**
     * Both come from the activity's WorkDirs; xpkPath is its OBB directory.
     */
    public final String xpkPath;

    /**
     * Copied from the default display once, so later rotation or resizing is not reflected here.
     */
    public final float displayDensity;
    public final int displayDensityDpi;
    public final int displayHeightPixels;
    public final float displayScaledDensity;
    public final int displayWidthPixels;
    public final float displayXdpi;
    public final float displayYdpi;

    public final String privStoragePath;
    public final String tempDirPath;
    public final String downloadPath;
    /**
     * Game content location chosen per SKU; an unknown SKU gets "assets".
     */
    public final String contentPrefix;
    public final String externalImagesPath;

    public final String localeLanguage;
    public final String localeCountry;
    public final String localeVariant;
    public final String timezoneId;

    public final String debugTag;

    /**
     * Copied from the activity's SkuConfig: the texture mode's numeric code and the configured
     * scale.
     */
    public int textureFormat;
    public double textureScale;
    /**
     * ActivityManager.getMemoryClass gives the per-app heap limit in megabytes as an int; it is
     * kept here as a double.
     */
    public double memoryClassMb;
    /**
     * Starts as "Unknown" and is replaced only by readCarrierName on KitKat or later.
     */
    public String carrierName;

    /**
     * Order inside matters: deviceUid must be resolved before it goes into telemetry, and
     * carrierName must hold "Unknown" before readCarrierName tests it for emptiness.
     */
    public StartupParams(ActivityPrime argActivity) {
        // Extract game configuration from activity.
        SkuConfig config = argActivity.getAppConfig();
        // The SKU drives both switches below; a value outside the four listed cases logs a warning
        // in each and uses fallback values.
        ProductSku sku = config.getSku();

        //---- APP DETAILS ----//
        this.packageName = argActivity.getPackageName();

        // Get process id.
        this.processId = android.os.Process.myPid();

        // Attempt to get version details from package manager.
        PackageManager pm = argActivity.getPackageManager();
        try {
            PackageInfo pi = pm.getPackageInfo(this.packageName, PackageManager.GET_META_DATA);
            this.versionName = pi.versionName;
            this.versionCode = pi.versionCode;
        }
        catch (PackageManager.NameNotFoundException ex) {
            // The fallback keeps startup going with placeholder version values rather than failing
            // the constructor.
            this.log.warn("Lookup failure. Using default ManiVersions.");
            this.versionName = "0.0.0";
            this.versionCode = 0;
        }

        // Provide detailed version info.
        String nm;
        // Two of the listed cases yield identical code name, title and, further down, content
        // prefix; the default repeats the first case's values and logs a warning.
        switch (sku) {
            case SKU_C4_GOOGLE:
                nm = "This Means WAR!";
                this.codeName = "C4";
                this.titleName = nm;
                break;
            case SKU_C4_TENCENT:
                nm = "This Means WAR!";
                this.codeName = "C4TC";
                this.titleName = nm;
                break;
            case SKU_OC_GOOGLE:
                nm = "Outcast Odyssey";
                this.codeName = "TCG";
                this.titleName = nm;
                break;
            case SKU_NAMOC_GOOGLE:
                nm = "Outcast Odyssey";
                this.codeName = "TCG";
                this.titleName = nm;
                break;
            default:
                nm = "This Means WAR!";
                this.log.warn("Unrecognized Sku");
                this.codeName = "C4";
                this.titleName = nm;
                break;
        }

        // Fixed constants, not read from the package, so they do not track versionName or
        // versionCode.
        this.clientVersion = "4.2.0";
        this.changelistId = "225";
        this.platform = "android";

        //---- DEVICE INFO ----//
        this.deviceModel = Build.MODEL;
        this.deviceName = Build.DEVICE;
        this.productName = Build.PRODUCT;
        this.aosName = Build.ID;
        this.aosVersion = Build.VERSION.RELEASE;

        // Resolve DUID.
        DeviceIdentity ident = new DeviceIdentity(argActivity);
        // May write to shared preferences when no id was stored before, so the first construction
        // on a device persists the id.
        this.deviceUid = ident.resolveDeviceId(argActivity);

        //---- PATHS AND CONTENT ----//
        WorkDirs wd = argActivity.getWorkDirs(); // grab our custom work dirs manager

        // Start with Apk path.
        this.apkPath = wd.getApkFile().getAbsolutePath();
        this.xpkPath = wd.getObbDir().getAbsolutePath();

        // Get metric details.
        DisplayMetrics metrics = new DisplayMetrics();
        // getMetrics fills the passed object in place with the default display's metrics.
        argActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

        this.displayDensity = metrics.density;
        this.displayDensityDpi = metrics.densityDpi;
        this.displayHeightPixels = metrics.heightPixels;
        this.displayScaledDensity = metrics.scaledDensity;
        this.displayWidthPixels = metrics.widthPixels;
        this.displayXdpi = metrics.xdpi;
        this.displayYdpi = metrics.ydpi;

        // Local paths.
        this.privStoragePath = wd.getFilesDir().getAbsolutePath();
        this.tempDirPath = wd.getTempDir().getAbsolutePath();
        // downloadPath is the WorkDirs work cache directory.
        this.downloadPath = wd.getWorkCacheDir().getAbsolutePath();
        this.externalImagesPath = wd.getPicturesDir().getAbsolutePath();

        // Setup chassis game content location.
        switch (sku) {
            // With an unrecognized SKU, contentPrefix becomes "assets" and a second warning is
            // logged, after the first switch already logged one.
            case SKU_C4_GOOGLE: this.contentPrefix = "assets/Content/C4Data"; break;
            case SKU_C4_TENCENT: this.contentPrefix = "assets/Content/C4TCData"; break;
            case SKU_OC_GOOGLE: this.contentPrefix = "assets/Content/outcast/Data"; break;
            case SKU_NAMOC_GOOGLE: this.contentPrefix = "assets/Content/outcast/Data"; break;
            default:
                this.log.warn("Unrecognized SKU");
                this.contentPrefix = "assets";
                break;
        }

        //---- LOCALE INFO ----//
        Locale locale = Locale.getDefault();
        // Read once from Locale.getDefault, so a later locale change is not reflected; an empty
        // country or variant stays an empty string.
        this.localeLanguage = locale.getLanguage();
        this.localeCountry = locale.getCountry();
        this.localeVariant = locale.getVariant();

        // Grab time zone info.
        this.timezoneId = new SimpleDateFormat().getTimeZone().getID();

        //---- DEBUG ----//

        this.debugTag = "";

        //---- OTHER ----//

        // Misc params that dont naturally categorize.

        // Tie value to game configuration.
        this.textureFormat = config.getTextureMode().getCode();
        this.textureScale = config.getScale();
        ActivityManager am = (ActivityManager) argActivity.getSystemService(Context.ACTIVITY_SERVICE);
        this.memoryClassMb = am.getMemoryClass();

        // Fill in telemetry details we have.
        Telemetry pt = argActivity.getDialogHost();
        // These values must already be set, which is why this runs after device id resolution and
        // the version constants.
        pt.setKeyValue("MpgDid", this.deviceUid);
        pt.setKeyValue("JarvisVersion", this.clientVersion);
        pt.setKeyValue("MpgClId", this.changelistId);
        this.carrierName = "Unknown";

        // On older releases readCarrierName is skipped and carrierName stays "Unknown".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            this.readCarrierName(argActivity);
        }
    }

    //========================================================================
    // UTILITY METHODS
    //========================================================================

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void readCarrierName(ActivityPrime activity) {
        // getSystemService can return null for TELEPHONY_SERVICE on devices without telephony;
        // carrierName then keeps its default.
        TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);

        if (tm != null) {
            // getNetworkOperator gives the MCC+MNC string, empty when no network is registered;
            // the operator name is read only when it is non-empty.
            if (!tm.getNetworkOperator().isEmpty()) {
                this.carrierName = tm.getNetworkOperatorName();
            }

            // The operator name can still be empty with an operator code present; this puts
            // "Unknown" back.
            if (this.carrierName.isEmpty()) {
                this.carrierName = "Unknown";
            }

            this.log.trace("Carrier Name " + this.carrierName);
            this.log.trace("Carrier phone type " + tm.getPhoneType());
        }
    }

    /** Emits this set of parameters as JSON. */
    public String toJson() {
        // Each group is built as its own JSONObject and then added to the top object under a key
        // ending in _jso.
        JSONObject topObj = new JSONObject();

        // JSONObject.put throws JSONException for a NaN or infinite double; if displayDensity were
        // NaN, the four groups before the display group would already be in topObj and the display
        // group and all later ones would be missing.
        try {
            //---- APP DETAILS ----//

            JSONObject appObj = new JSONObject();
            appObj.put("ApkPackageName_str", this.packageName);
            appObj.put("AppProcessId_int", this.processId);
            appObj.put("AppManifestVerName_str", this.versionName);
            appObj.put("AppManifestVerCode_int", this.versionCode);
            topObj.put("AppBundleInfo_jso", appObj);

            JSONObject ttlObj = new JSONObject();
            ttlObj.put("AppTitleCodeName_str", this.codeName);
            ttlObj.put("AppTitleFullName_str", this.titleName);
            ttlObj.put("AppJarvisClientVersion_str", this.clientVersion);
            ttlObj.put("AppTitleBuildChangelistId_str", this.changelistId);
            ttlObj.put("AppTitlePlatform_str", this.platform);
            topObj.put("AppTitleInfo_jso", ttlObj);

            //---- DEVICE INFO ----//

            JSONObject devObj = new JSONObject();
            devObj.put("DeviceModelName_str", this.deviceModel);
            devObj.put("DeviceDeviceName_str", this.deviceName);
            devObj.put("DeviceProductName_str", this.productName);
            devObj.put("DeviceAosName_str", this.aosName);
            devObj.put("DeviceAosVersion_str", this.aosVersion);
            // Holds whatever readCarrierName left, or "Unknown".
            devObj.put("DeviceCarrier_str", carrierName);
            devObj.put("DeviceUniqueId_str", this.deviceUid);
            topObj.put("DeviceInfo_jso", devObj);

            //---- PATHS AND CONTENT ----//

            JSONObject pathObj = new JSONObject();
            pathObj.put("PathToApk_str", this.apkPath);
            pathObj.put("PathToXpk_str", this.xpkPath);
            pathObj.put("PathToPrivStorage_str", this.privStoragePath);
            pathObj.put("GameContentPrefix_str", this.contentPrefix);
            pathObj.put("PathToPrivTempDir_str", this.tempDirPath);
            pathObj.put("PathToDownloadedContent_str", this.downloadPath);
            pathObj.put("PathToPubExternalImages_str", this.externalImagesPath);
            topObj.put("PathsAndContentInfo_jso", pathObj);

            //---- DISPLAY METRICS----//

            JSONObject metObj = new JSONObject();
            // The float display fields are widened to double by put, while int fields go in as
            // JSON integers.
            metObj.put("DisplayDensity_float", this.displayDensity);
            metObj.put("DisplayDensityDpi_int", this.displayDensityDpi);
            metObj.put("DisplayHeightPixels_int", this.displayHeightPixels);
            metObj.put("DisplayScaledDensity_float", this.displayScaledDensity);
            metObj.put("DisplayWidthPixels_int", this.displayWidthPixels);
            metObj.put("DisplayXdpi_float", this.displayXdpi);
            metObj.put("DisplayYdpi_float", this.displayYdpi);
            topObj.put("DisplayMetrics_jso", metObj);

            //---- LOCALE INFO----//

            JSONObject locObj = new JSONObject();
            locObj.put("LocaleLanguageCodeIso6391_str", this.localeLanguage);
            locObj.put("LocaleCountryCodeIso31661_str", this.localeCountry);
            locObj.put("LocaleVariantCode_str", this.localeVariant);
            locObj.put("LocaleTimezoneOlson_str", this.timezoneId);
            topObj.put("LocaleInfo_jso", locObj);

            //---- DEBUG INFO ----//

            JSONObject dbgObj = new JSONObject();
            dbgObj.put("DebugInfoDevTag_str", this.debugTag);
            topObj.put("DebugOnlyInfo_jso", dbgObj);

            //---- OTHER ----//

            JSONObject othObj = new JSONObject();
            othObj.put("SupportedImageFormat_int", this.textureFormat);
            othObj.put("TextureScale_double", this.textureScale);
            othObj.put("MemoryClass_int", this.memoryClassMb);
            topObj.put("OtherInfo_jso", othObj);
        }
        catch (JSONException ex) {
            this.log.warn("Problem creating startup params");
        }

        // Returned even after a failed put, holding only the groups added before the failure.
        return topObj.toString();
    }
}
