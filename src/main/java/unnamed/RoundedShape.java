/*
 * The rounded-corner shape under the name ForgeSupport uses (Compose's RoundedCornerShape as a
 * type): CornerShape implements it.
 */
package unnamed;

public interface RoundedShape extends OutlineShape {
}
