/*
 * Stand-in for Google Play services' com.google.android.gms.common.api.Status: the outcome of a
 * call to a Play services API, a status code with an optional message, an optional PendingIntent
 * that resolves it, and the connection result it came from. The app builds it with
 * new Status(code, message, null, null) (ApiCallAdapter.toStatus with 19, the Play Core review
 * failure with -1) and hands it on to its exceptions and listeners, which read the code and the
 * message.
 */
package com.google.android.gms.common.api;

import android.app.PendingIntent;

public final class Status {
    private final int statusCode;
    private final String statusMessage;
    private final PendingIntent pendingIntent;
    /** Play services' ConnectionResult that led to this status; the app only ever passes null. */
    private final Object connectionResult;

    public Status(int statusCode, String statusMessage, PendingIntent pendingIntent, Object connectionResult) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
        this.pendingIntent = pendingIntent;
        this.connectionResult = connectionResult;
    }

    public int getStatusCode() {
        return statusCode;
    }

    /** The message given at construction, possibly null. */
    public String getStatusMessage() {
        return statusMessage;
    }

    @Override
    public String toString() {
        return "Status{statusCode=" + statusCode + ", resolution=" + pendingIntent + ", message="
                + statusMessage + "}";
    }
}
