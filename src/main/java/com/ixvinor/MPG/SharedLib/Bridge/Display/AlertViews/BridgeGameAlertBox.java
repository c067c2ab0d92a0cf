/*
 * Lets native code open alert boxes through an AlertBoxManager and get the user's answer back.
 * jniShowAlertBox gives each request a fresh id, wraps it with the texts in an AlertRequest, shows
 * it and returns the id. deliverResponse later sends that request's id and a numeric response code
 * through jniDeliverAlertBoxResponse. jniAbortAlertView closes a box by its id.
 */
package com.ixvinor.MPG.SharedLib.Bridge.Display.AlertViews;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.AlertBoxManager;
import unnamed.AlertRequest;

public class BridgeGameAlertBox {
  public enum enResponse {
    RESPONSE_Unknown,
    RESPONSE_Happy,
    RESPONSE_Sad,
    RESPONSE_Confused,
    RESPONSE_IgnoredOrAborted
  };

  private final Logger log = LoggerFactory.getLogger(getClass());

  private final AlertBoxManager host;
  /**
   * The counter is incremented before each use, so the first request id is 4097 and each later
   * request gets the next number.
   */
  private int requestCounter = 4096;

  public BridgeGameAlertBox(AlertBoxManager host) {
    this.host = host;
    jniBridgeInit();
  }

  public void release() {
    jniBridgeDone();
  }

  // Maps a response to the numeric code expected by the native side
  private int responseCode(enResponse response) {
    int code;
    switch (response) {
      case RESPONSE_Happy:
        code = 102;
        break;
      case RESPONSE_Sad:
        code = 103;
        break;
      case RESPONSE_Confused:
        code = 104;
        break;
      case RESPONSE_IgnoredOrAborted:
        code = 111;
        break;
      // Any value not listed above, and RESPONSE_Unknown itself, yields 100 and logs a warning.
      // For example, RESPONSE_Sad maps to 103.
      default:
      case RESPONSE_Unknown:
        code = 100;
        log.warn("Unrecognized code: " + response);
        break;
    }
    return code;
  }

  public void deliverResponse(enResponse response, AlertRequest request) {
    int responseCode = responseCode(response);
    int requesterId = request.id;

    jniDeliverAlertBoxResponse(requesterId, responseCode);
  }

  private int jniShowAlertBox(String title, String message, String btn1, String btn2) {
    requestCounter++;

    // A box whose two buttons are both null is still shown; only a warning is logged.
    if (btn1 == null && btn2 == null) {
      log.warn("Configuring a message box with no buttons.");
    }

    AlertRequest requester = new AlertRequest(requestCounter, title, message, btn1, btn2);
    host.show(requester);

    return requestCounter;
  }

  private void jniAbortAlertView(int requestId) {
    host.abort(requestId);
  }

  private final native void jniDeliverAlertBoxResponse(int requesterId, int buttonPressed);

  private final native void jniBridgeInit();
  private final native void jniBridgeDone();
}
