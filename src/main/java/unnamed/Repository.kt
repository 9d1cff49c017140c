package unnamed

import okhttp3.HttpUrl.Companion.toHttpUrl
import java.net.URLEncoder

/**
 * The Xtream session of the signed-in account: the server address and the credentials, and the
 * addresses built from them. server, user and pass are taken as typed; the server is normalized as
 * the login does (trimmed, no trailing '/', http:// when no scheme) and the credentials are trimmed,
 * so the addresses built here match the channel URLs of the login.
 */
class Repository(server: String, user: String, pass: String) {
    val baseUrl: String = PlaylistUtils.normalizeServerUrl(server)
    val username: String = user.trim()
    val password: String = pass.trim()

    /** player_api.php of this account with the action (left out when null) and the given parameters. */
    fun apiUrl(action: String?, vararg params: Pair<String, String>): String =
        buildUrl(PlaylistUtils.buildPlayerApiUrl(baseUrl, username, password, action), *params)

    /** url with each pair appended, in order, as an encoded query parameter. */
    fun buildUrl(url: String, vararg params: Pair<String, String>): String {
        val builder = url.toHttpUrl().newBuilder()
        for ((name, value) in params) {
            builder.addQueryParameter(name, value)
        }
        return builder.build().toString()
    }

    companion object {
        /**
         * Encodes a user name or password for a stream path. URLEncoder writes a space as '+', which a
         * path does not decode, so it becomes %20; a real '+' is already %2B.
         */
        @JvmStatic
        fun encode(value: String): String = URLEncoder.encode(value, "UTF-8").replace("+", "%20")
    }
}
