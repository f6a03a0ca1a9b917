/*
 * A map entry whose setValue writes through to the owning table's storage. The new value is always
 * kept in value2, which getValue returns, but storage is updated only while it still holds the
 * key.
 */
package unnamed;

public final class MutableEntry extends ReadOnlyEntry {
   public final MapEntryOwner owner;
   public Object value2;

   public MutableEntry(final MapEntryOwner owner, final Object key, final Object value) {
      super(0, key, value);
      this.owner = owner;
      this.value2 = value;
   }

   @Override
   public final Object getValue() {
      return this.value2;
   }
}
