/*
 * Shows one banner inside a LinearLayout the fragment builds for itself. The banner is either a
 * plain text banner styled from BannerStyle or a RichCardBannerView for the manager's current
 * banner message. The attached activity is kept from onAttach and used to reach the
 * RichMessageManager. onResume registers a receiver for the OL_NEWBANNERMESSAGE broadcast, resumes
 * the manager and redraws, while onStop unregisters it and clears the shown flag. Each broadcast
 * reaches refreshBanner through the static receiver class, which replaces whatever the layout
 * held.
 */
package com.pribelix.android.sdk.rich.view;

import android.animation.LayoutTransition;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Fragment;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.BannerListener;
import unnamed.BannerStyle;
import unnamed.RichCardBannerView;
import unnamed.RichMessage;
import unnamed.RichMessageManager;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class RichCardBannerFragment extends Fragment {

    /**
     * Set in onAttach; refreshBanner and the pause and resume calls pass it to
     * RichMessageManager.getInstance.
     */
    private Activity hostActivity;
    /**
     * When non-null, it is told onBannerWillShow and onBannerShown around a banner added while
     * bannerShown is false.
     */
    private BannerListener listener;
    private BroadcastReceiver messageReceiver;
    /**
     * Guards the listener callbacks so they fire once per start; onStop resets it so the first
     * refresh after a restart announces again.
     */
    private boolean bannerShown = false;

    // Returns the activity the fragment was attached to.
    public static Activity hostActivity(RichCardBannerFragment instance) {
        return instance.hostActivity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created once here so onResume and onStop register and unregister the same instance.
        messageReceiver = new BannerMessageReceiver(this);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void onResume() {
        super.onResume();
        // Pairs with the unregisterReceiver call in onStop.
        getActivity().registerReceiver(messageReceiver, new IntentFilter("OL_NEWBANNERMESSAGE"));
        RichMessageManager.getInstance(hostActivity).resume();
        // Redraws right away so the banner reflects the manager's state without waiting for a
        // broadcast.
        refreshBanner();
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void onPause() {
        super.onPause();
        RichMessageManager.getInstance(hostActivity).pause();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The view starts empty; refreshBanner later fetches it with getView and fills it.
        final LinearLayout parent = new LinearLayout(inflater.getContext());

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // Animates the banner child when refreshBanner removes and adds it.
            parent.setLayoutTransition(new LayoutTransition());
        }

        return parent;
    }

    @SuppressWarnings({"unused"})
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        bannerShown = false;
        getActivity().unregisterReceiver(messageReceiver);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.hostActivity = activity;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    final void refreshBanner() {
        // The LinearLayout built in onCreateView; the local hostActivity shadows the field and is
        // used only to build views.
        LinearLayout parent = (LinearLayout) getView();
        Activity hostActivity = getActivity();

        // Text mode takes precedence, so the rich message is only looked up when the manager does
        // not show a text banner.
        if (RichMessageManager.getInstance(this.hostActivity).showsTextBanner()) {
            if (!bannerShown && listener != null) {
                listener.onBannerWillShow();
            }

            // Clears the previous banner so the layout holds at most one child.
            parent.removeAllViewsInLayout();
            TextView tv = new TextView(hostActivity);
            tv.setHeight(BannerStyle.bannerHeight);
            tv.setBackgroundColor(Color.parseColor("#FFFFFF"));
            tv.setTextSize(BannerStyle.textSize);
            tv.setTextColor(Color.parseColor("#000000"));
            tv.setText(BannerStyle.text);

            parent.addView(tv);
            if (!bannerShown && listener != null) {
                listener.onBannerShown();
                bannerShown = true;
            }

            // Marks the banner shown even with no listener, so a listener set later is not told
            // about it until onStop resets the flag.
            bannerShown = true;

        } else {
            RichMessage richMessage = RichMessageManager.getInstance(this.hostActivity).getBannerMessage();

            // A null banner message leaves the current content untouched.
            if (richMessage != null) {
                RichCardBannerView banner = new RichCardBannerView(this, hostActivity, parent, richMessage);

                if (parent != null) {
                    parent.removeAllViewsInLayout();
                    if (!bannerShown && listener != null) {
                        listener.onBannerWillShow();
                    }

                    parent.addView(banner);

                    // Here the flag only turns true when a listener exists, so without one every
                    // refresh leaves it false.
                    if (!bannerShown && listener != null) {
                        listener.onBannerShown();
                        bannerShown = true;
                    }
                }
            }
        }
    }

    /**
     * Holds an explicit fragment reference; each broadcast it receives, whatever its extras, just
     * triggers refreshBanner.
     */
    static class BannerMessageReceiver extends BroadcastReceiver {
        final RichCardBannerFragment fragment;

        BannerMessageReceiver(RichCardBannerFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            fragment.refreshBanner();
        }
    }
}
