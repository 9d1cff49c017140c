/*
 * Scrolls a lazy list so a selected item index and the items before it fit on screen. A kind-1
 * instance collects its state through snapshotFlow and passes each value to a fresh kind-0
 * instance. That instance converts the dp item widths to pixels and calls scrollToItem on the
 * shared LazyListState.
 */
package unnamed

import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import kotlin.Unit
import kotlin.coroutines.Continuation
import androidx.compose.foundation.lazy.LazyListState

class ItemPlacementContinuation private constructor(
    val kind: Int,
    val state: AnyMutableState?,
    val items: List<Any>,
    val pager: LazyListState,
    val density: Density,
    val scale: Float,
    val config: LayoutConfig,
) : suspend (Any?) -> Unit {

    constructor(
        state: AnyMutableState,
        items: List<Any>,
        pager: LazyListState,
        density: Density,
        scale: Float,
        config: LayoutConfig,
    ) : this(1, state, items, pager, density, scale, config)

    constructor(
        items: List<Any>,
        pager: LazyListState,
        density: Density,
        scale: Float,
        config: LayoutConfig,
    ) : this(0, null, items, pager, density, scale, config)

    /** The form CarouselSection makes for its placement effect (the trailing continuation is unused). */
    constructor(
        state: AnyMutableState,
        items: List<Any>,
        pager: LazyListState,
        density: Density,
        scale: Float,
        config: LayoutConfig,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    ) : this(1, state, items, pager, density, scale, config)

    override suspend fun invoke(selected: Any?) {
        when (kind) {
            0 -> {
                // Scrolls so that the items up to the selected one fit into the viewport
                val page = (selected as Int?) ?: return
                // A null selection has already returned above, and an index outside the items also
                // leaves the list unmoved.
                if (page !in 0..items.lastIndex) return
                val layout = pager.layoutInfo
                val viewport = layout.viewportEndOffset - layout.viewportStartOffset - -layout.viewportStartOffset - layout.afterContentPadding
                if (viewport <= 0) return

                val padPx = with(density) { scale.dp.roundToPx() }
                val widths = items.map { (with(density) { (it as Float).dp.roundToPx() } + padPx) }
                val gapPx = with(density) { config.spacing.roundToPx() }
                val currentFirst = pager.firstVisibleItemIndex

                // Advance from the lower of the first visible index and the page until items
                // start..page-1 plus one gap fit, without counting the selected item's own width.
                // With widths 100, gap 10, viewport 250, page 5 and first 0, the sums 500, 400 and
                // 300 fail and 200+10 fits, so start is 3.
                var start = minOf(currentFirst, page)
                while (start < page) {
                    var fits = 0
                    var index = start
                    while (index < page) {
                        fits += widths[index]
                        index++
                    }

                    if (fits + gapPx <= viewport) break
                    start++
                }

                // Skip the scroll when the list already begins exactly at that item.
                if (start == currentFirst && pager.firstVisibleItemScrollOffset == 0) return
                pager.scrollToItem(start)
            }

            else -> {
                // Places the items again for each selected index the state emits
                val selection = snapshotFlow { state?.value }
                // Emissions are handled one at a time, and each scroll finishes before the next
                // value is taken; this call suspends until cancelled.
                selection.collect(ItemPlacementContinuation(items, pager, density, scale, config)::invoke)
            }
        }
    }
}
