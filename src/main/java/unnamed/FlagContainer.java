/*
 * Something that carries a set of flags (FlagSet).
 */
package unnamed;

public interface FlagContainer {
}
