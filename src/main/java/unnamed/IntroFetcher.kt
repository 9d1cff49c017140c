/*
 * Does one of two jobs, picked by the constructor that sets caseIndex. The player form samples the
 * video decoder counters every two seconds and logs the rendered frame rate until its coroutine is
 * cancelled. The id form asks TheIntroDB for an episode's intro and latest credits start and
 * builds Segments from them. mediaKeyA and mediaKeyB hold either the player and its enabled check
 * or the TMDB and IMDb ids. invoke casts them back according to caseIndex.
 */
package unnamed

import android.util.Log
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.delay

class IntroFetcher private constructor(
    private val caseIndex: Int,
    private val mediaKeyA: Any?,
    private val mediaKeyB: Any?,
    private val season: Int,
    private val episode: Int
) {
    /**
     * For caseIndex 0, season and episode stay 0 and are never read.
     */
    constructor(model: ChannelPlayer, enabled: () -> Boolean) : this(0, model, enabled, 0, 0)

    constructor(tmdbId: String?, imdbId: String?, season: Int, episode: Int) :
        this(1, tmdbId, imdbId, season, episode)

    suspend fun invoke(): Segments? {
        if (caseIndex == 0) {
            // pollPlayer ends only by cancellation.
            pollPlayer()
            return null
        }
        return fetchSegments()
    }

    private suspend fun pollPlayer() {
        // The value -1 marks that there is no earlier sample, so the first reading is only stored.
        var previousFrames: Int = -1

        delay(2000)

        while (true) {
            val player: ExoPlayer = (mediaKeyA as ChannelPlayer).player
            val metrics = player.videoDecoderCounters
            if (metrics != null) {
                // takes the counters' lock before reading them
                synchronized(metrics) {}
                val currentFrames = metrics.renderedOutputBufferCount
                // The enabled check is called each round. If the counter falls, as after a decoder
                // reset, that round logs nothing.
                if ((mediaKeyB as () -> Boolean)() && previousFrames >= 0 &&
                    previousFrames <= currentFrames && (mediaKeyA as ChannelPlayer).player.isPlaying()
                ) {
                    // This counts frames over the two-second interval: going from 120 to 180
                    // rendered frames logs 30 frames/s.
                    val fps = (currentFrames - previousFrames) / 2
                    val drop = metrics.droppedBufferCount
                    Log.i("SynapsePlayer", "card: $fps quadros/s (perdidos $drop)")
                }
                previousFrames = currentFrames
            }

            delay(2000)
        }
    }

    private suspend fun fetchSegments(): Segments? {
        val tmdbId = mediaKeyA as String?
        val imdbId = mediaKeyB as String?
        val seasonNumber = season
        val episodeNumber = episode

        // The TMDB id wins when both ids are present. With neither id, no request is made.
        val idQuery = when {
            tmdbId != null -> "tmdb_id=$tmdbId"
            imdbId != null -> "imdb_id=$imdbId"
            else -> return null
        }
        val endpoint =
            "https://api.theintrodb.org/v2/media?$idQuery&season=$seasonNumber&episode=$episodeNumber"

        val json = MediaIdLookup.fetchJson(endpoint) ?: return null

        // Only the first intro entry is read.
        val introJson = json.optJSONArray("intro")?.optJSONObject(0)

        // This takes the latest positive start among the credits entries. Starts of 0, 1200000 and
        // 1300000 give 1300000. It is null when the array is missing or has no positive start.
        val creditsStartMs = json.optJSONArray("credits")?.let { creditsArray ->
            (0 until creditsArray.length())
                .mapNotNull { index -> creditsArray.optJSONObject(index) }
                .map { creditObj -> creditObj.optLong("start_ms", 0L) }
                .filter { start -> start > 0L }
                .maxOrNull()
        }

        val segment = MediaIdLookup.parseSegment(introJson)
        val segments = Segments(
            segment?.start,
            segment?.end,
            creditsStartMs, false, null, false
        )

        // Either an intro or a credits start is enough to return Segments.
        return if (segment != null || creditsStartMs != null) segments else null
    }
}

/**
 * Intro and credits of an episode from TheIntroDB, by TMDB id or else IMDb id. Null when neither
 * id is known, the service cannot be reached or it knows neither an intro nor a credits start.
 */
suspend fun fetchIntroSegments(tmdbId: String?, imdbId: String?, season: Int, episode: Int): Segments? =
    IntroFetcher(tmdbId, imdbId, season, episode).invoke()
