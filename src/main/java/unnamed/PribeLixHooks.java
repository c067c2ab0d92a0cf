/*
 * Callback contract that BridgeMPGPribeLix reports through; PartnerServiceModule implements it and
 * records each call in its events list.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Receives what the engine hands BridgeMPGPribeLix: events with their parameters, tags and the
 * tracking id.
 */
public interface PribeLixHooks {
    void sendEvent(String event, String params);
    void setTags(ArrayList<JSONObject> tags);
    void setTrackingId(String trackingId);
}
