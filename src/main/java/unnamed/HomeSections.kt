package unnamed

import android.view.KeyEvent
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.zIndex
import androidx.media3.ui.PlayerView
import coil.compose.AsyncImage
import kotlinx.coroutines.delay
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.Unit

/*
 * The sections of the home page ("Início") that WarmupManager draws for CarouselSection: the
 * header's count badge, settings button and clock line, the row titles, the "TV ao vivo" side with
 * its channel list and live preview, the films strip, and the "Continuar assistindo" and
 * "Populares" rows.
 */

/** The header's badge: how many channels the list has; OK opens the live channel list. */
@Composable
fun HomeCountBadge(count: Int, modifier: Modifier, onClick: () -> Any?) {
    HeaderPill(count.toString() + if (count == 1) " canal" else " canais", TextSecondary, modifier, onClick)
}

/** The header's button: "Configurações", which opens the settings screen in place of the home. */
@Composable
fun HomeSettingsButton(onClick: () -> Any?, modifier: Modifier) {
    HeaderPill("Configurações", TextPrimary, modifier, onClick)
}

/** A rounded, focusable label of the header; [color] is its text colour while it is not focused. */
@Composable
private fun HeaderPill(text: String, color: Color, modifier: Modifier, onClick: () -> Any?) {
    var focused by remember { mutableStateOf(false) }
    val shape = RoundedCornerShape(50)
    Text(
        text,
        modifier
            .onFocusChanged { focused = it.isFocused }
            .clip(shape)
            .background(if (focused) AppColors.FocusFill else CardBackgroundAlt)
            .border(1.dp, CardBorder, shape)
            .clickable { onClick() }
            .padding(horizontal = 14.dp, vertical = 6.dp),
        color = if (focused) AppColors.OnFocus else color,
        fontSize = TextScale.Small,
        fontWeight = FontWeight.SemiBold,
    )
}

/**
 * The header's line at the right: the time and the date ("21:05 · quarta-feira, 16 de
 * dezembro"), from the page's clock. The weather ("<N> graus em <local>") has no source in the
 * app, so the line shows only the time.
 */
@Composable
fun HomeClockLine(clock: MutableLongState) {
    val now = clock.longValue
    val date = remember(now / 60_000L) {
        SimpleDateFormat("EEEE, d 'de' MMMM", Locale("pt", "BR")).format(Date(now))
    }
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(formatClock(now), color = TextPrimary, fontSize = TextScale.Input, fontWeight = FontWeight.Bold)
        Text("  ·  $date", color = TextSecondary, fontSize = TextScale.Small, maxLines = 1)
    }
}

/** A row title of the home page, lit while its row holds the focus. */
@Composable
fun HomeRowTitle(title: String, active: () -> Any?) {
    Text(
        title,
        color = if (active() == true) TextPrimary else TextSecondary,
        fontSize = TextScale.Heading,
        fontWeight = FontWeight.SemiBold,
    )
}

/**
 * The "TV ao vivo" side of the main row: the channel list (listWidth wide) beside the live
 * preview of the channel focused in it (previewWidth wide, 16:9). The preview follows the focus
 * after 700 ms; with no channel focused it keeps the last frame once it has played, otherwise it
 * shows the logo of the channel the page opened on. While the films side leads the row the
 * preview gives its room to the list. OK on a channel plays it full screen (onChannel); Menu
 * toggles its favourite.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun LiveTvSide(
    viewModel: HomeViewModel,
    startChannel: ChannelEntry?,
    host: HostView,
    focusedChannel: () -> Any?,
    showLastFrame: () -> Any?,
    loading: () -> Any?,
    channels: List<ChannelEntry>,
    clock: MutableLongState,
    listFocused: () -> Any?,
    rowFocused: () -> Any?,
    muted: () -> Any?,
    listWidth: Float,
    previewBounds: Pair<Float, Float>,
    filmsLead: () -> Any?,
    onPlay: () -> Any?,
    previewWidth: () -> Any?,
    onDetails: () -> Any?,
    modifier: Modifier,
    onChannel: (Any?) -> Any?,
) {
    Column(modifier.focusGroup()) {
        HomeRowTitle("TV ao vivo", listFocused)
        Spacer(Modifier.height(8.dp))
        if (channels.isEmpty()) {
            Text(
                if (loading() == true) "Carregando canais…" else "Nenhum canal na lista.",
                color = TextSecondary,
                fontSize = TextScale.Body,
            )
            return@Column
        }
        val focused = focusedChannel() as ChannelEntry?
        // The preview follows the focused channel (LoadingStateUpdater: a channel reached again
        // within 700 ms of the last switch waits a moment, so passing rows do not each start).
        val previewLoading = remember { mutableStateOf<Any?>(false) }
        val previewProgress = remember { mutableStateOf<Any?>(0f) }
        val previewFrames = remember { mutableIntStateOf(0) }
        val previewHeld = remember { mutableStateOf<Any?>(false) }
        val lastSwitch = remember { mutableLongStateOf(0L) }
        LaunchedEffect(focused) {
            if (focused == null) {
                host.pause()
                previewHeld.value = true
            } else {
                LoadingStateUpdater(host, false, focused, 0L, previewLoading, previewProgress, previewFrames, previewHeld, lastSwitch).invoke(this)
                if (muted() == true) host.player.volume = 0f
            }
        }
        val startIndex = remember(channels) { channels.indexOf(startChannel).coerceAtLeast(0) }
        val listState = rememberLazyListState(initialFirstVisibleItemIndex = startIndex)
        Row(Modifier.fillMaxSize()) {
            val showPreview = filmsLead() != true
            LazyColumn(
                Modifier.width(if (showPreview) listWidth.dp else (listWidth + previewBounds.first).dp).fillMaxHeight(),
                state = listState,
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                itemsIndexed(channels, key = { index, channel -> index.toString() + ":" + channel.id }) { index, channel ->
                    HomeChannelRow(index + 1, channel, viewModel, clock, host) { onChannel(channel) }
                }
            }
            if (showPreview) {
                Spacer(Modifier.width(12.dp))
                val width = (previewWidth() as Number).toFloat().coerceIn(0f, previewBounds.second)
                LivePreview(host, focused ?: startChannel, showLastFrame() == true || focused != null, rowFocused() == true, width.dp, onPlay)
            }
        }
    }
}

/** One channel of the home page's live list: "42  ★ ESPN" and what is on now, or its group. */
@Composable
fun HomeChannelRow(number: Int, channel: ChannelEntry, viewModel: HomeViewModel, clock: MutableLongState, host: HostView, onClick: () -> Unit) {
    var focused by remember { mutableStateOf(false) }
    val nowPlaying by produceState<EpgProgram?>(null, channel.id) {
        delay(400)
        val guide = viewModel.apiClient?.fetchStreamsShortCache(channel).orEmpty()
        value = guide.firstOrNull { it.isAiring(System.currentTimeMillis()) }
    }
    val shape = RoundedCornerShape(8.dp)
    val name = number.toString() + "  " + (if (viewModel.isFavorite(channel)) "★ " else "") + channel.displayName
    Column(
        Modifier.fillMaxWidth()
            .onFocusChanged {
                focused = it.isFocused
                if (it.isFocused) {
                    host.focused.value = channel
                } else if (host.focused.value == channel) {
                    host.focused.value = null
                }
            }
            .onKeyEvent { event ->
                val native = event.nativeKeyEvent
                if (native.keyCode == KeyEvent.KEYCODE_MENU && native.action == KeyEvent.ACTION_UP) {
                    viewModel.toggleFavorite(channel)
                    true
                } else {
                    false
                }
            }
            .clip(shape)
            .background(if (focused) AppColors.FocusFill else Color.Transparent)
            .semantics { contentDescription = channel.displayName }
            .clickable(onClick = onClick)
            .padding(horizontal = 10.dp, vertical = 6.dp),
    ) {
        Text(
            name,
            color = if (focused) AppColors.OnFocus else TextPrimary,
            fontSize = TextScale.Small,
            fontWeight = FontWeight.SemiBold,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        val airing = nowPlaying?.takeIf { it.isAiring(clock.longValue) }
        val subtitle = if (airing != null) "Agora: " + airing.title + "  ·  até " + formatClock(airing.end) else channel.group
        if (subtitle != null) {
            Text(
                subtitle,
                color = if (focused) AppColors.OnFocus.copy(alpha = 0.75f) else TextSecondary,
                fontSize = TextScale.Caption,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}

/**
 * The live preview: the preview player's PlayerView (live_card_preview) once it has played, over
 * the channel's logo; its name under it. Under a test there is no video, only the logo.
 */
@Composable
fun LivePreview(host: HostView, channel: ChannelEntry?, showVideo: Boolean, lit: Boolean, width: Dp, onPlay: () -> Any?) {
    val style = HostView.DEFAULT_STYLE
    val shape = RoundedCornerShape(style.cornerRadius)
    Column(Modifier.width(width)) {
        Box(
            Modifier.fillMaxWidth()
                .aspectRatio(16f / 9f)
                .clip(shape)
                .background(CardBackground)
                .border(style.borderWidth, if (lit) AppColors.Accent else CardBorder, shape)
                .clickable(onClick = { onPlay() }),
            contentAlignment = Alignment.Center,
        ) {
            if (channel != null) {
                ChannelLogo(channel, Modifier.fillMaxSize().padding(24.dp), TextPrimary, TextScale.Heading, FontWeight.Bold, 8.dp, 4.dp)
            }
            if (showVideo && host.started.value) {
                AndroidView(
                    factory = { context -> PlayerViewFactory(host.channelPlayer, 0).invoke(context) as PlayerView },
                    modifier = Modifier.fillMaxSize(),
                )
            }
        }
        if (channel != null) {
            Spacer(Modifier.height(6.dp))
            Text(channel.displayName, color = TextPrimary, fontSize = TextScale.Small, maxLines = 1, overflow = TextOverflow.Ellipsis)
        }
    }
}

/**
 * The films side of the main row: "Filmes · <category>" over a strip of posters of the account's
 * first film category. Until they are there it tells why (loading, failed with "Tentar de novo", no
 * account). OK on a poster opens the films section.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun FilmsSide(
    films: List<Any?>,
    stripFocused: () -> Any?,
    rowFocused: () -> Any?,
    emphasis: () -> Any?,
    liveEmphasis: () -> Any?,
    loadState: () -> Any?,
    onOpen: () -> Any?,
    compact: Boolean,
    modifier: Modifier,
    onRetry: () -> Any?,
) {
    // The strip shows the first film category; its name titles it.
    val category = ((loadState() as? UiState.Loaded<*>)?.value as? List<*>)?.firstOrNull() as? NamedLink
    Column(modifier.focusGroup()) {
        HomeRowTitle(if (category != null) "Filmes · " + category.name else "Filmes do catálogo", stripFocused)
        Spacer(Modifier.height(8.dp))
        if (films.isEmpty()) {
            when (val state = loadState()) {
                is UiState.Error -> {
                    Text(state.message, color = TextSecondary, fontSize = TextScale.Body)
                    Spacer(Modifier.height(8.dp))
                    HomeTextButton("Tentar de novo") { onRetry() }
                }
                null -> Text("Entre com uma conta para ver os filmes.", color = TextSecondary, fontSize = TextScale.Body)
                else -> Text("Carregando filmes…", color = TextSecondary, fontSize = TextScale.Body)
            }
            return@Column
        }
        val posterWidth = if (compact) 96.dp else 124.dp
        LazyRow(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(if (compact) 10.dp else 14.dp),
            contentPadding = PaddingValues(vertical = 6.dp, horizontal = 4.dp),
        ) {
            itemsIndexed(films, key = { index, film -> index.toString() + ":" + (film as VodItem).id }) { _, film ->
                val item = film as VodItem
                HomePosterCard(item.name, item.poster, null, posterWidth) { onOpen() }
            }
        }
    }
}

/** A small text button of the home page. */
@Composable
fun HomeTextButton(label: String, onClick: () -> Unit) {
    var focused by remember { mutableStateOf(false) }
    val shape = RoundedCornerShape(50)
    Text(
        label,
        Modifier.onFocusChanged { focused = it.isFocused }
            .clip(shape)
            .background(if (focused) AppColors.FocusFill else CardBackgroundAlt)
            .clickable(onClick = onClick)
            .padding(horizontal = 14.dp, vertical = 6.dp),
        color = if (focused) AppColors.OnFocus else TextPrimary,
        fontSize = TextScale.Small,
    )
}

/** A poster of the home page: the image (or the title while there is none), the title under it. */
@Composable
fun HomePosterCard(title: String, poster: String?, progress: Float?, width: Dp, onFocused: () -> Unit = {}, onClick: () -> Unit) {
    var focused by remember { mutableStateOf(false) }
    val scale by animateFloatAsState(if (focused) 1.06f else 1.0f, tween(160, easing = LinearOutSlowInEasing), label = "foco do cartaz")
    val shape = RoundedCornerShape(12.dp)
    Column(
        Modifier.width(width)
            .zIndex(if (focused) 1f else 0f)
            .graphicsLayer {
                scaleX = scale
                scaleY = scale
            }
            .onFocusChanged {
                focused = it.isFocused
                if (it.isFocused) onFocused()
            }
            .semantics { contentDescription = title }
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
            Text(title, Modifier.padding(8.dp), color = TextSecondary, fontSize = TextScale.Small, maxLines = 3, overflow = TextOverflow.Ellipsis)
            if (poster != null) {
                AsyncImage(poster, null, Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
            }
        }
        if (progress != null) {
            Spacer(Modifier.height(6.dp))
            ProgressLine(progress, null)
        }
        Spacer(Modifier.height(4.dp))
        Text(
            title,
            color = if (focused) TextPrimary else TextSecondary,
            fontSize = TextScale.Small,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

/**
 * The "Continuar assistindo" row: the unfinished films and episodes of the account, newest
 * first, tileWidth wide each; OK continues one where it stopped (onContinue). The row holds the
 * focus in rowFocused, the focused tile's index in selected; up leads to the main row, down to
 * "Populares".
 */
@Composable
fun ContinueWatchingRow(
    listState: LazyListState,
    rowFocused: MutableState<Any?>,
    entries: List<Any?>,
    tileWidth: Float,
    requester: FocusRequester,
    below: FocusRequester,
    above: FocusRequester,
    selected: MutableState<Any?>,
    onContinue: (Any?) -> Any?,
) {
    LaunchedEffect(selected.value) {
        val index = selected.value as? Int ?: return@LaunchedEffect
        if (index !in listState.layoutInfo.visibleItemsInfo.map { it.index }.dropLast(1)) listState.animateScrollToItem(index)
    }
    LazyRow(
        Modifier.fillMaxWidth()
            .focusRequester(requester)
            .focusProperties {
                up = above
                down = below
            }
            .onFocusChanged { rowFocused.value = it.hasFocus }
            .focusGroup(),
        state = listState,
        horizontalArrangement = Arrangement.spacedBy(14.dp),
        contentPadding = PaddingValues(vertical = 10.dp, horizontal = 4.dp),
    ) {
        itemsIndexed(entries, key = { _, entry -> (entry as ResumeEntry).media.resumeKey() }) { index, entry ->
            val resume = entry as ResumeEntry
            HomePosterCard(resume.media.name, resume.media.poster, resume.progress(), tileWidth.dp, { selected.value = index }) {
                onContinue(resume)
            }
        }
    }
}

/**
 * The "Populares" row: the account's most watched titles (up to five), each poster after its
 * rank in big outlined numbers (rankWidths wide); OK opens the title in the films or series
 * section. The focused index goes to selected, which ItemPlacementContinuation follows to scroll.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun PopularRow(
    gap: Float,
    spacing: Float,
    listState: LazyListState,
    rowFocused: MutableState<Any?>,
    items: List<Any?>,
    config: LayoutConfig,
    rankWidths: List<Any?>,
    requester: FocusRequester,
    above: FocusRequester,
    selected: MutableState<Any?>,
    onOpen: (ChannelItem) -> Unit,
) {
    LazyRow(
        Modifier.fillMaxWidth()
            .focusRequester(requester)
            .focusProperties { up = above }
            .onFocusChanged { rowFocused.value = it.hasFocus }
            .focusGroup(),
        state = listState,
        horizontalArrangement = Arrangement.spacedBy(spacing.dp),
        contentPadding = PaddingValues(vertical = 10.dp, horizontal = 4.dp),
    ) {
        itemsIndexed(items.take(5), key = { _, item -> (item as ChannelItem).id }) { index, item ->
            val popular = item as ChannelItem
            Row(verticalAlignment = Alignment.Bottom) {
                val rankWidth = (rankWidths.getOrNull(index) as? Number)?.toFloat() ?: config.textSize
                Text(
                    (index + 1).toString(),
                    Modifier.width(rankWidth.dp),
                    style = TextStyle(
                        color = TextSecondary,
                        fontSize = config.textSize.sp,
                        fontWeight = FontWeight.Black,
                    ),
                    maxLines = 1,
                )
                Spacer(Modifier.width(gap.dp))
                HomePosterCard(popular.name, popular.image, null, config.posterWidth.dp, { selected.value = index }) {
                    onOpen(popular)
                }
            }
        }
    }
}
