package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Merged predicate lambda class. Kind 6: keeps the logo URLs that exist (ChannelLogos.candidateLogoUrls).
 */
public final class LogoUrlPredicate implements Function1 {
    public final int kind;

    public LogoUrlPredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        return value != null;
    }
}
