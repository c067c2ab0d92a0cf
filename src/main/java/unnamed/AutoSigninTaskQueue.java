package unnamed;

import com.ixvinor.MPG.SharedFrame.Display.PrimeFrags.ActFrag_M01_PerformAutoSignin;

import java.util.ArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Runs the queued sign-in steps one at a time, in the order they were enqueued.
 */
public class AutoSigninTaskQueue {
    
    /* Class-external aspects */
    
    // Ordered sign-in task list
    private final ArrayList<AutoSigninStep> tasks = new ArrayList<AutoSigninStep>();
    
    // Referencing capture for the currently processing task
    AutoSigninStep currentTask = null;
    
    // Internal logger
    protected final Logger log = LoggerFactory.getLogger(this.getClass());
    
    /* Class Functions */
    
    public AutoSigninTaskQueue() { super(); }
    
    // Enqueuing function for the sign-in tasks
    public void enqueue(AutoSigninStep task) { tasks.add(task); }
    
    // Processing function
    public boolean process(ActFrag_M01_PerformAutoSignin oSignin, float delta) {
        // Returns true only when no step is active and the queue is empty.
        boolean ret = true;
        
        // Check our processing state
        if (currentTask != null) {
            // Process-wait
            if (currentTask.update(oSignin, delta)) {
                // Clear off the task processing to go to the next
                tasks.remove(currentTask);
                // The next step begins on the following call, so this call still returns false.
                currentTask = null;
            } // end if() - task processing complete check
            
            // We must be processing something, at least, on this tick
            ret = false;
        } else if (tasks.size() < 1) {
            // No tasks to process
        } else {
            // Set off the next processor
            currentTask = tasks.get(0);
            
            // Begin the processing
            currentTask.begin(oSignin, this);
            
            // Indicate that we have content to process - should try again as soon as possible
            ret = false;
        } // end if() else ...
        
        // A step's begin and its first update run on separate calls.
        return ret;
    } // end process();
    
} // end AutoSigninTaskQueue{}
