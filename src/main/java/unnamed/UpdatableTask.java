/*
 * Task advanced by a time delta, and it names a following StartupState.
 */
package unnamed;

public interface UpdatableTask {
    
    public boolean update(float delta);
    
    public StartupState getNext();
    
} // end UpdatableTask();
