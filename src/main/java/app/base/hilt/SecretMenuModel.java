/*
 * Key/value pair with value-based equality, hashing and a readable string form. The constructor
 * rejects null for either field, so equals, hashCode and toString never meet a null field.
 */
package app.base.hilt;

import kotlin.jvm.internal.Intrinsics;


public final class SecretMenuModel {
    public final String key;
    public final String value;

    public SecretMenuModel(String key, String value) {
        Intrinsics.checkNotNull(key, "key");
        Intrinsics.checkNotNull(value, "value");
        this.key = key;
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SecretMenuModel)) {
            return false;
        }
        SecretMenuModel secretMenuModel = (SecretMenuModel) obj;
        return Intrinsics.areEqual(this.key, secretMenuModel.key) && Intrinsics.areEqual(this.value, secretMenuModel.value);
    }

    @Override
    public final int hashCode() {
        // Computed as key.hashCode()*31 + value.hashCode(); for example, key "a" (97) and value
        // "b" (98) give 97*31+98 = 3105.
        int keyHash = this.key.hashCode() * 31;
        return this.value.hashCode() + keyHash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SecretMenuModel(key=");
        sb.append(this.key);
        sb.append(", value=");
        return sb.append(this.value).append(")").toString();
    }
}
