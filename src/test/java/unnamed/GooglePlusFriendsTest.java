/*
 * Drives the Google sign-in and friends bridge the way the engine does, calling bridge methods by
 * name through AppRun.engine and checking both the replies and the engine calls recorded in
 * EngineRecord. Every test starts from a launched Google build parked at the licence dialog with
 * the record cleared, so told sees only calls the test itself caused. Asynchronous work is awaited
 * with tickUntil and a tick limit, never assumed done.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.plus.People;
import com.google.android.gms.plus.model.people.PersonBuffer;

import engine.EngineRecord;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

/** Google sign-in, sign-out, friends, invites and achievements as the engine asks for them. */
@RunWith(RobolectricTestRunner.class)
public class GooglePlusFriendsTest {

    private AppRun app;

    /** The app as launched: it waits at the licence check's dialog, and the engine is up. */
    @Before
    public void launch() {
        app = AppRun.start(ProductSku.SKU_C4_GOOGLE);
        // Waiting for the dialog before clearing means the launch's own engine calls are finished
        // and dropped. The 200-tick limit makes a hung launch fail here rather than inside a test.
        assertTrue(app.tickUntil(() -> AppRun.dialog() != null, 200));
        EngineRecord.clear();
    }

    @After
    public void finish() {
        app.finish();
    }

    private static Object engine(String method, Object... args) throws Exception {
        return AppRun.engine("BridgeGooglePlusFriends", method, args);
    }

    private static boolean told(String call) {
        // Matches the exact recorded text, arguments included, so
        // jniFriendInviteRequestResponse(0) and (1) count as different calls.
        return Arrays.asList(EngineRecord.calls()).contains("BridgeGooglePlusFriends." + call);
    }

    @Test
    public void logInEndsNotLoggedInAfterTheUnresolvableDialog() throws Exception {
        engine("jniLogIn", false);
        assertEquals(true, engine("jniIsLogInPending"));
        String unresolvable = app.activity.getString(R.string.dialogInformUnresolvableError);
        assertTrue(app.tickUntil(() -> AppRun.dialog() != null && unresolvable.equals(AppRun.message(AppRun.dialog())), 100));
        // The completion notice is held back while the dialog is up; only dismissing it ends the
        // log-in.
        assertFalse(told("jniLogInNoticeAsyncOpsComplete()"));

        AppRun.dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue(app.tickUntil(() -> told("jniLogInNoticeAsyncOpsComplete()"), 100));
        assertEquals(false, engine("jniIsLoggedIn"));
        assertEquals(false, engine("jniIsLogInPending"));
    }

    @Test
    public void logOutClearsThePlayerAndFriendsAndNotifiesTheEngine() throws Exception {
        // Both sequence numbers are read first so a rise can be checked after sign-out.
        int playerSeq = (Integer) engine("jniGetLocalPlayerSeq");
        int friendsSeq = (Integer) engine("jniGetFriendsListSeq");
        AlertDialog licence = AppRun.dialog();

        engine("jniLogOut");
        assertTrue(app.tickUntil(() -> told("jniLogOutNoticeAsyncOpsComplete()"), 100));
        assertTrue((Integer) engine("jniGetLocalPlayerSeq") > playerSeq);
        assertTrue((Integer) engine("jniGetFriendsListSeq") > friendsSeq);
        assertEquals(0, engine("jniGetNumFriends"));
        assertEquals("", engine("jniGetFriendsListJSON"));
        assertEquals("", engine("jniGetLocalPlayerJSON"));

        // After an explicit sign-out a strict log-in respects it: it fails without asking.
        engine("jniLogIn", true);
        assertTrue(app.tickUntil(() -> told("jniLogInNoticeAsyncOpsComplete()"), 100));
        // The same licence dialog still on top shows the strict attempt raised no sign-in screen
        // or error dialog.
        assertSame(licence, AppRun.dialog());

        // Games reports a reconnect-required result: the sign-out runs on resume, with its own notice.
        app.activity.getPlatform().dispatchActivityResult(100689728, 10001, null);
        app.controller.pause().resume();
        assertTrue(app.tickUntil(() -> told("jniAchievementReplySignoutCompleted()"), 100));
    }

    @Test
    public void failedFriendsLoadEndsTheWaitAndKeepsTheList() throws Exception {
        GooglePlusFriendsManager friends = app.worker(GooglePlusFriendsManager.typeId);
        int friendsSeq = (Integer) engine("jniGetFriendsListSeq");
        // The callback is fed a failed status with no person buffer.
        new FriendsLoadCallback(friends, friends).onResult(new People.LoadPeopleResult() {
            @Override
            public Status getStatus() {
                return new Status(7, "network error");
            }

            @Override
            public PersonBuffer getPersonBuffer() {
                return null;
            }
        });
        // The wait flag is set even on failure, while the unchanged sequence shows the old list
        // was kept.
        assertTrue(friends.friendsResponseReady);
        assertEquals(friendsSeq, engine("jniGetFriendsListSeq"));
    }

    @Test
    public void inviteStartsTheRequestScreenAndIsAnsweredFalseWhenCancelled() throws Exception {
        engine("jniFriendInviteSendRequest", "player-7", "Invite", "Play with me");
        IntentForResult started = shadowOf(app.activity).getNextStartedActivityForResult();
        // The bridge arguments map onto the started intent: the player id becomes a one-element
        // players list and the third argument becomes the description.
        assertEquals(1611010064, started.requestCode);
        assertEquals("Play with me", started.intent.getStringExtra("description"));
        assertEquals(List.of("player-7"), started.intent.getStringArrayListExtra("players"));

        shadowOf(app.activity).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        // A cancelled result answers the engine with 0.
        assertTrue(told("jniFriendInviteRequestResponse(0)"));
    }

    @Test
    public void achievementsShowTheNotSignedInToast() throws Exception {
        engine("jniUnlockAchievement", "achievement-1");
        engine("jniDisplayAchievements");
        assertEquals(app.activity.getString(R.string.toastGPlusNotSignedInError), ShadowToast.getTextOfLatestToast());
        // Neither call opens an activity while signed out; the toast is the only response.
        assertNull(shadowOf(app.activity).getNextStartedActivityForResult());
    }
}
