package unnamed

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameNanos
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.security.SecureRandom
import kotlin.Unit

class TvCodeLoginFlow(
    private val m3uMode: Boolean,
    private val onLoggedIn: (LoginResult) -> Unit,
    private val expiredState: MutableState<Boolean>,
    private val codeState: MutableState<String>,
    private val qrState: MutableState<Bitmap?>,
    private val statusState: MutableState<String>,
    private val resource: SessionResource
) {
    suspend fun run(scope: CoroutineScope) {
        expiredState.value = false
        val alphabet = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789"
        val random = SecureRandom()
        // The 32-character alphabet leaves out I, O, 0 and 1, so a 6-character code has 32^6 =
        // 1,073,741,824 possible values.
        val gerado = (1..6).map { alphabet[random.nextInt(alphabet.length)] }.joinToString("")
        codeState.value = gerado

        // O QR aponta para a página de login, com o código e o modo M3U embutidos.
        val loginUrl = if (m3uMode) {
            "https://tv-login.example/login-tv?token=$gerado&mode=m3u"
        } else {
            "https://tv-login.example/login-tv?token=$gerado"
        }

        qrState.value = withContext(Dispatchers.Default) { fetchQrBitmap(loginUrl) }
        statusState.value = "Aguardando o celular…"
        // espera o próximo frame para a UI exibir o QR
        withFrameNanos { }

        // Close failures are ignored so that the new code's resource still starts.
        try { resource.close() } catch (_: Throwable) {}

        withContext(Dispatchers.IO) { ensureLocalTvCodeLoginResourceStarted(gerado) }

        // The code is polled for 180 s. Each round waits 800 ms plus the request time, so there
        // are at most about 225 polls.
        val deadline = System.currentTimeMillis() + 180_000L
        var attempt = 0
        while (scope.isActive && System.currentTimeMillis() < deadline) {
            val respJson = withContext(Dispatchers.IO) { fetchTvCodeStatusJson(gerado) }
            val result = parseTvCodeLoginResponse(respJson)

            if (result is LoginResult) {
                statusState.value = "Conta recebida! Entrando…"
                onLoggedIn(result)
                try { resource.close() } catch (_: Throwable) {}
                return
            }
            // código expirado ou invalidado pelo serviço
            if (result == "") {
                break
            }

            attempt++
            // respJson == null: a consulta falhou, não é a simples espera pelo celular.
            statusState.value = if (respJson == null) "Sem conexão com o serviço. Tentando de novo…" else "Aguardando o celular… ($attempt)"
            delay(800)
        }

        // This is also reached when the deadline passes or the scope stops being active.
        expiredState.value = true
        statusState.value = "O código expirou. Gere um novo."
        withFrameNanos { }
        try { resource.close() } catch (_: Throwable) {}
    }

    /** Starts this flow's session at the sign-in service for [code] (see [SessionResource]). */
    private fun ensureLocalTvCodeLoginResourceStarted(code: String) = resource.start(code)

    /** The sign-in service's status answer for [code], or null when there was none. */
    private fun fetchTvCodeStatusJson(code: String): String? = resource.fetchStatus(code)

    // Monta um LoginResult a partir do JSON de status do login por código.
    // Retorna null enquanto a conta ainda não chegou e "" quando o código expirou ou foi
    // invalidado. Aceita os envelopes { status, data: {mode, username|user, password|pass,
    // server, m3uUrl} } e { ok: true, credentials: {...} }.
    private fun parseTvCodeLoginResponse(respJson: String?): Any? {
        if (respJson == null) return null
        val json = runCatching { JSONObject(respJson) }.getOrNull() ?: return null
        val status = json.optString("status").lowercase()
        if (status == "expired" || status == "invalid") return ""
        val data = json.optJSONObject("data") ?: json.optJSONObject("credentials") ?: return null
        var username = data.optString("username")
        // Blank fields fall back to the short keys. The password is not trimmed.
        if (username.isBlank()) username = data.optString("user")
        username = username.trim()
        var password = data.optString("password")
        if (password.isBlank()) password = data.optString("pass")
        val server = data.optString("server").trim()
        val m3uUrl = data.optString("m3uUrl").trim()
        // This check runs only after the fields are read. A non-empty status other than
        // "approved", without ok:true, still counts as waiting. An empty status is accepted, which
        // lets the { ok, credentials } envelope through.
        if (status != "approved" && !json.optBoolean("ok") && status.isNotEmpty()) return null
        return if (data.optString("mode") == "m3u" || m3uUrl.isNotEmpty()) {
            // In M3U mode a missing m3uUrl falls back to the server value.
            LoginResult(m3uUrl = if (m3uUrl.isEmpty()) server else m3uUrl)
        } else if (server.isNotEmpty() && username.isNotEmpty() && password.isNotEmpty()) {
            LoginResult(server = server, username = username, password = password)
        } else {
            null
        }
    }
}
