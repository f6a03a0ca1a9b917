/*
 * A State the caller may also write. Read-only implementations (derived values) leave setValue
 * to this default, which refuses the write.
 */
package unnamed;

public interface ValueState extends State {
    default void setValue(Object value) {
        throw new UnsupportedOperationException(getClass().getName() + " is read-only");
    }
}
