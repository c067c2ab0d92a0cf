/*
 * Builds the app's shared services once in onCreate, then forwards every later Activity callback
 * to them. onCreate reads the SKU config from the manifest meta-data and loads the native
 * libraries for that SKU. It then creates the crash reporter, which the two dispatchers and the
 * Worker each receive, and registers the app and SKU layer modules on the Worker before it
 * dispatches APPFLOW_Startup. Each lifecycle callback dispatches its matching AppFlowEvent, with
 * super first on the way up and the event first on the way down. Key presses, activity results and
 * window focus go to the SystemKeyHandler worker, the DialogResultRouter and the
 * AppFocusCoordinator.
 */
package com.ixvinor.MPG.SharedFrame;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.KeyEvent;

import com.ixvinor.MPG.SharedFrame.Core.Device.Focus.AppFocusCoordinator;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.AppFlowDispatcher;
import unnamed.AppFlowEvent;
import unnamed.AppLayer;
import unnamed.AppLayerModuleRegistrar;
import unnamed.ActivityHost;
import unnamed.ComponentActivityHost;
import unnamed.DialogResultRouter;
import unnamed.EmptyComponent;
import unnamed.ExceptionLogger;
import unnamed.R;
import unnamed.MatFailureListener;
import unnamed.NativeLibLoader;
import unnamed.ProductSku;
import unnamed.RenderEventDispatcher;
import unnamed.SettingsBundle;
import unnamed.SimmeringServiceModule;
import unnamed.SkuConfig;
import unnamed.SkuLayerModuleRegistrar;
import unnamed.SystemKeyHandler;
import unnamed.Telemetry;
import unnamed.WorkDirs;
import unnamed.Worker;
import unnamed.XpkTextureMode;

/**
 * The launcher activity: builds the SKU config, the native libraries, the crash reporter, the
 * dispatchers and the Worker with every helper, then drives them from its lifecycle. The startup
 * steps run as fragments in prime_layPaneContainer.
 */
public class ActivityPrime extends Activity
        implements ComponentActivityHost<ActivityPrime>, ActivityHost<ActivityPrime> {

    /** Application meta-data naming the product SKU (a ProductSku name); SKU_C4_GOOGLE if absent. */
    public static final String META_SKU = "com.ixvinor.MPG.sku";
    /** Application meta-data: true for a standalone APK that has no expansion files. */
    public static final String META_SAM = "com.ixvinor.MPG.sam";

    private final Logger log = LoggerFactory.getLogger(getClass());

    private SkuConfig config;
    private ExceptionLogger crashReporter;
    private AppFlowDispatcher appFlow;
    private RenderEventDispatcher renderEvents;
    private DialogResultRouter results;
    private WorkDirs workDirs;
    private Worker worker;
    private AppFocusCoordinator focusCoordinator;
    /**
     * Read and written only under the activity's own monitor; once true, later shutdown calls
     * return at once, so finish is posted at most once.
     */
    private boolean shutdownRequested;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mpg_activity_prime);

        // The config comes first because the SKU it holds picks which native libraries load;
        // getAppConfig later returns this same object.
        config = readSkuConfig();
        new NativeLibLoader().loadNativeLibraries(config.getSku());

        // The crash reporter must exist before the dispatchers and the Worker, since each takes it
        // in its constructor; getDialogHost also returns it as the Telemetry.
        crashReporter = new ExceptionLogger(this);
        appFlow = new AppFlowDispatcher(crashReporter);
        renderEvents = new RenderEventDispatcher(crashReporter);
        results = new DialogResultRouter();
        workDirs = new WorkDirs(this);

        worker = new Worker(this, appFlow, crashReporter);
        // The app layer registers before the SKU layer, and both register before APPFLOW_Startup
        // goes out, so the startup event reaches the full set of modules.
        AppLayerModuleRegistrar.registerAppLayer(worker);
        SkuLayerModuleRegistrar.registerSkuLayer(worker);

        // Dispatched last, once every field that getWorker, getAppConfig, getWorkDirs and the
        // other getters return has been set.
        appFlow.dispatchEvent(this, AppFlowEvent.APPFLOW_Startup);
    }

    @Override
    protected void onStart() {
        super.onStart();
        appFlow.dispatchEvent(this, AppFlowEvent.APPFLOW_Start);
    }

    @Override
    protected void onResume() {
        super.onResume();
        appFlow.dispatchEvent(this, AppFlowEvent.APPFLOW_Resume);
    }

    @Override
    protected void onPause() {
        // The event is dispatched before the super call, the reverse of onResume, so listeners run
        // while the activity is still resumed.
        appFlow.dispatchEvent(this, AppFlowEvent.APPFLOW_Pause);
        super.onPause();
    }

    @Override
    protected void onStop() {
        appFlow.dispatchEvent(this, AppFlowEvent.APPFLOW_Stop);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        appFlow.dispatchEvent(this, AppFlowEvent.APPFLOW_Shutdown);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the router whatever its request code, after the platform has seen
        // it.
        results.dispatchActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The coordinator here is the one stored by addLifecycleListener.
        focusCoordinator.setAppFocused(hasFocus);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The handler is looked up by typeId on each key press; for a key it counts as a system
        // key, its boolean becomes the consumed flag, and any other key takes the platform
        // default.
        SystemKeyHandler keys = (SystemKeyHandler) worker.getComponent(SystemKeyHandler.typeId);
        if (keys.isSystemKey(keyCode, event)) {
            return keys.handleSystemKey(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    /** Finishes the activity once; safe to call again and from any thread. */
    public void shutdown() {
        // The check and the set share one lock, so two threads calling at once cannot both get
        // past; the log and the finish run outside it.
        synchronized (this) {
            if (shutdownRequested) {
                return;
            }
            shutdownRequested = true;
        }
        log.info("Shutting down");
        // finish is posted to the UI thread, so the activity ends after this method returns.
        runOnUiThread(this::finish);
    }

    /** The AppFocusCoordinator hands itself over while it is built; it is already a worker. */
    public void addLifecycleListener(AppFocusCoordinator coordinator) {
        focusCoordinator = coordinator;
    }

    @Override
    public ActivityPrime getActivity() { return this; }

    @Override
    public AppFlowDispatcher getComponents() { return appFlow; }

    @Override
    public DialogResultRouter getPlatform() { return results; }

    @Override
    public Telemetry getDialogHost() { return crashReporter; }

    @Override
    public MatFailureListener getFailureListener() {
        // The failure listener is the EmptyComponent worker, fetched by its typeId on every call
        // and cast.
        return (MatFailureListener) worker.getComponent(EmptyComponent.typeId);
    }

    public Worker getWorker() { return worker; }

    public SkuConfig getAppConfig() { return config; }

    public WorkDirs getWorkDirs() { return workDirs; }

    public RenderEventDispatcher getActivityEvents() { return renderEvents; }

    public AppLayer getAppLayer() {
        // Each call returns a new AppLayer; its registerModules registers a fresh
        // SimmeringServiceModule on the Worker's scheduler with false as the second argument.
        return () -> worker.getScheduler().registerWorker(new SimmeringServiceModule(), false);
    }

    private SkuConfig readSkuConfig() {
        // meta stays null and versionCode stays 0 when the package lookup fails, so the config
        // falls back to defaults instead of failing.
        Bundle meta = null;
        int versionCode = 0;
        try {
            PackageManager pm = getPackageManager();
            ApplicationInfo info = pm.getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            meta = info.metaData;
            versionCode = pm.getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            log.warn("No package info", e);
        }
        String skuName = meta == null ? null : meta.getString(META_SKU);
        // Enum.valueOf throws IllegalArgumentException for a name that is not a ProductSku
        // constant, and that exception leaves onCreate.
        final ProductSku sku = skuName == null ? ProductSku.SKU_C4_GOOGLE : ProductSku.valueOf(skuName);
        final SettingsBundle settings = new SettingsBundle();
        // The main expansion-file name is the decimal version code; for example versionCode 42
        // gives "42", and a failed lookup gives "0".
        settings.mainXpkName = String.valueOf(versionCode);
        // Bundle.getBoolean returns false for a missing key, so samEnabled is true only when the
        // meta-data sets it to true.
        settings.samEnabled = meta != null && meta.getBoolean(META_SAM);
        log.info("Product SKU: " + sku);

        // The anonymous config captures the final sku and settings; the texture mode and the scale
        // are the same for every SKU.
        return new SkuConfig() {
            @Override public ProductSku getSku() { return sku; }
            @Override public SettingsBundle getSettings() { return settings; }
            @Override public XpkTextureMode getTextureMode() { return XpkTextureMode.XPK_TEXMODE_ETC; }
            @Override public double getScale() { return 1.0; }
        };
    }
}
