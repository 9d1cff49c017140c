@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package unnamed

import android.view.View
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlin.Unit
import kotlin.io.closeFinally
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.channels.Channel
import androidx.compose.foundation.MutatorMutex as zl1
import androidx.compose.foundation.lazy.LazyListState as b81
import androidx.compose.foundation.text.input.TextFieldState as nv0
import androidx.compose.runtime.Recomposer as i22
import androidx.lifecycle.LifecycleEventObserver as x13
import androidx.lifecycle.LifecycleOwner as f91
import coil.disk.DiskCache.Snapshot as q12
import coil.intercept.Interceptor.Chain as v12
import coil.memory.MemoryCache.Key as si1
import coil.request.CachePolicy as wl
import coil.request.ImageRequest as gy0
import coil.request.ImageResult as hy0
import coil.request.SuccessResult as wl2
import kotlinx.coroutines.Job as h21
import unnamed.SearchIndex as CatalogData

private typealias ap = Channel<Any?>
private typealias da = Animatable<Any?, *>
private typealias ql1 = MutableState<Any?>
private typealias sn0 = suspend () -> Any?
private typealias r32 = Ref.ObjectRef<*>
private typealias LoadState = UiState<*>
private typealias LoadStateReady = UiState.Loaded<*>

/**
 * One suspend body serves seven tasks. caseIndex picks the branch, and each constructor decides
 * which slot holds which argument, so every cast in invokeSuspend must match that constructor's
 * wiring.
 */
class CoroutineSubject private constructor(
    private val caseIndex: Int,
    private var first: Any?,
    private var second: Any?,
    private var third: Any?,
    private var fourth: Any?,
    private var fifth: Any?,
    private var sixth: Any?,
) : suspend (CoroutineScope) -> Any? {
    constructor(channel: ap, target: da, firstState: ql1, secondState: ql1) :
        this(0, channel, target, firstState, secondState, null, null)

    constructor(firstState: ql1, secondState: ql1, thirdState: ql1, outputState: ql1, handler: Any?, owner: b81) :
        this(1, firstState, secondState, thirdState, outputState, handler, owner)

    constructor(loadState: LoadState, input: nv0, resultsState: ql1) :
        this(2, loadState, input, null, resultsState, null, null)

    /**
     * The slot order differs from the parameter order here: busyState goes to third and listState
     * to fourth.
     */
    constructor(fetcher: Any?, request: Any?, listState: ql1, busyState: ql1, resetState: ql1) :
        this(3, fetcher, request, busyState, listState, resetState, null)

    constructor(mutex: zl1, block: sn0) :
        this(4, mutex, block, null, null, null, null)

    constructor(request: gy0, entry: si1, loader: v12, completion: Any?) :
        this(5, entry, request, loader, null, null, null)

    /**
     * The slot order is reshuffled here: observer goes to first, owner to second and ref to third.
     */
    constructor(ref: r32, worker: i22, owner: f91, observer: x13, view: View) :
        this(6, observer, owner, ref, worker, view, null)

    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (caseIndex) {
            0 -> {
                val iterator = (first as ap).iterator()
                while (iterator.hasNext()) {
                    val received = iterator.next()
                    // Prefer a newer value if one is already waiting.
                    val latest = (first as ap).tryReceive().getOrNull()
                    val item = latest ?: received
                    val target = second as da
                    val firstState = third as ql1
                    val secondState = fourth as ql1
                    // Each item gets its own launched coroutine, so this loop moves on to the next
                    // value without waiting for the previous item's work.
                    scope.launch(block = CatalogCoroutine(item, target, firstState, secondState, 1) as suspend CoroutineScope.() -> Unit)
                }
                return Unit
            }

            1 -> {
                /* OPEN: CatalogLoader(1) (the snapshotFlow block over three states) and SearchCoroutine (its collectLatest action, with handler: ha2 of unknown type) are app lambdas of the missing search screen, no trace of their bodies
                val flow = kq1.n(CatalogLoader(first as ql1, second as ql1, third as ql1, 1))
                val outputState = fourth as ql1
                val handler = fifth as ha2
                val owner = sixth as b81
                i11.p(flow, SearchCoroutine(outputState, handler, owner, null))
                */
                return Unit
            }

            2 -> {
                val resultsState = fourth as ql1
                /* class-init read left by R8
                zu0.b_2
                */
                val query = TitleMatcher.normalizeTitle((second as nv0).text.toString())
                val loadState = first as LoadState
                val catalog = (loadState as? LoadStateReady)?.value as CatalogData?
                if (query.length < 2 || catalog == null) {
                    resultsState.value = emptyList<Any>()
                    return Unit
                }
                delay(250L)
                val list = withContext(Dispatchers.Default, ChannelCacheTask(query, catalog, null) as suspend CoroutineScope.() -> Any?)
                /* class-init read left by R8
                zu0.b_2
                */
                resultsState.value = list as List<*>
                return Unit
            }

            3 -> {
                /* OPEN: ListFetcher.fetch(FetchRequest) (a list reloaded every minute; probably StreamRepository.fetchStreamsShortCache/LongCache(channel)) is not determined by the code
                val busyState = third as ql1
                val listState = fourth as ql1
                if1.b_2
                // The list is emptied and busyState raised before the first fetch; both are set
                // again once it returns.
                listState.value = jb0.j
                busyState.value = true
                (fifth as ql1).value = null
                fp1.w(700L)
                val list = (first as ListFetcher).fetch(second as FetchRequest) as List<*>
                if1.b_2
                listState.value = list
                busyState.value = false
                // Reload once a minute.
                while (true) {
                    // This loop has no exit, so the branch ends only when something inside it
                    // throws.
                    fp1.w(60000L)
                    val next = (first as ListFetcher).fetch(second as FetchRequest) as List<*>
                    if1.b_2
                    listState.value = next
                    busyState.value = false
                }
                */
                return Unit
            }

            4 -> {
                /* MutatorMutex.mutate inlined (currentMutator, mutex and Mutator are private): mended through the public mutate
                val mutex = first as zl1
                val job = scope.h().q(er.S)!! as h21
                val mutator = xl1(job)
                val current = mutex.a
                // A lock-free claim: the compare-and-set is retried while the slot still holds the
                // value read, and the slot is re-read if another writer replaced it.
                acquire@ while (true) {
                    val previous = current.get() as xl1?
                    if (previous != null && 1 - 1 < 0) {
                        throw CancellationException("Current mutation had a higher priority")
                    }
                    do {
                        if (current.compareAndSet(previous, mutator)) {
                            // The running mutation is cancelled in favour of this one.
                            if (previous != null) {
                                previous.a.c(dq("Mutation interrupted", 4))
                            }
                            break@acquire
                        }
                    } while (current.get() === previous)
                }
                val lock = mutex.b
                lock.d()
                try {
                    try {
                        return (second as sn0).a()
                    } finally {
                        // The slot is cleared only while it still holds this mutator, so a newer
                        // mutator that already took over is not wiped.
                        while (!mutex.a.compareAndSet(mutator, null) && mutex.a.get() === mutator) {
                        }
                    }
                } finally {
                    // The lock is released last, after the slot has been cleared.
                    lock.e(null)
                }
                */
                return (first as zl1).mutate(block = second as sn0)
            }

            5 -> {
                val key = (first as si1).key
                val request = second as gy0
                // A missing cache, or a failed or empty read for the key, yields null without
                // calling the loader.
                val cache = LogoLoader.openCache(request.context) ?: return null
                val snapshot = runCatching { cache.openSnapshot(key) }.getOrNull() as q12? ?: return null
                val loader = third as v12
                val result: hy0
                try {
                    val builder = request.newBuilder()
                    /* RealSnapshot.entry / closed / cleanFiles are private: the public Snapshot.data is the same file
                    val entry = snapshot.j
                    if (entry.k) {
                        throw IllegalStateException("snapshot is closed")
                    }
                    builder.c = (entry.j.c.get(1) as ps1).toFile()
                    */
                    builder.data(snapshot.data.toFile())
                    builder.transformations(emptyList())
                    builder.diskCachePolicy(wl.DISABLED)
                    result = loader.proceed(builder.build())
                } catch (e: Throwable) {
                    // fp1.o gets the snapshot on both paths, with the error here and null after
                    // success, before the error is rethrown.
                    snapshot.closeFinally(e)
                    throw e
                }
                snapshot.closeFinally(null)
                // Only a wl2 result is returned; any other result leads to the key's removal and
                // null.
                if (result is wl2) {
                    return result
                }
                // The cached entry could not be decoded; drop it.
                try {
                    cache.remove(key)
                } catch (e: Throwable) {
                    // Removal failures are ignored.
                }
                return null
            }

            else -> {
                val observer = first as x13
                val owner = second as f91
                var job: h21? = null
                try {
                    /* OPEN: getAnimationScaleFlowFor (private) and its collect lambda (generated): the duration-scale job is not started
                    job = ((third as r32).j as vj1?)?.let { vj1 ->
                        val scaleFlow = z13.a((fifth as View).context.applicationContext)
                        val floatValue = (scaleFlow.value as Number).floatValue()
                        vj1.j.k(floatValue)
                        cu2.J(scope, null, uu2(scaleFlow, vj1, null, 5), 3)
                    }
                    */
                    val worker = fourth as i22
                    /* recompositionRunner/runRecomposeAndApplyChanges lambdas (generated): mended through the public runRecomposeAndApplyChanges
                    cu2.c0(worker.a, o7(worker, h22(worker, null), fp1.K(coroutineContext), null, 8))
                    */
                    worker.runRecomposeAndApplyChanges()
                } finally {
                    // These run even if the work above throws, so the observer is always removed.
                    job?.cancel()
                    owner.lifecycle.removeObserver(observer)
                }
                return Unit
            }
        }
    }
}
