/*
 * Keeps what a channel load needs and, in loadItems, starts loadXtreamContent once the UI and
 * three flags are ready. Of the callbacks, streams and onFile only gate the start and are not
 * passed on.
 */
package unnamed

import android.content.Context
import android.util.JsonReader
import android.util.JsonToken
import android.util.Log
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.withFrameNanos
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import org.json.JSONObject
import java.io.File
import java.io.IOException
import java.net.URLEncoder
import java.net.UnknownHostException
import coil.ImageLoader as HttpClientConfig
import unnamed.LoadProgress as ProgressUpdate
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.Unit

class IptvChannelLoader(
    private val startPlayback: ChannelCallbacks,
    private val streams: ChannelCallbacks,
    private val onFile: ChannelCallbacks,
    private val blacklistPlaylists: HttpClientConfig,
    private val context: Context,
    private val epgBefore: ChannelCallbacks,
    private val updateLogging: ChannelCallbacks,
    private val onModel: HomeViewModel,
    private val callback: ChannelCallbacks,
    private val release: ChannelPlayer,
    private val epgAfter: ChannelCallbacks
) {

    /**
     * Espera o primeiro quadro e os três estados iniciais antes de carregar o conteúdo.
     */
    suspend fun loadItems() {
        // Suspends until the next frame is produced, so nothing loads before the UI has drawn
        // once.
        withFrameNanos { }
        // snapshotFlow reads the three values again whenever one changes, and first returns as
        // soon as all are true, at once if they already are.
        snapshotFlow { startPlayback.value && streams.value && onFile.value }.first { it }
        // loadItems returns only after this block and any coroutines launched in its scope finish,
        // and a failure in one cancels the others.
        coroutineScope {
            loadXtreamContent(
                startPlayback, blacklistPlaylists, context,
                epgBefore, updateLogging, onModel, callback, release, epgAfter
            )
        }
    }
}
