package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Fragment;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;

import com.android.vending.billing.UnpaidBillingService;
import com.ixvinor.MPG.SharedFrame.ActivityPrime;

import engine.EngineRecord;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * Test helper: starts ActivityPrime under Robolectric for one SKU, as a device launches it, and
 * lets its worker thread tick with the clock advanced. Records the startup states the sequencer
 * announces ("+STATE" when a step starts, "-STATE" when it completes).
 */
public final class AppRun implements LifecycleListener {
    public final ActivityController<ActivityPrime> controller;
    public final ActivityPrime activity;
    public final List<String> states = new CopyOnWriteArrayList<>();
    private static final Duration TICK = Duration.ofMillis(150);
    /** The Play Store's billing service stand-in this launch binds (answers unpaid). */
    public final UnpaidBillingService billingService = new UnpaidBillingService();

    private AppRun(ProductSku sku, boolean googleAccount) {
        Application app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // As on a device, the primary external storage holds Android/obb/<package> = getObbDir();
        // each launch gets an empty one.
        ShadowEnvironment.setExternalStorageDirectory(
                ShadowEnvironment.addExternalDir("sdcard-" + System.nanoTime()).toPath());
        Bundle meta = shadowOf(app.getPackageManager())
                .getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData;
        meta.putString(ActivityPrime.META_SKU, sku.name());
        if (googleAccount) {
            shadowOf(AccountManager.get(app)).addAccount(new Account("player@example.com", "com.google"));
        }
        Intent bind = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
        ResolveInfo store = new ResolveInfo();
        store.serviceInfo = new ServiceInfo();
        store.serviceInfo.packageName = "com.android.vending";
        store.serviceInfo.name = UnpaidBillingService.class.getName();
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(bind, store);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName(store.serviceInfo.packageName, store.serviceInfo.name), billingService);
        shadowOf(app).setUnbindServiceCallsOnServiceDisconnected(false); // as on a device
        // One animation frame a tick, carrying the tick's clock. Left unpaused, Robolectric plays a
        // whole view animation (the splash fade-in) in one idle and jumps the clock by its length.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(TICK);
        controller = Robolectric.buildActivity(ActivityPrime.class).create();
        activity = controller.get();
        sequencer().addListener(this);
        controller.start().postCreate(null).resume().visible();
        tick(); // the first frame attaches the window, which the focus change needs
        controller.windowFocusChanged(true);
        tick(); // the focus message waits for the next frame while a view animates
    }

    /** Launches the app for the SKU; a Google SKU gets a Google account on the device. */
    public static AppRun start(ProductSku sku) {
        return new AppRun(sku, sku != ProductSku.SKU_C4_TENCENT);
    }

    public static AppRun startWithoutAccount(ProductSku sku) {
        return new AppRun(sku, false);
    }

    public StartupSequencer sequencer() {
        return (StartupSequencer) activity.getWorker().getComponent(StartupSequencer.sequencerTag);
    }

    @SuppressWarnings("unchecked")
    public <T> T worker(int id) {
        return (T) activity.getWorker().getComponent(id);
    }

    /** One tick: 150 ms of clock for the worker thread, then the UI work it posted. */
    public void tick() {
        ShadowSystemClock.advanceBy(TICK);
        try {
            Thread.sleep(150);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Ticks until the condition holds; false if it did not within maxTicks. */
    public boolean tickUntil(BooleanSupplier condition, int maxTicks) {
        for (int i = 0; i < maxTicks; i++) {
            if (condition.getAsBoolean()) {
                return true;
            }
            tick();
        }
        return condition.getAsBoolean();
    }

    public boolean reached(StartupState state) {
        return states.contains("+" + state);
    }

    public Fragment pane() {
        return activity.getFragmentManager().findFragmentById(R.id.prime_layPaneContainer);
    }

    /** Plays the engine's part: calls the bridge's private jni* callback on the object the engine holds. */
    public static Object engine(String bridge, String method, Object... args) throws Exception {
        Object b = EngineRecord.bridge(bridge);
        for (Method m : b.getClass().getDeclaredMethods()) {
            if (m.getName().equals(method)) {
                m.setAccessible(true);
                return m.invoke(b, args);
            }
        }
        throw new NoSuchMethodException(method);
    }

    /** The engine calls recorded so far that start with the prefix, oldest first. */
    public static List<String> calls(String prefix) {
        List<String> out = new ArrayList<>();
        for (String c : EngineRecord.calls()) {
            if (c.startsWith(prefix)) {
                out.add(c);
            }
        }
        return out;
    }

    /** The dialog shown last, if it is still showing. */
    public static AlertDialog dialog() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        return d != null && d.isShowing() ? d : null;
    }

    public static String message(AlertDialog d) {
        return String.valueOf(shadowOf(d).getMessage());
    }

    /** Pauses, stops and destroys the activity, which ends the worker thread. */
    public void finish() {
        if (!activity.isDestroyed()) {
            controller.pause().stop().destroy();
        }
    }

    @Override
    public void onAttach(StartupState state) {
        states.add("+" + state);
    }

    @Override
    public void onDetach(StartupState state) {
        states.add("-" + state);
    }
}
