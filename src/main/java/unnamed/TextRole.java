/*
 * A typography role under the name the tooltip panel declares it: hr2 (TypographyKeyTokens)
 * implements it.
 */
package unnamed;

public interface TextRole {
    int ordinal();
}
