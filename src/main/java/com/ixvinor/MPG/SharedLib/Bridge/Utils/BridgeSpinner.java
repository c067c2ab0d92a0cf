/*
 * Exposes a BluetoothSpinner to native code, with each private jni method forwarding to one
 * spinner method. The spinner is built before jniBridgeInit, so it already exists when native
 * setup runs. jniSpinnerRevCount returns the largest count of any device since its first reading.
 */
package com.ixvinor.MPG.SharedLib.Bridge.Utils;

import android.app.Activity;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.SpinnerComponent;

public class BridgeSpinner
{
	private final Logger logger = LoggerFactory.getLogger(this.getClass());
	private final SpinnerComponent host;
	private final Activity activity;
	
	private BluetoothSpinner spinner;
	
	
	public BridgeSpinner(SpinnerComponent host, Activity activity)
	{
		this.host = host;
		this.activity = activity;
		
		spinner = new BluetoothSpinner(activity);
		
		jniBridgeInit();
	}

	
	private void jniSpinnerStart()
	{
		spinner.startScan();
	}
	
	private void jniSpinnerStop()
	{
		spinner.stopScan();
	}
	
	private boolean jniSpinnerPresent()
	{
		return spinner.isPresent();
	}
	
	private long jniSpinnerRevCount()
	{
		return spinner.getRevCount();
	}
	
	private void jniSpinnerClearCount()
	{
		spinner.clearCount();
	}
	
	private final native void jniBridgeInit();
	private final native void jniBridgeDone();

}
