/*
 * Application subclass whose constructor creates a logger for its runtime class and writes one
 * trace message when the application object is built.
 */
package com.ixvinor.MPG.SharedFrame.Basis;

import android.app.Application;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Maintains the application global state
 *
 */
public class AppUndercarriage extends Application {

    private final Logger logger;

    public AppUndercarriage() {
        logger = LoggerFactory.getLogger( getClass() );
        logger.trace("Undercarriage Is Awake");
    }

}
