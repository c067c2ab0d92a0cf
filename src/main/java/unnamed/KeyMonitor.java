/*
 * A single query asking whether a claimed BACK press should be consumed.
 */
package unnamed;

/** Watches BACK presses that SystemKeyHandler claims; a request to consume one is only logged. */
public interface KeyMonitor {
	boolean consumesEvent();
}
