/*
 * Stand-in for Google's event-transport backend factory (com.google.android.datatransport.cct.
 * CctBackendFactory, into which the minified app merged the BackendFactory interface). The app's
 * AppStateHelper.loadBackend instantiates the factory class named in the TransportBackendDiscovery
 * service's metadata with its no-argument constructor, and TransportBackendRegistry calls create
 * on it to get the backend for a name. The Clearcut (CCT) uploader itself is Google's and is not
 * here, so the class is abstract: instantiating it fails, loadBackend logs that and returns null,
 * and no backend exists; a concrete factory supplies create.
 */
package com.google.android.datatransport.cct;

import unnamed.Backend;
import unnamed.BackendContext;

public abstract class CctBackendFactory {
    public CctBackendFactory() {
    }

    /** Creates the transport backend for the application context, clocks and name in context. */
    public abstract Backend create(BackendContext context);
}
