/*
 * The empty alignment-lines map a layout result carries when it has none (EmptyMaps.INSTANCE).
 */
package unnamed;

public interface EmptyMapping {
    EmptyMaps instance = EmptyMaps.INSTANCE;
}
