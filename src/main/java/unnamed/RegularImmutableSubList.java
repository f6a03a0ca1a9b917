/*
 * Fixed-size list view over a shared backing array, which reports itself as a partial view. get
 * checks the index against length before reading the array, and a null slot throws instead of
 * being returned.
 */
package unnamed;

import java.util.Objects;

public final class RegularImmutableSubList extends ImmutableCollection {

  public final transient int offset;
  public final transient int length;

  public final transient Object[] elements;

  public RegularImmutableSubList(Object[] elements, int offset, int length) {
    this.elements = elements;
    this.offset = offset;
    this.length = length;
  }

  @Override
  public boolean isPartialView() {
    return true;
  }

  @Override
  public Object get(int i) {
    // With offset 1, index 3 reads slot 7. The array must hold at least offset + 2 * length - 1
    // slots.
    Checks.checkElementIndex(i, length);
    // every second slot of the backing array, starting at the offset
    Object element = this.elements[i + i + this.offset];
    Objects.requireNonNull(element);
    return element;
  }

  @Override
  public int size() {
    return length;
  }
}
