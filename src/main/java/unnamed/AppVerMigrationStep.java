/*
 * One app-version migration step: begin gets the fragment and queue; update takes elapsed
 * milliseconds and returns a flag.
 */
package unnamed;

import com.ixvinor.MPG.SharedFrame.Display.PrimeFrags.ActFrag_M02_AppVerMigrationTasks;

public interface AppVerMigrationStep {
    void begin(ActFrag_M02_AppVerMigrationTasks actFrag, MigrationQueue migrationQueue);

    boolean update(ActFrag_M02_AppVerMigrationTasks actFrag, float deltaMs);
}
