/*
 * The outcome of creating an entry, describing what was made (Created: its name).
 */
package unnamed;

public interface Descriptor {
}
