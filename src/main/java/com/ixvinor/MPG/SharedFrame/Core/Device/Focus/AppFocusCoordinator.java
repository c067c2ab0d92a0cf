/*
 * Tracks whether the app has focus and tells attached listeners when that state flips. The
 * constructor hooks the coordinator into an ActivityPrime's lifecycle. The lifecycle callbacks
 * then forward to its own handlers: onStart creates and registers a screen broadcast receiver and
 * takes the telemetry reporter from the activity, and onStop unregisters that receiver. Focus
 * changes arrive through setAppFocused, which dispatches only on a real change. The event is first
 * reported to telemetry, then passed to each listener in attach order, so tracking must have
 * started before any change is dispatched.
 */
package com.ixvinor.MPG.SharedFrame.Core.Device.Focus;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.ixvinor.MPG.SharedFrame.ActivityPrime;

import java.util.ArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.ActivityEvent;
import unnamed.FocusEvent;
import unnamed.FocusListener;
import unnamed.LifecycleEvent;
import unnamed.RenderWorker;
import unnamed.StringHasher;
import unnamed.Telemetry;

public class AppFocusCoordinator
        implements RenderWorker {

    /**
     * Returned by getId; computed once from the class's full name through StringHasher, so every
     * instance shares it.
     */
    public static final int coordinatorId = StringHasher.hash( AppFocusCoordinator.class.getName() );

    static final Logger logger = LoggerFactory.getLogger(AppFocusCoordinator.class.getName());


    private boolean focusGained;
    /**
     * Listeners notified on each focus change, in attach order; attachEarlobe keeps null out of
     * this list.
     */
    private final ArrayList< FocusListener > earlobes;

    /**
     * Assigned in startFocusTracking from the activity's dialog host; reportFocusEvent
     * dereferences it on every dispatch.
     */
    private Telemetry reporter;

    @Override
    public void onActivityStop(LifecycleEvent stateEvent) {
        onPrimePaused( ( ActivityEvent ) stateEvent );
    }

    @Override
    public void update(LifecycleEvent stateEvent, float deltaTime) {
        onPrimeFrame( ( ActivityEvent ) stateEvent, deltaTime );
    }

    @Override
    public void onActivityStart(LifecycleEvent stateEvent) {
        onPrimeResumed( ( ActivityEvent ) stateEvent );
    }

    @Override
    public void onResume(LifecycleEvent stateEvent) {
        onPrimeStopped( ( ActivityEvent ) stateEvent );
    }

    @Override
    public void onPause(LifecycleEvent stateEvent) {
        onPrimeStarted( ( ActivityEvent ) stateEvent );
    }

    @Override
    public void onStop(LifecycleEvent stateEvent) {
        stopFocusTracking( ( ActivityEvent ) stateEvent );
    }

    @Override
    public void onStart(LifecycleEvent stateEvent) {
        startFocusTracking( ( ActivityEvent ) stateEvent );
    }


    private ScreenLockMonitor screenLockMonitor;

    public AppFocusCoordinator( ActivityPrime prime ) {
        focusGained = false;
        earlobes = new ArrayList< >();

        // Lifecycle callbacks can arrive as soon as this runs; focus starts as not gained, so an
        // initial setAppFocused(false) dispatches nothing.
        prime.addLifecycleListener( this );
    }

    @Override
    public int getId() {
        return coordinatorId;
    }


    public void startFocusTracking (
            ActivityEvent stateEvent
            ) {
        ActivityPrime prime =( ActivityPrime ) stateEvent.getActivity();

        // A fresh monitor is built on every start, with this coordinator passed as both
        // coordinator and owner.
        screenLockMonitor = new ScreenLockMonitor( this, this, prime );
        screenLockMonitor.register();

        reporter = prime.getDialogHost();

    }

    public void stopFocusTracking (
            ActivityEvent stateEvent
            ) {
        // Needs a prior startFocusTracking, because the field is null before it and is cleared
        // here; a stop without a matching start throws NullPointerException.
        this.screenLockMonitor.unregister();
        this.screenLockMonitor = null;
    }


    public void onPrimeStarted (
            ActivityEvent stateEvent
            ) {

    }

    public void onPrimeStopped (
            ActivityEvent stateEvent
            ) {

    }


    public void onPrimeResumed (
            ActivityEvent stateEvent
            ) {

    }

    public void onPrimePaused (
            ActivityEvent stateEvent
            ) {

    }


    public void onPrimeFrame (
            ActivityEvent stateEvent,
            float deltaTime
            ) {

    }


    public void attachEarlobe( FocusListener earlobe ) {
        // Null is logged and dropped; a listener attached twice stays in the list twice and is
        // called twice per event.
        if( earlobe == null ) {
            logger.warn( "Attempt to attach a null earlobe" );
            return;
        }

        logger.trace("Attaching Earlobe: " + earlobe.getClass());
        earlobes.add( earlobe );
    }


    private void dispatchFocusEvent( FocusEvent earwiggle ) {

        // Telemetry is recorded once per change, before any listener runs and whatever the number
        // of listeners.
        reportFocusEvent( earwiggle );

        // Size is read once, so a listener attached during this dispatch is not called for the
        // current event.
        int listeners = earlobes.size();
        for (int i = 0; i < listeners; ++i) {

            FocusListener earlobe = earlobes.get(i);
            switch (earwiggle) {
                case SHOUT_FOCUS_GAIN:
                    logger.trace("Shout out: Focus Gained: #" + i );
                    earlobe.onFocusGain();
                    break;

                case SHOUT_FOCUS_LOST:
                    logger.trace("Shout out: Focus Losted: #" + i );
                    earlobe.onFocusLost();
                    break;

                default:
                    logger.warn( "Unrecognized Focus Event: " + earwiggle );
                    break;
            }

        }
    }

    private void reportFocusEvent( FocusEvent earwiggle ) {

        switch ( earwiggle ) {
            case SHOUT_FOCUS_GAIN:
                reporter.trackEvent( "AppFocusGained" );
            break;

            case SHOUT_FOCUS_LOST:
                reporter.trackEvent( "AppFocusLosted" );
            break;

            default:
            break;
        }

    }

    public void setAppFocused (
            boolean focused
            ) {
        // Example, starting unfocused: true, true, false gives one gain dispatch and then one loss
        // dispatch; the repeated true does nothing.
        if (focused)
            gainFocus();
        else
            loseFocus();
    }

    // Only dispatches when the focus state actually changes
    private void gainFocus() {
        if( !focusGained ) {
            focusGained = true;

            dispatchFocusEvent( FocusEvent.SHOUT_FOCUS_GAIN );
        }
    }

    private void loseFocus() {
        if( focusGained ) {
            focusGained = false;

            dispatchFocusEvent( FocusEvent.SHOUT_FOCUS_LOST );
        }
    }

    /**
     * While registered, receives screen on, screen off and user present broadcasts; it only logs
     * them and never changes the focus state.
     */
    public static class ScreenLockMonitor extends BroadcastReceiver {

        final AppFocusCoordinator coordinator;
        final AppFocusCoordinator owner;
        final ActivityPrime prime;

        public ScreenLockMonitor( AppFocusCoordinator coordinator, AppFocusCoordinator owner, ActivityPrime prime ) {
            this.coordinator = coordinator;
            this.owner = owner;
            this.prime = prime;
        }

        public void register() {
            IntentFilter filter = new IntentFilter();
            filter.addAction( Intent.ACTION_SCREEN_ON );
            filter.addAction( Intent.ACTION_SCREEN_OFF );
            filter.addAction( Intent.ACTION_USER_PRESENT );

            // Registered on the activity's context, so unregister must be called on that same
            // activity before the receiver is discarded.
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
}
