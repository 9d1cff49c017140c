package unnamed;

import android.util.Log;

import java.util.List;

/**
 * Handles a finished logo load. It acts only if the loaded name is still the entry at the source's
 * current index, so stale results are dropped.
 */
public final class LogoCallback implements Function1 {
    public final List knownLogos;
    public final String logoName;
    public final PlayerConfig logoInfo;
    public final Animator2 logoSource;
    public final MutableState2 loadingState;

    public LogoCallback(List knownLogos, String logoName, PlayerConfig logoInfo, Animator2 logoSource, MutableState2 loadingState) {
        this.knownLogos = knownLogos;
        this.logoName = logoName;
        this.logoInfo = logoInfo;
        this.logoSource = logoSource;
        this.loadingState = loadingState;
    }

    @Override // unnamed.Function1
    public final Object invoke(Object result) {
        ((SuccessResult) result).getClass();
        String str = this.logoName;
        if (StringMatch.areEqual(ListUtils.getOrNull(this.logoSource.currentIndex(), this.knownLogos), str)) {
            this.loadingState.setValue(Boolean.TRUE);
            PlayerConfig playerConfig = this.logoInfo;
            // Logs only when the name differs from the normalized source URL and put finds no
            // earlier entry for this cache key, so each key logs once.
            if (!str.equals(ChannelLogos.normalizeUrl(playerConfig.sourceUrl)) && ChannelLogos.failureCache.put(playerConfig.cacheKey, Unit.INSTANCE) == null) {
                Log.i("SynapseLogos", "logo " + (StringExt.startsWith(str, "file:", false) ? "local" : "cópia") + ": " + StringTrim.truncate(playerConfig.label, 80));
            }
        }
        return Unit.INSTANCE;
    }
}
