/*
 * The mutex repeatOnLifecycle runs its block under, so a restarted block never overlaps the
 * previous run: a SuspendMutex.
 */
package unnamed;

public class CoroutineHandler extends SuspendMutex {
}
