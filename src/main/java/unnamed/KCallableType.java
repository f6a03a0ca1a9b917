/*
 * A callable's reflection view (Kotlin's KCallable): its name.
 */
package unnamed;

public interface KCallableType {
    String getName();
}
