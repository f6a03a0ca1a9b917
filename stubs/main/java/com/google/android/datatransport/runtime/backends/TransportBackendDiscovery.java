/*
 * Stand-in for Google's event-transport TransportBackendDiscovery: a service that is never
 * started or bound; it only exists as a manifest component whose meta-data ("backend:<class>"
 * keys) names the backend factories, read by AppStateHelper.loadBackend through
 * new ComponentName(context, TransportBackendDiscovery.class).
 */
package com.google.android.datatransport.runtime.backends;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class TransportBackendDiscovery extends Service {
    /** Not bindable, as in the original. */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
