/*
 * Runs the app's self-update state machine in Compose state. checkVersion asks UpdateServer for
 * the published build and settles on UpToDate, UpdateAvailable or UpdateFailed; checkForUpdates
 * runs that once per process after a delay. downloadAndInstall moves an update through
 * NeedsPermission, UpdateDownloading, UpdateInstalling or UpdateFailed, then commits the file to a
 * PackageInstaller session whose result arrives by broadcast. While UpdateDownloading or
 * UpdateInstalling is current, checks and resets return early.
 */
package unnamed

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInstaller
import android.os.Build
import android.util.Log
import androidx.compose.runtime.mutableStateOf
import com.calrolin.tv.UpdateResultReceiver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import java.io.File
import java.io.IOException

object UpdateInstaller {

    // Version code of the installed build.
    private const val CURRENT_VERSION_CODE = 185

    /**
     * Read only through getState and written only through setState.
     */
    private val state = mutableStateOf<UpdateStatus>(UpdateIdle.INSTANCE)

    /**
     * Set true only by checkForUpdates when a newer build is found, and cleared by
     * resetUpdateFlag.
     */
    val updateAvailable = mutableStateOf(false)

    /** The installer itself, as Java callers (ValueFactory kind 13) read it. */
    @JvmField
    val instance: UpdateInstaller = this

    /**
     * Set before the delay, so a second call made during the wait returns at once; it is never
     * reset.
     */
    private var checked = false

    // Java callers (ValueFactory kind 13, the update dialog's dismiss lambda) call this as
    // UpdateInstaller.start().
    @JvmStatic
    @JvmName("start")
    fun resetUpdateFlag() {
        // A dismiss from UpdateAvailable clears the flag but keeps the state, so the update can
        // still be offered. From UpToDate or UpdateFailed the state returns to UpdateIdle.
        if (getState() is UpdateDownloading || getState() is UpdateInstalling) return
        updateAvailable.value = false
        if (getState() !is UpdateAvailable) {
            setState(UpdateIdle.INSTANCE)
        }
    }

    @JvmStatic
    fun getState(): UpdateStatus = state.value

    suspend fun checkForUpdates(context: Context) {
        if (checked) return
        checked = true
        delay(4000)
        val resultado = checkVersion(context)
        if (resultado is UpdateAvailable) {
            updateAvailable.value = true
        }
    }

    @JvmStatic
    fun setState(value: UpdateStatus) {
        state.value = value
    }

    suspend fun downloadAndInstall(
        context: Context,
        update: AppUpdate
    ) {
        // Without the install-unknown-apps permission, the update is kept in NeedsPermission so
        // the flow can be retried.
        if (!context.packageManager.canRequestPackageInstalls()) {
            setState(NeedsPermission(update))
            return
        }
        // Setting this state before the network call blocks checkVersion and resetUpdateFlag for
        // the whole download.
        setState(UpdateDownloading(update, 0))
        val download = runCatching { withContext(Dispatchers.IO) { UpdateServer.download(context, update) } }
        if (download.isFailure) {
            val motivo = download.exceptionOrNull()
            Log.w("SynapseUpdate", "falha no download: ${motivo?.message}")
            // A SecurityException from the download gets the mismatch message and any other
            // failure gets the connection message; both keep the update for a retry.
            val mensagem = if (motivo is SecurityException) {
                "O arquivo baixado não confere com a versão publicada. Tente de novo."
            } else {
                "O download não terminou. Confira a internet e tente de novo."
            }
            setState(UpdateFailed(mensagem, update))
            return
        }
        val file = download.getOrThrow()
        setState(UpdateInstalling(update))
        // On success the state stays UpdateInstalling. The outcome arrives through UpdateResultReceiver.
        val install = runCatching { withContext(Dispatchers.IO) { installApk(context, file) } }
        if (install.isFailure) {
            val motivo = install.exceptionOrNull()
            Log.w("SynapseUpdate", "falha ao instalar: ${motivo?.message}")
            setState(UpdateFailed("A TV não conseguiu iniciar a instalação.", update))
        }
    }
    suspend fun checkVersion(context: Context): UpdateStatus {
        // While busy it returns the current state without touching the network.
        if (getState() is UpdateDownloading || getState() is UpdateInstalling) return getState()
        setState(UpdateChecking.INSTANCE)
        val check = runCatching { withContext(Dispatchers.IO) { UpdateServer.fetchUpdate(context) } }
        if (check.isFailure) {
            val motivo = check.exceptionOrNull()
            Log.w("SynapseUpdate", "falha ao verificar: ${motivo?.message}")
            val falha = UpdateFailed("Não foi possível verificar agora. Confira a internet e tente de novo.", null)
            setState(falha)
            // The cache is cleaned on failure as well as on success.
            limparCache(context)
            return getState()
        }
        val update = check.getOrNull()
        val resultado: UpdateStatus =
            if (update == null || update.versionCode <= CURRENT_VERSION_CODE) {
                UpToDate.INSTANCE
            } else {
                UpdateAvailable(update)
            }
        setState(resultado)
        limparCache(context)
        return getState()
    }

    // Removes downloaded packages that are not newer than the installed build.
    private fun limparCache(context: Context) {
        val pasta = File(context.cacheDir, "atualizacao")
        // listFiles gives null when the folder is missing, so nothing happens. A name that reduces
        // to 186 after removing the prefix and ".apk" is kept; 185, or a name that is not a
        // number, is deleted.
        pasta.listFiles()?.forEach { arquivo ->
            val versao = arquivo.name
                .removePrefix("Synapse-")
                .removeSuffix(".apk")
                .toIntOrNull()
            if (versao == null || versao <= CURRENT_VERSION_CODE) {
                arquivo.delete()
            }
        }
    }

    /**
     * Called on Dispatchers.IO from downloadAndInstall, where any exception thrown here becomes
     * UpdateFailed.
     */
    @Throws(IOException::class)
    fun installApk(
        context: Context,
        file: File
    ) {
        val pacote = context.packageManager.packageInstaller
        val parametros = PackageInstaller.SessionParams(
            PackageInstaller.SessionParams.MODE_FULL_INSTALL
        )
        parametros.setAppPackageName(context.packageName)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // On Android 12 and later this asks that no confirmation prompt be shown; the platform
            // may still require one.
            parametros.setRequireUserAction(PackageInstaller.SessionParams.USER_ACTION_NOT_REQUIRED)
        }
        val sessao = pacote.createSession(parametros)
        // fsync flushes the written bytes before commit, and use closes the streams and the
        // session afterwards.
        pacote.openSession(sessao).use { aberta ->
            file.inputStream().use { origem ->
                aberta.openWrite("synapse.apk", 0, file.length()).use { destino ->
                    origem.copyTo(destino)
                    aberta.fsync(destino)
                }
            }
            val retorno = Intent(context, UpdateResultReceiver::class.java)
                .setAction("com.calrolin.tv.UPDATE_RESULT")
            // The session id serves as request code, so each session gets its own PendingIntent.
            // FLAG_MUTABLE lets the installer add its status extras to the intent.
            val intent = PendingIntent.getBroadcast(
                context,
                sessao,
                retorno,
                PendingIntent.FLAG_UPDATE_CURRENT or
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        PendingIntent.FLAG_MUTABLE
                    } else {
                        0
                    }
            )
            aberta.commit(intent.intentSender)
        }
    }
}
