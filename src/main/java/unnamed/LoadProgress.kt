package unnamed

/** The three steps the loading screen names: connecting, downloading the list, organizing it. */
enum class LoadStage { Connecting, Downloading, Organizing }

/**
 * What the loading screen shows while a channel list loads: the stage, the bytes received out of
 * totalBytes (0 when the server does not say) and, while organizing, the channels read so far.
 */
data class LoadProgress(
    val stage: LoadStage = LoadStage.Connecting,
    val bytesRead: Long = 0L,
    val totalBytes: Long = 0L,
    val channelCount: Int = 0,
)
