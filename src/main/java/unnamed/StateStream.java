/*
 * A flow that always has a current value (kotlinx StateFlow) under UiUtils.kt's name: collecting it
 * emits the current value and then each change.
 */
package unnamed;

public interface StateStream extends Stream {
    Object getValue();
}
