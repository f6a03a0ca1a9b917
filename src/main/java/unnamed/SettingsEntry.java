/*
 * Pages the settings screen can open through its navigation callback (TaskDispatcher kind 11
 * opens the notices page).
 */
package unnamed;

public enum SettingsEntry {
    Notices
}
