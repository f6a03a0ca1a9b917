/*
 * Compose's VisualTransformation under its letter name: a(text) is filter, the text as shown
 * (sp2: the shown text and the offset mapping between the two). b is VisualTransformation.None.
 */
package unnamed;

public interface pv2 {
    sp2 a(sa text);

    pv2 b = text -> new sp2(text, sp2.IDENTITY);
}
