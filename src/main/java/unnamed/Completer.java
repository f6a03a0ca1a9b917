/*
 * CompleterBackedFuture under the name SettableFuture keeps it by.
 */
package unnamed;

public final class Completer extends CompleterBackedFuture {
    public Completer(SettableFuture completer) {
        super(completer);
    }
}
