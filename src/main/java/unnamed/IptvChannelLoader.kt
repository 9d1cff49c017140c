/*
 * Logs into an Xtream player API, downloads the account's live channel list and turns it into
 * sorted ChannelEntry objects. loadChannels runs in a fixed order: a probe request checks the
 * credentials and subscription status, an optional category request builds an id-to-name map, the
 * stream list is downloaded to a file, and that file is parsed entry by entry with JsonReader
 * while onProgress reports each stage. The category map links the second step to the last ones,
 * supplying each channel's group and the final sort order. downloadLoginChannels runs the whole
 * blocking sequence on Dispatchers.IO.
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
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.Unit

    /**
     * Lê a lista de canais ao vivo enviada pelo servidor. O arquivo vai direto
     * do disco para os canais, um por um.
     */
    suspend fun loadChannels(
        serverUrl: String,
        username: String,
        password: String,
        onProgress: (LoadProgress) -> Unit,
        cacheDir: File
    ): List<ChannelEntry> {
        val base = PlaylistUtils.normalizeServerUrl(serverUrl)
        val user = username.trim()
        val pass = password.trim()

        onProgress(LoadProgress(LoadStage.Connecting))
        val text = try {
            val probeUrl = PlaylistUtils.buildPlayerApiUrl(base, user, pass, null)
            PlaylistUtils.httpClient.newCall(PlaylistUtils.buildRequest(probeUrl)).execute().use { response ->
                if (response.code == 401 || response.code == 403) {
                    throw InvalidCredentialsException(
                        "O servidor recusou a conta (erro ${response.code}). Confira o usuário e a senha."
                    )
                }
                if (!response.isSuccessful) {
                    throw ServerException("O servidor não respondeu como esperado (erro ${response.code}).")
                }
                // A missing body becomes an empty string, which fails the JSON parsing below and
                // ends in the ServerException about not being an IPTV server.
                response.body?.string().orEmpty()
            }
        } catch (e: UnknownHostException) {
            throw ServerException("Não encontrei esse servidor. Confira o endereço.")
        } catch (e: IOException) {
            throw ServerException("Não consegui falar com o servidor. Confira a internet e o endereço.")
        }
        // Any failure to parse the probe body or to find a user_info object yields null, and so a
        // ServerException.
        val userInfo = runCatching { JSONObject(text).getJSONObject("user_info") }.getOrNull()
            ?: throw ServerException("Esse endereço não parece ser um servidor de IPTV com usuário e senha.")
        // auth must be exactly 1; a missing field defaults to 0 and is rejected.
        if (userInfo.optInt("auth", 0) != 1) {
            throw InvalidCredentialsException("Usuário ou senha incorretos.")
        }
        val status = userInfo.optString("status")
        // An empty or absent status is accepted; any value other than Active, compared
        // case-insensitively (for example Expired), rejects the login.
        if (status.isNotEmpty() && !status.equals("Active", ignoreCase = true)) {
            throw InvalidCredentialsException("Sua assinatura não está ativa (situação: $status).")
        }

        // 1b) Mapa id -> nome das categorias. Falha é tolerada: os canais saem sem grupo.
        val categories = mutableMapOf<String, String>()
        // runCatching swallows every failure here, including malformed JSON, and categories stored
        // before a failure stay in the map, so groups may be only partly filled.
        runCatching {
            val catUrl = PlaylistUtils.buildPlayerApiUrl(base, user, pass, "get_live_categories")
            PlaylistUtils.httpClient.newCall(PlaylistUtils.buildRequest(catUrl)).execute().use { response ->
                if (!response.isSuccessful) {
                    Log.w("SynapseApp", "categorias da TV: HTTP ${response.code}")
                    return@use
                }
                val body = response.body ?: return@use
                JsonReader(body.charStream()).use { reader ->
                    reader.beginArray()
                    while (reader.hasNext()) {
                        reader.beginObject()
                        var id: String? = null
                        var catName: String? = null
                        while (reader.hasNext()) {
                            when (reader.nextName()) {
                                "category_id" -> id = PlaylistUtils.readNullableString(reader)
                                "category_name" -> catName = PlaylistUtils.readNullableString(reader)
                                else -> reader.skipValue()
                            }
                        }
                        reader.endObject()
                        // Categories lacking either an id or a name are dropped, and a repeated id
                        // keeps the last name.
                        if (id != null && catName != null) categories[id] = catName
                    }
                    reader.endArray()
                }
            }
        }

        // 2) Baixa a lista de canais do servidor direto para um arquivo no disco (com progresso).
        val live = File(cacheDir, "canais_ao_vivo.json")
        onProgress(LoadProgress(LoadStage.Downloading))
        val liveUrl = PlaylistUtils.buildPlayerApiUrl(base, user, pass, "get_live_streams")
        // Suspends until PlaylistUtils.downloadToFile resumes the continuation, forwarding bytes
        // read and total size as Downloading progress.
        suspendCoroutineUninterceptedOrReturn<Unit> { continuation -> PlaylistUtils.downloadToFile(liveUrl, live, { read, size ->
            onProgress(LoadProgress(LoadStage.Downloading, bytesRead = read, totalBytes = size))
        }, continuation) }

        // 3) Organiza: lê o arquivo do disco, canal por canal.
        val total = live.length()
        onProgress(LoadProgress(LoadStage.Organizing, totalBytes = total))
        val channels = ArrayList<ChannelEntry>()
        val fileSize = live.length()
        // Progress while parsing counts the bytes consumed from the file against its length and
        // includes the number of channels built so far.
        CountingInputStream(live.inputStream().buffered(65536)) { read ->
            onProgress(LoadProgress(LoadStage.Organizing, read, fileSize, channels.size))
        }.use { counting ->
            JsonReader(counting.reader(Charsets.UTF_8)).use { reader ->
                if (reader.peek() != JsonToken.BEGIN_ARRAY) {
                    throw ServerException("O servidor não enviou a lista de canais.")
                }
                reader.beginArray()
                while (reader.hasNext()) {
                    reader.beginObject()
                    var streamId: String? = null
                    var name: String? = null
                    var categoryId: String? = null
                    var icon: String? = null
                    var ext: String? = null
                    while (reader.hasNext()) {
                        when (reader.nextName()) {
                            "stream_id" -> streamId = PlaylistUtils.readNullableString(reader)
                            "name" -> name = PlaylistUtils.readNullableString(reader)
                            "category_id" -> categoryId = PlaylistUtils.readNullableString(reader)
                            "stream_icon" -> icon = PlaylistUtils.readNullableString(reader)
                            "container_extension" -> ext = PlaylistUtils.readNullableString(reader)
                            else -> reader.skipValue()
                        }
                    }
                    reader.endObject()
                    // Dropping the entry happens after endObject, so the reader is already past
                    // the whole object; entries without a non-blank stream_id are skipped.
                    val sid = streamId?.takeIf { it.isNotBlank() } ?: continue
                    // For example, stream_id 123 with a blank or missing name becomes "Canal 123".
                    val title = name?.trim().takeUnless { it.isNullOrEmpty() } ?: "Canal $sid"
                    // URLEncoder uses form encoding and turns spaces into +, so + is replaced with
                    // %20 to make them valid in the URL path; for example, "my user" becomes
                    // my%20user. A literal + in the input is already encoded as %2B and is not
                    // affected.
                    val encodedUser = URLEncoder.encode(user, "UTF-8").replace("+", "%20")
                    val encodedPass = URLEncoder.encode(pass, "UTF-8").replace("+", "%20")
                    val extension = ext?.takeIf { it.isNotBlank() } ?: "ts"
                    // With no container_extension, stream 123 plays from
                    // base/live/user/pass/123.ts.
                    val url = "$base/live/$encodedUser/$encodedPass/$sid.$extension"
                    channels += ChannelEntry(
                        name = title,
                        url = url,
                        logo = icon?.takeIf { it.isNotBlank() },
                        group = categories[categoryId],
                        contentId = "x:$sid"
                    )
                }
                reader.endArray()
            }
        }
        // Canais seguem a ordem em que as categorias chegaram do servidor.
        val groupOrder = categories.values.withIndex().associate { (i, group) -> group to i }
        // sortedWith is stable, so channels keep the server's order within a group. Channels with
        // a null group get a null key, which compareBy places before every numbered group.
        return channels.sortedWith(compareBy<ChannelEntry> { groupOrder[it.group] })
    }

/**
 * The login source's fetch (SynapseScreen.submitLogin): the live channels of the Xtream account,
 * downloaded into filesDir and organized there, away from the main thread.
 */
suspend fun downloadLoginChannels(
    server: String,
    user: String,
    pass: String,
    filesDir: File,
    onProgress: (LoadProgress) -> Unit,
): List<ChannelEntry> =
    withContext(Dispatchers.IO) { loadChannels(server, user, pass, onProgress, filesDir) }
