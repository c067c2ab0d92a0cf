package com.google.android.gms.common.api;

/**
 * Stand-in for a Play services call's status: a code (0 or less is success) and a message. The
 * stand-ins give no resolutions.
 */
public final class Status implements Result {

    public static final int SUCCESS = 0;

    public static final int INTERRUPTED = 14;

    public static final int CANCELED = 16;

    private final int statusCode;
    private final String statusMessage;

    public Status(int statusCode, String statusMessage) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public boolean hasResolution() {
        // Always false in this stub; Play services' Status is true when it carries a resolution
        // PendingIntent, which no constructor here takes.
        return false;
    }

    public boolean isSuccess() {
        return statusCode <= SUCCESS;
    }

    public boolean isCanceled() {
        return statusCode == CANCELED;
    }

    public boolean isInterrupted() {
        return statusCode == INTERRUPTED;
    }

    @Override
    public Status getStatus() {
        return this;
    }

    @Override
    public String toString() {
        return "Status{" + statusCode + ", " + statusMessage + "}";
    }
}
