package unnamed;

/**
 * A single update description. All fields take part in equals, hashCode and toString.
 */
public final class AppUpdate {
    public final String apkUrl;
    public final String notes;
    public final String sha256;
    public final String versionName;
    public final int versionCode;

    public AppUpdate(int i, String str, String str2, String str3, String str4) {
        this.versionCode = i;
        this.versionName = str;
        this.apkUrl = str2;
        this.sha256 = str3;
        this.notes = str4;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof AppUpdate)) {
                return false;
            }
            AppUpdate appUpdate = (AppUpdate) obj;
            // All four strings must be non-null, since equals and hashCode call methods on them
            // directly.
            if (this.versionCode != appUpdate.versionCode || !this.versionName.equals(appUpdate.versionName) || !this.apkUrl.equals(appUpdate.apkUrl) || !this.sha256.equals(appUpdate.sha256) || !this.notes.equals(appUpdate.notes)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds versionCode, versionName, apkUrl and sha256 with factor 31, then adds the notes
        // hash.
        int hash = (((Integer.hashCode(this.versionCode) * 31 + this.versionName.hashCode()) * 31 + this.apkUrl.hashCode()) * 31 + this.sha256.hashCode()) * 31;
        return this.notes.hashCode() + hash;
    }

    @Override
    public final String toString() {
        int i = this.versionCode;
        String str = this.versionName;
        String str2 = this.apkUrl;
        String str3 = this.sha256;
        String str4 = this.notes;
        StringBuilder sb = new StringBuilder("AppUpdate(versionCode=");
        sb.append(i);
        sb.append(", versionName=");
        sb.append(str);
        sb.append(", apkUrl=");
        sb.append(str2).append(", sha256=").append(str3).append(", notes=");
        return sb.append(str4).append(")").toString();
    }
}
