@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package unnamed

import android.content.Context
import android.graphics.Rect
import android.view.ScrollCaptureSession
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.graphics.toAndroidRect
import androidx.compose.ui.unit.IntRect
import java.io.File
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import java.util.function.Consumer
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import android.os.CancellationSignal
import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import kotlin.Unit
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.NO_VALUE
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.scrollcapture.ComposeScrollCaptureCallback
import coil.ImageLoader
import androidx.compose.animation.core.AnimationSpec

private typealias AnyAnimationSpec = AnimationSpec<Any?>

/**
 * A suspend function whose body is chosen by id. Each constructor fills the scope, first, second
 * and third slots that the matching branch casts back, so the slot layout has to match the id.
 */
@Suppress("UNCHECKED_CAST")
class CatalogCoroutine private constructor(
    // Selects which coroutine body this instance runs.
    private val id: Int,
    private val scope: Any?,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?
) : suspend (Any?) -> Any? {

    /**
     * Download task: the callback goes in first, the directory in second and the URL in third.
     */
    constructor(file: File, onProgress: (Any?) -> Any?, url: String) : this(20, null, onProgress, file, url)

    /**
     * Runs branch 14 with the API kept in third.
     */
    constructor(api: Repository) : this(14, null, null, null, api)

    constructor(second: Any?, third: Any?, id: Int) : this(id, null, null, second, third)

    constructor(first: Any?, second: Any?, third: Any?, id: Int) : this(id, null, first, second, third)

    constructor(scope: Any?, second: Any?, third: Any?, callback: (Any?) -> Any?, id: Int) :
        this(id, scope, callback, second, third)

    constructor(scope: Any?, first: Any?, second: Any?, third: Any?, id: Int) : this(id, scope, first, second, third)

    override suspend fun invoke(input: Any?): Any? {
        // Any id without its own branch, including negatives, runs the resource branch at the end.
        return when (id) {
            0 -> {
                /* Not built: unidentified library piece (ScopedTask 0 over HostScope/HostState/HostOptions): no owner found, no public counterpart
                coroutineScope(
                    ScopedTask(input as HostScope, first as (Any?) -> Any?, second as HostState, third as HostOptions, null, 0)
                )
                */
            }
            1 -> {
                val target = scope
                val state = first as AnyAnimatable
                // Nothing is animated and the callback is not called when the state already holds
                // the target.
                if (target == state.targetValue) {
                    return Unit
                }
                val spec = (second as State<*>).value as AnyAnimationSpec
                state.animateTo(target, spec)
                val callback = (third as State<*>).value as ((Any?) -> Any?)?
                callback?.invoke(state.value)
                Unit
            }
            2 -> {
                val handler = scope as ComposeScrollCaptureCallback
                val area = second as Rect
                /* private ComposeScrollCaptureCallback.onScrollCaptureImageRequest(session, IntRect): replaced by the public overload that launches this same body
                val result = handler.drawCapture(
                    first as ScrollCaptureSession,
                    IntRect(area.left, area.top, area.right, area.bottom)
                )
                (third as Consumer<Rect>).accept(result.toAndroidRect())
                */
                handler.onScrollCaptureImageRequest(first as ScrollCaptureSession, CancellationSignal(), area, third as Consumer<Rect>)
                Unit
            }
            3 -> {
                /* Not built: ContentInViewNode.launchAnimation body: its requests/isAnimationRunning/scrollingLogic/trackingFocusedChild and the scroll lambda are private, no public counterpart
                val node = first as BringIntoViewNode
                val requests = node.requests
                val job = (input as CoroutineScope).coroutineContext.job
                var cancellation: CancellationException? = null
                try {
                    node.isAnimating = true
                    node.scrollRunner.scroll(
                        ScrollPriority.Default,
                        ScopedTask(second as ScrollAnimation, node, third as ScrollSpec, job, null, 1)
                    )
                    requests.resumeAll()
                } catch (e: CancellationException) {
                    cancellation = e
                    throw e
                } finally {
                    node.isAnimating = false
                    requests.cancelAll(cancellation)
                    node.isTrackingFocus = false
                }
                */
                Unit
            }
            4 -> {
                /* Not built: MarqueeModifierNode.runAnimation body (private; snapshotFlow/collectLatest lambdas generated), no public counterpart
                val holder = scope as StateHolder
                snapshotFlow(
                    StateSnapshot(holder, first as MutableState<*>, second as MutableState<*>, third as MutableState<*>)
                ).collectLatest(SnapshotHandler(holder, null, 1))
                */
                Unit
            }
            5 -> {
                /* Not built: unidentified library piece (InputScrolling/InputTask/InputConfig/Profile): no owner found
                InputScrolling.scrollWith(
                    scope as InputTarget,
                    InputTask(first as InputConfig, second as Profile, third as MutableState<*>, null, 0)
                )
                */
                Unit
            }
            6 -> {
                val viewModel = scope as HomeViewModel
                val entry = first as ResumeEntry
                viewModel.loadBackdrop(entry.media)
                var custom: String? = null
                val stored = viewModel.backdropCache[entry.media.cacheKey()] as String?
                if (stored != null && !stored.isBlank()) {
                    custom = stored
                }
                // A non-blank stored override wins over the item's own image URL; with neither,
                // nothing is loaded.
                val url = custom ?: entry.media.poster ?: return Unit
                val context = third as Context
                // Override images are requested at 640 by 360 and default images at 360 by 540.
                val request = if (custom != null) {
                    PosterRequests.create(context, url, 640, 360, false)
                } else {
                    PosterRequests.create(context, url, 360, 540, false)
                }
                (second as ImageLoader).enqueue(request)
                Unit
            }
            7 -> {
                val shared = second as MutableStateFlow<Any?>
                when (input as SharingCommand) {
                    SharingCommand.START -> (first as Flow<Any?>).collect(shared)
                    SharingCommand.STOP -> {}
                    SharingCommand.STOP_AND_RESET_REPLAY_CACHE -> {
                        val initial = third
                        // A reset is only possible when an initial value was given; otherwise the
                        // state flow cannot drop its value.
                        if (initial === NO_VALUE) {
                            throw UnsupportedOperationException("MutableStateFlow.resetReplayCache is not supported")
                        }
                        shared.value = initial
                    }
                }
                Unit
            }
            8 -> {
                val upstream = first as Flow<Any?>
                val shared = second as MutableStateFlow<Any?>
                val started = scope
                // Eagerly starts collecting at once, with no regard to subscribers.
                if (started === SharingStarted.Eagerly) {
                    upstream.collect(shared)
                    return Unit
                }
                if (started !== SharingStarted.Lazily) {
                    /* StartedWhileSubscribed.command inlined (its transformLatest/dropWhile lambdas are private): the public command() gives the same flow
                    val commands = TransformLatestFlow(
                        SubscriptionTransform(started, null),
                        shared.subscriptionCount,
                        EmptyCoroutineContext,
                        -2,
                        BufferOverflow.SUSPEND
                    )
                    val distinctCommands = DropWhileFlow(commands, StartFilter(2, null, 3))
                        .distinctUntilChanged()
                        .distinctUntilChanged()
                        */
                        val distinctCommands = (started as SharingStarted).command(shared.subscriptionCount).distinctUntilChanged()
                    // collectLatest cancels a running START collection as soon as a different
                    // command arrives, so the upstream is collected only while sharing is started.
                    distinctCommands.collectLatest(
                        CatalogCoroutine(upstream, shared, third, 7) as suspend (Any?) -> Unit
                    )
                    return Unit
                }
                // Lazily waits for the first subscriber, then collects the upstream for as long as
                // this coroutine lives.
                /* CountCheck = the generated { it > 0 } predicate of launchSharing
                shared.subscriptionCount.first(CountCheck(2, null, 0))
                */
                shared.subscriptionCount.first { it > 0 }
                upstream.collect(shared)
                Unit
            }
            9 -> {
                val listState = third as LazyListState
                val viewModel = scope as HomeViewModel
                if (viewModel.pager.intValue != 0) {
                    val keyOf = first as (Any?) -> Any?
                    var index = -1
                    var position = 0
                    for (item in second as List<*>) {
                        // Finds the first item whose key matches the selection; index stays -1
                        // when none does.
                        if (keyOf(item) == viewModel.pageTitle) {
                            index = position
                            break
                        }
                        position++
                    }
                    if (index >= 0) {
                        val visible = listState.layoutInfo.visibleItemsInfo
                        // Only scroll when the selected item is not already on screen.
                        if (visible.none { it.index == index }) {
                            listState.scrollToItem(index)
                        }
                    }
                }
                Unit
            }
            10 -> {
                /* Not built: ListSnapshot(1) = { listState.firstVisibleItemIndex }, VisibleItemsTask = { preloadImages(context, items.drop(it).asSequence().mapNotNull(itemImage)) }: waits for MovieScreensKt.preloadImages (pending)
                snapshotFlow(ListSnapshot(scope as LazyListState, 1)).collectLatest(
                    VisibleItemsTask(second as Context, third as List<*>, first as (Any?) -> Any?, null)
                )
                */
                Unit
            }
            11 -> {
                delay(200L)
                val key = (first as HomeViewModel).pageTitle
                // Focus is skipped when a "ps:" key is selected while a search query is typed.
                if (key != null && key.startsWith("ps:", false)) {
                    if (!(second as HomeViewModel).searchText.isBlank()) {
                        return Unit
                    }
                }
                // Failures to request focus are ignored.
                try {
                    (third as FocusRequester).requestFocus()
                } catch (e: Throwable) {
                }
                Unit
            }
            12 -> {
                // Only a successful load moves focus.
                if (first as UiState<*> !is UiState.Loaded<*>) {
                    return Unit
                }
                val key = (second as HomeViewModel).pageTitle
                // Focus is skipped when an "ep:" key is selected; otherwise it waits one frame
                // before requesting focus.
                if (key != null && key.startsWith("ep:", false)) {
                    return Unit
                }
                withFrameNanos(FrameCallback(13))
                // Failures to request focus are ignored.
                try {
                    (third as FocusRequester).requestFocus()
                } catch (e: Throwable) {
                }
                Unit
            }
            13 -> {
                /* Not built: Account/CatalogSnapshot/CatalogSource/CacheTimes/Formats/RefreshTask belong to no job of this app and nothing builds this id
                val account = second as Account
                val state = first as UiState.Loaded? ?: return Unit
                val snapshot = state.value as CatalogSnapshot? ?: return Unit
                val sources = snapshot.sources
                val entries = sources.values.toMutableList()
                // A source counts as stale if it has no cached data or its update time has
                // expired. With no sources nothing is stale.
                var stale = false
                for (entry in entries) {
                    val source = entry as CatalogSource
                    if (source.cachedData != null && !CacheTimes.isExpired(Formats.toTimestamp(source.updatedAt))) {
                        continue
                    }
                    stale = true
                    break
                }
                val host = snapshot.host
                val user = snapshot.user
                val missing = host == null || host.isBlank() || account.expiry == null || account.token == null ||
                    user == null || user.isBlank()
                // A refresh runs if any source is stale or any host, user, token or expiry value
                // is missing or blank.
                if (!stale && !missing) {
                    return Unit
                }
                val target = third as MutableState<Any?>
                val result = withContext(
                    Dispatchers.IO,
                    RefreshTask(account.deviceId, snapshot.secret, sources.keys, snapshot.label, account.baseUrl, null)
                )
                // The refresh runs on the IO dispatcher, but its result is written back after
                // withContext returns, on the caller's context.
                target.value = result
                */
                Unit
            }
            14 -> {
                val api = third as Repository
                val receiver = input as CoroutineScope
                // Both requests start before either is awaited, so they run concurrently.
                val moviesCall = receiver.async(block = ApiCall(api, null, 0))
                val seriesCall = receiver.async(block = ApiCall(api, null, 1))
                val movies = moviesCall.await() as List<*>
                val series = seriesCall.await() as List<*>
                withContext(Dispatchers.Default, BackgroundTask(movies, series, null, 2))
            }
            15 -> {
                val callback = second as (Any?) -> Any?
                val loader = third as suspend () -> Any?
                val state: Any = try {
                    UiState.Loaded(loader())
                } catch (e: ServerException) {
                    UiState.Error(e.message ?: "Erro")
                } catch (e: CancellationException) {
                    UiState.Idle
                } catch (e: Exception) {
                    UiState.Error("O servidor enviou uma resposta que o cat\u00e1logo n\u00e3o conseguiu ler.")
                }
                callback(state)
                Unit
            }
            16 -> {
                val catalogType = first as String
                val api = second as Repository
                val viewModel = third as HomeViewModel
                val result = runCatching {
                    if (catalogType == "m") {
                        api.getMovieCategories()
                    } else {
                        api.getSeriesCategories()
                    }
                }
                if (result.isSuccess) {
                    val categories = result.getOrNull() as Collection<*>
                    // A failed request or an empty result leaves the current category state
                    // unchanged.
                    if (categories.isNotEmpty()) {
                        if (catalogType == "m") {
                            viewModel.mainCatalog = UiState.Loaded(categories as List<NamedLink>)
                        } else {
                            viewModel.libraryCatalog = UiState.Loaded(categories as List<NamedLink>)
                        }
                        // The previous category job is cancelled before a new one is launched, so
                        // only the latest keeps running.
                        viewModel.categoryJob?.cancel()
                        viewModel.categoryJob = viewModel.scope.launch(block = LaunchedTask(viewModel, null, 5))
                    }
                }
                Unit
            }
            17 -> {
                /* Not built: InfiniteTransition.run LaunchedEffect body: FrameTask (its onFrame lambda) reads private startTimeNanos/_animations, no public counterpart
                val receiver = input as CoroutineScope
                val holder = FloatHolder()
                holder.value = 1.0F
                // Loops until cancelled; when the holder value reaches 0 it suspends until the
                // settled check passes instead of asking for more frames.
                while (true) {
                    val frame = FrameTask(second as MutableState<*>, third as Animator, holder, receiver, 2)
                    // Running with an AnimationPolicy in the context is not supported.
                    if (coroutineContext[AnimationPolicy.Key] != null) {
                        Unsupported.fail()
                        return null
                    }
                    withFrameNanos(frame)
                    if (holder.value == 0.0F) {
                        snapshotFlow(ScopeSnapshot(11, receiver)).first(SettledCheck(2, null))
                    }
                }
                */
            }
            18 -> {
                /* Not built: ArtworkTask = LogoPreloader(appContext, items, current, load); ArtworkCallback(player, state, 3) (the wait LogoPreloader awaits) has no trace of a body
                val viewModel = (first as CatalogScreen).viewModel
                delay(2500L)
                // The application context is used so the IO work does not keep the passed context.
                val appContext = (scope as Context).applicationContext
                val items = viewModel.items()
                val profile = viewModel.profile()
                val callback = ArtworkCallback(second as ChannelPlayer, third as MutableState<*>, null, 3)
                withContext(Dispatchers.IO, ArtworkTask(appContext, items, profile, callback, null))
                */
                Unit
            }
            19 -> {
                // Write failures are ignored.
                try {
                    withContext(Dispatchers.IO, ChannelCacheTask(first as File, second as String, third as List<*>, null) as suspend CoroutineScope.() -> Any?)
                } catch (e: Throwable) {
                }
                Unit
            }
            20 -> {
                val onProgress = first as (Any?) -> Any?
                val target = File(second as File, "ultima_lista.m3u")
                // Connect progress is reported before any network work starts.
                onProgress(LoadProgress(LoadStage.Connecting))
                try {
                    suspendCoroutineUninterceptedOrReturn<Unit> { PlaylistUtils.downloadToFile((third as String).trim(), target, ProgressForwarder(onProgress, 2, 0.toByte()), it) }
                } catch (e: UnknownHostException) {
                    throw ServerException("N\u00e3o encontrei esse endere\u00e7o. Confira se digitou certo.")
                } catch (e: IllegalArgumentException) {
                    throw ServerException("Esse endere\u00e7o n\u00e3o \u00e9 v\u00e1lido. Ele deve come\u00e7ar com http:// ou https://")
                }
                withContext(Dispatchers.IO, BackgroundTask(target, onProgress, null, 7))
            }
            21 -> {
                val busy = first as State<*>
                // Nothing happens while busy or while an item is playing; otherwise the flag is
                // cleared and the selection reset after 4.5 seconds.
                if (busy.value as Boolean || (scope as ChannelPlayer).currentChannel != null) {
                    return Unit
                }
                delay(4500L)
                (second as MutableState<Boolean>).value = false
                (third as MutableIntState).intValue = -1
                Unit
            }
            22 -> {
                /* Not built: PlaybackSnapshot(2)/ReadyCheck(12)/ProfileTask/Profile/ProfileDetails: no trace of their bodies or of this id's owner
                snapshotFlow(PlaybackSnapshot(first as ChannelPlayer, second as MutableState<*>, 2))
                    .first(ReadyCheck(2, null, 12))
                // Waits until playback is ready before loading the profile; a null result leaves
                // the current details in place.
                val details = withContext(Dispatchers.IO, ProfileTask(scope as Profile, null, 0)) as ProfileDetails?
                if (details != null) {
                    (third as MutableState<Any?>).value = details
                }
                */
                Unit
            }
            23 -> runLocked()
            24 -> runLatest(input)
            25 -> {
                val pointer = first as PointerInputScope
                /* detectTapAndPress (internal) body with its private awaitEachGesture lambda: replaced by the public detectTapGestures
                val pressScope = PressScope(pointer)
                InputTarget.awaitGestures(
                    pointer,
                    GestureLoop(input as CoroutineScope, second as (Any?, Any?, Any?) -> Any?, third as PressCallback, pressScope, null)
                )
                */
                pointer.detectTapGestures(onPress = second as suspend PressGestureScope.(Offset) -> Unit, onTap = third as (Offset) -> Unit)
                Unit
            }
            26 -> awaitPresses(input)
            else -> {
                /* Not built: unidentified library piece (ResourceHandle/ResourceOwner/ResourceReader, LaunchedTask 14, BackgroundTask 3): no owner found
                val resource = second as ResourceHandle
                val owner = third as ResourceOwner
                val receiver = input as CoroutineScope
                val job = receiver.launch(block = LaunchedTask(owner, null, 14))
                try {
                    withContext(EmptyCoroutineContext, BackgroundTask(ResourceReader(10, owner), null, 3))
                } finally {
                    job.cancel()
                    resource.close()
                }
                */
                Unit
            }
        }
    }

    private suspend fun runLocked(): Any {
        val mutex = second as Mutex
        // The mutex makes each block run only after the previous holder has finished.
        mutex.withLock {
            coroutineScope(BlockRunner(third as suspend (Any?) -> Any?, null, 22))
        }
        return Unit
    }

    private suspend fun runLatest(input: Any?): Any? {
        val holder = second as AtomicReference<LatestEntry?>
        val receiver = input as CoroutineScope
        val entry = LatestEntry(receiver.coroutineContext.job, (first as (Any?) -> Any?)(receiver))
        val previous = holder.getAndSet(entry)
        // A new call cancels the previous one and waits for it to finish before running, so at
        // most one body runs at a time.
        if (previous != null) {
            previous.job.cancel()
            previous.job.join()
        }
        try {
            return (third as suspend (Any?) -> Any?)(entry.value)
        } finally {
            // Clears the slot only if it still holds this entry.
            while (!holder.compareAndSet(entry, null) && holder.get() === entry) {
            }
        }
    }

    private suspend fun awaitPresses(input: Any?): Any {
        val pointer = input as PointerInputScope
        /* Not built: TapHandler/PressHandler are generated library lambdas of a detectTapAndPress caller (onPress/onTap), no trace of their bodies
        val tapHandler = TapHandler(first as TapCallback, second as MutableState<*>, null)
        val pressHandler = PressHandler(3, third as MutableState<*>)
        val pressScope = PressScope(pointer)
        coroutineScope(ScopedTask(pointer, tapHandler, pressHandler, pressScope, null))
        */
        return Unit
    }
}
