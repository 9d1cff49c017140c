package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Merged lambdas over live channels for the logo report of CatalogBuilder case 5: kind 26 keeps
 * a channel whose own logo field gives no usable URL (ChannelLogos.normalizeUrl), kinds 27 and 28
 * name a channel in the joined samples.
 */
public final class LogoReportFunctions implements Function1 {
    public final int kind;

    public LogoReportFunctions(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        ChannelEntry channel = (ChannelEntry) value;
        switch (this.kind) {
            case 26:
                return ChannelLogos.normalizeUrl(channel.logo) == null;
            default:
                return channel.name;
        }
    }
}
