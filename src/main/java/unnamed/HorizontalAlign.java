/*
 * A horizontal alignment (Compose's Alignment.Horizontal): the start of an item of the given size
 * within space, for the layout direction.
 */
package unnamed;

public interface HorizontalAlign {
    int align(int size, int space, LayoutDirection layoutDirection);
}
