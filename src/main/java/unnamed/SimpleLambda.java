package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Merged lambda class. Kind 25: a channel version (ChannelEntry) -> its normalized logo URL, or null
 * (ChannelLogos.candidateLogoUrls, the logos of the channel's other versions).
 */
public final class SimpleLambda implements Function1 {
    public final int kind;

    public SimpleLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        return ChannelLogos.normalizeUrl(((ChannelEntry) value).logo);
    }
}
