/*
 * Builds the remote-driven browsing screens of the home area: a section rail, category rows with a
 * hero banner, poster grids, live channel lists, movie and series detail pages, and search.
 * HomeContent chooses a screen from the view model's section and current selection. MoviesScreen,
 * SeriesScreen and FilteredCategoryScreen each pass CategoryBrowser a set of lambdas that read and
 * load state on HomeViewModel, so one generic browser serves VodItem, SeriesItem or a mix of
 * both. Focus comes back through the view model: focused cards store their key in focusedItemId,
 * and when focusRestoreSignal changes, the matching card or grid position is requested or scrolled
 * to again. The helpers below build card data, fold text for matching, format durations and warm
 * Coil's cache before posters reach the screen.
 */
@file:JvmName("MovieScreensKt")

package unnamed

import androidx.compose.runtime.currentComposer
import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.focusable
import androidx.compose.foundation.gestures.LocalBringIntoViewSpec
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.draw.scale
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import coil.compose.AsyncImage
import coil.imageLoader
import coil.request.ImageRequest
import java.text.Normalizer
import java.util.Locale
import kotlin.Unit
import unnamed.AppColors

val TextPrimary: Color = AppColors.Text
/**
 * HomeContent uses these three paddings to inset the content area, and the hero banner receives
 * the same values so its text lines up with the rows below it.
 */
val ScreenPaddingEnd = 36.dp
val ScreenPaddingStart = 96.dp
val ScreenPaddingTop = 72.dp
val HeroHeight = 340.dp
val SmallGap = 4.dp
val LargeGap = 20.dp
val TextSecondary: Color = AppColors.Muted
val CardBackground: Color = AppColors.Card
val CardBackgroundAlt: Color = AppColors.CardRaised
val CardBorder: Color = AppColors.Border
/**
 * Matches four digits in parentheses at the very end of a name, with the spaces around them, so
 * replacing it with "" leaves the bare title: "Name (1234) " becomes "Name".
 */
val YearSuffixRegex = Regex("\\s*\\(\\d{4}\\)\\s*$")
/**
 * Case-insensitive whole-word match on adult keywords, plus the literal markers "+18" and "18+",
 * which need no word boundary.
 */
val AdultTitleRegex = Regex("\\b(adult\\w*|xxx|porn\\w*|erotic\\w*|sexy|onlyfans|playboy|sex)\\b|\\+18|18\\+", RegexOption.IGNORE_CASE)
/**
 * Each keyword must start the string or follow a non-letter. There is no IGNORE_CASE and the
 * keywords have no accents because filterCategories first strips accents and lowercases the name.
 * "kid " keeps its trailing space, so it needs a following space to match.
 */
val KidsCategoryRegex = Regex("(^|[^a-z])(infant|kids|kid |crianc|desenho|animac|animad|disney|pixar|dreamworks|cartoon|nick|familia|family)")
val AnimeCategoryRegex = Regex("(^|[^a-z])(anime|crunchy|otaku|manga)")
/**
 * filterCategories uses this as a veto. A category that matches the kids or anime pattern is still
 * dropped when its folded name also matches here.
 */
val AdultCategoryRegex = Regex("(^|[^a-z])(adult|xxx|\\+ ?18|erotic|hot)")
/**
 * The lazy prefix consumes everything up to the first SxxEyy token, then an optional separator and
 * any spaces, so "Show S01E02 - Pilot" leaves "Pilot". Season takes 1–2 digits and episode 1–3
 * digits.
 */
val EpisodePrefixRegex = Regex("^.*?\\bS\\d{1,2}\\s*E\\d{1,3}\\b\\s*[-\u2013:|.]?\\s*", RegexOption.IGNORE_CASE)

/** True while some card of the surrounding row or grid holds focus; unfocused cards dim themselves. */
val LocalRowFocused = compositionLocalOf { false }

/**
 * Produces "more:<type>:<categoryId>" from the type's string form, so the "more:" prefix keeps
 * these keys apart from plain item keys.
 */
fun moreLabel(type: MediaType, categoryId: String): String {
    return "more:" + type + ':' + categoryId
}

/**
 * Shows a bold centred message, adding the detail line and the action button only when their
 * arguments are non-null. onAction defaults to a no-op.
 */
@Composable
fun ErrorMessage(
    message: String,
    detail: String? = null,
    actionLabel: String? = null,
    onAction: () -> Unit = {},
) {
    CenteredMessage {
        Text(message, color = TextPrimary, fontSize = TextScale.Heading, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
        if (detail != null) {
            Spacer(Modifier.height(8.dp))
            Text(detail, color = TextSecondary, fontSize = TextScale.Body, textAlign = TextAlign.Center)
        }
        if (actionLabel != null) {
            Spacer(Modifier.height(16.dp))
            GhostButton(actionLabel, onAction)
        }
    }
}

/**
 * Merges a list item with its loaded VodInfo when one exists. If details are not loaded, info is
 * null and the card uses only list data: the year comes from the name and there is no backdrop,
 * plot, cast or duration. Meta drops nulls, so a year, rating "7.5" and duration "01:45:00" give
 * [year, "★ 7.5", "1 h 45 min"].
 */
fun createMovieCard(viewModel: HomeViewModel, item: VodItem): MediaCardData {
    val details = viewModel.movieDetails
    val name = item.name
    // Only a Loaded entry counts. Idle, Loading and Error all leave info null.
    val info = (details[item.id] as? UiState.Loaded)?.value as VodInfo?
    val title = YearSuffixRegex.replace(name, "")
    val backdrop = info?.backdrop
    val query = movieQuery(item, info)
    val year = info?.year ?: extractYear(name)
    val rating = item.rating
    val meta = listOfNotNull(year, if (rating != null) "★ " + rating else null, formatDuration(info?.duration))
    return MediaCardData(item.id, "FILME", title, backdrop, meta, info?.plot, info?.cast, query)
}

/**
 * The three counters live in remembered state, so they survive recomposition. The lambda is
 * remembered once, so onKeyEvent always gets the same handler, and that handler reads and writes
 * the counters through their state objects rather than copies.
 */
@Composable
fun withKeyHandler(modifier: Modifier): Modifier {
    val firstPressAt = remember { mutableLongStateOf(0L) }
    val lastPressAt = remember { mutableLongStateOf(0L) }
    val pressCount = remember { mutableIntStateOf(0) }
    val onKey: (KeyEvent) -> Boolean = remember {
        { event -> handleRepeatedKey(event, pressCount, lastPressAt, firstPressAt) }
    }
    return modifier.onKeyEvent(onKey)
}

/**
 * Decodes every poster at a fixed 270×405 px, the 2:3 shape of the poster cards, and lets Coil use
 * a 2-byte pixel format for opaque images. preloadImages and PosterImage both build requests here,
 * so a prefetched poster and a displayed one ask for the same size and options.
 */
fun buildPosterRequest(context: Context, url: String): ImageRequest {
    return ImageRequest.Builder(context).data(url).size(270, 405).allowRgb565(true).build()
}

/**
 * Reading focusRestoreSignal.value in composition subscribes this card to it. Each change restarts
 * the effect, and only the card whose key equals focusedItemId asks for focus. The effect runs
 * after composition, so by then the requester is attached by the modifier returned below.
 */
@Composable
fun withFocusTracking(modifier: Modifier, viewModel: HomeViewModel, itemId: String): Modifier {
    val focusRequester = remember { FocusRequester() }
    val restoreSignal = viewModel.focusRestoreSignal.value
    LaunchedEffect(restoreSignal) {
        if (viewModel.focusedItemId == itemId) {
            focusRequester.requestFocus()
        }
    }
    // Any card that gains focus records its key, which becomes the target of the next restore.
    return modifier.focusRequester(focusRequester).onFocusChanged {
        if (it.isFocused) {
            viewModel.setFocusedItemId(itemId)
        }
    }
}

/**
 * Folds text for matching. NFD splits accented letters into base plus combining marks, the marks
 * are removed, Locale.ROOT lowercasing avoids locale-specific letter rules, and every run of
 * characters outside a–z and 0–9 becomes one space. "Ação: O Filme!" becomes "acao o filme".
 * Letters with no ASCII base turn into spaces.
 */
fun normalizeForSearch(text: String): String {
    val decomposed = Normalizer.normalize(text, Normalizer.Form.NFD)
    val withoutMarks = Regex("\\p{M}+").replace(decomposed, "")
    val lower = withoutMarks.lowercase(Locale.ROOT)
    val collapsed = Regex("[^a-z0-9]+").replace(lower, " ")
    return collapsed.trim()
}

/**
 * Uses only fields already on the SeriesItem and performs no detail lookup, so series cards never
 * carry a duration. seriesQuery gets null info.
 */
fun createSeriesCard(item: SeriesItem): MediaCardData {
    val name = item.name
    val displayName = YearSuffixRegex.replace(name, "")
    val backdrop = item.backdropUrl
    val query = seriesQuery(item, null)
    val year = item.year ?: extractYear(name)
    val ratingLabel = item.rating
    val meta = listOfNotNull(year, if (ratingLabel != null) "★ " + ratingLabel else null)
    return MediaCardData(item.id, "SÉRIE", displayName, backdrop, meta, item.plot, item.cast, query)
}

/**
 * Filters out blank URLs and takes at most six, lazily, so itemImage mapping stops after the sixth
 * usable URL. execute suspends until each request finishes, so loads run one after another, and
 * cancelling the calling effect stops the loop.
 */
suspend fun preloadImages(context: Context, urls: Sequence<String>) {
    val imageLoader = context.imageLoader
    for (url in urls.filter { it.isNotBlank() }.take(6)) {
        imageLoader.execute(buildPosterRequest(context, url))
    }
}

/**
 * Unlike YearSuffixRegex this is not anchored to the end. It returns the digits of the first
 * "(dddd)" anywhere in the string, or null when there is none.
 */
fun extractYear(text: String): String? {
    return Regex("\\((\\d{4})\\)").find(text)?.groupValues?.get(1)
}

/**
 * rememberArtwork supplies the URL. loaded and failed are keyed on that URL, so both reset when
 * the URL changes. The card background is painted behind the image only until it loads, and the
 * title text stands in whenever there is no URL or the load failed.
 */
@Composable
fun PosterImage(title: String, imageUrl: String?, query: MediaQuery, modifier: Modifier) {
    val context = LocalContext.current
    val artwork = rememberArtwork(imageUrl, query, ArtworkStyle.Shelf)
    val url = artwork.url
    var loaded by remember(url) { mutableStateOf(false) }
    var failed by remember(url) { mutableStateOf(false) }
    Box(
        modifier.drawBehind {
            if (!loaded) drawRect(CardBackground)
        },
        contentAlignment = Alignment.Center,
    ) {
        // While an image is still loading the text is not shown, only the background. The text is
        // composed before AsyncImage, so any image drawn later sits on top of it.
        if (url == null || failed) {
            // The title is cut to 72 characters before the three-line ellipsis applies.
            Text(
                title.take(72),
                Modifier.padding(12.dp),
                color = TextPrimary.copy(alpha = 0.72f),
                fontSize = TextScale.Body,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
            )
        }
        if (url != null) {
            // Keyed on context and URL, so recomposition reuses one request instance instead of
            // building a new one each time.
            val request = remember(context, url) { buildPosterRequest(context, url) }
            // On error, the failure is reported to the artwork holder and the title fallback
            // appears. On success, the background stops painting.
            AsyncImage(
                model = request,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                onSuccess = {
                    loaded = true
                    failed = false
                },
                onError = {
                    loaded = false
                    artwork.markFailed()
                    failed = true
                },
                contentScale = ContentScale.Crop,
            )
        }
    }
}

/**
 * Generic browser for one section. It shows loading or error states for the category list, then
 * either scrollable category rows under a hero banner (no open category) or a poster grid for the
 * category whose id is viewModel.openCategoryId. All section-specific access goes through the
 * lambdas, and UiState values are cast to List<NamedLink> and List<T> unchecked, so callers must
 * pair each lambda with the matching item type. Focus keys are "<prefix>:<itemKey>" from the hero
 * and "<prefix>:<categoryId>:<itemKey>" in the grid.
 */
@Suppress("UNCHECKED_CAST")
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun <T : Any> CategoryBrowser(
    viewModel: HomeViewModel,
    onPlay: (Any) -> Unit,
    type: MediaType,
    categories: UiState<*>,
    categoryItems: (String) -> UiState<*>?,
    previewItems: (String) -> UiState<*>?,
    loadCategory: (String) -> Unit,
    loadPreview: suspend (String) -> Any?,
    onRetry: () -> Unit,
    itemKey: (T) -> String,
    itemTitle: (T) -> String,
    itemImage: (T) -> String?,
    itemRating: (T) -> String?,
    toCard: (T) -> MediaCardData,
    onItemFocused: (T) -> Unit = {},
    onItemClick: (T, String, String) -> Unit,
) {
    when (categories) {
        // Idle and Loading both show the spinner. An error shows its message with a retry that
        // calls onRetry.
        UiState.Idle, UiState.Loading -> LoadingMessage("Carregando categorias…")
        is UiState.Error -> ErrorMessage("Não consegui carregar o catálogo", categories.message, "Tentar de novo", onRetry)
        is UiState.Loaded -> {
            val categoryList = categories.value as List<NamedLink>
            // The early return leaves nothing else composed for this call when the server has no
            // categories.
            if (categoryList.isEmpty()) {
                ErrorMessage("Nenhuma categoria disponível")
                return
            }
            // Opens the row list at the last visited category. indexOfFirst gives -1 when it is
            // missing, which falls back to the top.
            val savedIndex = categoryList.indexOfFirst { it.id == viewModel.lastCategoryId }
            val listState = rememberLazyListState(if (savedIndex < 0) 0 else savedIndex)
            val openCategory = categoryList.firstOrNull { it.id == viewModel.openCategoryId.value }
            // A two-letter tag per section is placed in front of every focus key, so the same item
            // id reached from different sections gives different keys.
            val keyPrefix = when (type) {
                MediaType.Live -> "lv"
                MediaType.Movies -> "mv"
                MediaType.Series -> "sr"
                MediaType.Kids -> "kd"
                MediaType.Anime -> "an"
                MediaType.Search -> "ps"
            }
            if (openCategory == null) {
                // Reading the signal subscribes to it. On each restore, the list scrolls back to
                // the last category so its row can take focus again.
                val restoreSignal = viewModel.focusRestoreSignal.value
                LaunchedEffect(restoreSignal) {
                    val index = categoryList.indexOfFirst { it.id == viewModel.lastCategoryId }
                    if (index >= 0) listState.scrollToItem(index)
                }
                val context = LocalContext.current
                // Walks the categories from the first visible row down. For each one it loads a
                // preview (suspending) unless the full list is already loaded, then warms up to
                // six poster images from whichever list is loaded. Categories with neither list
                // loaded are skipped with continue. The walk restarts only when a different
                // category list instance arrives.
                LaunchedEffect(categoryList) {
                    for (category in categoryList.drop(listState.firstVisibleItemIndex)) {
                        if (categoryItems(category.id) !is UiState.Loaded) loadPreview(category.id)
                        val loaded = (categoryItems(category.id) as? UiState.Loaded)
                            ?: (previewItems(category.id) as? UiState.Loaded)
                            ?: continue
                        preloadImages(context, (loaded.value as List<T>).asSequence().mapNotNull(itemImage))
                    }
                }
                // These three are keyed on type, so switching sections clears the hero selection
                // and any pending focus.
                val heroItem = remember(type) { mutableStateOf<T?>(null) }
                val heroCategoryId = remember(type) { mutableStateOf<String?>(null) }
                val pendingFocus = remember(type) { mutableStateOf<FocusedItem?>(null) }
                val focused = pendingFocus.value
                // pendingFocus is handed to CategoryRows. Whenever it changes, this effect
                // promotes it to the hero and its category, notifies onItemFocused and warms the
                // backdrop. Each new focused value cancels the previous run, so during fast
                // scrolling only the last backdrop preload finishes.
                LaunchedEffect(focused) {
                    if (focused == null) return@LaunchedEffect
                    val item = focused.item as T
                    heroItem.value = item
                    heroCategoryId.value = focused.categoryId
                    onItemFocused(item)
                    val backdrop = toCard(item).backdropUrl
                    if (backdrop != null) preloadImages(context, sequenceOf(backdrop))
                }
                // Until something is focused, the hero shows the first item of the first loaded category.
                val firstItem = categoryList.firstNotNullOfOrNull { category ->
                    val loaded = categoryItems(category.id) as? UiState.Loaded
                        ?: previewItems(category.id) as? UiState.Loaded
                    (loaded?.value as List<T>?)?.firstOrNull()
                }
                // The hero's focused item wins over the fallback first item, and the hero is empty
                // only when no category has loaded any items.
                val shownItem = heroItem.value ?: firstItem
                val shownKey = if (shownItem != null) itemKey(shownItem) else null
                // Keyed on the item's key rather than the item. While only the fallback item is
                // shown (heroItem still null), onItemFocused runs for it once, so its prefetch
                // starts without any focus.
                LaunchedEffect(shownKey) {
                    if (shownItem != null && heroItem.value == null) onItemFocused(shownItem)
                }
                Column(Modifier.fillMaxSize()) {
                    val card = if (shownItem != null) toCard(shownItem) else null
                    val history = viewModel.watchHistory
                    // An entry matches only when its id equals the card's and its kind agrees: an
                    // entry with an episode counts only for a "SÉRIE" card, and one without counts
                    // only for a movie card.
                    val progress = history?.progressList?.value?.firstOrNull { entry ->
                        entry.media.id == card?.id && (entry.media.episode != null) == (card?.kind == "SÉRIE")
                    }
                    val remainingLabel = if (progress != null) {
                        // Progress at or past the duration counts as finished and gets no
                        // remaining label.
                        val unfinished = if (progress.durationMs > progress.positionMs) progress else null
                        if (unfinished != null) {
                            // Remaining time is rounded up to whole minutes by adding 59,999 ms
                            // before dividing. A duration of 3,600,000 with position 3,545,000
                            // leaves 55,000 ms, and (55,000 + 59,999) / 60,000 = 1, giving "Faltam
                            // 1 min".
                            val minutes = (unfinished.durationMs - unfinished.positionMs + 59999L) / 60000L
                            "Faltam " + (if (minutes < 1L) 1L else minutes) + " min"
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                    val episode = progress?.media?.episode
                    // The label is chosen in this order: episode progress, any other progress, a
                    // series card with no progress, and otherwise more information.
                    val buttonLabel = if (episode != null) {
                        "Continuar episódio"
                    } else if (progress != null) {
                        "Continuar filme"
                    } else if (card?.kind == "SÉRIE") {
                        "Ver episódios"
                    } else {
                        "Mais informações"
                    }
                    val fraction = progress?.progress()
                    HeroBanner(
                        card,
                        Modifier.fillMaxWidth().height(HeroHeight),
                        ScreenPaddingStart,
                        ScreenPaddingEnd,
                        ScreenPaddingTop,
                        buttonLabel,
                        fraction,
                        remainingLabel,
                    ) {
                        // With saved progress and a history object, the hero button hands
                        // history.resume(progress) to onPlay. Otherwise it opens the item, using
                        // "" as the category when the hero shows only the fallback item, because
                        // heroCategoryId is set only by focus.
                        if (shownItem != null) {
                            if (history != null && progress != null) {
                                onPlay(history.resume(progress))
                            } else {
                                onItemClick(shownItem, heroCategoryId.value ?: "", keyPrefix + ":" + itemKey(shownItem))
                            }
                        }
                    }
                    // 36 dp is converted to pixels for the current density. The spec is remembered
                    // by that pixel value and provided as LocalBringIntoViewSpec, which the rows'
                    // scrolling uses when a focused child must be brought into view.
                    val rowSpacingPx = with(LocalDensity.current) { 36.dp.toPx() }
                    val bringIntoViewSpec = remember(rowSpacingPx) { PaddedBringIntoViewSpec(rowSpacingPx) }
                    CompositionLocalProvider(LocalBringIntoViewSpec provides bringIntoViewSpec) {
                        CategoryRows(
                            listState, categoryList, categoryItems, previewItems, loadPreview, itemKey, keyPrefix,
                            itemTitle, itemImage, itemRating, viewModel, pendingFocus, onItemClick, type,
                        )
                    }
                }
            } else {
                val categoryId = openCategory.id
                val itemsState = categoryItems(categoryId)
                // Loads the open category once per id. Retries happen only through the error
                // message's action.
                LaunchedEffect(categoryId) {
                    loadCategory(categoryId)
                }
                Column(Modifier.fillMaxSize()) {
                    // Until the state is Loaded, items is empty, so the key effect and grid below
                    // treat it as having nothing to show.
                    val items = ((itemsState as? UiState.Loaded)?.value as List<T>?) ?: emptyList()
                    // Keyed on the category and on whether items exist, so it fires when the first
                    // items arrive. When nothing is focused yet, it seeds focusedItemId with the
                    // first item's grid key, in the same format gridKey builds.
                    LaunchedEffect(categoryId, items.isNotEmpty()) {
                        if (items.isNotEmpty() && viewModel.focusedItemId == null) {
                            viewModel.setFocusedItemId(keyPrefix + ":" + categoryId + ":" + itemKey(items.first()))
                        }
                    }
                    Box(Modifier.weight(1f).fillMaxWidth()) {
                        Box(Modifier.fillMaxSize()) {
                            when (itemsState) {
                                // A null state, when the category was never requested, is treated
                                // as loading.
                                null, UiState.Idle, UiState.Loading -> LoadingMessage("Carregando títulos…")
                                is UiState.Error -> ErrorMessage(
                                    "Não consegui carregar esta categoria",
                                    itemsState.message,
                                    "Tentar de novo",
                                ) { loadCategory(categoryId) }
                                is UiState.Loaded -> if (items.isEmpty()) {
                                    ErrorMessage("Nenhum título nesta categoria")
                                } else {
                                    // Keying on type and category throws away the grid's
                                    // remembered state, including scroll position, when either
                                    // changes, so a new category starts fresh.
                                    key(type, categoryId) {
                                        // Remembered so PosterGrid receives a stable lambda that
                                        // changes only when the prefix, category or itemKey
                                        // changes.
                                        val gridKey: (T) -> String = remember(keyPrefix, categoryId, itemKey) {
                                            { item -> keyPrefix + ":" + categoryId + ":" + itemKey(item) }
                                        }
                                        PosterGrid(
                                            items,
                                            gridKey,
                                            itemImage,
                                            viewModel,
                                            header = { CategoryHeader(openCategory, itemsState, items) },
                                            itemContent = { item ->
                                                PosterGridItem(item, gridKey, itemTitle, itemImage, itemRating, viewModel, onItemClick, openCategory)
                                            },
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

@Composable
fun CenteredMessage(content: @Composable ColumnScope.() -> Unit) {
    Column(
        Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        content()
    }
}

/**
 * One live channel line: number, logo, name with a star for favourites, and the current programme
 * or group. Menu, or holding OK, calls onMenu, and a normal OK press goes to onClick through
 * clickable.
 */
@Composable
fun ChannelRow(
    number: Int,
    channel: ChannelEntry,
    isFavorite: Boolean,
    nowPlaying: EpgProgram?,
    modifier: Modifier,
    onFocused: () -> Unit,
    onMenu: () -> Unit,
    onClick: () -> Unit,
) {
    var focused by remember { mutableStateOf(false) }
    val longPressHandled = remember { mutableStateOf(false) }
    Row(
        modifier.fillMaxWidth()
            .onKeyEvent { event ->
                // Menu or holding OK toggles the favourite.
                val isOk = event.key == Key.DirectionCenter || event.key == Key.Enter
                when {
                    // Menu acts on key release, so one press gives one call.
                    event.key == Key.Menu && event.type == KeyEventType.KeyUp -> {
                        onMenu()
                        true
                    }
                    // A KeyDown with repeatCount above zero means the key is being held and the
                    // system is auto-repeating. longPressHandled limits the menu action to the
                    // first repeat of each hold. A first KeyDown with repeatCount 0 falls through
                    // to false.
                    isOk && event.type == KeyEventType.KeyDown && event.nativeKeyEvent.repeatCount > 0 -> {
                        if (!longPressHandled.value) {
                            longPressHandled.value = true
                            onMenu()
                        }
                        true
                    }
                    // The KeyUp that ends a handled hold is consumed here and the flag cleared, so
                    // the next hold can trigger again. A KeyUp after a short press is not matched
                    // here.
                    isOk && event.type == KeyEventType.KeyUp && longPressHandled.value -> {
                        longPressHandled.value = false
                        true
                    }
                    else -> false
                }
            }
            .height(56.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(if (focused) AppColors.FocusFill else CardBackground)
            .border(2.dp, Color.Transparent, RoundedCornerShape(12.dp))
            .onFocusChanged {
                // focused drives the row's fill and text colours, and gaining focus also notifies
                // onFocused.
                focused = it.isFocused
                if (it.isFocused) onFocused()
            }
            .clickable { onClick() }
            .padding(horizontal = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            number.toString(),
            Modifier.width(40.dp),
            color = if (focused) AppColors.OnFocus else TextSecondary,
            fontSize = TextScale.Small,
        )
        // The logo area has a fixed 82×48 dp size, so rows stay aligned whatever the logo's shape.
        Box(
            Modifier.size(82.dp, 48.dp).clip(RoundedCornerShape(8.dp)).background(Color(0xFF0B1220)),
            contentAlignment = Alignment.Center,
        ) {
            ChannelLogo(channel, Modifier.fillMaxSize(), TextSecondary, 13.sp, null, 8.dp, 6.dp)
        }
        Spacer(Modifier.width(14.dp))
        Column(Modifier.weight(1f)) {
            Text(
                (if (isFavorite) "★ " else "") + channel.name,
                color = if (focused) AppColors.OnFocus else Color.White,
                fontSize = TextScale.Body,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            // With EPG data the subtitle shows the programme and its end time. Otherwise it falls
            // back to the channel's group, and a null group leaves the second line out entirely.
            val subtitle = if (nowPlaying != null) {
                "Agora: " + nowPlaying.title + "  ·  até " + formatClock(nowPlaying.end)
            } else {
                channel.group
            }
            if (subtitle != null) {
                // Colour priority: focus first, then the accent for a programme in progress,
                // otherwise the muted colour.
                var subtitleColor = TextSecondary
                if (focused) {
                    subtitleColor = AppColors.OnFocus.copy(alpha = 0.75f)
                } else if (nowPlaying != null) {
                    subtitleColor = AppColors.Accent
                }
                Text(subtitle, color = subtitleColor, fontSize = TextScale.Small, overflow = TextOverflow.Ellipsis, maxLines = 1)
            }
        }
    }
}

@Composable
fun HomeContent(viewModel: HomeViewModel, playerVisible: Boolean, onPlay: (Any) -> Unit) {
    val account = viewModel.account
    val contentFocusRequester = remember { FocusRequester() }
    val sectionFocusRequesters = remember { MenuEntry.entries.associateWith { FocusRequester() } }
    // A section with no MenuEntry entry falls back to Movies for rail focus.
    val currentSection = if (viewModel.sidebarVisible) MenuEntry.Home else MenuEntry.entries.firstOrNull { it.mediaType == viewModel.section } ?: MenuEntry.Movies
    val screenFocused = remember { mutableStateOf(false) }
    // Runs once on entry. The content area gets focus if something inside the screen already holds
    // it, otherwise the rail button of the current section does.
    LaunchedEffect(Unit) {
        if (screenFocused.value) {
            contentFocusRequester.requestFocus()
        } else {
            sectionFocusRequesters.getValue(currentSection).requestFocus()
        }
    }
    // Disabled while the player is visible, so back presses reach the player rather than this
    // screen.
    BackHandler(enabled = !playerVisible) {
        viewModel.onBack()
    }
    val selectedMovie = viewModel.selectedMovie.value
    // A selected movie takes over the whole screen in any section. The early return skips the home
    // layout.
    if (selectedMovie != null) {
        MovieDetailScreen(viewModel, selectedMovie, playerVisible, onPlay)
        return
    }
    // A selected series is honoured only outside the Movies section.
    if (viewModel.section != MediaType.Movies) {
        val selectedSeries = viewModel.selectedSeries
        if (selectedSeries != null) {
            SeriesDetailScreen(viewModel, selectedSeries, playerVisible, onPlay)
            return
        }
    }
    Box(
        Modifier.fillMaxSize()
            .background(AppColors.Background)
            .onFocusChanged { screenFocused.value = it.hasFocus },
    ) {
        Box(
            Modifier.fillMaxSize()
                .padding(start = ScreenPaddingStart, top = ScreenPaddingTop, end = ScreenPaddingEnd, bottom = 16.dp)
                .focusRequester(contentFocusRequester)
                .focusProperties { left = sectionFocusRequesters.getValue(currentSection) }
                .focusGroup(),
        ) {
            if (viewModel.sidebarVisible) HomeScreen(viewModel, onPlay) else when (viewModel.section) {
                MediaType.Live -> LiveChannelsScreen(viewModel, onPlay)
                // Only Live works without an account. Every other section shows the credentials
                // message until an account exists.
                MediaType.Movies -> if (account == null) CredentialsRequiredMessage() else MoviesScreen(viewModel, onPlay)
                MediaType.Series -> if (account == null) CredentialsRequiredMessage() else SeriesScreen(viewModel, onPlay)
                MediaType.Kids, MediaType.Anime ->
                    if (account == null) CredentialsRequiredMessage() else FilteredCategoryScreen(viewModel, viewModel.section, onPlay)
                MediaType.Search -> if (account == null) CredentialsRequiredMessage() else SearchScreen(viewModel)
            }
        }
        // Composed after the content, so the rail draws above it. It gets each section's requester
        // and the content's requester so focus can cross both ways. Choosing a section calls
        // selectSection.
        MenuKt.NavigationMenu(
            viewModel.section,
            { section -> sectionFocusRequesters.getValue(section) },
            contentFocusRequester,
            Modifier.align(Alignment.CenterStart),
        { viewModel.selectSection(it) }, currentComposer, 0)
    }
}

@Composable
fun LiveChannelsScreen(viewModel: HomeViewModel, onPlay: (Any) -> Unit) {
    val group = viewModel.selectedGroup
    // favoriteIds is used only as a remember key, so the filtered list is recomputed when
    // favourites change while the favourites group is open. In other groups it is null, so
    // favourite changes there do not refilter.
    val favoriteIds = if (viewModel.selectedGroup == "\u0000fav") viewModel.favoriteStore.current().ids else null
    val channels = remember(group, favoriteIds) {
        // withIndex keeps each channel's position in the full list next to it after filtering.
        viewModel.channels.withIndex().filter { entry ->
            val selected = viewModel.selectedGroup
            // A null group shows every channel, the favourites marker shows favourites only, and
            // any other value needs an exact groupTitle match.
            if (selected == null) {
                true
            } else if (selected == "\u0000fav") {
                viewModel.isFavorite(entry.value)
            } else {
                entry.value.group == viewModel.selectedGroup
            }
        }
    }
    Row(Modifier.fillMaxSize()) {
        LiveCategoryList { liveGroupItems(viewModel) }
        Spacer(Modifier.width(20.dp))
        Column(Modifier.weight(1f)) {
            val selected = viewModel.selectedGroup
            val header = (if (selected == null) "Todos os canais" else if (selected == "\u0000fav") "Favoritos" else viewModel.selectedGroup) +
                " · " + channels.size + "   (Menu ou segurar OK: favoritar)"
            Text(header, Modifier.padding(start = 4.dp, bottom = 8.dp), color = TextSecondary, fontSize = TextScale.Small)
            LazyColumn(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                channelItems(channels, viewModel, onPlay)
            }
        }
    }
}

@Composable
fun LoadingMessage(message: String) {
    CenteredMessage {
        Row(verticalAlignment = Alignment.CenterVertically) {
            CircularProgressIndicator(Modifier.size(20.dp), color = AppColors.Accent, strokeWidth = 2.dp)
            Spacer(Modifier.width(10.dp))
            Text(message, color = TextSecondary, fontSize = TextScale.Body)
        }
    }
}

@Composable
fun SeeMoreCard(label: String, modifier: Modifier, onClick: () -> Unit) {
    var focused by remember { mutableStateOf(false) }
    val shape = RoundedCornerShape(12.dp)
    val rowFocused = LocalRowFocused.current
    // The focused card grows to 1.08. While any card in the row is focused, the others shrink to
    // 0.95 and get a 55% black overlay. With the row unfocused, everything returns to 1.0 with no
    // overlay.
    val scale by animateFloatAsState(
        if (focused) 1.08f else if (rowFocused) 0.95f else 1.0f,
        tween(160, easing = LinearOutSlowInEasing),
        label = "foco do ver mais",
    )
    val dim by animateFloatAsState(
        if (rowFocused && !focused) 0.55f else 0.0f,
        tween(180),
        label = "sombra do ver mais",
    )
    Box(
        modifier.aspectRatio(2f / 3f)
            .zIndex(if (focused) 1.0f else 0.0f)
            .graphicsLayer {
                scaleX = scale
                scaleY = scale
            }
            .focusGlow(focused, 12.dp)
            .clip(shape)
            .background(Brush.verticalGradient(listOf(CardBackgroundAlt, CardBackground)))
            .border(1.dp, CardBorder, shape)
            .drawWithContent {
                // The overlay is drawn after the content, so it darkens the whole clipped tile.
                drawContent()
                drawRect(Color.Black, alpha = dim)
            }
            .onFocusChanged { focused = it.isFocused }
            .semantics { contentDescription = label }
            .clickable(onClick = onClick)
            .padding(8.dp),
        contentAlignment = Alignment.Center,
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Text("›", color = AppColors.Accent, fontSize = TextScale.Huge, lineHeight = 38.sp)
            Text("Ver mais", color = TextPrimary, fontSize = TextScale.Body, fontWeight = FontWeight.Bold, maxLines = 1)
        }
    }
}

@Composable
fun MovieDetailScreen(
    viewModel: HomeViewModel,
    selection: Pair<VodItem, String>,
    playerVisible: Boolean,
    onPlay: (Any) -> Unit,
) {
    val movie = selection.first
    val originKey = selection.second
    val details = viewModel.movieDetails
    val id = movie.id
    val name = movie.name
    val info = (details[id] as? UiState.Loaded)?.value as VodInfo?
    val playFocusRequester = remember { FocusRequester() }
    // Each new movie puts focus on the play action.
    LaunchedEffect(id) {
        playFocusRequester.requestFocus()
    }
    val appContext = LocalContext.current.applicationContext
    // Keyed on playerVisible too, so details load again when the player closes. The application
    // context avoids holding the activity.
    LaunchedEffect(id, playerVisible) {
        if (!playerVisible) viewModel.loadMovieDetails(appContext, movie)
    }
    // Options and dialog visibility are keyed on the movie id, so switching movies starts with no
    // options and a closed dialog.
    val playOptions = remember(id) { mutableStateOf(emptyList<PlayOption>()) }
    val showOptions = remember(id) { mutableStateOf(false) }
    val optionsFocusRequester = remember { FocusRequester() }
    // Ready means the details settled either way. An error still lets metadata and options
    // proceed, with info null.
    val detailsReady = details[id] is UiState.Loaded || details[id] is UiState.Error
    val query = movieQuery(movie, info)
    val metadata = rememberMetadata(query, detailsReady)
    LaunchedEffect(id, detailsReady) {
        if (detailsReady) playOptions.value = buildPlayOptions(movie, info)
    }
    // When the dialog closes, focus returns to the options button, but only if options exist. On
    // entry the list is still empty, so this does nothing then.
    LaunchedEffect(showOptions.value) {
        if (!showOptions.value && playOptions.value.isNotEmpty()) optionsFocusRequester.requestFocus()
    }
    Box(Modifier.fillMaxSize()) {
        val title = Regex("\\s*\\(\\d{4}\\)\\s*$").replace(name, "")
        val cover = movie.poster
        val trailer = metadata?.trailer
        // Source order for year: metadata, loaded info, list item, then the year in the name.
        val year = metadata?.year ?: info?.year ?: movie.year ?: extractYear(name)
        // Rating checks the list item before the loaded info, the reverse of the year order above.
        val rating = metadata?.rating ?: movie.rating ?: info?.rating
        val ratingLabel = if (rating != null) "★ " + rating else null
        val runtime = metadata?.runtimeMinutes
        // Runtime from metadata wins. Otherwise the info's duration string is formatted, and a
        // missing one gives no duration label.
        val durationLabel = if (runtime != null) runtime.toInt().toString() + " min" else formatDuration(info?.duration)
        val meta = listOfNotNull(year, ratingLabel, durationLabel)
        val cast = metadata?.cast ?: info?.cast
        // While details are loading and no plot is known, a loading placeholder fills the plot
        // area.
        val plot = metadata?.plot ?: info?.plot
            ?: if (details[id] is UiState.Loading) "Carregando sinopse…" else null
        var history = viewModel.watchHistory
        if (history != null) {
            // The clear-progress action is offered only when an unfinished "movie:<id>" entry
            // exists. A missing or finished entry sets history to null, which removes the action.
            val entry = history.progressByKey()["movie:" + id]
            if (entry == null || entry.finished) {
                history = null
            }
        }
        val onClearProgress: (() -> Unit)? = if (history != null) {
            // Remembered per history and movie, so DetailScreen gets a stable callback.
            remember(history, movie) { { history.removeMovie(movie) } }
        } else {
            null
        }
        DetailScreen("FILME", title, cover, meta, cast, plot, query, trailer, onClearProgress) {
            MovieDetailActions(
                metadata, info, viewModel, movie, originKey, selection, playFocusRequester, onPlay,
                optionsFocusRequester, showOptions, playOptions,
            )
        }
        // Composed after DetailScreen in the same Box, so the dialog sits on top of it.
        if (showOptions.value) {
            OptionsDialog(playOptions.value, onDismiss = { showOptions.value = false })
        }
    }
}

@Composable
fun MoviesScreen(viewModel: HomeViewModel, onPlay: (Any) -> Unit) {
    LaunchedEffect(Unit) {
        viewModel.loadMovieCategories()
    }
    CategoryBrowser<VodItem>(
        viewModel,
        onPlay,
        MediaType.Movies,
        viewModel.movieCategories,
        { viewModel.movieCategoryState(it) },
        { viewModel.moviePreviewState(it) },
        viewModel::loadMovieCategory,
        viewModel::loadMoviePreview,
        { viewModel.retryMovieCategories() },
        { it.id },
        { it.name },
        { it.poster },
        { it.rating },
        { createMovieCard(viewModel, it) },
        { viewModel.prefetchMovieInfo(it) },
        { item, categoryId, focusKey -> viewModel.openMovie(item, categoryId, focusKey) },
    )
}

@Composable
fun CredentialsRequiredMessage() {
    ErrorMessage(
        "Filmes e séries aparecem quando você entra com usuário e senha",
        "Use \"Trocar conta\" e escolha a opção \"Usuário e senha\".",
    )
}

@Composable
fun PosterCard(
    title: String,
    imageUrl: String?,
    rating: String?,
    modifier: Modifier,
    showTitle: Boolean = true,
    query: MediaQuery,
    onFocused: () -> Unit,
    onClick: () -> Unit,
) {
    var focused by remember { mutableStateOf(false) }
    val shape = RoundedCornerShape(12.dp)
    val rowFocused = LocalRowFocused.current
    // Same scale and dim rules as SeeMoreCard, driven by the card's own focus and LocalRowFocused.
    val scale by animateFloatAsState(
        if (focused) 1.08f else if (rowFocused) 0.95f else 1.0f,
        tween(160, easing = LinearOutSlowInEasing),
        label = "foco da capa",
    )
    val dim by animateFloatAsState(
        if (rowFocused && !focused) 0.55f else 0.0f,
        tween(180),
        label = "sombra da capa",
    )
    Column(
        modifier.zIndex(if (focused) 1.0f else 0.0f)
            .onFocusChanged {
                focused = it.isFocused
                if (it.isFocused) onFocused()
            }
            .clickable { onClick() },
    ) {
        Box(
            Modifier.fillMaxWidth()
                .aspectRatio(2f / 3f)
                .graphicsLayer {
                    scaleX = scale
                    scaleY = scale
                }
                .focusGlow(focused, 12.dp)
                .clip(shape)
                .drawWithContent {
                    drawContent()
                    drawRect(Color.Black, alpha = dim)
                },
        ) {
            PosterImage(title, imageUrl, query, Modifier.fillMaxSize())
            if (rating != null && !rating.isBlank()) {
                // The rating badge stays laid out but is transparent until the card is focused, so
                // revealing it never moves anything. A blank rating gets no badge.
                val badgeAlpha by animateFloatAsState(if (focused) 1.0f else 0.0f, tween(160), label = "nota da capa")
                Text(
                    "★ " + rating,
                    Modifier.align(Alignment.TopEnd)
                        .padding(7.dp)
                        .graphicsLayer { alpha = badgeAlpha }
                        .clip(RoundedCornerShape(4.dp))
                        .background(Color(0xDE0A0B10))
                        .padding(horizontal = 7.dp, vertical = 4.dp),
                    color = Color.White,
                    fontSize = TextScale.Caption,
                    fontWeight = FontWeight.SemiBold,
                )
            }
        }
        if (showTitle) {
            Spacer(Modifier.height(8.dp))
            // minLines and maxLines are both 2, so every title takes two lines and cards in a row
            // stay the same height.
            Text(
                title,
                color = if (focused) Color.White else TextPrimary,
                fontSize = TextScale.Body,
                fontWeight = if (focused) FontWeight.Bold else FontWeight.Medium,
                lineHeight = 18.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                minLines = 2,
            )
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun <T : Any> PosterGrid(
    items: List<T>,
    itemKey: (T) -> String,
    itemImage: (T) -> String?,
    viewModel: HomeViewModel,
    header: @Composable () -> Unit,
    itemContent: @Composable (T) -> Unit,
) {
    val context = LocalContext.current
    val gridState = rememberLazyGridState()
    val restoreSignal = viewModel.focusRestoreSignal.value
    LaunchedEffect(restoreSignal) {
        // Matches itemKey against focusedItemId, so callers must pass the same key function the
        // cards store. No match leaves the scroll unchanged.
        val index = items.indexOfFirst { itemKey(it) == viewModel.focusedItemId }
        if (index >= 0) gridState.scrollToItem(index)
    }
    LaunchedEffect(items) {
        // Restarts whenever a new items list arrives. Up to six images are warmed, starting at the
        // first visible item.
        preloadImages(context, items.drop(gridState.firstVisibleItemIndex).asSequence().mapNotNull(itemImage))
    }
    val anyFocused = remember { mutableStateOf(false) }
    CompositionLocalProvider(
        LocalBringIntoViewSpec provides GridBringIntoViewSpec.Default,
        LocalRowFocused provides anyFocused.value,
    ) {
        // anyFocused is passed down so the content can set it, and its value flows back into
        // LocalRowFocused above.
        PosterGridContent(gridState, header, items, itemKey, itemContent, anyFocused)
    }
}

@Composable
fun SearchScreen(viewModel: HomeViewModel) {
    LaunchedEffect(Unit) {
        viewModel.loadSearchIndex()
    }
    val index = viewModel.searchIndex.value
    val results = remember { mutableStateOf(emptyList<Any>()) }
    // Results are computed only once the index is Loaded. Before that they are empty.
    LaunchedEffect(viewModel.searchQuery, index) {
        results.value = if (index is UiState.Loaded) viewModel.search(viewModel.searchQuery) else emptyList()
    }
    val fieldFocused = remember { mutableStateOf(false) }
    val editing = remember { mutableStateOf(false) }
    val searchBoxFocusRequester = remember { FocusRequester() }
    val fieldFocusRequester = remember { FocusRequester() }
    val keyboard = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    LaunchedEffect(Unit) {
        searchBoxFocusRequester.requestFocus()
    }
    // Setting editing to true recomposes first, so canFocus is already true when the field
    // requests focus here.
    LaunchedEffect(editing.value) {
        if (editing.value) {
            fieldFocusRequester.requestFocus()
            keyboard?.show()
        }
    }
    Column(Modifier.fillMaxSize()) {
        Spacer(Modifier.height(8.dp))
        Text("Pesquisar", color = TextPrimary, fontSize = TextScale.Heading, fontWeight = FontWeight.Bold)
        Spacer(Modifier.height(12.dp))
        val shape = RoundedCornerShape(12.dp)
        val highlighted = fieldFocused.value || editing.value
        Box(
            Modifier.fillMaxWidth(0.7f)
                .height(54.dp)
                .focusRequester(searchBoxFocusRequester)
                .onFocusChanged { fieldFocused.value = it.isFocused }
                .onKeyEvent { event ->
                    // OK on the focused box starts typing.
                    if (event.type == KeyEventType.KeyUp &&
                        (event.key == Key.DirectionCenter || event.key == Key.Enter) &&
                        fieldFocused.value && !editing.value
                    ) {
                        editing.value = true
                        true
                    } else {
                        false
                    }
                }
                .focusable(true)
                .clip(shape)
                .background(if (!highlighted) CardBackground else Color(0xFF16120A))
                .border(2.dp, if (!highlighted) CardBorder else AppColors.Accent, shape)
                .padding(horizontal = 18.dp),
            contentAlignment = Alignment.CenterStart,
        ) {
            // The hint shows only for an empty query and is drawn beneath the transparent text
            // field.
            if (viewModel.searchQuery.length == 0) {
                Text("Nome do filme ou série  (OK para digitar)", color = TextSecondary, fontSize = TextScale.Input)
            }
            BasicTextField(
                value = viewModel.searchQuery,
                onValueChange = { viewModel.updateSearchQuery(it) },
                modifier = Modifier.fillMaxWidth()
                    .focusRequester(fieldFocusRequester)
                    .focusProperties { canFocus = editing.value }
                    .onFocusChanged { if (!it.isFocused) editing.value = false }
                    .onKeyEvent { event ->
                        if (event.type == KeyEventType.KeyDown && event.key == Key.DirectionDown) {
                            keyboard?.hide()
                            editing.value = false
                            focusManager.moveFocus(FocusDirection.Down)
                            true
                        } else {
                            false
                        }
                    },
                textStyle = TextStyle(color = TextPrimary, fontSize = TextScale.Input, fontWeight = FontWeight.Medium),
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                keyboardActions = KeyboardActions(onSearch = {
                    keyboard?.hide()
                    editing.value = false
                    searchBoxFocusRequester.requestFocus()
                }),
                singleLine = true,
                cursorBrush = SolidColor(AppColors.Accent),
            )
        }
        Spacer(Modifier.height(16.dp))
        // Status order: index error with retry, index not yet ready, query too short, no results,
        // then the results.
        if (index is UiState.Error) {
            ErrorMessage("Não consegui carregar a lista para pesquisar", index.message, "Tentar de novo") {
                viewModel.retrySearchIndex()
            }
        } else if (index !is UiState.Loaded) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                CircularProgressIndicator(Modifier.size(20.dp), color = AppColors.Accent, strokeWidth = 2.dp)
                Spacer(Modifier.width(10.dp))
                Text("Preparando a pesquisa (todos os filmes e séries)…", color = TextSecondary, fontSize = TextScale.Body)
            }
        } else if (normalizeForSearch(viewModel.searchQuery).length < 2) {
            val counts = index.value as SearchIndex
            Text(
                "Digite pelo menos 2 letras. " + counts.movieCount + " filmes e " + counts.seriesCount + " séries para pesquisar.",
                color = TextSecondary,
                fontSize = TextScale.Body,
            )
        } else if (results.value.isEmpty()) {
            Text("Nada encontrado para \"" + viewModel.searchQuery + "\".", color = TextSecondary, fontSize = TextScale.Body)
        } else {
            // A count of exactly 60 is shown as "60+".
            Text(
                results.value.size.toString() + (if (results.value.size == 60) "+" else "") + " resultados",
                color = TextSecondary,
                fontSize = TextScale.Small,
            )
            Spacer(Modifier.height(8.dp))
            // Tracks whether any result holds focus and provides it as LocalRowFocused, so the
            // other results dim. The search box requester goes to the grid for moving back up.
            val resultsFocused = remember { mutableStateOf(false) }
            CompositionLocalProvider(LocalRowFocused provides resultsFocused.value) {
                SearchResultsGrid(viewModel, resultsFocused, searchBoxFocusRequester, results.value)
            }
        }
    }
}

@Composable
fun SeriesDetailScreen(viewModel: HomeViewModel, series: SeriesItem, playerVisible: Boolean, onPlay: (Any) -> Unit) {
    val id = series.id
    val resumePoint = remember(id) { mutableStateOf<ResumePoint?>(null) }
    val resumeEpisodeId = resumePoint.value?.episodeId
    // Runs when the player is hidden and again whenever the resume episode changes, so returning
    // from the player refreshes the resume point.
    LaunchedEffect(resumeEpisodeId, playerVisible) {
        if (!playerVisible) resumePoint.value = viewModel.latestSeriesProgress()
    }
    val infoState = viewModel.seriesDetails[id]
    val actionsFocusRequester = remember { FocusRequester() }
    val infoLoaded = infoState is UiState.Loaded
    // Keyed on the loaded flag, so focus moves to the actions once, when info first arrives.
    LaunchedEffect(id, infoLoaded) {
        if (infoState is UiState.Loaded) actionsFocusRequester.requestFocus()
    }
    val loaded = if (infoLoaded) infoState as UiState.Loaded else null
    val query = seriesQuery(series, loaded?.value as SeriesInfo?)
    // Metadata is fetched once info is loaded or failed, the same rule the movie page uses.
    val metadata = rememberMetadata(query, loaded != null || infoState is UiState.Error)
    val extras = remember(id) { mutableStateOf(SeriesExtra()) }
    // Extras load on entry and again once info loads, now with the info passed in.
    LaunchedEffect(id, loaded != null) {
        extras.value = loadSeriesExtras(series, loaded?.value as SeriesInfo?)
    }
    val title = Regex("\\s*\\(\\d{4}\\)\\s*$").replace(series.name, "")
    val cover = series.cover
    val trailer = metadata?.trailer
    // Year and rating use metadata first, then the series item, then extras.
    val year = metadata?.year ?: series.year ?: extras.value.year
    val rating = metadata?.rating ?: series.rating ?: extras.value.rating
    val ratingLabel = if (rating != null) "★ " + rating else null
    val info = loaded?.value as SeriesInfo?
    val seasonsLabel = if (info != null) {
        val size = info.episodes.size
        if (size == 1) "1 temporada" else size.toString() + " temporadas"
    } else {
        null
    }
    val meta = listOfNotNull(year, ratingLabel, seasonsLabel)
    // Blank strings from info are skipped, so an empty cast or plot there falls through to the
    // series item and then to extras.
    val cast = metadata?.cast
        ?: series.cast
    val plot = metadata?.plot
        ?: info?.plot?.takeIf { !it.isBlank() }
        ?: series.plot
        ?: extras.value.plot
    var history = viewModel.watchHistory
    if (history != null) {
        // Same rule as movies: the clear action needs an unfinished "series:<id>" entry.
        val entry = history.progressByKey()["series:" + id]
        if (entry == null || entry.finished) {
            history = null
        }
    }
    val onClearProgress: (() -> Unit)? = if (history != null) {
        remember(history, series) { { history.removeSeries(series) } }
    } else {
        null
    }
    DetailScreen("SÉRIE", title, cover, meta, cast, plot, query, trailer, onClearProgress) {
        SeriesDetailActions(metadata, infoState, viewModel, series, resumePoint, onPlay, actionsFocusRequester, extras)
    }
}

@Composable
fun SeriesScreen(viewModel: HomeViewModel, onPlay: (Any) -> Unit) {
    LaunchedEffect(Unit) {
        viewModel.loadSeriesCategories()
    }
    CategoryBrowser<SeriesItem>(
        viewModel,
        onPlay,
        MediaType.Series,
        viewModel.seriesCategories,
        { viewModel.seriesCategoryState(it) },
        { viewModel.seriesPreviewState(it) },
        viewModel::loadSeriesCategory,
        viewModel::loadSeriesPreview,
        { viewModel.retrySeriesCategories() },
        { it.id },
        { it.name },
        { it.cover },
        { it.rating },
        { createSeriesCard(it) },
        onItemClick = { item, categoryId, focusKey -> viewModel.openSeries(item, categoryId, focusKey) },
    )
}

@Composable
fun LiveCategoryList(content: LazyListScope.() -> Unit) {
    LazyColumn(
        Modifier.width(230.dp).fillMaxHeight(),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        content = content,
    )
}

@Composable
fun CategoryItem(
    label: String,
    selected: Boolean,
    modifier: Modifier,
    onFocused: () -> Unit = {},
    onClick: () -> Unit,
) {
    var focused by remember { mutableStateOf(false) }
    Row(
        modifier.fillMaxWidth()
            .height(40.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(if (focused) AppColors.FocusFill else if (selected) CardBackgroundAlt else Color.Transparent)
            .onFocusChanged {
                focused = it.isFocused
                if (it.isFocused) onFocused()
            }
            .clickable { onClick() }
            .padding(horizontal = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            Modifier.width(3.dp)
                .height(18.dp)
                .clip(RoundedCornerShape(2.dp))
                .background(if (selected && !focused) AppColors.Accent else Color.Transparent),
        )
        Spacer(Modifier.width(10.dp))
        Text(
            label,
            color = if (focused) AppColors.OnFocus else if (selected) Color.White else TextSecondary,
            fontSize = TextScale.Body,
            fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}

@Composable
fun SimilarTitles(
    viewModel: HomeViewModel,
    movie: VodItem,
    categoryId: String,
    info: VodInfo?,
    playerVisible: Boolean,
    originKey: String,
) {
    val id = movie.id
    val similar = remember(id) { mutableStateOf(viewModel.similarTitles[id]) }
    // Keyed on player visibility and on whether movie categories are loaded, so a lookup that ran
    // before the categories arrived runs again once they load. It never runs while the player is
    // showing.
    LaunchedEffect(movie.id, playerVisible, viewModel.movieCategories is UiState.Loaded) {
        if (!playerVisible && similar.value == null) {
            similar.value = viewModel.findSimilarTitles(movie, categoryId, info)
        }
    }
    val items = similar.value
    // A null or empty result renders nothing, not even the heading.
    if (items == null || items.isEmpty()) {
        return
    }
    Spacer(Modifier.height(26.dp))
    Text("Títulos semelhantes", color = TextPrimary, fontSize = TextScale.Body, fontWeight = FontWeight.Bold)
    Spacer(Modifier.height(10.dp))
    // Keyed on the movie id, so each new movie's row fades in from transparent once.
    val fadeIn = remember(id) { Animatable(0.0f) }
    LaunchedEffect(id) {
        fadeIn.animateTo(1.0f)
    }
    Row(
        Modifier.graphicsLayer { alpha = fadeIn.value },
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // A plain Row composes every entry at once, not lazily. key(item.id) keeps each card's
        // focus and animation state with its item if the list changes.
        for (entry in items) {
            val item = entry.item
            key(item.id) {
                PosterCard(
                    item.name,
                    item.poster,
                    item.rating,
                    Modifier.width(118.dp),
                    false,
                    movieQuery(item, null),
                    onFocused = {},
                    onClick = { viewModel.openSimilarTitle(entry, originKey) },
                )
            }
        }
    }
}

@Composable
fun GhostButton(label: String, onClick: () -> Unit) {
    AppButton(text = label, variant = ButtonVariant.Ghost, size = ButtonSize.Small, onClick = onClick)
}

@Composable
fun FilteredCategoryScreen(viewModel: HomeViewModel, type: MediaType, onPlay: (Any) -> Unit) {
    LaunchedEffect(type) {
        viewModel.loadMovieCategories()
        viewModel.loadSeriesCategories()
    }
    val isAnime = type == MediaType.Anime
    val pattern = if (isAnime) AnimeCategoryRegex else KidsCategoryRegex
    val movieCategories = viewModel.movieCategories
    val seriesCategories = viewModel.seriesCategories
    // Recomputed when the type or either category state changes. It shows loading while nothing
    // has matched yet and either list is still loading. It reports Loaded if anything matched or
    // at least one list did not fail. Only when both failed with no matches does it pass the movie
    // error on.
    val categories = remember(type, movieCategories, seriesCategories) {
        val loading = movieCategories == UiState.Idle || movieCategories == UiState.Loading ||
            seriesCategories == UiState.Idle || seriesCategories == UiState.Loading
        val movieMatches = filterCategories(pattern, movieCategories, "m")
        val seriesMatches = filterCategories(pattern, seriesCategories, "s")
        val merged = if (isAnime) seriesMatches + movieMatches else movieMatches + seriesMatches
        if (merged.isEmpty() && loading) {
            UiState.Loading
        } else if (!merged.isEmpty() || movieCategories !is UiState.Error || seriesCategories !is UiState.Error) {
            UiState.Loaded(merged)
        } else {
            movieCategories
        }
    }
    // An empty Loaded result means both lists settled with no matching category, so an explanation
    // replaces the browser.
    if (categories is UiState.Loaded && (categories.value as List<*>).isEmpty()) {
        ErrorMessage(
            if (isAnime) "Nenhuma categoria de anime neste servidor" else "Nenhuma categoria infantil neste servidor",
            if (isAnime) {
                "Aparecem aqui as categorias com \"Anime\" ou \"Crunchyroll\" no nome."
            } else {
                "Aparecem aqui as categorias com \"Infantil\", \"Kids\", \"Desenhos\" ou \"Disney\" no nome."
            },
        )
        return
    }
    CategoryBrowser<Any>(
        viewModel,
        onPlay,
        type,
        categories,
        { viewModel.mixedCategoryState(it) },
        { viewModel.mixedPreviewState(it) },
        { viewModel.loadMixedCategory(it) },
        { viewModel.loadMixedPreview(it) },
        { viewModel.retryCategories() },
        { if (it is VodItem) "m:" + it.id else "s:" + (it as SeriesItem).id },
        { if (it is VodItem) it.name else (it as SeriesItem).name },
        { if (it is VodItem) it.poster else (it as SeriesItem).cover },
        { if (it is VodItem) it.rating else (it as SeriesItem).rating },
        { if (it is VodItem) createMovieCard(viewModel, it) else createSeriesCard(it as SeriesItem) },
        { if (it is VodItem) viewModel.prefetchMovieInfo(it) },
        { item, categoryId, focusKey -> viewModel.openMixed(item, categoryId, focusKey) },
    )
}

@Suppress("UNCHECKED_CAST")
fun filterCategories(pattern: Regex, state: UiState<*>, prefix: String): ArrayList<NamedLink> {
    val categories = ((state as? UiState.Loaded)?.value as List<NamedLink>?) ?: emptyList()
    val matching = categories.filter { category ->
        val decomposed = Normalizer.normalize(category.name, Normalizer.Form.NFD)
        val folded = Regex("\\p{M}+").replace(decomposed, "").lowercase(Locale.ROOT)
        pattern.containsMatchIn(folded) && !AdultCategoryRegex.containsMatchIn(folded)
    }
    // The result list is pre-sized to the number of matches. Only the id changes, and the name
    // stays as it was.
    return matching.mapTo(ArrayList(matching.size)) { NamedLink(prefix + ":" + it.id, it.name) }
}

@Composable
fun TabButton(label: String, selected: Boolean, modifier: Modifier, enabled: Boolean = true, onClick: () -> Unit) {
    var focused by remember { mutableStateOf(false) }
    val scale = animateFloatAsState(if (focused) 1.06f else 1.0f, label = "tab").value
    Box(
        modifier.scale(scale, scale)
            .height(36.dp)
            .clip(CircleShape)
            .background(if (focused) AppColors.FocusFill else if (selected) Color(0x26FFFFFF) else Color.Transparent)
            .onFocusChanged {
                focused = it.isFocused
                if (it.isFocused) onClick()
            }
            .clickable { onClick() }
            .padding(horizontal = 20.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            label,
            color = if (focused) AppColors.OnFocus else if (selected) TextPrimary else TextSecondary,
            fontSize = TextScale.Body,
            fontWeight = if (!selected && !focused) FontWeight.Normal else FontWeight.SemiBold,
        )
    }
}

fun stripEpisodePrefix(text: String): String {
    // Removes everything up to and including the episode marker and trims what remains. A string
    // without SxxEyy is only trimmed.
    return EpisodePrefixRegex.replace(text, "").trim()
}

/** Turns "mm", "mm:ss" or "hh:mm:ss" into a label; durations under a minute give null. */
fun formatDuration(duration: String?): String? {
    if (duration != null && !duration.isBlank()) {
        // Parts that are not numbers are dropped, which shifts the format. "01:ab:00" becomes [1,
        // 0], read as mm:ss, giving 60 seconds and "1 min". Four or more parts count as 0.
        val parts = duration.trim().split(":").mapNotNull { it.toIntOrNull() }
        val seconds = when (parts.size) {
            // A single number means minutes, so "90" gives 5,400 seconds and "1 h 30 min".
            1 -> parts[0] * 60
            2 -> parts[0] * 60 + parts[1]
            3 -> parts[0] * 3600 + parts[1] * 60 + parts[2]
            else -> 0
        }
        // Below 60 seconds there is no label, so "0:45" returns null.
        if (seconds >= 60) {
            val hours = seconds / 3600
            // Seconds are dropped, not rounded: "45:59" gives 2,759 seconds and "45 min".
            val minutes = seconds % 3600 / 60
            if (hours > 0) {
                return hours.toString() + " h " + minutes + " min"
            }
            return minutes.toString() + " min"
        }
    }
    return null
}
