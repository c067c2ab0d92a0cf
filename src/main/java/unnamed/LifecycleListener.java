/*
 * Callback contract receiving a StartupState when attached and when detached.
 */
package unnamed;

public interface LifecycleListener {
    
    public void onAttach(StartupState advance);
    
    public void onDetach(StartupState advance);
    
} // end LifecycleListener(I);
