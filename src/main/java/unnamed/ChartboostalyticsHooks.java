/*
 * A single callback through which a bridge forwards one tracking event token.
 */
package unnamed;

/**
 * Receives the event tokens forwarded by BridgeMpgChartboostalytics.
 */
public interface ChartboostalyticsHooks {
    void sendEvent(String token);
}
