/*
 * Builds the main-thread dispatcher held in main, once, during class initialization. It gathers
 * dispatcher modules from a fixed one-element list and, when a module is present, wraps a handler
 * created for the Android main looper. Class initialization fails when no module is found or the
 * main looper is unavailable.
 */
package unnamed;

import android.os.Looper;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

public abstract class MainDispatchers {
    public static final LooperDispatcher main;

    static {
        int systemValue = SystemProps.intValue;
        Object next = null;
        String property = null;
        try {
            property = System.getProperty("kotlinx.coroutines.fast.service.loader");
        } catch (SecurityException unused) {
        }
        if (property != null) {
            Boolean.parseBoolean(property);
        }
        Iterator iterator;
        try {
            // Any failure while building the module iterator is rethrown as
            // ServiceConfigurationError, keeping the error type that service loading uses.
            iterator = Arrays.asList(new DispatcherModule[]{new DispatcherModule()}).iterator();
        } catch (Throwable th) {
            throw new ServiceConfigurationError(th.getMessage(), th);
        }
        iterator.getClass();
        // The iterator is wrapped in a sequence and collected into a list before any module is
        // inspected.
        SequenceSource source = new SequenceSource(3, iterator);
        Iterator candidates = SequenceUtils.toList(new OnceSequence(source)).iterator();
        // The first module found is used; any further ones are only null-checked.
        if (candidates.hasNext()) {
            next = candidates.next();
            if (candidates.hasNext()) {
                ((DispatcherModule) next).getClass();
                do {
                    ((DispatcherModule) candidates.next()).getClass();
                } while (candidates.hasNext());
            }
        }
        if (((DispatcherModule) next) != null) {
            Looper mainLooper = Looper.getMainLooper();
            if (mainLooper != null) {
                // The dispatcher wraps the result of AsyncHandlers.create for the main looper, and
                // main is assigned only on this path.
                main = new LooperDispatcher(AsyncHandlers.create(mainLooper));
            } else {
                Diagnostics.fail("The main looper is not available");
                throw null;
            }
        } else {
            Diagnostics.fail("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'");
            throw null;
        }
    }
}
