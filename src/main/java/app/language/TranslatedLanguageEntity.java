/*
 * Immutable value for one translated string row, made of a numeric uid, an optional key, and an
 * optional language code and value, compared field by field.
 */
package app.language;

import kotlin.jvm.internal.Intrinsics;

public final class TranslatedLanguageEntity{

    public final long uid;
    /**
     * Key, code and value may each be null; equals compares them with the null-aware areEqual, and
     * hashCode counts a null as 0.
     */
    public final Integer key;
    public final String languageCode;
    public final String languageValue;

    public TranslatedLanguageEntity(long uid, Integer key, String languageCode, String languageValue){
        this.uid = uid;
        this.key = key;
        this.languageCode = languageCode;
        this.languageValue = languageValue;
    }

    @Override
    public final boolean equals(Object other){
        if(this == other){
            return true;
        }
        if(!(other instanceof TranslatedLanguageEntity)){
            return false;
        }
        TranslatedLanguageEntity translatedLanguageEntity = (TranslatedLanguageEntity) other;
        // The primitive uid is compared first, so rows that differ only in uid are unequal even
        // when all the text matches.
        if(this.uid != translatedLanguageEntity.uid){
            return false;
        }
        if(!Intrinsics.areEqual(this.key, translatedLanguageEntity.key)){
            return false;
        }
        if(!Intrinsics.areEqual(this.languageCode, translatedLanguageEntity.languageCode)){
            return false;
        }
        return Intrinsics.areEqual(this.languageValue, translatedLanguageEntity.languageValue);
    }

    @Override
    public final int hashCode(){
        // Each step multiplies the running hash by 31 before adding the next field. For uid 1 with
        // every other field null: 1*31 = 31, (31+0)*31 = 961, (961+0)*31 = 29791, plus 0 gives
        // 29791.
        int hash = Long.hashCode(this.uid) * 31;
        Integer key = this.key;
        int hashWithKey = (hash + (key == null ? 0 : key.hashCode())) * 31;
        String languageCode = this.languageCode;
        int hashWithCode = (hashWithKey + (languageCode == null ? 0 : languageCode.hashCode())) * 31;
        String languageValue = this.languageValue;
        return hashWithCode + (languageValue != null ? languageValue.hashCode() : 0);
    }

    @Override
    public final String toString(){
        StringBuilder stringBuilder = new StringBuilder("TranslatedLanguageEntity(uid=");
        stringBuilder.append(this.uid);
        stringBuilder.append(", key=");
        stringBuilder.append(this.key);
        stringBuilder.append(", languageCode=");
        stringBuilder.append(this.languageCode);
        stringBuilder.append(", languageValue=");
        // Null fields print as the text null, since StringBuilder.append writes that for a null
        // reference.
        return stringBuilder.append(this.languageValue).append(")").toString();
    }
}
