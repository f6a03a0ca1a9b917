/*
 * Something that makes a copy of itself on request (TaskDispatcher kind 3 defers the copy).
 */
package unnamed;

public interface CopyHelper {
    Object copy();

    static Object copy(CopyHelper helper) {
        return helper.copy();
    }
}
