package com.pribelix.android.sdk.rich.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Broadcast receiver for new banner messages. Every broadcast rebuilds the banner through
 * refreshBanner.
 */
class RichCardBannerFragment$1 extends BroadcastReceiver {
    final RichCardBannerFragment fragment;

    RichCardBannerFragment$1(RichCardBannerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        fragment.refreshBanner();
    }
}
