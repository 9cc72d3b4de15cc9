/*
 * Holds one selectable device language as a name, a language code and a selected flag, with value
 * equality over all three.
 */
package app.language;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceLanguageEntity{

    public final String name;
    public final String languageCode;
    /**
     * The flag is mutable and part of equals and hashCode, so toggling it changes the hash of an
     * instance already stored in a hash-based collection.
     */
    public boolean isSelected;

    public DeviceLanguageEntity(String name, String languageCode, boolean isSelected){
        // A null name or code throws here instead of failing later when hashCode dereferences it.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(languageCode, "languageCode");
        this.name = name;
        this.languageCode = languageCode;
        this.isSelected = isSelected;
    }

    @Override
    public final boolean equals(Object other){
        if(this == other){
            return true;
        }
        if(!(other instanceof DeviceLanguageEntity)){
            return false;
        }
        DeviceLanguageEntity deviceLanguageEntity = (DeviceLanguageEntity) other;
        if(!Intrinsics.areEqual(this.name, deviceLanguageEntity.name)){
            return false;
        }
        if(!Intrinsics.areEqual(this.languageCode, deviceLanguageEntity.languageCode)){
            return false;
        }
        return this.isSelected == deviceLanguageEntity.isSelected;
    }

    @Override
    public final int hashCode(){
        // Uses a 31-based chain: (name.hashCode() * 31 + languageCode.hashCode()) * 31, after
        // which the selected flag adds 1 or 0.
        int hash = (this.name.hashCode() * 31 + this.languageCode.hashCode()) * 31;
        int selected = this.isSelected ? 1 : 0;
        // The ternary yields 1 when selected and 0 otherwise. For name "a" and code "b",
        // (97*31+98)*31 = 96255, so the result is 96256 when selected.
        return hash + (selected != 0 ? 1 : selected);
    }

    @Override
    public final String toString(){
        StringBuilder stringBuilder = new StringBuilder("DeviceLanguageEntity(name=");
        stringBuilder.append(this.name);
        stringBuilder.append(", languageCode=");
        stringBuilder.append(this.languageCode);
        stringBuilder.append(", isSelected=");
        stringBuilder.append(this.isSelected);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
