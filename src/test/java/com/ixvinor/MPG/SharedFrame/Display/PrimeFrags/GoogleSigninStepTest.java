/*
 * Checks both outcomes of G07 in one run. On the first cold start the step is done at once and no
 * connection is tried; a second step attached later shows the auto sign-in status, tries a silent
 * connect that fails, and finishes. client reaches the sign-in manager through the
 * GooglePlayService worker, and its connection-error flag shows whether a connect was attempted.
 */
package com.ixvinor.MPG.SharedFrame.Display.PrimeFrags;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppRun;
import unnamed.GooglePlayService;
import unnamed.GoogleSignInManager;
import unnamed.ProductSku;
import unnamed.R;

/**
 * The Google sign-in step (G07), started behind the licence check: the app is launched, and once
 * it waits at the licence dialog the step is put into its pane and updated as the sequencer would.
 */
@RunWith(RobolectricTestRunner.class)
public class GoogleSigninStepTest {

    private AppRun app;

    @After
    public void finish() {
        app.finish();
    }

    private ActFrag_G07_GoogleSignin showStep() {
        ActFrag_G07_GoogleSignin step = new ActFrag_G07_GoogleSignin();
        app.activity.getFragmentManager().beginTransaction().replace(R.id.prime_layPaneContainer, step).commit();
        app.activity.getFragmentManager().executePendingTransactions();
        return step;
    }

    private GoogleSignInManager client() {
        return app.<GooglePlayService>worker(GooglePlayService.typeId).getPresence().getGplusClient();
    }

    @Test
    public void firstColdStartSkipsAndALaterStartTriesSilentlyAndFinishes() {
        app = AppRun.start(ProductSku.SKU_C4_GOOGLE);
        // The licence dialog appearing marks the licence wait; it is kept so the test can check
        // later that no other dialog replaced it.
        assertTrue(app.tickUntil(() -> AppRun.dialog() != null, 200));
        AlertDialog licence = AppRun.dialog();
        ActFrag_G07_GoogleSignin step = showStep();
        // true on the very first update means the step skipped.
        assertTrue("the first cold start skips", step.update(0.15f));
        // The tick gives anything the step started a chance to run before the error flag is read.
        app.tick();
        assertFalse("no sign-in tried", client().hasConnectionError());

        // A later start's step reads the stored settings on attach, as a new one does here.
        ActFrag_G07_GoogleSignin later = showStep();
        TextView status = (TextView) app.activity.findViewById(R.id.prime_tvBoboStatus);
        // The later step returns false on its first update because it is still working, and the
        // next tick sets the status text.
        assertFalse(later.update(0.15f));
        app.tick();
        assertEquals(app.activity.getString(R.string.startupBobo_AutoSignInGoogle), status.getText().toString());
        // 50 ticks bound the silent attempt.
        assertTrue(app.tickUntil(() -> later.update(0.15f), 50));
        assertTrue("a connect was tried and failed", client().hasConnectionError());
        // assertSame compares identity, so even an equal new dialog would fail.
        assertSame("silent: no dialog", licence, AppRun.dialog());
    }
}
