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
 * Handles a finished logo load. It acts only if the loaded url is still the entry at the indexState's
 * current index, so stale results are dropped.
 */
public final class LogoCallback implements Function1 {
    public final List urls;
    public final String url;
    public final ChannelEntry channel;
    public final MutableIntState indexState;
    public final MutableState loadedState;

    public LogoCallback(List urls, String url, ChannelEntry channel, MutableIntState indexState, MutableState loadedState) {
        this.urls = urls;
        this.url = url;
        this.channel = channel;
        this.indexState = indexState;
        this.loadedState = loadedState;
    }

    @Override // unnamed.Function1
    public final Object invoke(Object result) {
        ((AsyncImagePainter.State.Success) result).getClass();
        String url = this.url;
        if (Intrinsics.areEqual(CollectionsKt.getOrNull(this.urls, this.indexState.getIntValue()), url)) {
            this.loadedState.setValue(Boolean.TRUE);
            ChannelEntry channel = this.channel;
            // Logs only when the url differs from the normalized source URL and put finds no
            // earlier entry for this cache key, so each key logs once.
            if (!url.equals(ChannelLogos.normalizeUrl(channel.logo)) && ChannelLogos.failureCache.put(channel.id, Unit.INSTANCE) == null) {
                Log.i("SynapseLogos", "logo " + (StringsKt.startsWith(url, "file:", false) ? "local" : "cópia") + ": " + StringsKt.take(channel.name, 80));
            }
        }
        return Unit.INSTANCE;
    }
}
