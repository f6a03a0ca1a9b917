/*
 * The platform magnifier factory (Compose's PlatformMagnifierFactory) a magnifier element
 * (Observable) carries to its node.
 */
package unnamed;

public interface NodeSettings {
}
