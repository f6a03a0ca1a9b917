/*
 * Compose's VisualTransformation: a(text) is filter, the text as shown
 * (sp2: the shown text and the offset mapping between the two). b is VisualTransformation.None.
 */
package unnamed;

public interface VisualTransformation {
    sp2 a(sa text);

    VisualTransformation b = text -> new sp2(text, sp2.IDENTITY);
}
