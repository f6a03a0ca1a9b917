/*
 * Loading the class creates a DefaultsFactory(0) and discards it; the class has no members.
 */
package unnamed;

public final class DefaultsHolder2 {
    static {
        new DefaultsConfig(0);
    }
}
