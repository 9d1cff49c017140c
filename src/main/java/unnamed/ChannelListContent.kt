package unnamed

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import kotlin.Unit

/**
 * The rows of the channel panel's list (the LazyColumn content of ChannelGuidePanel.ChannelGuide):
 * each channel with its number, the highlight on [focusedChannel], the ▶ mark on the channel that
 * plays ([version] is its id), the ★ of favourites, the programme on now when its guide is already
 * at hand (the short guide cache; nothing is fetched here) and, in the main list, how many other
 * versions it has. In the list of a channel's versions ([versionGroup] set) every row carries that
 * channel's number.
 */
class ChannelListContent(
    private val channels: List<ChannelEntry>,
    private val viewModel: HomeViewModel,
    private val focusedChannel: Int,
    private val versionGroup: ChannelEntry?,
    private val version: String?,
    private val time: Long,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.itemsIndexed(channels) { index, channel ->
            val playing = if (versionGroup != null) channel.id == version else version != null && channel.hasId(version)
            val onNow = viewModel.apiClient?.recentCache?.get(channel.id)?.second?.firstOrNull { it.isAiring(time) }
            ChannelGuidePanel.ChannelRow(
                viewModel.channelNumber(versionGroup ?: channel),
                channel,
                index == focusedChannel,
                playing,
                viewModel.isFavorite(channel),
                onNow,
                Color.Transparent.value.toLong(),
                if (versionGroup == null) channel.variants.size else 0,
                currentComposer,
                0,
            )
        }
    }
}
