/*
 * Something waited on that is completed once with a value (a CompletableDeferred's complete).
 */
package unnamed;

public interface CompletableSignal {
    boolean complete(Object value);
}
