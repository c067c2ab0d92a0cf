/*
 * A set of no-argument notifications for purchases, age events, garbage collection, idle time and
 * scene transitions; since none carries data, a listener learns only which event happened.
 */
package unnamed;

/**
 * Receives game events from GameEventDispatcher. Every method does nothing unless overridden, so a
 * listener overrides only the events it cares about.
 */
public interface GameEventListener {
    default void onPurchaseComplete() {}

    default void onAgeEventsChanged() {}

    default void collectGarbage() {}

    default void onIdle() {}

    default void onSceneTransitionStart() {}

    default void onSceneTransitionEnd() {}
}
