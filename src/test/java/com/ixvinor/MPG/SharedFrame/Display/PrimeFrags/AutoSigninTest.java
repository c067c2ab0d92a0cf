/*
 * Registers two sign-in steps, each finishing on its own second update, then checks that the
 * sequencer ran them one at a time and in order before the main game started.
 */
package com.ixvinor.MPG.SharedFrame.Display.PrimeFrags;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppRun;
import unnamed.AutoSigninStep;
import unnamed.AutoSigninTaskQueue;
import unnamed.ProductSku;
import unnamed.StartupState;

/** M01 drains the sign-in steps registered with the sequencer before the game starts. */
@RunWith(RobolectricTestRunner.class)
public class AutoSigninTest {
    private AppRun app;

    @After
    public void finish() {
        app.finish();
    }

    @Test
    public void registeredStepsRunInOrderBeforeTheGame() {
        app = AppRun.start(ProductSku.SKU_C4_TENCENT);
        List<String> ran = new CopyOnWriteArrayList<>();
        for (String name : new String[] {"a", "b"}) {
            app.sequencer().registerAutoSignin(new AutoSigninStep() {
                // Each anonymous step keeps its own counter, so update returns false on the first
                // call and true on the second.
                int updates;
                @Override public void begin(ActFrag_M01_PerformAutoSignin f, AutoSigninTaskQueue q) { ran.add(name + ".begin"); }
                @Override public boolean update(ActFrag_M01_PerformAutoSignin f, float dt) {
                    ran.add(name + ".update");
                    return ++updates == 2;
                }
            });
        }
        assertTrue(app.tickUntil(() -> app.reached(StartupState.STARTUP_RunningOfTheMainGame), 300));
        // b.begin comes only after a's second update, which shows a step starts only once the
        // previous one returned true; 300 ticks bound the wait.
        assertEquals(Arrays.asList("a.begin", "a.update", "a.update", "b.begin", "b.update", "b.update"), ran);
    }
}
