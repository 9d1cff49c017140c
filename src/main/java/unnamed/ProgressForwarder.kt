package unnamed

import kotlin.Unit

/**
 * Download progress callbacks (bytes read, total or -1) handed to PlaylistUtils.downloadToFile.
 * Kind 2 reports the M3U list download (CatalogCoroutine id 20) to onProgress as a Downloading
 * LoadProgress. The byte parameter only tells the merged constructors apart.
 */
class ProgressForwarder(private val onProgress: (Any?) -> Any?, private val kind: Int, flag: Byte) : (Long, Long) -> Unit {
    override fun invoke(read: Long, total: Long) {
        onProgress(LoadProgress(LoadStage.Downloading, bytesRead = read, totalBytes = total))
    }
}
