/*
 * The platform's coroutine exception handlers (kotlinx.coroutines' platformExceptionHandlers):
 * the ExceptionHandlerEntry services found by ServiceLoader when the class loads.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ServiceLoader;

public final class ExceptionHandlers {
    public static final List<ExceptionHandlerEntry> handlers = load();

    private ExceptionHandlers() {
    }

    private static List<ExceptionHandlerEntry> load() {
        ArrayList<ExceptionHandlerEntry> found = new ArrayList<>();
        for (ExceptionHandlerEntry handler : ServiceLoader.load(ExceptionHandlerEntry.class, ExceptionHandlerEntry.class.getClassLoader())) {
            found.add(handler);
        }
        return Collections.unmodifiableList(found);
    }
}
