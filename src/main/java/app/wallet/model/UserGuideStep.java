/*
 * Immutable pair of an integer resource id and a description string, compared and hashed on both
 * fields.
 */
package app.wallet.model;

import kotlin.jvm.internal.Intrinsics;

public final class UserGuideStep {
    public final int resourceId;
    public final String description;

    public UserGuideStep(int resourceId, String description) {
        this.resourceId = resourceId;
        this.description = description;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UserGuideStep)) {
            return false;
        }
        UserGuideStep other = (UserGuideStep) o;
        // The ids are compared first as plain ints, so the description check runs only when the
        // ids match.
        if (this.resourceId != other.resourceId) {
            return false;
        }
        if (!Intrinsics.areEqual(description, other.description)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The result is 31 times the id hash plus the description hash. For id 2 and description
        // "a" that is 2*31 + 97 = 159. A null description throws NullPointerException.
        int i = Integer.hashCode(resourceId) * 31;
        return description.hashCode() + i;
    }

    @Override
    public final String toString() {
        return "UserGuideStep(resourceId=" + resourceId + ", description=" + description + ")";
    }
}
