/*
 * Immutable two-slot tuple whose equality and hash follow both elements, with null allowed in
 * either slot; the same pair as qv1, its letter name.
 */
package unnamed;

import java.io.Serializable;

/** An implementation of a two-element tuple. */
public final class Pair<A, B> extends qv1 implements Serializable {
  public Pair(Object first, Object second) {
    super(first, second);
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof Pair)) return false;
    Pair that = (Pair) other;
    if (!Objects2.areEqual(this.first, that.first)) return false;
    if (!Objects2.areEqual(this.second, that.second)) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    // Null elements hash as 0. For example, a first element hashing to 2 and a second hashing to 5
    // give 2*31+5 = 67, so swapping the elements usually changes the hash.
    int result =
        (this.first == null ? 0 : this.first.hashCode()) * 31
            + (this.second == null ? 0 : this.second.hashCode());
    return result;
  }

  @Override
  public final String toString() {
    return "(" + this.first + ", " + this.second + ")";
  }
}
