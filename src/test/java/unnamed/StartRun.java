/*
 * Runs at most 400 AppRun ticks and after each one prints only what changed since the last pass,
 * keeping statesShown, step, status and the dialogs set as its memory between passes. It asserts
 * nothing, so it fails only on an exception, such as a -Dsku value that is not a ProductSku name.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.widget.Button;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command (not part of the test run): launches ActivityPrime for the SKU named
 * by -Dsku, lets the startup sequence run and prints each startup state, the step on screen, the
 * status line and every dialog; it answers a dialog with its first button, as a player would, and
 * ends when the activity finishes or the game view is up.
 */
@RunWith(RobolectricTestRunner.class)
public class StartRun {

    @Test
    public void run() {
        // valueOf throws IllegalArgumentException for an unknown name; with no -Dsku,
        // SKU_C4_GOOGLE runs.
        ProductSku sku = ProductSku.valueOf(System.getProperty("sku", "SKU_C4_GOOGLE"));
        System.out.println("== Starting ActivityPrime, " + sku);
        AppRun app = AppRun.start(sku);
        int statesShown = 0;
        Fragment step = null;
        String status = "";
        Set<AlertDialog> dialogs = new HashSet<>();
        for (int i = 0; i < 400 && !app.activity.isFinishing(); i++) {
            app.tick();
            // Each state entry begins with + when it starts and - when it completes; that first
            // character picks the label and is then cut off.
            while (statesShown < app.states.size()) {
                String s = app.states.get(statesShown++);
                System.out.println((s.startsWith("+") ? "state starts:    " : "state completes: ") + s.substring(1));
            }
            if (app.pane() != step) {
                step = app.pane();
                System.out.println("on screen:       " + (step == null ? "nothing" : step.getClass().getSimpleName()));
            }
            TextView statusView = (TextView) app.activity.findViewById(R.id.prime_tvBoboStatus);
            if (!status.equals(statusView.getText().toString())) {
                status = statusView.getText().toString();
                System.out.println("status line:     " + status);
            }
            AlertDialog d = AppRun.dialog();
            // Set.add returns false for a dialog already handled, so each dialog is answered once
            // even while it remains the latest one.
            if (d != null && dialogs.add(d)) {
                System.out.println("dialog:          " + AppRun.message(d));
                // Tries positive, then negative, then neutral, and presses only the first one that
                // is visible and has text.
                for (int which : new int[] {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL}) {
                    Button b = d.getButton(which);
                    if (b != null && b.getVisibility() == android.view.View.VISIBLE && b.getText().length() > 0) {
                        System.out.println("  pressing:      " + b.getText());
                        b.performClick();
                        break;
                    }
                }
            }
            // The game step counts as up only once its fragment has a view; the extra tick lets
            // pending work run before the finish.
            if (step != null && step.getClass().getSimpleName().startsWith("ActFrag_Z99") && step.getView() != null) {
                System.out.println("== The game view is up");
                app.tick();
                app.finish();
                return;
            }
        }
        // Stopped waiting means all 400 ticks passed with neither a finish nor the game view.
        System.out.println(app.activity.isFinishing() ? "== The activity finished" : "== Stopped waiting");
        app.finish();
    }
}
