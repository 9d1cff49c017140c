/*
 * Immutable value for one available app update: an integer version code, a display version name,
 * the APK download URL, an expected SHA-256 string and release notes. Equality, hashing and the
 * string form all cover the same five fields, so two updates compare equal only when every field
 * matches.
 */
package unnamed;

public final class AppUpdate {
    public final String apkUrl;
    public final String notes;
    public final String sha256;
    public final String versionName;
    public final int versionCode;

    /**
     * Arguments come in a different order from the field declarations. No field is checked here,
     * but equals and hashCode call methods on every string field, so all four strings must be
     * non-null.
     */
    public AppUpdate(int versionCode, String versionName, String apkUrl, String sha256, String notes) {
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.apkUrl = apkUrl;
        this.sha256 = sha256;
        this.notes = notes;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof AppUpdate)) {
                return false;
            }
            AppUpdate appUpdate = (AppUpdate) obj;
            if (this.versionCode != appUpdate.versionCode || !this.versionName.equals(appUpdate.versionName) || !this.apkUrl.equals(appUpdate.apkUrl) || !this.sha256.equals(appUpdate.sha256) || !this.notes.equals(appUpdate.notes)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes the fields in the order equals compares them, multiplying by 31 between each one.
        int hash = (((Integer.hashCode(this.versionCode) * 31 + this.versionName.hashCode()) * 31 + this.apkUrl.hashCode()) * 31 + this.sha256.hashCode()) * 31;
        return this.notes.hashCode() + hash;
    }

    @Override
    public final String toString() {
        int versionCode = this.versionCode;
        String versionName = this.versionName;
        String apkUrl = this.apkUrl;
        String sha256 = this.sha256;
        String notes = this.notes;
        StringBuilder sb = new StringBuilder("AppUpdate(versionCode=");
        sb.append(versionCode);
        sb.append(", versionName=");
        sb.append(versionName);
        sb.append(", apkUrl=");
        sb.append(apkUrl).append(", sha256=").append(sha256).append(", notes=");
        return sb.append(notes).append(")").toString();
    }
}
