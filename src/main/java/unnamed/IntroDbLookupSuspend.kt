/*
 * Branches on kind over an untyped target. Kind 0 reads it as a nullable string id, passes it with
 * a season and episode query to MediaIdLookup.fetchIntro, logs the start and end, and returns that
 * result, or null for a null id. Kind 1 scrolls a lazy list to item number, and other kinds scroll
 * a lazy grid; both return Unit.
 */
package unnamed

import android.util.Log
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import kotlin.Unit

suspend fun IntroDbLookupSuspend(kind: Int, season: Int, number: Int, target: Any?): Any? = when (kind) {
    0 -> {
        val imdb = target as String?
        if (imdb != null) {
            val queryResult = MediaIdLookup.fetchIntro(imdb, "season=$season&episode=$number", false)

            val start = queryResult?.start
            val end = queryResult?.end

            Log.i(
                "SynapsePlayer",
                "IntroDB: $imdb T$season E$number abertura=$start–$end ms"
            )

            queryResult
        } else {
            null
        }
    }
    1 -> {
        val listState = target as LazyListState

        listState.scrollToItem(number)
        Unit
    }
    else -> {
        val gridState = target as LazyGridState

        // Scrolls to four items before number, clamped at zero. For example, 10 gives 6 and 2
        // gives 0.
        val targetIndex = maxOf(0, number - 4)
        gridState.scrollToItem(targetIndex)
        Unit
    }
}
