/*
 * What a transport backend is created with: the application context, the wall clock, the clock
 * since boot and the backend's name.
 */
package unnamed;

import android.content.Context;

/**
 * Holds the four values a transport backend is created with, fixed at construction and each
 * required to be non-null; the getters return them as given and toString prints them by name.
 */
public final class BackendContext {
    public final Context applicationContext;
    public final TimeSource wallClock;
    public final TimeSource monotonicClock;
    public final String backendName;

    /**
     * The checks run in parameter order, so when several arguments are null the exception names
     * the first, e.g. a null wallClock and a null backendName report Null wallClock; no field is
     * set unless all four checks pass.
     */
    public BackendContext(Context applicationContext, TimeSource wallClock, TimeSource monotonicClock, String backendName) {
        if (applicationContext == null) {
            throw new NullPointerException("Null applicationContext");
        }
        if (wallClock == null) {
            throw new NullPointerException("Null wallClock");
        }
        if (monotonicClock == null) {
            throw new NullPointerException("Null monotonicClock");
        }
        if (backendName == null) {
            throw new NullPointerException("Null backendName");
        }
        this.applicationContext = applicationContext;
        this.wallClock = wallClock;
        this.monotonicClock = monotonicClock;
        this.backendName = backendName;
    }

    public Context getApplicationContext() {
        return this.applicationContext;
    }

    public TimeSource getWallClock() {
        return this.wallClock;
    }

    public TimeSource getMonotonicClock() {
        return this.monotonicClock;
    }

    public String getBackendName() {
        return this.backendName;
    }

    @Override
    public String toString() {
        // The label reads CreationContext, not the class name, and each clock and the context
        // print through their own toString.
        return "CreationContext{applicationContext=" + this.applicationContext + ", wallClock=" + this.wallClock
                + ", monotonicClock=" + this.monotonicClock + ", backendName=" + this.backendName + "}";
    }
}
