/*
 * Base for a settings group: a title string resource, null when there is none, and its ordered
 * list of items.
 */
package settings;

import java.util.List;

public abstract class SettingsSection {
    public final List<SettingsItem> items;
    public final Integer titleRes;

    public SettingsSection(Integer num, List<SettingsItem> items) {
        this.titleRes = num;
        this.items = items;
    }
}
