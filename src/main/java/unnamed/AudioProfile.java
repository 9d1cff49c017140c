/*
 * Describes an audio output capability as an encoding plus either an explicit set of channel masks
 * or only a maximum channel count. The mask constructor derives maxChannelCount from the masks,
 * while the count constructor leaves channelMasks null. DEFAULT is chosen once, at class load,
 * from the platform SDK level. equals and hashCode use all three fields.
 */
package unnamed;

import androidx.media3.common.util.Util;
import com.google.common.collect.ImmutableSet;

import java.util.Iterator;
import java.util.Objects;
import java.util.Set;

public final class AudioProfile {
    public static final AudioProfile DEFAULT;
    public final int encoding;
    public final int maxChannelCount;
    public final ImmutableSet channelMasks;

    static {
        int sdk = Util.SDK_INT;
        // On SDK 33 and above, the default lists the masks for 1 to 10 channels. Below that, it
        // stores only a count of 10 and no masks.
        if (sdk >= 33) {
            ImmutableSet.Builder builder = ImmutableSet.builderWithExpectedSize(4);
            for (int count = 1; count <= 10; count++) {
                builder.add(Util.getAudioTrackChannelConfig(count));
            }
            DEFAULT = new AudioProfile(2, builder.build());
        } else {
            DEFAULT = new AudioProfile(2, 10);
        }
    }

    public AudioProfile(int encoding, Set channelMasks) {
        this.encoding = encoding;
        ImmutableSet masks = ImmutableSet.copyOf(channelMasks);
        this.channelMasks = masks;
        int max = 0;
        Iterator it = masks.iterator();
        while (it.hasNext()) {
            // A mask's channel count is its number of set bits. For example, masks with 2 and 6
            // set bits give maxChannelCount 6, and an empty set gives 0.
            max = Math.max(max, Integer.bitCount(((Integer) it.next()).intValue()));
        }
        this.maxChannelCount = max;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AudioProfile)) {
            return false;
        }
        AudioProfile audioProfile = (AudioProfile) obj;
        return this.encoding == audioProfile.encoding && this.maxChannelCount == audioProfile.maxChannelCount && Objects.equals(this.channelMasks, audioProfile.channelMasks);
    }

    @Override
    public final int hashCode() {
        int result = ((this.encoding * 31) + this.maxChannelCount) * 31;
        ImmutableSet masks = this.channelMasks;
        // channelMasks is null when the count-only constructor built this profile, so it hashes as
        // 0.
        return result + (masks == null ? 0 : masks.hashCode());
    }

    @Override
    public final String toString() {
        return "AudioProfile[format=" + this.encoding + ", maxChannelCount=" + this.maxChannelCount + ", channelMasks=" + this.channelMasks + "]";
    }

    public AudioProfile(int encoding, int maxChannelCount) {
        this.encoding = encoding;
        this.maxChannelCount = maxChannelCount;
        this.channelMasks = null;
    }
}
