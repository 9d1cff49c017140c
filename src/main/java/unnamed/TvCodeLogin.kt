package unnamed

import android.content.Context
import android.graphics.Bitmap
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import kotlinx.coroutines.delay
import okhttp3.Call
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import java.io.Closeable
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlin.Unit

/**
 * Key, in the "synapse" preferences, of the sign-in service's TV-code status address. The service's
 * address is not built in: with none set, the TV-code screen keeps reporting that the service cannot
 * be reached. The code goes along as the `token` query parameter, as in the QR's login address.
 */
const val TV_LOGIN_URL_KEY = "tvLoginUrl"

/** The account the phone confirmed for a TV code: an Xtream login, or an M3U list when [m3uUrl] is set. */
data class LoginResult(
    val server: String = "",
    val username: String = "",
    val password: String = "",
    val m3uUrl: String = "",
)

/**
 * The TV's side of a TV-code login: the code being polled at the sign-in service ([statusUrl]) and
 * the status request in flight. Closing it ends the session: a request still running is cancelled,
 * and no status is fetched for a code until the session is started again for it.
 */
class SessionResource(private val statusUrl: String?) : Closeable {
    private var code: String? = null
    private var call: Call? = null

    /** Starts the session for [code]; a session already running for it goes on as it is. */
    @Synchronized
    fun start(code: String) {
        if (this.code == code) return
        call?.cancel()
        call = null
        this.code = code
    }

    /** The service's answer for [code], or null when it could not be had (no address, no answer, an error status). */
    fun fetchStatus(code: String): String? {
        val address = statusUrl?.trim()?.toHttpUrlOrNull() ?: return null
        val url = address.newBuilder().setQueryParameter("token", code).build().toString()
        val request = synchronized(this) {
            if (this.code != code) return null
            statusClient.newCall(PlaylistUtils.buildRequest(url)).also { call = it }
        }
        return try {
            request.execute().use { response -> if (response.isSuccessful) response.body?.string() else null }
        } catch (e: IOException) {
            null
        }
    }

    @Synchronized
    override fun close() {
        call?.cancel()
        call = null
        code = null
    }

    private companion object {
        /** The app's client, with each status request cut short so the 0.8 s polling keeps its pace. */
        val statusClient: OkHttpClient by lazy {
            PlaylistUtils.httpClient.newBuilder().callTimeout(10, TimeUnit.SECONDS).build()
        }
    }
}

/** The QR code of [text] (black modules on white, with a small quiet zone), for the phone's camera. */
fun fetchQrBitmap(text: String): Bitmap {
    val matrix = QRCodeWriter().encode(
        text,
        BarcodeFormat.QR_CODE,
        QR_SIZE,
        QR_SIZE,
        mapOf(EncodeHintType.MARGIN to 2, EncodeHintType.ERROR_CORRECTION to ErrorCorrectionLevel.M),
    )
    val pixels = IntArray(matrix.width * matrix.height) { i ->
        if (matrix.get(i % matrix.width, i / matrix.width)) android.graphics.Color.BLACK else android.graphics.Color.WHITE
    }
    return Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
}

private const val QR_SIZE = 480

/**
 * The TV-code login: a code and its QR for the phone, and the flow's status below them. When the
 * account arrives, "Conta recebida! Entrando…" stays on screen for a moment and the account goes to
 * [onLoggedIn]; after the code expires "Gerar novo código" starts a new one. Back (or "Voltar") runs
 * [onBack]. The sign-in service's address is the [TV_LOGIN_URL_KEY] setting.
 */
@Composable
fun TvCodeLoginScreen(m3uMode: Boolean, onLoggedIn: (LoginResult) -> Unit, onBack: () -> Unit) {
    val context = LocalContext.current
    val resource = remember {
        SessionResource(context.getSharedPreferences("synapse", Context.MODE_PRIVATE).getString(TV_LOGIN_URL_KEY, null))
    }
    DisposableEffect(resource) {
        onDispose { resource.close() }
    }
    val expiredState = remember { mutableStateOf(false) }
    val codeState = remember { mutableStateOf("") }
    val qrState = remember { mutableStateOf<Bitmap?>(null) }
    val statusState = remember { mutableStateOf("") }
    val receivedState = remember { mutableStateOf<LoginResult?>(null) }
    var round by remember { mutableIntStateOf(0) }
    val currentOnLoggedIn by rememberUpdatedState(onLoggedIn)

    LaunchedEffect(round) {
        TvCodeLoginFlow(m3uMode, { receivedState.value = it }, expiredState, codeState, qrState, statusState, resource)
            .run(this)
    }
    LaunchedEffect(receivedState.value) {
        val received = receivedState.value ?: return@LaunchedEffect
        delay(1000)
        currentOnLoggedIn(received)
    }
    BackHandler(onBack = onBack)

    ScreenContainer {
        Column(
            Modifier.fillMaxSize().padding(horizontal = 160.dp, vertical = 40.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            Header()
            Text("Entrar com código de TV", color = AppColors.Text, fontSize = TextScale.Heading, fontWeight = FontWeight.Bold)
            Row(horizontalArrangement = Arrangement.spacedBy(32.dp), verticalAlignment = Alignment.CenterVertically) {
                Box(Modifier.size(220.dp).background(Color.White), contentAlignment = Alignment.Center) {
                    val qr = qrState.value
                    if (qr != null && !expiredState.value) {
                        Image(qr.asImageBitmap(), "QR do código", Modifier.fillMaxSize(), filterQuality = FilterQuality.None)
                    }
                }
                Column(Modifier.width(420.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                    Text(
                        if (m3uMode) "Leia o QR com o celular e informe a lista M3U, ou digite este código na página de login:"
                        else "Leia o QR com o celular e informe sua conta, ou digite este código na página de login:",
                        color = secondaryTextColor,
                        fontSize = TextScale.Body,
                    )
                    Text(
                        codeState.value,
                        color = if (expiredState.value) secondaryTextColor else accentColor,
                        fontSize = 44.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = FontFamily.Monospace,
                        letterSpacing = 6.sp,
                    )
                    Text(
                        statusState.value,
                        color = if (expiredState.value) errorTextColor else AppColors.Text,
                        fontSize = TextScale.Body,
                    )
                }
            }
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                if (expiredState.value) {
                    Button(onClick = { round++ }, colors = ButtonDefaults.buttonColors(containerColor = accentColor, contentColor = AppColors.OnFocus)) {
                        Text("Gerar novo código")
                    }
                }
                OutlinedButton(onClick = onBack) {
                    Text("Voltar", color = AppColors.Text)
                }
            }
        }
    }
}
