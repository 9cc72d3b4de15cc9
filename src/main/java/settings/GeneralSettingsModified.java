/*
 * A settings section with value semantics: it keeps its own references to the title and items
 * given to the parent, and equals, hashCode and toString compare and print those two fields.
 */
package settings;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class GeneralSettingsModified extends SettingsSection {
    public final Integer modifiedTitle;
    public final List modifiedItems;

    public GeneralSettingsModified(Integer num, List modifiedItems) {
        super(num, modifiedItems);
        // The title may be null, but a null items list throws here.
        Intrinsics.checkNotNullParameter(modifiedItems, "modifiedItems");
        this.modifiedTitle = num;
        this.modifiedItems = modifiedItems;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GeneralSettingsModified)) {
            return false;
        }
        GeneralSettingsModified generalSettingsModified = (GeneralSettingsModified) obj;
        return Intrinsics.areEqual(this.modifiedTitle, generalSettingsModified.modifiedTitle) && Intrinsics.areEqual(this.modifiedItems, generalSettingsModified.modifiedItems);
    }

    @Override
    public final int hashCode() {
        Integer num = this.modifiedTitle;
        // Example: a null title hashes as 0, so the result is just modifiedItems.hashCode();
        // otherwise the title's hash times 31 is added.
        return this.modifiedItems.hashCode() + ((num == null ? 0 : num.hashCode()) * 31);
    }

    @Override
    public final String toString() {
        return "GeneralSettingsModified(modifiedTitle=" + this.modifiedTitle + ", modifiedItems=" + this.modifiedItems + ")";
    }
}
