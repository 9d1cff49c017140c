/*
 * Computes a relevance score for one track and stores it in the track's upperBound. Title metadata
 * comes from the view model's titleCache, or else from the repository under the loader lock with a
 * five-second limit, and a successful fetch is cached. With metadata and a non-empty tag set,
 * points come from genre, director, cast, title-term, year-proximity and rating matches. Otherwise
 * the track's lowerBound is copied.
 */
package unnamed

import kotlin.math.max
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeoutOrNull

class ArticleScorer(
    private val context: HomeViewModel,
    private val entry: TrackState,
    private val loader: Loader,
    private val keywords: Set<String>,
    private val tags: Set<String>,
    private val categories: Set<String>,
    private val labels: Set<String>,
    private val repository: Repository,
    private val baseScore: Int?
) {

    suspend fun score(scope: CoroutineScope) {
        val info = loadInfo()
        val termHits = GenreUtils.extractTerms(entry.title).count { it in keywords }
        var pts = 0.0
        if (info != null && tags.isNotEmpty()) {
            val genres: Set<String> = GenreUtils.extractGenres(info.genre)
            // An empty genre set falls back to the track's seen genres.
            val seenGenres = if (genres.isEmpty()) entry.seen else genres
            val matched = tags.intersect(seenGenres).size
            val extra = tags.toMutableSet().also { it.removeAll(seenGenres) }.size
            // With 3 matched tags and 2 unmatched, this adds 3*2 + 18/2 = 15; max avoids dividing
            // by zero when every tag matched.
            pts += matched * 2.0 + matched * 6.0 / max(extra, 1)
            val dirMatch = categories.intersect(GenreUtils.extractKeywords(info.director)).size
            pts += minOf(dirMatch, 1) * 3.0
            val castMatch = labels.intersect(GenreUtils.extractKeywords(info.cast)).size
            pts += castMatch.coerceAtMost(3) * 1.5
            pts += termHits * 4.0
            val year = GenreUtils.extractYear(entry.title, info)
            val proximity = ChannelListRefreshTask.proximityScore(baseScore, year)
            pts += proximity
            val rating = info.rating?.toDoubleOrNull() ?: 0.0
            pts += rating.coerceIn(0.0, 10.0) / 10.0
        } else {
            pts = entry.lowerBound
        }
        entry.upperBound = pts
    }

    private suspend fun loadInfo(): VodInfo? {
        // A missing entry, one of another type, or one with null info each trigger a fetch.
        val cached = context.titleCache[entry.id] as? CacheEntry2 ?: return loadFromNetwork()
        return cached.info ?: loadFromNetwork()
    }

    // Fetches under the loader lock; failures and timeouts yield null, successes are cached.
    private suspend fun loadFromNetwork(): VodInfo? {
        loader.lock()
        val info = try {
            withTimeoutOrNull(5_000L) { repository.getVodInfo(entry.id, null) }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            null
        } finally {
            loader.unlock()
        }
        if (info != null) context.titleCache[entry.id] = CacheEntry2(info)
        return info
    }
}
