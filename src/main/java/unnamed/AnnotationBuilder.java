/*
 * Builds a new annotated text from a starting one: transforms replace text with their edited
 * copy.
 */
package unnamed;

public final class AnnotationBuilder {
    public ComposeText text;

    public AnnotationBuilder(ComposeText text) {
        this.text = text;
    }
}
