/*
 * A Parcelable record of an id, a language and a URL; the language and URL may be null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public final class StreamInfo extends TaggedEntry {
    public static final Parcelable.Creator<StreamInfo> CREATOR = new IndexedCreator(22);
    public final String language;
    public final String url;

    public StreamInfo(String id, String language, String url) {
        super(id);
        this.language = language;
        this.url = url;
    }

    /**
     * Reads id, language and url in the order writeToParcel writes them; changing one order needs
     * the same change in the other.
     */
    public StreamInfo(Parcel parcel) {
        super(parcel.readString());

        int i = DeviceUtil.sdkInt;
        this.language = parcel.readString();
        this.url = parcel.readString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Compares the exact runtime class; language and url are then compared null-safely.
        if (obj == null || StreamInfo.class != obj.getClass()) {
            return false;
        }

        StreamInfo streamInfo = (StreamInfo) obj;
        if (id.equals(streamInfo.id) && Objects.equals(this.language, streamInfo.language) && Objects.equals(this.url, streamInfo.url)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {

        int urlHash;
        // The hash is (Hashing.mix(527, 31, id) + the language hash) * 31 + the url hash, with a
        // null field counting as 0.
        int partial = (Hashing.mix(527, 31, id) + (this.language != null ? this.language.hashCode() : 0)) * 31;

        String str = this.url;
        if (str != null) {
            urlHash = str.hashCode();
        } else {
            urlHash = 0;
        }

        return partial + urlHash;
    }

    @Override
    public final String toString() {
        // Shows only id and url; the language is left out.
        return id + ": url=" + this.url;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(this.language);
        parcel.writeString(this.url);
    }
}
