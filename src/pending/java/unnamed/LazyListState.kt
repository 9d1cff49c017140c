/*
 * Holds the scroll state of a lazy list: position, the latest layout result, can-scroll flags and
 * line-based prefetching. Scroll calls are forwarded to scrollDelegate, but only after the first
 * layout. After each measure, updateLayoutInfo stores the result, settles accumulatedOffset and
 * moves scrollPosition. It also drops pending prefetches whose line no longer borders the visible
 * items. notifyPrefetch, given the scroll delta and a result, schedules prefetch requests for the
 * next line in the scroll direction and marks them urgent once that line is nearly on screen. Both
 * methods share pendingRequests: the target line, the direction and the request handles.
 */
package unnamed

/**
 * initialIndex and initialOffset seed both scrollPosition and the measurer's IndexCallback.
 */
class LazyListState(initialIndex: Int, initialOffset: Int) : ScrollableState {

    val itemPlacer = ItemPlacer(this, 0)

    fun getItemCount(): Int {
        return this.scrollPosition.indexState.intValue
    }

    override val canScrollBackward: Boolean
        get() = this.canScrollBackwardState.value as Boolean
    override val canScrollForward: Boolean
        get() = this.canScrollForwardState.value as Boolean
    override val isScrollInProgress: Boolean
        get() = this.scrollDelegate.isScrollInProgress

    /**
     * Waiting for the first layout makes the scroll block run against measured content rather than
     * an empty result.
     */
    override suspend fun scroll(mutatePriority: MutatePriority, block: ComposeFunction2) {
        this.layoutWaiter.awaitFirstLayout()
        this.scrollDelegate.scroll(mutatePriority, block)
    }

    override fun scrollBy(delta: Float): Float {
        return this.scrollDelegate.scrollBy(delta)
    }

    suspend fun scrollToItem(index: Int) {
        scroll(MutatePriority.Default, ScrollToItemAction(this, index, null))
    }

    fun layoutInfo(): LayoutInfoBuilder {
        return this.layoutInfoState.value
    }

    fun updateLayoutInfo(result: LayoutInfoBuilder, offsetOnly: Boolean) {
        // Subtracts what the layout consumed from the pending scroll, e.g. 30f pending with 30f
        // consumed leaves 0f, and a partial consume keeps the remainder.
        val offset: Float = this.accumulatedOffset
        val consumed: Float = result.consumedScroll
        val visibleItems: List<*> = result.visibleItems
        this.accumulatedOffset = offset - consumed
        this.layoutInfoState.value = result
        val firstLine = result.firstVisibleLine
        var index = 0
        // A missing first line counts as index 0, so an empty layout with offset 0 reports that it
        // cannot scroll backward.
        val canScrollBack = (if (firstLine != null) firstLine.index else 0) != 0 ||
                result.firstVisibleLineOffset != 0
        this.canScrollBackwardState.value = canScrollBack
        this.canScrollForwardState.value = result.canScrollForward
        val position: ScrollPosition = this.scrollPosition
        // Layout info and both flags are already stored at this point; an offset-only pass moves
        // just the pixel offset and skips key, index and prefetch bookkeeping.
        if (offsetOnly) {
            val lineOffset: Int = result.firstVisibleLineOffset
            // For a negative offset the position is left as it was and the rest of the update is
            // skipped.
            if (lineOffset < 0) {
                Assertions.throwNegativeIndex(lineOffset)
                return
            }
            position.offsetState.intValue = lineOffset
        } else {
            // The key of the first item in the first visible line, or null when there is no line
            // or the line is empty.
            position.lastKnownFirstItemKey = if (firstLine != null) {
                val items = firstLine.items
                val firstItem = if (items.isEmpty()) null else items[0]
                firstItem?.key
            } else null
            // The position stays at its initial values until a layout with items arrives; after
            // that, even empty layouts move it, to index 0 when no line exists.
            if (position.hadFirstNotEmptyLayout || result.totalItemsCount > 0) {
                position.hadFirstNotEmptyLayout = true
                val lineOffset: Int = result.firstVisibleLineOffset
                if (lineOffset < 0) {
                    Assertions.throwNegativeIndex(lineOffset)
                    return
                }
                var firstIndex = 0
                if (firstLine != null) {
                    val items = firstLine.items
                    val firstItem = if (items.isNotEmpty()) items[0] else null
                    firstIndex = if (firstItem != null) firstItem.index else 0
                }
                position.update(firstIndex, lineOffset)
            }
            if (this.prefetchEnabled) {
                val requests: ChannelGroup = this.pendingRequests
                val handles: RequestOptions = requests.handles as RequestOptions
                // -1 marks that no prefetch is pending.
                if (requests.lineToPrefetch != -1) {
                    val orientation: Orientation = result.orientation
                    if (visibleItems.isNotEmpty()) {
                        // The line that the pending prefetch was requested for.
                        val expectedLine: Int = if (requests.wasScrollingForward) {
                            val item = visibleItems.last() as MeasuredItem
                            (if (orientation == Orientation.Vertical) item.row else item.column) + 1
                        } else {
                            val item = visibleItems.first() as MeasuredItem
                            (if (orientation == Orientation.Vertical) item.row else item.column) - 1
                        }
                        // For example, a forward request for row 5 while the last visible row is
                        // now 6 expects row 7, so every handle is cancelled and the list is
                        // emptied.
                        if (requests.lineToPrefetch != expectedLine) {
                            requests.lineToPrefetch = -1
                            val size: Int = handles.size
                            if (size > 0) {
                                val content = handles.content
                                // do-while is used only after size > 0 is known, so content[0]
                                // exists.
                                do {
                                    (content[index] as Cancellable).cancel()
                                } while (++index < size)
                            }
                            handles.clear()
                        }
                    }
                }
            }
        }
    }

    /**
     * A negative delta counts as forward scrolling; the target is the line after the last visible
     * item or before the first one.
     */
    fun notifyPrefetch(delta: Float, result: LayoutInfoBuilder) {
        if (this.prefetchEnabled) {
            val requests: ChannelGroup = this.pendingRequests
            val handles: RequestOptions = requests.handles as RequestOptions
            val visibleItems: List<*> = result.visibleItems
            val orientation: Orientation = result.orientation
            if (visibleItems.isNotEmpty()) {
                val scrollingForward = delta < 0.0f
                val line: Int
                val itemIndex: Int
                if (scrollingForward) {
                    val item = visibleItems.last() as MeasuredItem
                    line = (if (orientation == Orientation.Vertical) item.row else item.column) + 1
                    itemIndex = (visibleItems.last() as MeasuredItem).index + 1
                } else {
                    val item = visibleItems.first() as MeasuredItem
                    line = (if (orientation == Orientation.Vertical) item.row else item.column) - 1
                    itemIndex = (visibleItems.first() as MeasuredItem).index - 1
                }
                // For example, with the last visible index 49 of 50 items, the neighbour 50 is out
                // of range, so nothing is scheduled or marked urgent.
                if (itemIndex >= 0 && itemIndex < result.totalItemsCount) {
                    // A new batch starts only for a different non-negative line; the same line
                    // keeps its handles but can still be marked urgent below.
                    if (line != requests.lineToPrefetch && line >= 0) {
                        // A change of direction makes the earlier requests useless.
                        if (requests.wasScrollingForward != scrollingForward) {
                            val size: Int = handles.size
                            if (size > 0) {
                                val content = handles.content
                                var i = 0
                                do {
                                    (content[i] as Cancellable).cancel()
                                } while (++i < size)
                            }
                        }
                        // In the same direction, earlier handles are not cancelled; they are only
                        // dropped from the list by the clear below.
                        requests.wasScrollingForward = scrollingForward
                        requests.lineToPrefetch = line
                        handles.clear()
                        val scope: PrefetchScope = this.prefetchScope
                        val newHandles = ArrayList<Any>()
                        val owner = scope.owner as LazyListState
                        val snapshot = Snapshots.current()
                        val readObserver = if (snapshot != null) snapshot.readObserver() else null
                        // The layout read below is made while observation is suspended, and the
                        // finally restores the saved observer even if scheduling throws.
                        val unobserved = Snapshots.enterUnobserved(snapshot)
                        try {
                            val lineItems = (owner.layoutInfoState.value as LayoutInfoBuilder)
                                .lineItemsProvider.itemsFor(line) as List<*>
                            // Each entry pairs an item index with packed constraints for one item
                            // of the target line.
                            val count = lineItems.size
                            for (i in 0 until count) {
                                val pair = lineItems[i] as ValuePair
                                val measurer: Measurer = owner.measurer
                                val prefetchIndex = (pair.first as Number).toInt()
                                val constraints = (pair.second as PackedConstraints).value
                                val provider = measurer.handleProvider
                                val handle: Any
                                // Without a handle provider a placeholder handle is stored, so the
                                // list still holds one entry per item.
                                if (provider != null) {
                                    val metrics = measurer.metrics
                                    val request = PrefetchRequest(provider, prefetchIndex, constraints, metrics)
                                    handle = request
                                    (provider.scheduler as PrefetchScheduler).schedule(request)
                                } else {
                                    handle = EmptyPrefetchHandle
                                }
                                newHandles.add(handle)
                            }
                        } finally {
                            Snapshots.exitUnobserved(snapshot, unobserved, readObserver)
                        }
                        // The list was just cleared, so it ends up holding exactly the new handles
                        // in item order.
                        handles.addAll(handles.size, newHandles)
                    }
                    // Requests become urgent when the next line is about to be shown.
                    if (scrollingForward) {
                        val item = visibleItems.last() as MeasuredItem
                        // Size packs two ints: the low 32 bits are used for Vertical and the high
                        // 32 bits otherwise, e.g. 0x00000064000000C8 gives 200 vertically and 100
                        // horizontally.
                        val mainAxisSize = (if (orientation == Orientation.Vertical) item.size and 0xffffffffL else item.size shr 32).toInt()
                        val spacing: Int = result.spacing
                        // For example, item offset 900, size 200, spacing 8 and viewport end 1080
                        // leave 28 pixels, and a delta of -40 exceeds that, so the requests become
                        // urgent.
                        if (Subscriber.mainAxisOffset(item, orientation) + mainAxisSize + spacing - result.viewportEndOffset < -delta) {
                            val size: Int = handles.size
                            if (size > 0) {
                                val content = handles.content
                                var i = 0
                                do {
                                    (content[i] as Cancellable).markAsUrgent()
                                } while (++i < size)
                            }
                        }
                    } else {
                        val item = visibleItems.first() as MeasuredItem
                        // For example, viewport start 0 and first item offset -30 leave 30 hidden
                        // pixels, and a delta of 50 exceeds that, so the requests become urgent.
                        if (result.viewportStartOffset - Subscriber.mainAxisOffset(item, orientation) < delta) {
                            val size: Int = handles.size
                            if (size > 0) {
                                val content = handles.content
                                var i = 0
                                do {
                                    (content[i] as Cancellable).markAsUrgent()
                                } while (++i < size)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Scroll received but not yet consumed by a layout; updateLayoutInfo subtracts each result's
     * consumedScroll.
     */
    var accumulatedOffset: Float = 0f
    var remeasurement: Remeasurement? = null
    val pendingRequests: ChannelGroup
    val scrollPosition: ScrollPosition
    val layoutInfoState: MutableState<LayoutInfoBuilder>
    val signalHolder: SignalHolder
    val scrollDelegate: ScrollDelegate
    val prefetchEnabled: Boolean
    val layoutWaiter: FirstLayoutAwaiter
    val boundsInfo: androidx.compose.foundation.lazy.layout.a
    val itemAnimator: ItemAnimator
    val measurer: Measurer
    val prefetchScope: PrefetchScope
    val itemTracker: ItemTracker
    val placementInvalidator: Invalidator
    val measurementInvalidator: Invalidator
    val canScrollForwardState: MutableState<Boolean>
    val canScrollBackwardState: MutableState<Boolean>

    init {
        val requests = ChannelGroup()
        // The target line starts at -1 (nothing pending), and the handle list starts with room for
        // 16 entries.
        requests.lineToPrefetch = -1
        requests.handles = RequestOptions(arrayOfNulls<Cancellable>(16))
        this.pendingRequests = requests
        this.scrollPosition = ScrollPosition(initialIndex, initialOffset, 0)
        // With the neverEqual policy, every assignment notifies readers, even when the same result
        // object is stored again.
        this.layoutInfoState = SnapshotStates.mutableStateOf(LayoutInfoDefault.EMPTY, MutationPolicies.neverEqual)
        this.signalHolder = SignalHolder()
        this.scrollDelegate = ScrollDelegate(CallbackWrapper(22, this))
        // Always true here, so both prefetch paths in this class always run.
        this.prefetchEnabled = true
        this.layoutWaiter = FirstLayoutAwaiter()
        this.boundsInfo = androidx.compose.foundation.lazy.layout.a()
        this.itemAnimator = ItemAnimator(1)
        this.measurer = Measurer(IndexCallback(initialIndex, 1, this))
        this.prefetchScope = PrefetchScope(27, this)
        this.itemTracker = ItemTracker()
        this.placementInvalidator = EdgeSizeUtils.createInvalidator()
        this.measurementInvalidator = EdgeSizeUtils.createInvalidator()
        val initial = false
        // Both flags stay false until the first updateLayoutInfo sets them.
        this.canScrollForwardState = SnapshotStates.mutableStateOf(initial, SharedInstances.structuralPolicy)
        this.canScrollBackwardState = SnapshotStates.mutableStateOf(initial, SharedInstances.structuralPolicy)
    }

    companion object {
        val SAVER = CoroutineBuilders.listSaver(Defaults3.saveState, Saver.restoreState)
    }
}
