/*
 * A key of a node's semantics configuration as PlatformUtils.firstResultOrNull looks entries up by
 * it; SemanticsKey is the one implementation.
 */
package unnamed;

public interface ResultKey {
}
