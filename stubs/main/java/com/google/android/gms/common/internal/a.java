/*
 * Stand-in for Google Play services' BaseGmsClient (minified to com.google.android.gms.common.internal.a
 * in the original app): a client bound to a Play services service. The app only refers to it:
 * ObjectWrapper (kind 6) wraps one and, when the service binding is reported, calls
 * g(null, x) on success (BaseGmsClient.getRemoteService with no account accessor and the client's
 * scopes) or hands the failure to the listener held in o; VariantHolder.getClientAvailability
 * reads f(), the minimum Play services APK version the client needs. Play services is not on
 * this host, so the class is abstract: a concrete client supplies g and f.
 */
package com.google.android.gms.common.internal;

import android.os.IInterface;

import java.util.Set;

import unnamed.LongSetBuilder;

public abstract class a {
    /** The scopes the client asks for, passed to g when the service is bound. */
    public Set<?> x;

    /** Holds the connection-failed listener (its listener field), or null when there is none. */
    public LongSetBuilder o;

    /**
     * Obtains the remote service for the given account accessor (null for none) and scopes
     * (BaseGmsClient.getRemoteService).
     */
    public abstract void g(IInterface accountAccessor, Set<?> scopes);

    /** The minimum Play services APK version this client needs (BaseGmsClient.getMinApkVersion). */
    public abstract int f();
}
