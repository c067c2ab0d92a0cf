/*
 * Telemetry sink; the dispatchers report lifecycle event names through trackEvent.
 */
package unnamed;

public interface Telemetry {

    void setKeyValue(String keyName, String keyValue);

    void reportException(Exception error);

    void trackEvent(String eventName);

    void logMessage(String log);

}
