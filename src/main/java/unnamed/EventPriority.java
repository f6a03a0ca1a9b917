/*
 * The transport priorities under the name Event3 uses.
 */
package unnamed;

public interface EventPriority {
    Priority DEFAULT = Priority.DEFAULT;
    Priority VERY_LOW = Priority.VERY_LOW;
    Priority HIGHEST = Priority.HIGHEST;
}
