/*
 * Launches many async jobs from one coroutine scope and suspends until all of them finish. invoke
 * gets a copy from create, which stores the scope argument in the scope field, and runs
 * invokeSuspend on the copy. On the first pass, invokeSuspend reads ids, recentEntries, feedItems
 * and session and starts the following jobs: one per id, one per non-null link, one per feed item,
 * and one more when a session exists. It then clears scope, sets label to 1 and hands the job list
 * to awaitAll. On resume it returns what awaitAll produced.
 */
package unnamed

import android.content.Context

/**
 * Starts the prefetch, load and sync jobs in parallel and awaits all of them.
 */
class ItemLoader(
    @JvmField val ids: StateHolder,
    @JvmField val loader: ContentLoader,
    @JvmField val appContext: Context,
    @JvmField val recentEntries: StateHolder,
    @JvmField val feedItems: StateHolder,
    @JvmField val preloader: Preloader,
    @JvmField val session: StateHolder,
    @JvmField val syncService: SyncService,
    @JvmField val syncOptions: StateHolder,
    completion: CoroutineContinuation?,
) : SuspendLambdaBase(2, completion), TwoArgFunction {

    /**
     * 0 means the jobs have not been launched yet; 1 means the instance is waiting on awaitAll.
     */
    @JvmField
    var label: Int = 0

    /**
     * Filled by create from the invoke argument and cleared before awaiting, so a suspended
     * instance keeps no reference to the scope.
     */
    @JvmField
    var scope: Any? = null

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as ScopeHandle?
        return (create(p2 as CoroutineContinuation?, scope) as ItemLoader).invokeSuspend(UnitValue.INSTANCE)
    }

    override fun create(completion: CoroutineContinuation?, value: Any?): CoroutineContinuation {
        val syncService = this.syncService
        val syncOptions = this.syncOptions
        val copy = ItemLoader(
            ids, loader, appContext, recentEntries, feedItems, preloader, session,
            syncService, syncOptions, completion,
        )
        copy.scope = value
        return copy
    }

    override fun invokeSuspend(result: Any?): Any? {
        val scope = this.scope as ScopeHandle?
        val label = this.label
        if (label != 0) {
            if (label == 1) {
                ResultChecks.throwOnFailure(result)
                // Label 1 is the resume from awaitAll; its value becomes the lambda's result.
                return result
            }
            // Any other label means the instance was resumed before being invoked.
            Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        ResultChecks.throwOnFailure(result)
        val jobs = ArrayList<Any?>()
        val dispatcher: Dispatcher = CoroutineDispatchers.background
        for (id in ids.value as List<*>) {
            jobs.add(AsyncBuilders.async(scope, null, PrefetchTask(loader, id as String, appContext, null), 3))
        }
        // Only the first five recent entries and feed items are loaded.
        val latest = ListUtils.take(recentEntries.value as List<*>, 5) as Iterable<*>
        val links = ArrayList<Any?>()
        for (entry in latest) {
            val link = (entry as RecentEntry).link
            // Entries without a link start no job, so fewer than five link jobs can run. For
            // example, five entries with two null links start three jobs.
            if (link != null) {
                links.add(link)
            }
        }
        val size = links.size
        for (i in 0 until size) {
            val link = links[i] as String
            jobs.add(AsyncBuilders.async(scope, null, PrefetchTask(loader, appContext, link, null, 1), 3))
        }
        // Feed items are capped at five as well, but every one of them starts a job, with no null
        // filtering.
        for (item in ListUtils.take(feedItems.value as List<*>, 5) as List<*>) {
            jobs.add(
                AsyncBuilders.async(
                    scope, null, LoadTask(preloader, item as FeedItem, loader, appContext, null, 6), 3,
                )
            )
        }
        // The sync job is added only while session holds a non-null value.
        if ((session.value as Session?) != null) {
            jobs.add(AsyncBuilders.async(scope, null, SyncTask(syncService, session, syncOptions, null), 3))
        }
        this.scope = null
        // The label is set before awaitAll so that a later resume takes the label 1 branch.
        this.label = 1
        val awaited = AsyncBuilders.awaitAll(jobs, this)
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        // When every job has already finished, awaitAll returns its value directly and no
        // suspension happens.
        if (awaited === suspended) {
            return suspended
        }
        return awaited
    }
}
