/*
 * Finds Bluetooth LE devices that advertise one fixed service, connects to each one and keeps a
 * revolution count per device, measured from that device's first reading. Scan and GATT callbacks
 * post their work to the UI thread, so the callbacks change the maps only on that thread. Control
 * flows from startScan through connectDevice, service discovery and enableNotifications to
 * updateRevCount on each value change. stopScan drops every connection and count. Below API 21,
 * startScan returns at once.
 */
package com.ixvinor.MPG.SharedLib.Bridge.Utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.ParcelUuid;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

public class BluetoothSpinner
{
    private static String logTag = "BluetoothSpinner";

    /**
     * The service UUID serves both as the scan filter and as the service looked up after
     * discovery; the characteristic UUID selects the value that carries the count.
     */
    private static ParcelUuid serviceUuid = ParcelUuid.fromString("78ADB061-470E-405D-A44D-817E559C8839");
    private static ParcelUuid characteristicUuid = ParcelUuid.fromString("E779F296-27F6-461B-8F96-6B0C3804BFC3");

    Activity activity = null;

    private BluetoothAdapter bluetoothAdapter = null;
    private BluetoothLeScanner leScanner = null;
    private boolean scanning = false;
    private boolean unsupported = false;

    /**
     * All four maps are keyed by device address. The first two hold devices that are connecting or
     * connected and lose an entry on disconnect. baseTimes and revCounts keep each device's first
     * reading and its count since then, survive disconnects, and are emptied only by clearCount.
     */
    private HashMap<String, BluetoothDevice> devicesByAddress = new HashMap<String, BluetoothDevice>();
    private HashMap<String, BluetoothGatt> gattsByAddress = new HashMap<String, BluetoothGatt>();
    private HashMap<String, Long> baseTimes = new HashMap<String, Long>();
    private HashMap<String, Long> revCounts = new HashMap<String, Long>();
    // These callback objects handle events from the adapter
    private BluetoothGattCallback gattCallback = null;
    private ScanCallback scanCallback = null;

    public BluetoothSpinner(Activity activity)
    {
        this.activity = activity;

        // The callbacks and the adapter lookup use API 21 classes, so older platforms skip them
        // and leave both callbacks null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // modern API for API level 21+
            unsupported = false;

            scanCallback = new ScanCallback() {
                @Override
                public void onBatchScanResults(List<ScanResult> results) {
                    for (ScanResult result : results) {
                        onScanResult(0, result);
                    }
                }

                @Override
                public void onScanFailed(int errorCode) {
                    // A failed scan is stopped on the UI thread, which also drops every connection
                    // and count.
                    BluetoothSpinner.this.activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            stopScan();
                        }
                    });
                }

                @SuppressLint("NewApi")
                @Override
                public void onScanResult(int callbackType, final ScanResult scanResult) {
                    // connectDevice ignores addresses it has already seen, so repeated
                    // advertisements from one device open only one connection.
                    final BluetoothDevice device = scanResult.getDevice();
                    BluetoothSpinner.this.activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            connectDevice(device);
                        }
                    });
                }
            };

            gattCallback = new BluetoothGattCallback() {
                @SuppressLint("NewApi")
                @Override
                public void onConnectionStateChange(final BluetoothGatt gatt, int status, final int newState) {
                    BluetoothSpinner.this.activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (newState == BluetoothProfile.STATE_CONNECTED) {
                                onGattConnected(gatt);
                            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                                onGattDisconnected(gatt);
                            }
                        }
                    });
                }

                @SuppressLint("NewApi")
                @Override
                public void onCharacteristicRead(final BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
                    // A read result is handled like a notification, and its status is not checked.
                    onCharacteristicChanged(gatt, characteristic);
                }

                @SuppressLint("NewApi")
                @Override
                public void onCharacteristicChanged(final BluetoothGatt gatt,
                                                    final BluetoothGattCharacteristic characteristic) {
                    // The value is read here, before posting, as an unsigned 32-bit integer at
                    // offset 0, so the UI thread gets the number from this event.
                    final long nm = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT32, 0);
                    BluetoothSpinner.this.activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            updateRevCount(gatt, nm);
                        }
                    });
                }

                @Override
                public void onServicesDiscovered(final BluetoothGatt gatt, int status) {
                    BluetoothSpinner.this.activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            enableNotifications(gatt);
                        }
                    });
                }
            };

            initAdapter();
        } else {
            unsupported = true;
        }
    }

    @SuppressLint("NewApi")
    public void startScan() {
        // Returns silently when unsupported, already scanning, without a scanner, or with the
        // adapter off. The adapter is looked up again first, so a scan can start after Bluetooth
        // has been turned on.
        if (unsupported) {
            return;
        }
        initAdapter();
        if (scanning || leScanner == null) {
            return;
        }
        if (!bluetoothAdapter.isEnabled()) {
            return;
        }

        scanning = true;

        // Scan only for our service UUID
        List<ScanFilter> filters = new ArrayList<ScanFilter>();
        filters.add(new ScanFilter.Builder().setServiceUuid(serviceUuid).build());
        // default scan settings
        ScanSettings scanSettings = new ScanSettings.Builder().build();

        leScanner.startScan(filters, scanSettings, scanCallback);
    }

    @SuppressLint("NewApi")
    public void stopScan() {
        if (unsupported) {
            return;
        }
        if (scanning && leScanner != null) {
            leScanner.stopScan(scanCallback);
        }
        scanning = false;
        // An exception while disconnecting or closing is ignored, so the maps and counts are still
        // cleared.
        try {
            for (BluetoothGatt gatt : gattsByAddress.values()) {
                gatt.disconnect();
                gatt.close();
            }
        } catch (Exception ex) {

        }
        devicesByAddress.clear();
        gattsByAddress.clear();
        clearCount();
    }

    public boolean isPresent() {
        // True from the first scan result for a device until that device disconnects or stopScan
        // runs, even before its connection completes.
        return devicesByAddress.size() > 0;
    }

    public void clearCount() {
        baseTimes.clear();
        revCounts.clear();
    }

    public long getRevCount() {
        // Takes the largest count, not the sum: counts of 5 and 12 give 12, and no devices give 0.
        long count = 0;
        for (Long number : revCounts.values()) {
            count = number > count ? number : count;
        }
        return count;
    }

    @SuppressLint("NewApi")
    private void initAdapter() {
        if (unsupported) {
            return;
        }
        // check for bluetooth capabilities
        if (!activity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            Log.i(logTag, "No Bluetooth LE");
            return;
        }

        BluetoothManager bluetoothManager = (BluetoothManager) activity.getSystemService(Context.BLUETOOTH_SERVICE);
        if (bluetoothManager != null) {
            bluetoothAdapter = bluetoothManager.getAdapter();
            if (bluetoothAdapter != null) {
                leScanner = bluetoothAdapter.getBluetoothLeScanner();
            }
        }
    }

    @SuppressLint("NewApi")
    public void connectDevice(BluetoothDevice device) {
        String address = device.getAddress();
        // The address is recorded before connecting, so a repeat result for the same device is
        // ignored while its connection is still pending.
        if (!devicesByAddress.containsKey(address)) {
            devicesByAddress.put(address, device);
            // autoConnect is true, so the system finishes the connection when the device is in
            // range instead of failing at once.
            BluetoothGatt gatt = device.connectGatt(activity, true, gattCallback);
            gattsByAddress.put(address, gatt); // remember this object
            gatt.discoverServices();
        }
    }

    @SuppressLint("NewApi")
    public void onGattConnected(BluetoothGatt gatt) {
        gatt.discoverServices();
    }

    @SuppressLint("NewApi")
    public void onGattDisconnected(BluetoothGatt gatt) {
        // Removing the address lets a later scan result connect the device again; its base and
        // count stay, so counting resumes from the same base.
        String address = gatt.getDevice().getAddress();
        devicesByAddress.remove(address);
        gattsByAddress.remove(address);
        gatt.close();
    }

    @SuppressLint("NewApi")
    public void enableNotifications(BluetoothGatt gatt) {
        BluetoothGattService service = gatt.getService(serviceUuid.getUuid());
        if (service != null) {
            BluetoothGattCharacteristic rotationCharacteristic =
                    service.getCharacteristic(characteristicUuid.getUuid());
            if (rotationCharacteristic != null) {
                // subscribe to notifications on the characteristic
                boolean rc = gatt.setCharacteristicNotification(rotationCharacteristic, true);
                Log.i(logTag,"Notify char " + rotationCharacteristic + " on device: " +
                        gatt.getDevice() + " success:" + rc);
                List<BluetoothGattDescriptor> descriptors = rotationCharacteristic.getDescriptors();
                if (descriptors != null) {
                    for (BluetoothGattDescriptor d : descriptors) {
                        // Only the descriptor with this fixed UUID gets the enable value:
                        // indication when the characteristic supports it, otherwise notification.
                        if (UUID.fromString("00002902-0000-1000-8000-00805f9b34fb").equals(d.getUuid())) {
                            d.setValue((rotationCharacteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_INDICATE) != 0
                                    ? BluetoothGattDescriptor.ENABLE_INDICATION_VALUE : BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                            gatt.writeDescriptor(d);
                        }
                    }
                }
            }
        }
    }

    @SuppressLint("NewApi")
    void updateRevCount(BluetoothGatt gatt, long count) {
        String address = gatt.getDevice().getAddress();
        // A device's first reading becomes its base and yields 0. With a first reading of 1000 and
        // a later one of 1012, the stored count is 12.
        long base = count;
        if (baseTimes.containsKey(address)) {
            base = baseTimes.get(address);
        } else {
            baseTimes.put(address, count);
        }
        count = count - base;

        if (revCounts.get(address) != null && count != revCounts.get(address)) {
        }
        // The new count replaces the previous one for the address rather than being added to it.
        revCounts.put(address, count);
    }
}
