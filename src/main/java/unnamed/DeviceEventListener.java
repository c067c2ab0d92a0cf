package unnamed;

/** Receives device status events. */
public interface DeviceEventListener
{
    /** Called when device receives in-built low memory event. */
    void onMemoryLow();

    /** Called when the battery becomes low, or okay again. */
    void onBatteryLow(boolean lowBatteryMode);
}
