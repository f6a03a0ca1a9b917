/*
 * A provider under another name: a Provider, so a Bindable goes wherever a Provider is taken.
 */
package unnamed;

public interface Bindable extends Provider {
}
