/*
 * Something that stands for another object it delegates to (DelegatingWrapper).
 */
package unnamed;

public interface DelegateContract {
}
