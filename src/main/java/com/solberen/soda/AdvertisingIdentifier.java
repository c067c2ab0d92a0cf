/*
 * Provides one shared advertising identifier, preferring the Google Play advertising ID and
 * falling back to the device's Settings.Secure ANDROID_ID. getInstance builds the static instance
 * lazily under a fair lock. While the stored instance is still of type ANDROID_ID, each call
 * retries the Play Services lookup, so a later call can upgrade it. Once a Play ID is stored,
 * calls return it without taking the lock.
 */
package com.solberen.soda;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Gets the ID used for Device Advertising.
 *
 **/
public class AdvertisingIdentifier {

    public static final String TAG = AdvertisingIdentifier.class.getSimpleName();

    public static enum Type {
        ANDROID_ID,
        GOOGLEPLAY_ADVERTISING_ID
    };

    private static AdvertisingIdentifier adId;
    private final Type type;
    private final String id;

    private static final Lock lock = new ReentrantLock(true);

    private AdvertisingIdentifier(Type type, String id) {
        this.type = type;
        this.id = id;
    }

    public static AdvertisingIdentifier getInstance(Context context) {

        // This check runs outside the lock, so once a Play ID is held no locking happens; both
        // conditions are checked again inside the lock before anything is replaced.
        if ((adId == null) || (adId.getType() == Type.ANDROID_ID)) {
            lock.lock();
            try {
                //Should always get the AndroidId and set it.
                if (adId == null) {

                    final String adIdF = android.provider.Settings.Secure.getString(context.getContentResolver(),
                            android.provider.Settings.Secure.ANDROID_ID);
                    adId = new AdvertisingIdentifier(Type.ANDROID_ID, adIdF);
                }

                if (adId.getType() == Type.ANDROID_ID) {
                    try {
                        //Will throw Exception if Google Play is not installed or
                        //we are on the main thread.
                        AdvertisingIdClient.Info adIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
                        // Replacing the instance here means later calls skip the lock entirely; if
                        // any exception below is caught, the ANDROID_ID instance stays and the
                        // next call retries.
                        adId = new AdvertisingIdentifier(Type.GOOGLEPLAY_ADVERTISING_ID, adIdInfo.getId());
                    } catch (GooglePlayServicesNotAvailableException gpnae) {
                        Log.i(TAG, "Not a Google Play device, using Android ID");
                    } catch (GooglePlayServicesRepairableException gpree) {
                        Log.i(TAG, "Google Play version does not support Advertising Id, using Android ID.");
                    } catch(IllegalStateException ise) {
                        Log.e(TAG, "AdvertisingIdentifier.getInstance() can not be called from the main thread.");
                        // Rethrown so the caller learns of the threading misuse; the ANDROID_ID
                        // instance already stored remains in place.
                        throw ise;
                    } catch(Exception e) {
                        Log.e(TAG, "Couldn't Get Advertising ID, defaulting to Android ID.  Error : " + e);
                    }

                }
            } finally {
                lock.unlock();
            }
        }
        return adId;
    }

    public Type getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    @Override
    public String toString() {
        // A null id, for example from an absent ANDROID_ID setting, prints as an empty string.
        if (id == null) {
            return "";
        }
        return id;
    }
}
