package com.ixvinor.MPG.SharedFrame.Core.Device.Focus;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.ixvinor.MPG.SharedFrame.ActivityPrime;

/**
 * Receives screen-on, screen-off and user-present broadcasts for the coordinator and only logs
 * them.
 */
public class AppFocusCoordinator$ScreenLockMonitor extends BroadcastReceiver {

    final AppFocusCoordinator coordinator;
    final AppFocusCoordinator owner;
    final ActivityPrime prime;

    public AppFocusCoordinator$ScreenLockMonitor( AppFocusCoordinator coordinator, AppFocusCoordinator owner, ActivityPrime prime ) {
        this.coordinator = coordinator;
        this.owner = owner;
        this.prime = prime;
    }

    public void register() {
        IntentFilter filter = new IntentFilter();
        filter.addAction( Intent.ACTION_SCREEN_ON );
        filter.addAction( Intent.ACTION_SCREEN_OFF );
        filter.addAction( Intent.ACTION_USER_PRESENT );

        // The receiver is registered on prime, so unregister has to go through the same prime.
        prime.registerReceiver( this, filter );
    }

    public void unregister() {
        prime.unregisterReceiver( this );
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        String action = intent.getAction();

        if( action.compareTo(Intent.ACTION_SCREEN_ON) == 0 ) {
            AppFocusCoordinator.logger.trace( "Display Awakened" );
        }
        else if( action.compareTo(Intent.ACTION_SCREEN_OFF) == 0 ) {
            AppFocusCoordinator.logger.trace( "Display Fell Asleep" );
        }
        else if( action.compareTo(Intent.ACTION_USER_PRESENT) == 0 )
            AppFocusCoordinator.logger.trace( "User - Present" );
        else if( action.compareTo(Intent.ACTION_USER_FOREGROUND) == 0 )
            AppFocusCoordinator.logger.trace( "User - Foreground" );
        else if( action.compareTo(Intent.ACTION_USER_BACKGROUND) == 0 )
            AppFocusCoordinator.logger.trace( "User - Background" );
    }
}
