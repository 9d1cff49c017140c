package unnamed

import android.util.Log
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import kotlin.Unit

suspend fun IntroDbLookupSuspend(kind: Int, input2: Int, input1: Int, input0: Any?): Any? = when (kind) {
    0 -> {
        val imdb = input0 as String?
        if (imdb != null) {
            val queryResult = MediaIdLookup.fetchIntro(imdb, "season=$input2&episode=$input1", false)

            val start = queryResult?.start
            val end = queryResult?.end

            Log.i(
                "SynapsePlayer",
                "IntroDB: $imdb T$input2 E$input1 abertura=$start–$end ms"
            )

            queryResult
        } else {
            null
        }
    }
    1 -> {
        val segments = input0 as LazyListState

        segments.scrollToItem(input1)
        Unit
    }
    else -> {
        val hydrator = input0 as LazyGridState

        // Scrolls to four items before input1, clamped at zero. For example, 10 gives 6 and 2
        // gives 0.
        val batchEndExclusive = maxOf(0, input1 - 4)
        hydrator.scrollToItem(batchEndExclusive)
        Unit
    }
}
