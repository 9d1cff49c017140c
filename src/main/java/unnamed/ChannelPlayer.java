package unnamed;

import android.content.Context;
import android.media.Spatializer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.util.LruCache;
import android.util.Pair;
import android.view.Surface;

import androidx.media3.exoplayer.hls.HlsMediaSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.util.Util;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.okhttp.OkHttpDataSource;
import androidx.media3.exoplayer.DefaultLoadControl;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.SeekParameters;
import androidx.media3.exoplayer.analytics.AnalyticsCollector;
import androidx.media3.exoplayer.drm.DrmSessionManager;
import androidx.media3.exoplayer.source.BundledExtractorsAdapter;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.ProgressiveMediaExtractor;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.exoplayer.upstream.DefaultAllocator;
import androidx.media3.extractor.DefaultExtractorsFactory;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.text.StringsKt;
import okhttp3.Call;

// Player de canais. Mantém a arquitetura de recuperação: re-prepara o stream sozinho,
// com backoff progressivo entre as tentativas.
public final class ChannelPlayer {

    /**
     * Shared by every instance; live channels use liveHttpClient and all others use
     * defaultHttpClient.
     */
    public static final Lazy defaultHttpClient;
    public static final Lazy liveHttpClient;

    public final MutableState messageState;
    public final MutableState errorState;
    public final MutableState bufferingState;
    public final MutableState metadataState;
    public final Handler handler;
    public final MutableState currentChannelState;
    public final boolean isLive;
    public final MutableState activeState;
    public final MutableState loadingState;
    public final Context appContext;
    public final DefaultExtractorsFactory extractorsFactory;
    public final TimeoutDurationProvider loadErrorPolicy;
    public final ExoPlayer player;
    public final StateCallback playerListener;
    public final ChannelPlayerDelegate reconnectRunnable;
    public final AnalyticsCallback analyticsListener;
    /* TransferCallback: no trace of its body is left (see DESIGN.md, d7).
    public final TransferCallback transferListener;
    */
    public ChannelEntry channel;
    public int selectedIndex;
    public boolean isHls;
    /**
     * This counts reconnects since the last playChannel. It picks the backoff delay and resets to
     * 0 on playChannel.
     */
    public int retryCount;
    public boolean playbackStarted;
    /**
     * This flag keeps reconnects from stacking; only one reconnectRunnable is pending at a time.
     */
    public boolean reconnectScheduled;
    public long loadStartTime;
    public long prepareStartTime;
    /**
     * -1 means not yet recorded for the current prepare.
     */
    public long readyTime;
    public long lastErrorTime;
    public int errorCount;
    /**
     * Once true, scheduleReconnect never posts.
     */
    public boolean released;
    /**
     * volatile, so other threads see the value set by the latest prepareSource.
     */
    public volatile boolean usingRedirect;
    /**
     * When true, live non-HLS streams skip ChannelDataSourceFactory. playChannel resets it to
     * false.
     */
    public boolean cacheDisabled;
    public long resumePosition;

    static {
        ValueFactory defaultFactory = new ValueFactory(10);
        defaultHttpClient = LazyKt.lazy(defaultFactory);
        ValueFactory liveFactory = new ValueFactory(11);
        liveHttpClient = LazyKt.lazy(liveFactory);
    }

    /**
     * isLive picks the HTTP client, the retry argument, the renderers factory and the buffer
     * sizes. lowLatency overrides the buffer sizes and track selection.
     */
    public ChannelPlayer(Context context, boolean isLive, boolean lowLatency) {
        this.isLive = isLive;
        Boolean initiallyActive = Boolean.TRUE;
        SnapshotMutationPolicy policy = SnapshotStateKt.structuralEqualityPolicy();
        this.activeState = SnapshotStateKt.mutableStateOf(initiallyActive, policy);
        Boolean initiallyOff = Boolean.FALSE;
        this.loadingState = SnapshotStateKt.mutableStateOf(initiallyOff, policy);
        this.messageState = SnapshotStateKt.mutableStateOf(null, policy);
        this.errorState = SnapshotStateKt.mutableStateOf(initiallyOff, policy);
        this.bufferingState = SnapshotStateKt.mutableStateOf(initiallyOff, policy);
        this.metadataState = SnapshotStateKt.mutableStateOf(null, policy);
        Looper mainLooper = Looper.getMainLooper();
        this.handler = new Handler(mainLooper);
        this.currentChannelState = SnapshotStateKt.mutableStateOf(null, policy);
        this.selectedIndex = -1;
        this.readyTime = -1L;
        this.appContext = context.getApplicationContext();
        DefaultExtractorsFactory extractors = new DefaultExtractorsFactory();
        synchronized (extractors) {
            extractors.setTsExtractorFlags(8);
        }
        synchronized (extractors) {
            extractors.setConstantBitrateSeekingEnabled(true);
        }
        this.extractorsFactory = extractors;
        int retriesPerMinute = isLive ? 4 : 6;
        this.loadErrorPolicy = new TimeoutDurationProvider(this, retriesPerMinute);
        DefaultRenderersFactory renderersFactory;
        if (isLive) {
            renderersFactory = new DefaultRenderersFactory(context);
        } else {
            renderersFactory = new DefaultRenderersFactory(context);
        }
        renderersFactory.setEnableDecoderFallback(true);
        ExoPlayer.Builder builder = new ExoPlayer.Builder(context, renderersFactory);
        DefaultLoadControl loadControl;
        if (lowLatency) {
            // Each check requires the first value to be at least the second, named by the two
            // strings. Keep them equal to the constructor arguments below: low latency starts
            // playback at 500 ms buffered, at 1000 ms after a rebuffer, and buffers 2000–8000 ms.
            /*
            g30.a(500, 0, "bufferForPlaybackMs", "0");
            g30.a(1000, 0, "bufferForPlaybackAfterRebufferMs", "0");
            g30.a(2000, 500, "minBufferMs", "bufferForPlaybackMs");
            g30.a(2000, 1000, "minBufferMs", "bufferForPlaybackAfterRebufferMs");
            g30.a(8000, 2000, "maxBufferMs", "minBufferMs");
            */
            DefaultAllocator allocator = new DefaultAllocator(true, C.DEFAULT_BUFFER_SEGMENT_SIZE);
            loadControl = new DefaultLoadControl.Builder().setAllocator(allocator).setBufferDurationsMs(2000, 8000, 500, 1000).setPrioritizeTimeOverSizeThresholds(true).build();
        } else if (isLive) {
            /*
            g30.a(700, 0, "bufferForPlaybackMs", "0");
            g30.a(3000, 0, "bufferForPlaybackAfterRebufferMs", "0");
            g30.a(15000, 700, "minBufferMs", "bufferForPlaybackMs");
            g30.a(15000, 3000, "minBufferMs", "bufferForPlaybackAfterRebufferMs");
            g30.a(50000, 15000, "maxBufferMs", "minBufferMs");
            */
            DefaultAllocator allocator = new DefaultAllocator(true, C.DEFAULT_BUFFER_SEGMENT_SIZE);
            loadControl = new DefaultLoadControl.Builder().setAllocator(allocator).setBufferDurationsMs(15000, 50000, 700, 3000).setPrioritizeTimeOverSizeThresholds(false).build();
        } else {
            /*
            g30.a(500, 0, "bufferForPlaybackMs", "0");
            g30.a(2000, 0, "bufferForPlaybackAfterRebufferMs", "0");
            g30.a(3000, 500, "minBufferMs", "bufferForPlaybackMs");
            g30.a(3000, 2000, "minBufferMs", "bufferForPlaybackAfterRebufferMs");
            g30.a(20000, 3000, "maxBufferMs", "minBufferMs");
            */
            DefaultAllocator allocator = new DefaultAllocator(true, C.DEFAULT_BUFFER_SEGMENT_SIZE);
            loadControl = new DefaultLoadControl.Builder().setAllocator(allocator).setBufferDurationsMs(3000, 20000, 500, 2000).setPrioritizeTimeOverSizeThresholds(true).build();
        }
        // builder.b marks the builder as used. It is checked before the load control is set and
        // set before the player is created.
        /*
        cg1.i(!builder.b);
        */
        builder.setLoadControl(loadControl);
        /*
        cg1.i(!builder.b);
        builder.b = true;
        */
        int sdkInt = Util.SDK_INT;
        ExoPlayer playerImpl = builder.build();
        playerImpl.setPlayWhenReady(true);
        // Track type 1 is the one setSubtitlesEnabled toggles; low-latency mode starts with it and
        // type 3 disabled.
        if (lowLatency) {
            playerImpl.setVolume(0.0F);
            TrackSelectionParameters parameters = playerImpl.getTrackSelectionParameters();
            parameters.getClass();
            TrackSelectionParameters.Builder parametersBuilder = parameters.buildUpon();
            parametersBuilder.setTrackTypeDisabled(1, true);
            parametersBuilder.setTrackTypeDisabled(3, true);
            playerImpl.setTrackSelectionParameters(parametersBuilder.build());
            playerImpl.setSeekParameters(SeekParameters.EXACT);
        } else if (isLive) {
            playerImpl.setSeekParameters(SeekParameters.CLOSEST_SYNC);
        }
        this.player = playerImpl;
        this.playerListener = new StateCallback(this);
        this.reconnectRunnable = new ChannelPlayerDelegate(this, 2);
        /* startup task: no trace of its body is left (see DESIGN.md, d7).
        ActionHandler startupTask = new ActionHandler(3, this);
        */
        this.analyticsListener = new AnalyticsCallback(this);
        /* TransferCallback: no trace of its body is left (see DESIGN.md, d7).
        this.transferListener = new TransferCallback(this);
        */
        this.player.addListener(this.playerListener);
        AnalyticsCollector analyticsCollector = this.player.getAnalyticsCollector();
        analyticsCollector.getClass();
        analyticsCollector.addListener(this.analyticsListener);
        // The startup task runs once, 1 s after construction, on the main looper. release drops it
        // if it is still pending.
        /* startup task: no trace of its body is left (see DESIGN.md, d7).
        this.handler.postDelayed(startupTask, 1000L);
        */
    }

    public final ChannelEntry getCurrentChannel() {
        return (ChannelEntry) this.currentChannelState.getValue();
    }

    public final String getChannelTitle() {
        ChannelEntry entry = getCurrentChannel();
        if (entry != null) {
            return entry.name;
        }
        return null;
    }

    public final String getTitle() {
        return (String) this.messageState.getValue();
    }

    public final boolean hasError() {
        return (Boolean) this.errorState.getValue();
    }

    /**
     * Uses channel, falling back to currentChannelState, and does nothing if both are null. It
     * clears readyTime so timing restarts for each prepare.
     */
    public final void prepareSource(long startPosition) {
        DrmSessionManager drmManager = DrmSessionManager.DRM_UNSUPPORTED;
        ChannelEntry entry = this.channel;
        if (entry == null) {
            entry = getCurrentChannel();
            if (entry == null) {
                return;
            }
        }
        this.prepareStartTime = SystemClock.elapsedRealtime();
        this.readyTime = -1L;
        String target;
        if (this.isLive) {
            RedirectProber prober = RedirectProber.INSTANCE;
            String address = entry.url;
            address.getClass();
            LruCache redirectCache = RedirectProber.redirectCache;
            RedirectEntry redirectEntry = (RedirectEntry) redirectCache.get(address);
            if (redirectEntry != null) {
                // um destino descoberto vale por 6 horas
                if (SystemClock.elapsedRealtime() - redirectEntry.timestamp > 6L * 60 * 60 * 1000) {
                    redirectCache.remove(address);
                    target = null;
                } else {
                    target = redirectEntry.destination;
                    // A destination equal to the address adds nothing, so usingRedirect stays
                    // false.
                    if (target.equals(address)) {
                        target = null;
                    }
                }
            } else {
                target = null;
            }
        } else {
            target = null;
        }
        // This is true only for a live channel with a fresh cached destination that differs from
        // its URL.
        this.usingRedirect = target != null;
        if (this.usingRedirect) {
            Log.i("SynapsePlayer", "  abrindo direto no destino já descoberto");
        }
        if (target == null) {
            target = entry.url;
        }
        TimeoutDurationProvider policy = this.loadErrorPolicy;
        /*
        Object okHttpInit = em.n;
        */
        Call.Factory client = this.isLive ? (Call.Factory) liveHttpClient.getValue() : (Call.Factory) defaultHttpClient.getValue();
        OkHttpDataSource.Factory httpFactory = new OkHttpDataSource.Factory(client);
        DataSource.Factory dataSourceFactory = httpFactory;
        /*
        httpFactory.k = client;
        httpFactory.j = new e01(21, false);
        */
        String userAgent = entry.userAgent;
        // This user agent applies when the channel gives none.
        httpFactory.setUserAgent(userAgent == null ? "SynapseTV/2.0 (Linux; Android TV)" : userAgent);
        /* TransferCallback: no trace of its body is left (see DESIGN.md, d7).
        httpFactory.m = this.transferListener;
        */
        String referer = entry.referer;
        // A Referer header is added only when the channel sets one.
        if (referer != null) {
            Map headers = Collections.singletonMap("Referer", referer);
            headers.getClass();
            httpFactory.setDefaultRequestProperties(headers);
        }
        MediaSource mediaSource;
        // isHls comes from the channel's own URL in playChannel, not from the redirect target, so
        // a redirected HLS stream is still built as HLS.
        if (this.isHls) {
            HlsMediaSource.Factory factory = new HlsMediaSource.Factory(dataSourceFactory);
            factory.setAllowChunklessPreparation(true);
            if (policy == null) {
                throw new NullPointerException("MediaSource.Factory#setLoadErrorHandlingPolicy no longer handles null by instantiating a new DefaultLoadErrorHandlingPolicy. Explicitly construct and pass an instance in order to retain the old behavior.");
            }
            factory.setLoadErrorHandlingPolicy(policy);
            /*
            wy0 defaultEntries = zy0.k;
            w32 emptyEntries = w32.n;
            List streamKeys = Collections.EMPTY_LIST;
            lh1 clippingBuilder = new lh1();
            oh1 requestMetadata = oh1.a;
            Uri uri;
            if (target == null) {
                uri = null;
            } else {
                uri = Uri.parse(target);
            }
            // HLS items carry an explicit HLS MIME type; progressive items pass null and leave
            // detection to the extractors.
            nh1 localConfiguration = uri != null ? new nh1(uri, "application/x-mpegURL", emptyEntries) : null;
            kh1 liveBuilder = new kh1();
            int sdkInt = cw2.a;
            mh1 clipping = new mh1(clippingBuilder);
            uh1 mediaMetadata = uh1.z;
            qh1 mediaItem = new qh1("", liveBuilder, localConfiguration, clipping, mediaMetadata, requestMetadata);
            localConfiguration.getClass();
            i20 extractorFactory = factory.b;
            // The extractor factory is created once and kept on the HLS factory.
            if (extractorFactory == null) {
                extractorFactory = new i20(0);
                extractorFactory.k = new fl(16);
                factory.b = extractorFactory;
            }
            extractorFactory.j = factory.c;
            yr0 parserFactory = factory.d;
            // streamKeys is always empty here, so the playlist parser factory is factory.d
            // unchanged.
            yr0 playlistParserFactory = !streamKeys.isEmpty() ? new r2(parserFactory) : parserFactory;
            r2 hlsDataSourceFactory = factory.a;
            fl loaderFactory = factory.f;
            factory.g.getClass();
            mediaItem.b.getClass();
            mediaItem.b.getClass();
            er unusedDrmManager = er.J;
            h30 errorPolicy = factory.h;
            n90 trackerFactory = factory.e;
            r2 trackerDataSourceFactory = factory.a;
            trackerFactory.getClass();
            l20 playlistTracker = new l20(trackerDataSourceFactory, errorPolicy, playlistParserFactory);
            long timeOffset = factory.k;
            boolean chunkless = factory.i;
            int metadataType = factory.j;
            mediaSource = new rr0(mediaItem, hlsDataSourceFactory, extractorFactory, loaderFactory, drmManager, errorPolicy, playlistTracker, timeOffset, chunkless, metadataType);
            */
            mediaSource = factory.setDrmSessionManagerProvider(item -> drmManager).createMediaSource(new MediaItem.Builder().setUri(target).setMimeType("application/x-mpegURL").build());
        } else {
            // Only live non-HLS streams go through ChannelDataSourceFactory, and only while
            // cacheDisabled is false; HLS never does.
            if (this.isLive && !this.cacheDisabled) {
                CachePreloader preloader = CachePreloader.INSTANCE;
                Context context = this.appContext;
                context.getClass();
                String address = entry.url;
                address.getClass();
                dataSourceFactory = new ChannelDataSourceFactory(context, dataSourceFactory, address);
            }
            DefaultExtractorsFactory extractors = this.extractorsFactory;
            ProgressiveMediaExtractor.Factory extractorsSupplier = playerId -> new BundledExtractorsAdapter(extractors);
            if (policy == null) {
                throw new NullPointerException("MediaSource.Factory#setLoadErrorHandlingPolicy no longer handles null by instantiating a new DefaultLoadErrorHandlingPolicy. Explicitly construct and pass an instance in order to retain the old behavior.");
            }
            Uri uri = Uri.parse(target);
            /*
            int itemConstant = qh1.g;
            wy0 defaultEntries = zy0.k;
            w32 emptyEntries = w32.n;
            List streamKeys = Collections.EMPTY_LIST;
            lh1 clippingBuilder = new lh1();
            oh1 requestMetadata = oh1.a;
            nh1 localConfiguration;
            if (uri != null) {
                localConfiguration = new nh1(uri, null, emptyEntries);
            } else {
                localConfiguration = null;
            }
            kh1 liveBuilder = new kh1();
            int sdkInt = cw2.a;
            mh1 clipping = new mh1(clippingBuilder);
            uh1 mediaMetadata = uh1.z;
            qh1 mediaItem = new qh1("", liveBuilder, localConfiguration, clipping, mediaMetadata, requestMetadata);
            localConfiguration.getClass();
            mediaItem.b.getClass();
            mediaItem.b.getClass();
            mediaSource = new k02(mediaItem, dataSourceFactory, extractorsSupplier, drmManager, policy);
            */
            mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory, extractorsSupplier).setDrmSessionManagerProvider(item -> drmManager).setLoadErrorHandlingPolicy(policy).createMediaSource(MediaItem.fromUri(uri));
        }
        ExoPlayer playerImpl = this.player;
        // -9223372036854775807L is the unset-time sentinel. With a real position, item 0 starts
        // there without a reset; with the sentinel, no index or position is given and reset is
        // true.
        if (startPosition != -9223372036854775807L) {
            /*
            playerImpl.V();
            */
            List mediaSources = Collections.singletonList(mediaSource);
            /*
            playerImpl.V();
            */
            playerImpl.setMediaSources(mediaSources, 0, startPosition);
        } else {
            /*
            playerImpl.V();
            */
            List mediaSources = Collections.singletonList(mediaSource);
            /*
            playerImpl.V();
            */
            playerImpl.setMediaSources(mediaSources, true);
        }
        this.player.prepare();
    }

    /**
     * This resets retry and error counters and the analytics flags so the new channel reports its
     * first load, frame and ready again. It also cancels any pending reconnect.
     */
    public final void playChannel(ChannelEntry channelEntry, long startPosition) {
        channelEntry.getClass();
        this.handler.removeCallbacks(this.reconnectRunnable);
        this.reconnectScheduled = false;
        this.currentChannelState.setValue(channelEntry);
        this.channel = channelEntry;
        this.selectedIndex = -1;
        this.retryCount = 0;
        this.errorCount = 0;
        this.playbackStarted = false;
        String url = channelEntry.url;
        url.getClass();
        // HLS quando o endereço, sem a query, termina em .m3u8
        this.isHls = StringsKt.endsWith(StringsKt.substringBefore(url, '?', url), ".m3u8", true);
        this.messageState.setValue(null);
        setLoading(false);
        this.errorState.setValue(Boolean.FALSE);
        this.loadStartTime = SystemClock.elapsedRealtime();
        AnalyticsCallback callback = this.analyticsListener;
        // Clearing these lets per-channel analytics fire once more for this channel.
        callback.loadReported = false;
        callback.frameReported = false;
        callback.readyReported = false;
        this.cacheDisabled = false;
        // resumePosition is never negative, so a start of -5 is stored as 0.
        this.resumePosition = startPosition >= 0L ? startPosition : 0L;
        // Only live channels with a positive start seek. A live start of 45000 prepares at 45000;
        // a VOD start of 45000 prepares at the sentinel and only sets resumePosition.
        prepareSource(!this.isLive || startPosition <= 0L ? -9223372036854775807L : startPosition);
        this.player.setPlayWhenReady(true);
    }

    public final void release() {
        // released is set before the handler is cleared, so scheduleReconnect cannot post again
        // during teardown.
        this.released = true;
        // This removes the pending reconnect and startup task along with anything else queued.
        this.handler.removeCallbacksAndMessages(null);
        this.player.removeListener(this.playerListener);
        ExoPlayer playerImpl = this.player;
        playerImpl.getClass();
        /*
        StringBuilder builder = new StringBuilder("Release ").append(Integer.toHexString(System.identityHashCode(playerImpl)))
                .append(" [AndroidXMedia3/1.5.0] [").append(cw2.e).append("] [");
        HashSet modules = rh1.a;
        String registeredModules;
        synchronized (rh1.class) {
            registeredModules = rh1.b;
        }
        ci1.P("ExoPlayerImpl", builder.append(registeredModules).append("]").toString());
        playerImpl.V();
        playerImpl.z.h();
        playerImpl.B.getClass();
        playerImpl.C.getClass();
        jf audioFocus = playerImpl.A;
        audioFocus.c = null;
        audioFocus.a();
        audioFocus.b(0);
        li0 internal = playerImpl.k;
        boolean releasedInternally;
        synchronized (internal) {
            // The internal release runs only if it hasn't already and its thread is alive;
            // otherwise it counts as done.
            if (!internal.K && internal.t.getThread().isAlive()) {
                internal.r.e(7);
                internal.n0(new fi0(internal));
                releasedInternally = internal.K;
            } else {
                releasedInternally = true;
            }
        }
        if (!releasedInternally) {
            playerImpl.l.e(10, new sh0(2));
        }
        playerImpl.l.d();
        playerImpl.i.a.removeCallbacksAndMessages(null);
        q10 eventDispatcher = playerImpl.s;
        g10 collector = playerImpl.q;
        CopyOnWriteArrayList listeners = eventDispatcher.b.a;
        // Removing while iterating is allowed because a CopyOnWriteArrayList iterator walks a
        // snapshot.
        for (dh listenerEntry : (CopyOnWriteArrayList<dh>) listeners) {
            if (listenerEntry.b == collector) {
                listenerEntry.c = true;
                listeners.remove(listenerEntry);
            }
        }
        uv1 playbackInfo = playerImpl.g0;
        if (playbackInfo.p) {
            playbackInfo = playbackInfo.a();
            playerImpl.g0 = playbackInfo;
        }
        uv1 idleInfo = playbackInfo.g(1);
        playerImpl.g0 = idleInfo;
        uv1 resetInfo = idleInfo.b(idleInfo.b);
        playerImpl.g0 = resetInfo;
        resetInfo.q = resetInfo.s;
        playerImpl.g0.r = 0L;
        g10 collector2 = playerImpl.q;
        sm2 collectorHandler = collector2.h;
        cg1.j(collectorHandler);
        collectorHandler.c(new s4(6, collector2));
        j40 trackSelector = playerImpl.h;
        Object lock = trackSelector.c;
        synchronized (lock) {
            // The spatializer listener exists only from API 32, so older devices skip this.
            if (cw2.a >= 32) {
                e40 spatializerHolder = trackSelector.h;
                if (spatializerHolder != null) {
                    d40 spatializerListener = (d40) spatializerHolder.d;
                    if (spatializerListener != null && spatializerHolder.c != null) {
                        ((Spatializer) spatializerHolder.b).removeOnSpatializerStateChangedListener(spatializerListener);
                        ((Handler) spatializerHolder.c).removeCallbacksAndMessages(null);
                        spatializerHolder.c = null;
                        spatializerHolder.d = null;
                    }
                }
            }
        }
        trackSelector.a = null;
        trackSelector.b = null;
        playerImpl.C();
        Surface surface = playerImpl.P;
        // The surface is released once and then nulled.
        if (surface != null) {
            surface.release();
            playerImpl.P = null;
        }
        playerImpl.a0 = pz.b;
        */
        playerImpl.release();
    }

    /**
     * Non-live returns the sentinel. Live returns a position of at least 0, or resumePosition
     * while playback hasn't started and the position is still 0: start at 45000 and it reports
     * 45000 until playback begins.
     */
    public final long getPosition() {
        if (!this.isLive) {
            return -9223372036854775807L;
        }
        long position = this.player.getCurrentPosition();
        if (position < 0L) {
            position = 0L;
        }
        return !this.playbackStarted && position == 0L ? this.resumePosition : position;
    }

    /**
     * This does nothing while a reconnect is pending or after release. Each call that posts raises
     * retryCount, which selects the delay: attempt 7 waits 8000 ms.
     */
    public final void scheduleReconnect() {
        if (!this.reconnectScheduled && !this.released) {
            this.retryCount++;
            setLoading(true);
            // From the sixth attempt on, non-live channels show a message; live channels get none
            // here.
            if (!this.isLive && this.retryCount >= 6) {
                this.messageState.setValue("Sem sinal neste canal. Tentando de novo…");
            }
            int attempt = this.retryCount;
            // backoff progressivo: 300 ms, 1 s, 2 s, 4 s e depois 8 s
            long delay;
            switch (attempt) {
                case 1:
                    delay = 300L;
                    break;
                case 2:
                    delay = 1000L;
                    break;
                case 3:
                    delay = 2000L;
                    break;
                case 4:
                    delay = 4000L;
                    break;
                default:
                    delay = 8000L;
                    break;
            }
            Log.i("SynapsePlayer", "reconectando (tentativa " + attempt + ", em " + delay + " ms)");
            // The flag is set before posting; playChannel and stop clear it.
            this.reconnectScheduled = true;
            this.handler.postDelayed(this.reconnectRunnable, delay);
        }
    }

    /**
     * This is a no-op when type 1 is already in the requested state, so parameters are rebuilt
     * only on a change.
     */
    public final void setSubtitlesEnabled(boolean enabled) {
        ExoPlayer playerImpl = this.player;
        boolean disabled = playerImpl.getTrackSelectionParameters().disabledTrackTypes.contains(1);
        boolean disable = !enabled;
        if (disabled == disable) {
            return;
        }
        TrackSelectionParameters parameters = playerImpl.getTrackSelectionParameters();
        parameters.getClass();
        TrackSelectionParameters.Builder parametersBuilder = parameters.buildUpon();
        parametersBuilder.setTrackTypeDisabled(1, disable);
        playerImpl.setTrackSelectionParameters(parametersBuilder.build());
    }

    public final void setLoading(boolean loading) {
        this.loadingState.setValue(Boolean.valueOf(loading));
    }

    /**
     * This clears the channel, the pending reconnect and all media items but keeps the player, so
     * playChannel can be called again.
     */
    public final void stop() {
        this.handler.removeCallbacks(this.reconnectRunnable);
        this.reconnectScheduled = false;
        this.currentChannelState.setValue(null);
        this.channel = null;
        setLoading(false);
        this.messageState.setValue(null);
        this.errorState.setValue(Boolean.FALSE);
        ExoPlayer playerImpl = this.player;
        /*
        playerImpl.V();
        playerImpl.A.c(1, playerImpl.n());
        playerImpl.Q(null);
        Object emptyCues = pz.b;
        wy0 defaultEntries = zy0.k;
        w32 emptyEntries = w32.n;
        long position = playerImpl.g0.s;
        playerImpl.a0 = new pz(emptyEntries);
        ei0 playerImpl2 = this.player;
        ArrayList holders = playerImpl2.o;
        playerImpl2.V();
        int size = holders.size();
        // min always equals size, so every item is removed.
        int min = Math.min(Integer.MAX_VALUE, size);
        if (size > 0 && min != 0) {
            uv1 g0 = playerImpl2.g0;
            int windowIndex = playerImpl2.l(g0);
            long contentPosition = playerImpl2.d(g0);
            oq2 oldTimeline = g0.a;
            int oldSize = holders.size();
            playerImpl2.G++;
            playerImpl2.B(min);
            ArrayList remaining = playerImpl2.o;
            ve2 shuffleOrder = playerImpl2.K;
            sx1 newTimeline = new sx1(remaining, shuffleOrder);
            Pair pair;
            if (!oldTimeline.p() && !newTimeline.p()) {
                pair = oldTimeline.i(playerImpl2.a, playerImpl2.n, windowIndex, cw2.J(contentPosition));
                Object first = pair.first;
                if (newTimeline.b(first) == -1) {
                    int newIndex = li0.K(playerImpl2.a, playerImpl2.n, playerImpl2.E, playerImpl2.F, first, oldTimeline, newTimeline);
                    if (newIndex != -1) {
                        nq2 window = playerImpl2.a;
                        newTimeline.m(newIndex, window, 0L);
                        pair = playerImpl2.x(newTimeline, newIndex, cw2.T(window.k));
                    } else {
                        pair = playerImpl2.x(newTimeline, -1, -9223372036854775807L);
                    }
                }
            } else {
                boolean becameEmpty = !oldTimeline.p() && newTimeline.p();
                pair = playerImpl2.x(newTimeline, !becameEmpty ? windowIndex : -1, becameEmpty ? -9223372036854775807L : contentPosition);
            }
            uv1 info = playerImpl2.w(g0, newTimeline, pair);
            int state = info.e;
            // If removal takes out the current window while the state is neither 1 nor 4, the new
            // state is 4.
            uv1 finalInfo = state != 1 && state != 4 && min > 0 && min == oldSize && windowIndex >= info.a.o() ? info.g(4) : info;
            li0 internal = playerImpl2.k;
            ve2 shuffleOrder2 = playerImpl2.K;
            sm2 internalHandler = internal.r;
            internalHandler.getClass();
            rm2 message = sm2.b();
            message.a = internalHandler.a.obtainMessage(20, 0, min, shuffleOrder2);
            message.b();
            playerImpl2.T(finalInfo, 0, !finalInfo.b.a.equals(playerImpl2.g0.b.a), 4, playerImpl2.i(finalInfo), -1, false);
        }
        */
        playerImpl.stop();
        playerImpl.clearMediaItems();
    }

    /**
     * Before the first playChannel, loadStartTime is 0, so this is the time since boot.
     */
    public final long getElapsedSinceLoad() {
        return SystemClock.elapsedRealtime() - this.loadStartTime;
    }
}
