/*
 * A property without parameters (Kotlin's KProperty0) under its letter name: get reads its value.
 */
package unnamed;

public interface r31 extends KCallableType {
    Object get();
}
