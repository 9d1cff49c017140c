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
import kotlinx.coroutines.channels.Channel
import androidx.compose.foundation.MutatorMutex
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.Recomposer
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import coil.disk.DiskCache
import coil.intercept.Interceptor
import coil.memory.MemoryCache
import coil.request.CachePolicy
import coil.request.ImageRequest
import coil.request.ImageResult
import coil.request.SuccessResult
import kotlinx.coroutines.Job

private typealias AnyChannel = Channel<Any?>
private typealias SuspendBlock = suspend () -> Any?
private typealias AnyObjectRef = Ref.ObjectRef<*>
private typealias AnyUiState = UiState<*>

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
    constructor(channel: AnyChannel, target: AnyAnimatable, firstState: AnyMutableState, secondState: AnyMutableState) :
        this(0, channel, target, firstState, secondState, null, null)

    constructor(firstState: AnyMutableState, secondState: AnyMutableState, thirdState: AnyMutableState, outputState: AnyMutableState, handler: Any?, owner: LazyListState) :
        this(1, firstState, secondState, thirdState, outputState, handler, owner)

    constructor(loadState: AnyUiState, input: TextFieldState, resultsState: AnyMutableState) :
        this(2, loadState, input, null, resultsState, null, null)

    /**
     * The slot order differs from the parameter order here: busyState goes to third and listState
     * to fourth.
     */
    constructor(fetcher: Any?, request: Any?, listState: AnyMutableState, busyState: AnyMutableState, resetState: AnyMutableState) :
        this(3, fetcher, request, busyState, listState, resetState, null)

    constructor(mutex: MutatorMutex, block: SuspendBlock) :
        this(4, mutex, block, null, null, null, null)

    constructor(request: ImageRequest, entry: MemoryCache.Key, loader: Interceptor.Chain, completion: Any?) :
        this(5, entry, request, loader, null, null, null)

    /**
     * The slot order is reshuffled here: observer goes to first, owner to second and ref to third.
     */
    constructor(ref: AnyObjectRef, worker: Recomposer, owner: LifecycleOwner, observer: LifecycleEventObserver, view: View) :
        this(6, observer, owner, ref, worker, view, null)

    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (caseIndex) {
            0 -> {
                val iterator = (first as AnyChannel).iterator()
                while (iterator.hasNext()) {
                    val received = iterator.next()
                    // Prefer a newer value if one is already waiting.
                    val latest = (first as AnyChannel).tryReceive().getOrNull()
                    val item = latest ?: received
                    val target = second as AnyAnimatable
                    val firstState = third as AnyMutableState
                    val secondState = fourth as AnyMutableState
                    // Each item gets its own launched coroutine, so this loop moves on to the next
                    // value without waiting for the previous item's work.
                    scope.launch(block = CatalogCoroutine(item, target, firstState, secondState, 1) as suspend CoroutineScope.() -> Unit)
                }
                return Unit
            }

            1 -> {
                /* Not built: CatalogLoader(1) (the snapshotFlow block over three states) and SearchCoroutine (its collectLatest action, with handler: ha2 of unknown type) are app lambdas of the missing search screen, no trace of their bodies
                val flow = kq1.n(CatalogLoader(first as AnyMutableState, second as AnyMutableState, third as AnyMutableState, 1))
                val outputState = fourth as AnyMutableState
                val handler = fifth as ha2
                val owner = sixth as LazyListState
                i11.p(flow, SearchCoroutine(outputState, handler, owner, null))
                */
                return Unit
            }

            2 -> {
                val resultsState = fourth as AnyMutableState
                /* class-init read
                zu0.b_2
                */
                val query = TitleMatcher.normalizeTitle((second as TextFieldState).text.toString())
                val loadState = first as AnyUiState
                val catalog = (loadState as? UiState.Loaded)?.value as SearchIndex?
                if (query.length < 2 || catalog == null) {
                    resultsState.value = emptyList<Any>()
                    return Unit
                }
                delay(250L)
                val list = withContext(Dispatchers.Default, ChannelCacheTask(query, catalog, null) as suspend CoroutineScope.() -> Any?)
                /* class-init read
                zu0.b_2
                */
                resultsState.value = list as List<*>
                return Unit
            }

            3 -> {
                /* Not built: ListFetcher.fetch(FetchRequest) (a list reloaded every minute; probably StreamRepository.fetchStreamsShortCache/LongCache(channel)) is not determined by the code
                val busyState = third as AnyMutableState
                val listState = fourth as AnyMutableState
                if1.b_2
                // The list is emptied and busyState raised before the first fetch; both are set
                // again once it returns.
                listState.value = jb0.j
                busyState.value = true
                (fifth as AnyMutableState).value = null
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
                /* MutatorMutex.mutate inlined (currentMutator, mutex and Mutator are private): replaced by the public mutate
                val mutex = first as MutatorMutex
                val job = scope.h().q(er.S)!! as Job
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
                        return (second as SuspendBlock).a()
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
                return (first as MutatorMutex).mutate(block = second as SuspendBlock)
            }

            5 -> {
                val key = (first as MemoryCache.Key).key
                val request = second as ImageRequest
                // A missing cache, or a failed or empty read for the key, yields null without
                // calling the chain.
                val cache = LogoLoader.openCache(request.context) ?: return null
                val snapshot = runCatching { cache.openSnapshot(key) }.getOrNull() as DiskCache.Snapshot? ?: return null
                val chain = third as Interceptor.Chain
                val result: ImageResult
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
                    builder.diskCachePolicy(CachePolicy.DISABLED)
                    result = chain.proceed(builder.build())
                } catch (e: Throwable) {
                    // closeFinally gets the snapshot on both paths, with the error here and null after
                    // success, before the error is rethrown.
                    snapshot.closeFinally(e)
                    throw e
                }
                snapshot.closeFinally(null)
                // Only a SuccessResult result is returned; any other result leads to the key's removal and
                // null.
                if (result is SuccessResult) {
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
                val observer = first as LifecycleEventObserver
                val owner = second as LifecycleOwner
                var job: Job? = null
                try {
                    /* Not built: getAnimationScaleFlowFor (private) and its collect lambda (generated): the duration-scale job is not started
                    job = ((third as AnyObjectRef).j as vj1?)?.let { vj1 ->
                        val scaleFlow = z13.a((fifth as View).context.applicationContext)
                        val floatValue = (scaleFlow.value as Number).floatValue()
                        vj1.j.k(floatValue)
                        cu2.J(scope, null, uu2(scaleFlow, vj1, null, 5), 3)
                    }
                    */
                    val worker = fourth as Recomposer
                    /* recompositionRunner/runRecomposeAndApplyChanges lambdas (generated): replaced by the public runRecomposeAndApplyChanges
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
