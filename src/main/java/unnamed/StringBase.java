/*
 * Base of the string helper classes (StringUtils2's repeat, replace and search helpers).
 */
package unnamed;

public abstract class StringBase {
}
