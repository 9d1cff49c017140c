package unnamed;

import android.os.SystemClock;

import androidx.compose.runtime.MutableIntState;

import java.util.List;

import coil.compose.AsyncImagePainter;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Merged logo lambda. Kind 9 (the only one called) is ChannelLogo's onError: the failed URL is
 * skipped for a while (ChannelLogos.logoCache keeps its deadline) and, if the index still points at
 * it, the index moves to the next candidate outside its skip window, so the initials stay while it
 * loads and remain when none is left.
 */
public final class LogoErrorCallback implements Function1 {
    // How long a logo URL that failed to load is skipped (elapsed realtime).
    public static final long FAILED_LOGO_SKIP_MS = 10 * 60 * 1000L;

    public final String url;
    public final List urls;
    public final MutableIntState indexState;
    public final int kind;

    public LogoErrorCallback(String url, List urls, MutableIntState indexState, int kind) {
        this.url = url;
        this.urls = urls;
        this.indexState = indexState;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object result) {
        ((AsyncImagePainter.State.Error) result).getClass();
        ChannelLogos.logoCache.put(this.url, SystemClock.elapsedRealtime() + FAILED_LOGO_SKIP_MS);
        final int index = this.indexState.getIntValue();
        if (Intrinsics.areEqual(CollectionsKt.getOrNull(this.urls, index), this.url)) {
            this.indexState.setIntValue(ChannelLogos.firstAvailableIndex(index + 1, this.urls));
        }
        return Unit.INSTANCE;
    }
}
