/*
 * Kotlin's empty map under the name the APFS inode reader and the layout code use: EmptyMaps.
 */
package unnamed;

public interface EmptyMapValue {
    EmptyMaps INSTANCE = EmptyMaps.INSTANCE;
    EmptyMaps instance = EmptyMaps.INSTANCE;
}
