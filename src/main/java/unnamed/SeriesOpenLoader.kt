/*
 * Looks up TMDB and IMDb ids for a series and uses them to fetch intro and credits segments for
 * one episode. Ids come from the seriesCache in MediaIdLookup when present. Otherwise they are
 * fetched from apiClient and cached only when the fetch succeeds. It returns null when neither id
 * can be found.
 */
package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.coroutineScope

suspend fun openSeries(apiClient: Repository, seriesId: String, seriesName: String, season: Int, episode: Int): Segments? {
    val cacheKey = MediaIdLookup.cacheKey(apiClient, seriesId)
    val cached = MediaIdLookup.seriesCache[cacheKey]
    val info = if (cached != null) {
        cached
    } else {
        val fetched = try {
            apiClient.getSeriesInfo(seriesId)
        } catch (e: CancellationException) {
            throw e
        } catch (ignored: Throwable) {
            // A failed fetch becomes (null, null) and is not stored, so the next call tries the
            // server again.
            null
        }
        val entry = if (fetched != null) {
            MediaIdLookup.storeCache(apiClient, seriesId, fetched)
            Pair(fetched.tmdb, fetched.imdb)
        } else {
            Pair(null, null)
        }
        entry
    }
    val tmdb = info.first
    // A missing IMDb id falls back to a lookup by cache key, TMDB id and series name.
    val imdb = info.second ?: MediaIdLookup.resolveSeriesImdbId(cacheKey, tmdb, seriesName)
    // With no id at all, no segment request is made.
    if (tmdb == null && imdb == null) {
        android.util.Log.i("SynapsePlayer", "abertura: s\u00e9rie sem c\u00f3digo TMDB/IMDb no servidor")
        return null
    }
    val result = coroutineScope { fetchIntroSegments(tmdb, imdb, season, episode) }
    val seriesLog = if (result != null) "${result.introStart}\u2013${result.introEnd} ms, cr\u00e9ditos ${result.creditsStart} ms" else "sem dados"
    android.util.Log.i("SynapsePlayer", "abertura: epis\u00f3dio $seriesId:$season:$episode: $seriesLog")
    return result
}
