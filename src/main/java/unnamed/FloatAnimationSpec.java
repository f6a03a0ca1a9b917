/*
 * Interface extending Resolver that adds no members of its own.
 */
package unnamed;

public interface FloatAnimationSpec extends Resolver {
}
