/*
 * The composition local holding the theme's typography (a TypographySet), under the name the
 * path text reads it by: the same local as TypographyLocals.typography.
 */
package unnamed;

public interface TypographyLocal {
    ExecutorWrapper KEY = TypographyLocals.typography;
}
