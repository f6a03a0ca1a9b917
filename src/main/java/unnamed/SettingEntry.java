/*
 * One entry of a Settings2 list (its element type; the list only holds and compares entries).
 */
package unnamed;

public interface SettingEntry {
}
