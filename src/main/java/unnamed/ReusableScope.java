/*
 * The font family resolver text layout uses (Compose's FontFamily.Resolver): turns a font family,
 * weight, style and synthesis into the typeface to draw with. The text holders and the
 * background text prefetch carry it along.
 */
package unnamed;

public interface ReusableScope {
    Object resolve(Object fontFamily, Object fontWeight, int fontStyle, int fontSynthesis);
}
