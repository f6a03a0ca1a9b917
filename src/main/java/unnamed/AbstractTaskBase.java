/*
 * Declares an abstract ViewUtils subclass that adds no members of its own.
 */
package unnamed;

public abstract class AbstractTaskBase extends ViewUtils {}
