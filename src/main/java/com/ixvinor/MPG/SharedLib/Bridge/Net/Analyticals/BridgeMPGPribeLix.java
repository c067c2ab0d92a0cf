/*
 * Connects a native PribeLix analytics layer to Java hooks. The constructor stores the hooks and
 * then calls jniBridgeInit, and destroy calls jniBridgeDone. The private jni-prefixed methods pass
 * events, tags and tracking ids on to those hooks.
 */
package com.ixvinor.MPG.SharedLib.Bridge.Net.Analyticals;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.PribeLixHooks;

public class BridgeMPGPribeLix {

	private native void jniBridgeInit();

	private native void jniBridgeDone();

	private native void jniRegisterOLID(String olid);


	/**
	 * Not called from Java in this class, so its callers sit on the native side.
	 */
	private void jniPribeLixSendEvent(final String event, final String params) {
		hooks.sendEvent(event, params);
	}

	/**
	 * Expects JSON like {"tags":[{...},{...}]} and gives the hooks the array's objects in order.
	 * Malformed JSON or a missing tags array throws before setTags, so the hooks get nothing.
	 */
	private void jniPribeLixSetTags(String jsonTags) {
		try {
			JSONObject root = new JSONObject(jsonTags);
			final JSONArray tags = root.getJSONArray("tags");
			ArrayList<JSONObject> jsonTagsList = new ArrayList<JSONObject>();
			for (int i = 0; i < tags.length(); i++)
				jsonTagsList.add(tags.getJSONObject(i));
			hooks.setTags(jsonTagsList);
		} catch (JSONException e) { }
	}

	private void jniPribeLixSetTrackingId(final String trackingId) {
		hooks.setTrackingId(trackingId);
	}

	private final PribeLixHooks hooks;

	public BridgeMPGPribeLix(final PribeLixHooks hooks) {
		// Assigned before jniBridgeInit, so a native callback made during init finds the hooks
		// set.
		this.hooks = hooks;
		jniBridgeInit();
	}

	public void destroy() {
		jniBridgeDone();
	}

	public void setTrackingId(final String trackingId) { }
	public void registerOlid(final String olid) {
		jniRegisterOLID(olid);
	}
}
