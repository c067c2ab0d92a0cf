/*
 * Drives the Facebook bridge the way the engine does, by calling its private jni* callbacks
 * through AppRun.engine. The tests check the startup step that gives the manager its app id, then
 * the log-in, log-out and request dialog paths. Each test starts its own AppRun, and the shared
 * After hook finishes it. Where a passed licence or Graph API data is needed, private members are
 * reached by reflection. Renaming appId, storeUser, storeFriends or notifyStateComplete therefore
 * breaks these tests at run time, not at compile time.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import com.facebook.LoginActivity;
import com.facebook.Session;
import com.facebook.model.GraphUser;
import com.facebook.widget.WebDialog;

import engine.EngineRecord;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Facebook through the engine's bridge and the startup sequence, with the stand-in SDK (no Facebook service). */
@RunWith(RobolectricTestRunner.class)
public class FacebookTest {
    private AppRun app;

    @After
    public void finish() {
        // app is still null if AppRun.start threw, so finish must be skipped rather than raise a
        // second error.
        if (app != null) {
            app.finish();
        }
    }

    /** The engine calls a private jni* callback of the bridge it was handed. */
    private static Object engine(String method, Object... args) throws Exception {
        // The callback's return value comes back boxed, so booleans compare equal to true or false
        // and ints to Integer literals.
        return AppRun.engine("BridgeSocialFacebook", method, args);
    }

    private static Object appId(FacebookManager fb) throws Exception {
        // The private appId stays null until the manager starts a session, which is what the first
        // test uses to tell before from after.
        Field f = FacebookManager.class.getDeclaredField("appId");
        f.setAccessible(true);
        return f.get(fb);
    }

    @Test
    public void initStartsWhenTheLicenceStepCompletesAndEndsNotLoggedIn() throws Exception {
        app = AppRun.start(ProductSku.SKU_C4_GOOGLE);
        // This SKU's launch includes the licence step, and up to 300 ticks are allowed for the
        // sequencer to reach it.
        assertTrue(app.tickUntil(() -> app.reached(StartupState.STARTUP_ObtainGplayLicensing), 300));
        FacebookManager fb = app.worker(FacebookManager.classId);
        assertNull("the steps before the licence start no session", appId(fb));

        // The licence never passes: the sequencer's own listener call is made as if it had.
        Method complete = StartupSequencer.class.getDeclaredMethod("notifyStateComplete", StartupState.class);
        complete.setAccessible(true);
        // Invoking the private completion hook with the licence state moves the sequencer on as if
        // the check had passed; the tick after it lets the listeners run, which is when the
        // manager takes its app id.
        complete.invoke(app.sequencer(), StartupState.STARTUP_ObtainGplayLicensing);
        app.tick();

        // The app id must equal the resource string, and since no session has opened, neither
        // logged-in nor pending is reported.
        assertEquals(app.activity.getString(R.string.mani_facebook_app_id), appId(fb));
        assertEquals(false, engine("jniIsLocalPlayerLoggedIn"));
        assertEquals(false, engine("jniIsAuthenticationPending"));
    }

    @Test
    public void loginEndsThroughTheActivityResultNotPendingAndNotLoggedIn() throws Exception {
        // The Tencent SKU has no licence step, so the bridge is usable right after start.
        app = AppRun.start(ProductSku.SKU_C4_TENCENT);
        Session.setActiveSession(null); // no log-in yet in this process
        engine("jniRequestPicture", "1", "square"); // nothing to ask before a log-in
        engine("jniLoginFacebook");
        // Pending turns true as soon as the log-in is asked for, before any result exists.
        assertEquals(true, engine("jniIsAuthenticationPending"));

        // Android runs the started login activity and hands its result back.
        ShadowActivity.IntentForResult started = shadowOf(app.activity).getNextStartedActivityForResult();
        // The bridge must start the login activity for result with this request code; the returned
        // result is matched back by it.
        assertEquals(64206, started.requestCode);
        // Creating LoginActivity from the captured intent and feeding its result code and intent
        // to receiveResult replays what Android would deliver to the game activity.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, started.intent).create().get();
        shadowOf(app.activity).receiveResult(started.intent, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());

        // Receiving the result clears pending, and no logged-in player comes out of it.
        assertEquals(false, engine("jniIsAuthenticationPending"));
        assertEquals(false, engine("jniIsLocalPlayerLoggedIn"));
    }

    @Test
    public void logoutClearsTheUserAndFriends() throws Exception {
        app = AppRun.start(ProductSku.SKU_C4_TENCENT);
        FacebookManager fb = app.worker(FacebookManager.classId);
        engine("jniLoginFacebook");
        // There is no Graph API: store what its "me" and friends answers would carry.
        Method storeUser = FacebookManager.class.getDeclaredMethod("storeUser", GraphUser.class);
        Method storeFriends = FacebookManager.class.getDeclaredMethod("storeFriends", List.class);
        storeUser.setAccessible(true);
        storeFriends.setAccessible(true);
        // Calling the private sinks directly fills the local player and a two-entry friend list.
        storeUser.invoke(fb, user("1"));
        storeFriends.invoke(fb, List.of(user("2"), user("3")));
        // A count of 2 here is what makes the 0 after log-out prove that the friends were cleared.
        assertEquals(2, engine("jniGetNumFriends"));

        // Log-out resets every derived value: sequence numbers drop to 0 and the JSON getters
        // answer the empty string rather than null.
        engine("jniLogoutFacebook");
        assertEquals(false, engine("jniIsAuthenticationPending"));
        assertEquals(0, engine("jniGetLocalPlayerSeq"));
        assertEquals("", engine("jniGetLocalPlayerJSON"));
        assertEquals(0, engine("jniGetNumFriends"));
        assertEquals("", engine("jniGetFriendsListJSON"));
        assertEquals(0, engine("jniGetFriendsListSeq"));
    }

    /**
     * A minimal user whose id and inner JSON object both carry only the given id.
     */
    private static GraphUser user(final String id) {
        return new GraphUser() {
            @Override public JSONObject getInnerJSONObject() { return new JSONObject(Map.of("id", id)); }
            @Override public String getId() { return id; }
        };
    }

    @Test
    public void inviteAnswersFalseToTheEngine() throws Exception {
        app = AppRun.start(ProductSku.SKU_C4_TENCENT);
        // The record is cleared so that the expected reply can only come from this request.
        EngineRecord.clear();
        // With "app_users" as the target, the engine must get 0 as the invite answer within 50
        // ticks.
        engine("jniSendRequest", "app_users", "Invite", "Come and play");
        assertTrue(app.tickUntil(() -> Arrays.asList(EngineRecord.calls())
                .contains("BridgeSocialFacebook.jniInviteRequestResponse(0)"), 50));
    }

    @Test
    public void dismissClosesTheDialog() throws Exception {
        app = AppRun.start(ProductSku.SKU_C4_TENCENT);
        // A target of an explicit id opens a WebDialog instead, and it stays showing until
        // jniDismissRequest closes it.
        engine("jniSendRequest", "1234", "Invite", "Come and play");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof WebDialog && dialog.isShowing());
        engine("jniDismissRequest");
        assertFalse(dialog.isShowing());
    }
}
