/*
 * Maps direction ordinals to switch cases: ordinal 0 maps to case 1, and every other ordinal stays
 * 0.
 */
package unnamed;

public abstract class EnumSwitchMap {
   public static final int[] $SwitchMap$unnamed$ResolvedTextDirection;

   static {
      int[] directions = new int[ResolvedTextDirection.values().length];

      try {
         directions[0] = 1;
      } catch (NoSuchFieldError ignored) {
      }

      $SwitchMap$unnamed$ResolvedTextDirection = directions;
   }
}
