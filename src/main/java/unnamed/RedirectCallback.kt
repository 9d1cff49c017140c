package unnamed

import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Response

/**
 * Answer of RedirectProber's probe of [url]: a redirect resumes [continuation] with its Location
 * (resolved against [url] when relative), any other answer with null; a failed call resumes it
 * with the IOException.
 */
class RedirectCallback(
    private val continuation: CancellableContinuation<String?>,
    private val url: String,
) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        continuation.resumeWithException(e)
    }

    override fun onResponse(call: Call, response: Response) {
        val destination = response.use {
            if (it.isRedirect) it.header("Location")?.let { location -> url.toHttpUrlOrNull()?.resolve(location)?.toString() } else null
        }
        continuation.resume(destination)
    }
}
