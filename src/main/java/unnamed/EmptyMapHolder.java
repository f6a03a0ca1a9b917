/*
 * The shared empty map (EmptyMaps.INSTANCE) under the name the APFS space step returns it by.
 */
package unnamed;

public interface EmptyMapHolder {
    EmptyMaps instance = EmptyMaps.INSTANCE;
}
