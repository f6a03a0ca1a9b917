/*
 * A map entry whose setValue is not in this build. The value is always
 * kept in value2, which getValue returns.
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
