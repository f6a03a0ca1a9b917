/*
 * Where the handwriting-gesture helpers send the edit command they build (the input connection's
 * command callback).
 */
package unnamed;

public interface CommandSink {
    void accept(EditCommand command);
}
