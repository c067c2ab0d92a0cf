package unnamed;

/** Specified what happened to the device. */

enum DeviceEvent {

    //========================================================================
    // ENUMERATION VALUES
    //========================================================================

    /** Device battery became low. */
    DEVICE_BATTERY_LOW,
    /** Device battery is okay again. */
    DEVICE_BATTERY_OKAY,
    /** Device memory is low. */
    DEVICE_MEMORY_LOW,
}
