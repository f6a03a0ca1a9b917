/*
 * A thread-safe count (of requests in flight).
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class AtomicCount extends AtomicInteger {
}
