package unnamed

import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import coil.compose.AsyncImage
import kotlinx.coroutines.delay
import kotlin.Unit
import unnamed.AppColors as BrandColors
import unnamed.TextScale as FontSizes

/**
 * The home page ("Início"), shown while the menu's home entry is chosen: a header with the number of
 * channels, the live-TV strip (the only way into the live channels: OK on a channel opens the live
 * player on it, with the strip's channels for ▲▼), and the "Continuar assistindo" row of the
 * account's unfinished films and episodes.
 */
@Composable
fun HomePage(viewModel: HomeViewModel, onPlay: (Any) -> Unit) {
    // The channels that pass the TV-only filter and the channel cut, in list order.
    val channels = viewModel.allChannels
    val history = viewModel.watchHistory
    val resumeEntries = history?.progressList?.value.orEmpty().filterNot { it.finished }
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        HomeHeader(channels.size)
        Spacer(Modifier.height(20.dp))
        HomeSectionTitle("TV ao vivo")
        Spacer(Modifier.height(8.dp))
        LiveTvStrip(viewModel, channels, onPlay)
        if (history != null && resumeEntries.isNotEmpty()) {
            Spacer(Modifier.height(20.dp))
            HomeSectionTitle("Continuar assistindo")
            Spacer(Modifier.height(8.dp))
            ContinueWatchingStrip(history, resumeEntries, onPlay)
        }
        Spacer(Modifier.height(20.dp))
    }
}

/** "Início" and a badge with the number of channels of the list. */
@Composable
fun HomeHeader(channelCount: Int) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text("Início", color = TextPrimary, fontSize = FontSizes.Huge, fontWeight = FontWeight.Bold)
        Spacer(Modifier.width(16.dp))
        Text(
            channelCount.toString() + if (channelCount == 1) " canal" else " canais",
            Modifier.clip(RoundedCornerShape(50))
                .background(CardBackgroundAlt)
                .border(1.dp, CardBorder, RoundedCornerShape(50))
                .padding(horizontal = 12.dp, vertical = 4.dp),
            color = TextSecondary,
            fontSize = FontSizes.Small,
        )
    }
}

@Composable
fun HomeSectionTitle(title: String) {
    Text(title, color = TextPrimary, fontSize = FontSizes.Heading, fontWeight = FontWeight.SemiBold)
}

/**
 * The live channels in a row of cards, opened scrolled to the last channel watched. OK plays the
 * card's channel among the strip's channels; Menu toggles the favourite.
 */
@Composable
fun LiveTvStrip(viewModel: HomeViewModel, channels: List<ChannelEntry>, onPlay: (Any) -> Unit) {
    if (channels.isEmpty()) {
        Text("Nenhum canal na lista.", color = TextSecondary, fontSize = FontSizes.Body)
        return
    }
    val startIndex = remember(channels) { channels.indexOf(viewModel.lastChannel).coerceAtLeast(0) }
    val listState = rememberLazyListState(initialFirstVisibleItemIndex = startIndex)
    LazyRow(
        Modifier.fillMaxWidth(),
        state = listState,
        horizontalArrangement = Arrangement.spacedBy(14.dp),
        contentPadding = PaddingValues(vertical = 10.dp, horizontal = 4.dp),
    ) {
        itemsIndexed(channels, key = { index, channel -> index.toString() + ":" + channel.id }) { index, channel ->
            LiveChannelCard(index + 1, channel, viewModel) { onPlay(ChannelSettings(true, null, channels, index)) }
        }
    }
}

/** One channel of the strip: its logo, number and name (★ for a favourite), and what is on now. */
@Composable
fun LiveChannelCard(number: Int, channel: ChannelEntry, viewModel: HomeViewModel, onClick: () -> Unit) {
    var focused by remember { mutableStateOf(false) }
    val scale by animateFloatAsState(
        if (focused) 1.06f else 1.0f,
        tween(160, easing = LinearOutSlowInEasing),
        label = "foco do canal",
    )
    // The programme on now, asked for once the card has stayed on screen a moment.
    val nowPlaying by produceState<EpgProgram?>(null, channel.id) {
        delay(400)
        val guide = viewModel.apiClient?.fetchStreamsShortCache(channel).orEmpty()
        value = guide.firstOrNull { it.isAiring(System.currentTimeMillis()) }
    }
    val shape = RoundedCornerShape(12.dp)
    Column(
        Modifier.width(200.dp)
            .zIndex(if (focused) 1.0f else 0.0f)
            .graphicsLayer {
                scaleX = scale
                scaleY = scale
            }
            .onKeyEvent { event ->
                if (event.key == Key.Menu && event.type == KeyEventType.KeyUp) {
                    viewModel.toggleFavorite(channel)
                    true
                } else {
                    false
                }
            }
            .onFocusChanged { focused = it.isFocused }
            .semantics { contentDescription = channel.displayName }
            .clickable(onClick = onClick),
    ) {
        Box(
            Modifier.fillMaxWidth()
                .aspectRatio(16f / 9f)
                .focusGlow(focused, 12.dp)
                .clip(shape)
                .background(if (focused) BrandColors.FocusFill else CardBackground)
                .border(1.dp, CardBorder, shape),
            contentAlignment = Alignment.Center,
        ) {
            ChannelLogo(
                channel,
                Modifier.fillMaxSize().padding(18.dp),
                if (focused) BrandColors.OnFocus else TextPrimary,
                FontSizes.Heading,
                FontWeight.Bold,
                8.dp,
                4.dp,
            )
        }
        Spacer(Modifier.height(6.dp))
        Text(
            number.toString() + "  " + (if (viewModel.isFavorite(channel)) "★ " else "") + channel.displayName,
            color = if (focused) TextPrimary else TextSecondary,
            fontSize = FontSizes.Small,
            fontWeight = FontWeight.SemiBold,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        Text(
            nowPlaying?.let { "Agora: " + it.title } ?: channel.group.orEmpty(),
            color = TextSecondary,
            fontSize = FontSizes.Caption,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

/** The unfinished films and episodes, newest first; OK continues one from where it stopped. */
@Composable
fun ContinueWatchingStrip(history: HomeRepository, entries: List<ResumeEntry>, onPlay: (Any) -> Unit) {
    LazyRow(
        Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(14.dp),
        contentPadding = PaddingValues(vertical = 10.dp, horizontal = 4.dp),
    ) {
        itemsIndexed(entries, key = { _, entry -> entry.media.cacheKey() }) { _, entry ->
            ContinueWatchingCard(entry) { onPlay(history.resume(entry)) }
        }
    }
}

@Composable
fun ContinueWatchingCard(entry: ResumeEntry, onClick: () -> Unit) {
    var focused by remember { mutableStateOf(false) }
    val scale by animateFloatAsState(
        if (focused) 1.06f else 1.0f,
        tween(160, easing = LinearOutSlowInEasing),
        label = "foco do continuar",
    )
    val shape = RoundedCornerShape(12.dp)
    val media = entry.media
    Column(
        Modifier.width(140.dp)
            .zIndex(if (focused) 1.0f else 0.0f)
            .graphicsLayer {
                scaleX = scale
                scaleY = scale
            }
            .onFocusChanged { focused = it.isFocused }
            .semantics { contentDescription = media.name }
            .clickable(onClick = onClick),
    ) {
        Box(
            Modifier.fillMaxWidth()
                .aspectRatio(2f / 3f)
                .focusGlow(focused, 12.dp)
                .clip(shape)
                .background(CardBackground)
                .border(1.dp, CardBorder, shape),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                media.name,
                Modifier.padding(8.dp),
                color = TextSecondary,
                fontSize = FontSizes.Small,
                maxLines = 3,
                overflow = TextOverflow.Ellipsis,
            )
            if (media.poster != null) {
                AsyncImage(media.poster, null, Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
            }
        }
        Spacer(Modifier.height(6.dp))
        ProgressLine(entry.progress(), null)
        Text(
            media.name,
            color = if (focused) TextPrimary else TextSecondary,
            fontSize = FontSizes.Small,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}
