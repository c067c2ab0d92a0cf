/*
 * Builds the wearable client for the Api.zzb interface: zza hands the context, looper, zze and
 * both connection listeners to a new zzbk, and getPriority reports the largest possible priority.
 */
package com.google.android.gms.wearable;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.internal.zzbk;

final class Wearable$1 implements Api.zzb<zzbk, Wearable.WearableOptions> {
    Wearable$1() {
    }

    @Override
    public zzbk zza(Context context, Looper looper, com.google.android.gms.common.internal.zze zze, Wearable.WearableOptions wearableOptions, GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
        if (wearableOptions == null) {
            new Wearable.WearableOptions(new Wearable.WearableOptions.Builder());
        }
        // zze is passed last, after the two listeners, unlike its place in zza's parameters.
        return new zzbk(context, looper, callbacks, onConnectionFailedListener, zze);
    }

    @Override
    public int getPriority() {
        // Integer.MAX_VALUE is the highest value an int priority can hold.
        return Integer.MAX_VALUE;
    }
}
