/*
 * Scrolls a lazy list to the item matching state held by HomeViewModel, but only when the pager
 * has at least one page.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListState

suspend fun findChannelIndexByQuery(items: List<Channel>, home: HomeViewModel, listState: LazyListState) {
    val targetIndex = items.indexOfFirst { it.name == home.lastQuery }
    if (home.pager.pageCount() <= 0 || targetIndex < 0) return
    val visible = listState.layoutInfo.visibleItemsInfo
    // Skipping an index that is already visible avoids a needless jump.
    if (visible.isNotEmpty() && visible.any { it.index == targetIndex }) {
        return
    }
    listState.scrollToItem(targetIndex)
}

suspend fun findEpisodeIndex(items: List<Episode>, home: HomeViewModel, listState: LazyListState) {
    // Matches a prefixed name, so an episode named "5" matches the title "ep:5"; unlike the
    // channel search, this scrolls even when the item is already visible.
    val idx = items.indexOfFirst { "ep:${it.name}" == home.getPageTitle() }
    if (idx >= 0 && home.pager.pageCount() > 0) {
        listState.scrollToItem(idx)
    }
}
