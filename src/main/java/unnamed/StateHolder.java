/*
 * An mi1 that exposes an EqualityPolicy through getState.
 */
package unnamed;

public interface StateHolder extends mi1 {
    EqualityPolicy getState();
}
