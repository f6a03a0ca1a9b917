/*
 * Makes the collections of a back-callback holder (AnimationHolder gives its handle a set of
 * handlers and a queue this way): create() returns a new empty BackHandlers.
 */
package unnamed;

public final class SlotFactory {
    private SlotFactory() {
    }

    public static BackHandlers create() {
        return new BackHandlers();
    }
}
