/*
 * A job under the name the scroll code uses: a Job (cancel(CancellationException)). Every
 * JobWrapper is one.
 */
package unnamed;

public interface CancellableJob extends Job {
}
