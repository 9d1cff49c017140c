/*
 * Runs only when alreadyRestored is false, and first suspends until content reports it is loaded.
 * It then scrolls both lists, waits one frame so the lists can lay out at their new positions, and
 * only after that requests focus. Focus requests and the layout read are wrapped in runCatching,
 * so a failure moves on to the fallback or stops quietly instead of throwing.
 */
package unnamed

import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.withFrameNanos
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/**
 * Quando o conteúdo carrega, rola as listas até o canal e a categoria selecionados
 * e devolve o foco a um deles ou, se não houver, ao painel conforme o layout.
 */
class PlaylistRefresher(
    val alreadyRestored: Boolean,
    val channels: List<ChannelRow>,
    val channelListState: ListState,
    val categories: List<PopularCategory>,
    val categoryListState: ListState,
    val content: ContentState,
    val selection: BrowseState,
    val itemFocus: FocusHandle,
    val layout: BrowseState,
    val expandedFocus: FocusHandle,
    val sidebarFocus: FocusHandle,
    val collapsedFocus: FocusHandle
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (alreadyRestored) {
            return
        }
        snapshotFlow { content.isLoaded }.first { it }

        // Channels match on their key directly, while categories match on "popular:" plus their
        // id. indexOfFirst gives -1 when nothing matches.
        val channelIndex = channels.indexOfFirst { it.item.key() == selection.selectedKey.value }
        if (channelIndex >= 0) {
            // Scrolls only when the channel falls outside a five-row window starting at the first
            // visible row. With firstVisible 10, index 17 scrolls to 13, index 12 does nothing,
            // and index 7 scrolls to 7.
            val firstVisible = channelListState.firstVisibleIndex
            if (channelIndex < firstVisible) {
                channelListState.scrollTo(channelIndex)
            } else if (channelIndex > firstVisible + 4) {
                channelListState.scrollTo(channelIndex - 4)
            }
        }

        val categoryIndex = categories.indexOfFirst { "popular:" + it.id() == selection.selectedKey.value }
        if (categoryIndex >= 0) {
            categoryListState.scrollTo(categoryIndex)
        }

        // espera um quadro para as listas se posicionarem
        withFrameNanos { }

        // If the item's requestFocus throws, focus falls back to the panel below.
        if (channelIndex >= 0 || categoryIndex >= 0) {
            if (runCatching { itemFocus.requestFocus() }.isSuccess) {
                return
            }
        }
        // If reading isExpanded throws, the function returns without focusing anything.
        val expanded = runCatching { layout.isExpanded }.getOrElse { return }
        val target = if (expanded) expandedFocus else collapsedFocus
        runCatching { target.requestFocus() }
    }
}
