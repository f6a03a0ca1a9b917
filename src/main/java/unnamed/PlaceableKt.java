/*
 * A font weight as the screens' Text calls type their (null) weight argument: FontStyle (Compose's
 * FontWeight) implements it.
 */
package unnamed;

public interface PlaceableKt {
}
