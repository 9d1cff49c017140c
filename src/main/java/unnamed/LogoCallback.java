package unnamed;

import android.util.Log;

import java.util.List;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import coil.compose.AsyncImagePainter;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Handles a finished logo load. It acts only if the loaded name is still the entry at the source's
 * current index, so stale results are dropped.
 */
public final class LogoCallback implements Function1 {
    public final List knownLogos;
    public final String logoName;
    public final ChannelEntry logoInfo;
    public final MutableIntState logoSource;
    public final MutableState loadingState;

    public LogoCallback(List knownLogos, String logoName, ChannelEntry logoInfo, MutableIntState logoSource, MutableState loadingState) {
        this.knownLogos = knownLogos;
        this.logoName = logoName;
        this.logoInfo = logoInfo;
        this.logoSource = logoSource;
        this.loadingState = loadingState;
    }

    @Override // unnamed.Function1
    public final Object invoke(Object result) {
        ((AsyncImagePainter.State.Success) result).getClass();
        String str = this.logoName;
        if (Intrinsics.areEqual(CollectionsKt.getOrNull(this.knownLogos, this.logoSource.getIntValue()), str)) {
            this.loadingState.setValue(Boolean.TRUE);
            ChannelEntry playerConfig = this.logoInfo;
            // Logs only when the name differs from the normalized source URL and put finds no
            // earlier entry for this cache key, so each key logs once.
            if (!str.equals(ChannelLogos.normalizeUrl(playerConfig.logo)) && ChannelLogos.failureCache.put(playerConfig.id, Unit.INSTANCE) == null) {
                Log.i("SynapseLogos", "logo " + (StringsKt.startsWith(str, "file:", false) ? "local" : "cópia") + ": " + StringsKt.take(playerConfig.name, 80));
            }
        }
        return Unit.INSTANCE;
    }
}
