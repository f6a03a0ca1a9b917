/*
 * Helpers the compiler merged under the letter name bt. Compose: h0 materializes a modifier for a
 * layout node (ComposeScreens.materializeModifier), P is Modifier.border(width, color, shape),
 * c(modifier, onDraw) is Canvas (an empty box that draws through onDraw) and the field c is
 * Arrangement.Center; x0 checks a text's minLines/maxLines. Kotlin collections: U is
 * collectionSizeOrDefault, e0 listOf(element), f0 listOf(elements), u0 the index overflow failure.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class bt {
    /** Arrangement.Center. */
    public static final lt0 c = new lt0(lt0.ARRANGE_CENTER);

    private bt() {
    }

    /** The modifier with composed modifiers resolved, for a layout node. */
    public static uf1 h0(js0 composer, uf1 modifier) {
        return ComposeScreens.<uf1>materializeModifier(composer, modifier);
    }

    /** Modifier.border(width dp, color, shape): the shape's outline stroked inside it, over the content. */
    public static uf1 P(uf1 modifier, float width, long color, w62 shape) {
        return modifier.c(new j53.DrawElement(j53.DrawElement.BORDER, color, width, shape, null));
    }

    /** Canvas(modifier, onDraw): a box of the modifier's size drawn by onDraw(drawScope). */
    public static void c(uf1 modifier, kr0 onDraw, js0 composer, int changed) {
        zm.a(g21.w(modifier, onDraw), composer, 0);
    }

    /** validateMinMaxLines: both positive and minLines not above maxLines. */
    public static void x0(int minLines, int maxLines) {
        if (minLines <= 0 || maxLines <= 0) {
            a01.a("both minLines " + minLines + " and maxLines " + maxLines + " must be greater than zero");
        }
        if (minLines > maxLines) {
            a01.a("minLines " + minLines + " must be less than or equal to maxLines " + maxLines);
        }
    }

    /** Kotlin's collectionSizeOrDefault: the size of a collection, else default. */
    public static int U(Iterable<?> iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection<?>) iterable).size() : defaultSize;
    }

    /** listOf(element). */
    public static <T> List<T> e0(T element) {
        return Collections.singletonList(element);
    }

    /** listOf(elements): a fixed-size list over the array. */
    @SafeVarargs
    public static <T> List<T> f0(T... elements) {
        return elements.length > 0 ? Arrays.asList(elements) : Collections.emptyList();
    }

    /** throwIndexOverflow. */
    public static void u0() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    /**
     * The default text context-menu dropdown provider (defaultTextContextMenuDropdown) for spec
     * (TextMenuProvider.DROPDOWN), remembered at this position.
     */
    public static TextMenuProvider O(Object spec, js0 composer, int changed) {
        Object remembered = composer.K();
        if (remembered == cw.a) {
            remembered = new TextMenuProvider(TextMenuProvider.DROPDOWN, null);
            composer.f0(remembered);
        }
        return (TextMenuProvider) remembered;
    }
}
