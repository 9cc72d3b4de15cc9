/*
 * Immutable value describing a fetched model: its class, framework version, version, hash, hash
 * algorithm and asset file name. The constructor null-checks only modelClass and modelVersion, so
 * the other three strings may be null. equals, hashCode and toString all cover the same six
 * fields, so two instances with identical fields compare equal and hash alike, which lets them
 * serve as map or set keys.
 */
package app.model;

import helpers.ToStringHelper;

import util.ArgChecks;

import text.StringBuilders;

public final class FetchedResource extends FetchResult {

    public final String modelClass;
    public final int modelFrameworkVersion;
    public final String modelVersion;
    public final String modelHash;
    public final String modelHashAlgorithm;
    public final String assetFileName;

    public FetchedResource(String modelClass, int modelFrameworkVersion, String modelVersion, String modelHash, String modelHashAlgorithm, String assetFileName) {
        super();
        // These two checks matter beyond validation: hashCode dereferences modelClass directly and
        // has no null guard of its own.
        ArgChecks.checkNotNull(modelClass, "modelClass");
        ArgChecks.checkNotNull(modelVersion, "modelVersion");

        this.modelClass = modelClass;
        this.modelFrameworkVersion = modelFrameworkVersion;
        this.modelVersion = modelVersion;
        this.modelHash = modelHash;
        this.modelHashAlgorithm = modelHashAlgorithm;
        this.assetFileName = assetFileName;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FetchedResource)) {
            return false;
        }
        FetchedResource fetchedResource = (FetchedResource) obj;
        // Fields are compared in declaration order and the first mismatch returns false; because
        // the class is final, the instanceof test keeps equality symmetric.
        if (!ArgChecks.areEqual(this.modelClass, fetchedResource.modelClass)) {
            return false;
        }
        if (this.modelFrameworkVersion != fetchedResource.modelFrameworkVersion) {
            return false;
        }
        if (!ArgChecks.areEqual(this.modelVersion, fetchedResource.modelVersion)) {
            return false;
        }
        if (!ArgChecks.areEqual(this.modelHash, fetchedResource.modelHash)) {
            return false;
        }
        if (!ArgChecks.areEqual(this.modelHashAlgorithm, fetchedResource.modelHashAlgorithm)) {
            return false;
        }
        if (!ArgChecks.areEqual(this.assetFileName, fetchedResource.assetFileName)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each step folds in the next field and multiplies by 31; the three nullable strings add 0
        // when null, so an instance with modelHash null hashes as if that field contributed
        // nothing before the next multiply.
        int classHash = this.modelClass.hashCode() * 31;
        int versionHash = ToStringHelper.mixInt(this.modelFrameworkVersion, classHash, 31);
        int modelVersionHash = ToStringHelper.mixString(this.modelVersion, versionHash, 31);
        String hash = this.modelHash;
        int withHash = (modelVersionHash + (hash == null ? 0 : hash.hashCode())) * 31;
        String algorithm = this.modelHashAlgorithm;
        int withAlgorithm = (withHash + (algorithm == null ? 0 : algorithm.hashCode())) * 31;
        String fileName = this.assetFileName;
        return withAlgorithm + (fileName != null ? fileName.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("FetchedResource(modelClass=");
        sb.append(this.modelClass);
        sb.append(", modelFrameworkVersion=");
        sb.append(this.modelFrameworkVersion);
        sb.append(", modelVersion=");
        sb.append(this.modelVersion);
        sb.append(", modelHash=");
        sb.append(this.modelHash);
        sb.append(", modelHashAlgorithm=");
        sb.append(this.modelHashAlgorithm);
        sb.append(", assetFileName=");
        // Output has the shape FetchedResource(modelClass=X, modelFrameworkVersion=3, ...,
        // assetFileName=Y), and null strings appended through StringBuilder show as the text null.
        return StringBuilders.appendAndBuild(sb, this.assetFileName, ")");
    }
}
