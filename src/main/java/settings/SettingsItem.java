/*
 * Immutable pair of resource ids, a label string and an icon drawable, compared by value, so two
 * items built from the same ids are equal.
 */
package settings;

import helpers.ToStringHelper;

public final class SettingsItem {
    public final int drawableRes;
    public final int nameRes;

    public SettingsItem(int i, int i2) {
        this.nameRes = i;
        this.drawableRes = i2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SettingsItem)) {
            return false;
        }
        SettingsItem settingsItem = (SettingsItem) obj;
        return this.nameRes == settingsItem.nameRes && this.drawableRes == settingsItem.drawableRes;
    }

    @Override
    public final int hashCode() {
        // nameRes's hash times 31 plus drawableRes's hash, consistent with equals, which compares
        // both ids.
        return Integer.hashCode(this.drawableRes) + (Integer.hashCode(this.nameRes) * 31);
    }

    @Override
    public final String toString() {
        return ToStringHelper.appendAndClose(new StringBuilder("Item(name=").append(this.nameRes).append(", drawableResId="), this.drawableRes, ")");
    }
}
