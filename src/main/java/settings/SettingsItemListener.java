/*
 * Callback that is handed the SettingsItem that was clicked.
 */
package settings;

public interface SettingsItemListener {
    void onItemClick(SettingsItem item);
}
