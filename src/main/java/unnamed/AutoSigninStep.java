/*
 * One auto sign-in step: begin gets the fragment and task queue; update takes elapsed milliseconds
 * and returns a flag.
 */
package unnamed;

import com.ixvinor.MPG.SharedFrame.Display.PrimeFrags.ActFrag_M01_PerformAutoSignin;

public interface AutoSigninStep {
    void begin(ActFrag_M01_PerformAutoSignin actFrag, AutoSigninTaskQueue taskQueue);

    boolean update(ActFrag_M01_PerformAutoSignin actFrag, float deltaMs);
}
