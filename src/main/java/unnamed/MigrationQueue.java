package unnamed;

import com.ixvinor.MPG.SharedFrame.Display.PrimeFrags.ActFrag_M02_AppVerMigrationTasks;

import java.util.ArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Runs the queued migration steps one at a time, in the order they were enqueued.
 */
public class MigrationQueue {
    
    /* Class-external aspects */
    
    // Ordered migrations list
    private final ArrayList<AppVerMigrationStep> migrators = new ArrayList<AppVerMigrationStep>();
    
    // Referencing capture for the currently processing Migrator
    AppVerMigrationStep currentMigrator = null;
    
    // Function-level logger
    private final Logger log = LoggerFactory.getLogger(this.getClass());
    
    /* Class Functions */
    
    public MigrationQueue() { super(); }
    
    // Enqueuing functions for the migrators
    public void enqueue(AppVerMigrationStep mig) {
        migrators.add(mig);
    }
    
    // Processing function
    public boolean process(ActFrag_M02_AppVerMigrationTasks oMigrator, float delta) {
        // Returns true only when no migrator is active and none are queued. The "all completed"
        // trace repeats on every such call.
        boolean ret = true;
        
        // Check our processing state
        if (currentMigrator != null) {
            // Process-wait
            if (currentMigrator.update(oMigrator, delta)) {
                log.trace("Migrator processing completed: " + currentMigrator.getClass());
                
                // Clear off the migrator processing
                migrators.remove(currentMigrator);
                // The next migrator starts on the following call, so finishing one still returns
                // false.
                currentMigrator = null;
            } // end if() - migray check
            
            // We must be processing something, at least, on this tick
            ret = false;
        } else if (migrators.size() < 1) {
            // No migrators to process
            log.trace("All startup migration tasks completed");
        } else {
            // Set off the next processor
            currentMigrator = migrators.get(0);
            
            // Begin the migrator
            log.trace("Activating next Migrator: " + currentMigrator.getClass());
            // begin runs on this call, and update runs from the next call on.
            currentMigrator.begin(oMigrator, this);
            
            // Indicate that we have content to process - should try again as soon as possible
            ret = false;
        } // end if() else ...
        
        return ret;
    } // end process();
    
} // end MigrationQueue{}
