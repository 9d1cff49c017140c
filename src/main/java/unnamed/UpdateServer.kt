package unnamed

import android.content.Context
import com.google.common.hash.Hashing
import com.google.common.io.Files
import kotlin.Unit
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.json.JSONObject
import java.io.File
import java.io.IOException

/**
 * The update server of the in-app update (UpdateInstaller): the published manifest
 * {versionCode, versionName, apkUrl, sha256, notes} and the APK it points at. The manifest's address
 * is not built in: it is the "updateUrl" setting of the "synapse" preferences, and with none set there
 * is no update. Requests go through the app's shared client (PlaylistUtils), with its User-Agent.
 */
object UpdateServer {

    /** Key of the manifest's address in the "synapse" preferences. */
    const val MANIFEST_URL_KEY = "updateUrl"

    /**
     * The published update, or null when no manifest address is set. Whether it is newer than the
     * installed build is the caller's question. A relative apkUrl is taken relative to the manifest.
     */
    @Throws(IOException::class)
    fun fetchUpdate(context: Context): AppUpdate? {
        val address = context.getSharedPreferences("synapse", Context.MODE_PRIVATE)
            .getString(MANIFEST_URL_KEY, null)?.trim()
        if (address.isNullOrEmpty()) return null
        val body = PlaylistUtils.httpClient.newCall(PlaylistUtils.buildRequest(address)).execute().use { response ->
            if (!response.isSuccessful) throw IOException("o manifesto respondeu ${response.code}")
            response.body?.string() ?: throw IOException("o manifesto veio vazio")
        }
        val manifest = JSONObject(body)
        val apkUrl = manifest.getString("apkUrl")
        return AppUpdate(
            manifest.getInt("versionCode"),
            manifest.getString("versionName"),
            address.toHttpUrl().resolve(apkUrl)?.toString() ?: throw IOException("endereço do APK inválido: $apkUrl"),
            manifest.getString("sha256"),
            if (manifest.isNull("notes")) "" else manifest.getString("notes"),
        )
    }

    /**
     * Downloads the update's APK to cacheDir/atualizacao/Synapse-<versionCode>.apk, showing the
     * percentage as UpdateDownloading, and checks it against the published SHA-256: a file that does
     * not match is deleted and a SecurityException is thrown. A file already there that matches (kept
     * by UpdateInstaller's cache pruning) is used as it is.
     */
    suspend fun download(context: Context, update: AppUpdate): File {
        val folder = File(context.cacheDir, "atualizacao")
        folder.mkdirs()
        val file = File(folder, "Synapse-${update.versionCode}.apk")
        if (file.isFile && matches(file, update.sha256)) return file
        var shown = 0
        suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
            PlaylistUtils.downloadToFile(update.apkUrl, file, { read, size ->
                val percent = if (size > 0) (read * 100 / size).toInt().coerceIn(0, 100) else 0
                if (percent != shown) {
                    shown = percent
                    UpdateInstaller.setState(UpdateDownloading(update, percent))
                }
            }, continuation)
        }
        if (!matches(file, update.sha256)) {
            file.delete()
            throw SecurityException("O arquivo baixado não confere com a versão publicada.")
        }
        return file
    }

    private fun matches(file: File, sha256: String): Boolean =
        Files.asByteSource(file).hash(Hashing.sha256()).toString().equals(sha256.trim(), ignoreCase = true)
}
