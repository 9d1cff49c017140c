package unnamed

import java.io.File
import kotlinx.coroutines.CoroutineScope

/**
 * Merged withContext blocks of CatalogCoroutine. Kind 2 (Default) builds the search index from all
 * films (first) and all series (second), titles folded by TitleMatcher.normalizeTitle. Kind 7 (IO)
 * reads the downloaded M3U list (first, a File) through PlaylistUtils.parseM3u, reporting
 * "Organizando" with the bytes read and the channels found to onProgress (second), and returns the
 * channels.
 */
@Suppress("UNCHECKED_CAST")
class BackgroundTask(private val first: Any?, private val second: Any?, completion: Any?, private val kind: Int) :
    suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind) {
        2 -> {
            val movies = first as List<VodItem>
            val series = second as List<SeriesItem>
            val entries = movies.map { SearchEntry(TitleMatcher.normalizeTitle(it.name), it) } +
                series.map { SearchEntry(TitleMatcher.normalizeTitle(it.name), it) }
            SearchIndex(entries, movies.size, series.size)
        }
        else -> {
            val file = first as File
            val onProgress = second as (Any?) -> Any?
            val size = file.length()
            val channels = ArrayList<ChannelEntry>()
            onProgress(LoadProgress(LoadStage.Organizing, totalBytes = size))
            CountingInputStream(file.inputStream().buffered(65536)) { read ->
                onProgress(LoadProgress(LoadStage.Organizing, read, size, channels.size))
            }.bufferedReader(Charsets.UTF_8).useLines { PlaylistUtils.parseM3u(it, channels) }
            channels
        }
    }
}
