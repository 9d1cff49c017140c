/*
 * Builds up to five recommendations for a VOD item by collecting candidate titles from channels,
 * scoring them and refining the best ones with their details. findRecommendations picks
 * genre-matched channels and loads their lists concurrently through loadChannelSeries.
 * addCandidate merges the items into a map keyed by normalized title. Candidates are scored from
 * shared title terms, genre hits, proximityScore and rating, and then scoreCandidate adjusts the
 * top 16 under a three-permit semaphore. refreshChannelList separately reloads a channel source
 * after a delay, and mutateExclusively forwards a block to MutatorMutex.mutateWith.
 */
package unnamed

import android.util.Log
import androidx.compose.runtime.MutableState
import java.io.File
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.concurrent.CancellationException
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import unnamed.UiState.Loaded
import androidx.compose.foundation.MutatorMutex
import androidx.compose.foundation.MutatePriority
import kotlin.Unit

/**
 * Skips the current item and any title that normalizes to empty or to the current title. The first
 * item seen for a normalized title keeps the entry and its channel name; later items with that
 * title only add their genre, so the size of the genres set counts distinct matching genres.
 */
fun addCandidate(
    current: VodItem,
    nomeNorm: String,
    candidates: LinkedHashMap<String, TrackState>,
    item: VodItem,
    channelName: String,
    genre: String?,
) {
    if (item.id != current.id) {
        val tituloBase = GenreUtils.normalize(item.name)
        if (tituloBase.isNotEmpty() && tituloBase != nomeNorm) {
            val entry = candidates.getOrPut(tituloBase) { TrackState(item, channelName) }
            if (genre != null) entry.genres.add(genre)
        }
    }
}

// Usa a lista em cache do canal; senão busca com limite de 8 s e devolve vazia em caso de erro.
suspend fun loadChannelSeries(
    viewModel: HomeViewModel,
    session: Repository,
    channel: NamedLink,
): List<VodItem> {
    @Suppress("UNCHECKED_CAST")
    val cached = (viewModel.movieEntries[channel.id] as? Loaded<*>)?.value as List<VodItem>?
    if (cached != null) return cached
    // A timeout yields null from withTimeoutOrNull and a thrown error yields null from getOrNull,
    // so both end as an empty list.
    return runCatching { withTimeoutOrNull(8_000) { session.getMovies(channel.id) } }.getOrNull()
        ?: emptyList()
}

/**
 * Scores how close two release years are. For example, 2010 against 2014 is a distance of 4 and
 * scores 0.5, 2012 against 2010 scores 1.0, and a missing year on either side scores 0.
 */
fun proximityScore(
    year: Int?,
    otherYear: Int?,
): Double =
    when {
        otherYear == null || year == null -> 0.0
        Math.abs(otherYear - year).let { dist -> dist in 0..3 } -> 1.0
        Math.abs(otherYear - year).let { dist -> dist in 4..8 } -> 0.5
        else -> 0.0
    }

/**
 * The identity check against expected is repeated after the load, because the screen can change
 * while load() runs. The cache is written only for a non-empty list, but the log line runs on any
 * successful load.
 */
suspend fun refreshChannelList(
    expected: AppScreen,
    screen: MutableState<AppScreen>,
    source: ChannelSource,
    file: File,
    fileName: String,
    error: MutableState<String?>,
) {
    delay(2500)
    // Se o estado da tela mudou nesse meio tempo, a atualização é descartada.
    if (screen.value !== expected) return
    val result = kotlin.runCatching { source.load() }
    result.onSuccess { channels ->
        if (screen.value === expected && channels.isNotEmpty()) {
            withContext(Dispatchers.IO) { saveChannelCache(file, fileName, channels) }
        }
        Log.i("SynapseApp", "lista atualizada em segundo plano (${channels.size} canais)")
    }
    val err = result.exceptionOrNull()
    // Only ServerException reaches the UI. Other failures are dropped.
    if (err is ServerException && screen.value === expected) error.value = err.message
}

/**
 * Runs block with receiver as its receiver while holding owner at the given priority, and returns
 * the block's result.
 */
suspend fun <R> mutateExclusively(
    owner: MutatorMutex,
    priority: MutatePriority,
    block: suspend Any.() -> R,
    receiver: Any,
): R =
    owner.mutateWith(receiver, priority, block)

suspend fun CoroutineScope.findRecommendations(
    viewModel: HomeViewModel,
    details: VodInfo?,
    current: VodItem,
    channelName: String,
): List<Recommendation> {
    // Without an account there is nothing to query, so no recommendations are returned.
    val session = viewModel.account ?: return emptyList()
    @Suppress("UNCHECKED_CAST")
    val channels = (viewModel.mainCatalog as? Loaded<*>)?.value as List<NamedLink>? ?: emptyList()
    val genres = GenreUtils.extractGenres(details?.genre) as Set<String>

    // Até dois canais por gênero cujo nome contenha uma palavra-chave do gênero.
    val picks = ArrayList<Pair<String?, NamedLink>>()
    for (genre in genres) {
        val matching = ArrayList<NamedLink>()
        for (channel in channels) {
            val normalized = GenreUtils.normalize(channel.name)
            if (GenreUtils.ADULT_PATTERN.containsMatchIn(normalized)) continue
            val keywords = (GenreUtils.GENRES as List<Pair<String, List<String>>>).first { it.first == genre }.second
            // The keyword must start the name or follow a character outside a-z. For example,
            // "war" matches "star wars" but not "software".
            val found =
                keywords.any { keyword ->
                    Pattern.compile("(^|[^a-z])" + Pattern.quote(keyword)).matcher(normalized).find()
                }
            if (found) matching.add(channel)
        }
        picks.addAll(matching.take(2).map { Pair(genre, it) })
    }
    // At most four channels are used in total. If no genre matches, the item's own channel is used
    // with a null genre, so its items add no genre hits.
    var selected: List<Pair<String?, NamedLink>> = picks.take(4)
    if (selected.isEmpty()) {
        val own = channels.firstOrNull { it.name == channelName }
        selected = if (own != null) listOf(Pair(null, own)) else emptyList()
    }
    // Channel lists load in parallel as children of this scope, and awaitAll keeps them in the
    // order of selected.
    val series =
        selected
            .map { (genre, channel) ->
                async { Triple(genre, channel, loadChannelSeries(viewModel, session, channel)) }
            }.awaitAll()

    val ownTitle = GenreUtils.normalize(current.name)
    val tags = GenreUtils.extractTerms(current.name)
    val year = GenreUtils.extractYear(current.name, details)
    val candidates = LinkedHashMap<String, TrackState>()
    for ((genre, channel, items) in series) {
        for (item in items) addCandidate(current, ownTitle, candidates, item, channel.name, genre)
    }
    // This second pass only reads lists already cached as Loaded and makes no network calls. Items
    // that share a title term are added with a null genre.
    if (tags.isNotEmpty()) {
        for (channel in channels) {
            @Suppress("UNCHECKED_CAST")
            val items = (viewModel.movieEntries[channel.id] as? Loaded<*>)?.value as List<VodItem>? ?: continue
            for (item in items) {
                if (GenreUtils.extractTerms(item.name).any { it in tags }) {
                    addCandidate(current, ownTitle, candidates, item, channel.name, null)
                }
            }
        }
    }
    if (candidates.isEmpty()) return emptyList()

    // Pontuação: tags em comum, gêneros coincidentes, proximidade do ano e nota (0..10).
    for (candidate in candidates.values) {
        val item = candidate.item
        val sharedTags = GenreUtils.extractTerms(item.name).count { it in tags }
        val genreHits = candidate.genres.size
        // Example: 2 shared terms, 1 genre hit and years 2 apart give base = 1.0 + 8.0 + 3.0 =
        // 12.0.
        val base = proximityScore(year, GenreUtils.extractYear(item.name, null)) + (sharedTags * 4.0 + genreHits * 3.0)
        val rating = item.rating?.toDoubleOrNull() ?: 0.0
        // A rating of "7.5" adds 0.75, giving 12.75 in the example above. A rating that is missing
        // or not numeric adds 0, and values outside 0..10 are clamped first.
        candidate.score = rating.coerceIn(0.0, 10.0) / 10.0 + base
    }
    val top = candidates.values.sortedByDescending { it.score }.take(16)
    val cast = GenreUtils.extractKeywords(details?.cast)
    val directors = GenreUtils.extractKeywords(details?.director)
    // Limits detail requests to three at a time across the 16 concurrent scoreCandidate calls.
    val semaphore = Semaphore(3)
    top
        .map { candidate ->
            async { scoreCandidate(viewModel, candidate, semaphore, tags, genres, cast, directors, session, year) }
        }.awaitAll()
    // The list is sorted again because scoreCandidate has changed the scores in place.
    return top.sortedByDescending { it.score }.take(5).map { Recommendation(it.item, it.channelName) }
}

/**
 * Refines a candidate's score with its details (get_vod_info, at most [semaphore]'s permits at a
 * time, 8 s each): every shared director adds 3, every shared cast name 2 and every genre of the
 * film it shares 1.5. A candidate whose details fail keeps its score.
 */
suspend fun scoreCandidate(
    viewModel: HomeViewModel,
    candidate: TrackState,
    semaphore: Semaphore,
    tags: Set<*>,
    genres: Set<String>,
    cast: Set<*>,
    directors: Set<*>,
    session: Repository,
    year: Int?,
) {
    // The permit is released in finally whether the request succeeds, fails or times out. A null
    // result leaves the score unchanged.
    val info = semaphore.acquire().let {
        try {
            runCatching { withTimeoutOrNull(8_000) { session.getVodInfo(candidate.item.id) } }.getOrNull()
        } finally {
            semaphore.release()
        }
    } ?: return
    candidate.score += GenreUtils.extractKeywords(info.director).count { it in directors } * 3.0 +
        GenreUtils.extractKeywords(info.cast).count { it in cast } * 2.0 +
        GenreUtils.extractGenres(info.genre).count { it in genres } * 1.5
}
