// Stand-in for the Facebook Android SDK's com.facebook.model.GraphUser (the members the app reads).
package com.facebook.model;

import org.json.JSONObject;

public interface GraphUser {
    JSONObject getInnerJSONObject();

    String getId();
}
