package com.solberen.soda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The account screens as the SDK starts them; there is no account server (no session either). */
@RunWith(RobolectricTestRunner.class)
public class AccountActivityTest {

    private static AccountActivity open(AccountActivity.Screen screen) {
        Intent intent = new Intent().putExtra(AccountActivity.SCREEN_EXTRA_KEY, screen);
        return Robolectric.buildActivity(AccountActivity.class, intent).setup().get();
    }

    /** Fills the form and presses the screen's button; the error line's text after the answer. */
    private static String submit(AccountActivity a, String form, String email, String password) {
        ((TextView) a.findViewById(KR.get("id/solberen_soda_" + form + "_email"))).setText(email);
        ((TextView) a.findViewById(KR.get("id/solberen_soda_" + form + "_password"))).setText(password);
        a.findViewById(KR.get("id/solberen_soda_" + form + "_button")).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) a.findViewById(KR.get("id/solberen_soda_" + form + "_error"))).getText().toString();
    }

    @Test
    public void logInChecksTheFieldsThenShowsTheServerFailure() {
        AccountActivity a = open(AccountActivity.Screen.LOG_IN);
        assertEquals("Please enter your email address.", submit(a, "accountlogin", "", "secret"));
        assertEquals("Please enter a valid email address.", submit(a, "accountlogin", "player@", "secret"));
        assertEquals("Please enter your password.", submit(a, "accountlogin", "player@example.com", ""));
        assertEquals("Could not log in. Please try again later.", submit(a, "accountlogin", "player@example.com", "secret"));
    }

    @Test
    public void createAccountIsTheDefaultScreenAndShowsTheServerFailure() {
        AccountActivity a = Robolectric.buildActivity(AccountActivity.class).setup().get();
        assertEquals("Could not create your account. Please try again later.",
                submit(a, "accountcreate", "player@example.com", "secret"));
    }

    @Test
    public void cancelFinishesWithCanceled() {
        AccountActivity a = open(AccountActivity.Screen.CREATE_ACCOUNT);
        a.findViewById(KR.get("id/solberen_soda_accountcreate_cancelbutton")).performClick();
        assertTrue(a.isFinishing());
        assertEquals(3, shadowOf(a).getResultCode());
    }

    @Test
    public void reLoginRetryGivesUpAfterThirtyRetries() {
        // The retry asks through the session's client activity: the SDK's client hands it in.
        SolberenSession.clientActivity = Robolectric.buildActivity(Activity.class).create().get();
        try {
            Intent intent = new Intent().putExtra(AccountActivity.SCREEN_EXTRA_KEY, AccountActivity.Screen.VALIDATE_ACCOUNT_RETRY)
                    .putExtra("TOKEN", "token");
            AccountActivity a = Robolectric.buildActivity(AccountActivity.class, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(1));
            TextView status = (TextView) a.findViewById(KR.get("id/solberen_soda_accountrelogin_statusline2"));
            assertEquals("Attempt 31", status.getText().toString());
        } finally {
            SolberenSession.clientActivity = null;
        }
    }
}
