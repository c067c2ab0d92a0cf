/*
 * A single callback through which a bridge forwards one analytics event token.
 */
package unnamed;

/**
 * Receives the event tokens forwarded by BridgeMpgAdjustalytics.
 */
public interface AdjustalyticsHooks {
    void sendEvent(String token);
}
