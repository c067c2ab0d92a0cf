/*
 * Broadcast receiver whose onReceive is empty, so any broadcast delivered to it is received and
 * ignored.
 */
package com.ixvinor.MPG.SharedFrame.Basis.ManiInstallReferrers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MpgInstallReferrerRepeater_C4
        extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
