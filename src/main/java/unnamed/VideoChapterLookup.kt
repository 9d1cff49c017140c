package unnamed

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException

/**
 * The skip data a video file carries in its own chapters (Matroska Chapters, MP4 moov/udta/chpl),
 * read with HTTP ranges: the intro chapter, where the credits chapter starts, and whether a scene
 * follows the credits. Kept per address in ChapterParser.chapterCache (a file without such
 * chapters is kept as empty segments). Null when the file cannot be read (tried again next time).
 */
suspend fun readVideoChapters(url: String): VideoChapters? = withContext(Dispatchers.IO) {
    (ChapterParser.chapterCache.get(url) as VideoChapters?)?.let { return@withContext it }
    val path = url.substringBefore('?').lowercase()
    val matroska = path.endsWith(".mkv") || path.endsWith(".webm")
    val mp4 = path.endsWith(".mp4") || path.endsWith(".m4v") || path.endsWith(".mov")
    if (!matroska && !mp4) return@withContext null
    try {
        val length = contentLength(url) ?: return@withContext null
        val source = ByteRangeSource(url, length)
        @Suppress("UNCHECKED_CAST")
        val chapters = (if (matroska) ChapterParser.parseMatroskaChapters(source) else ChapterParser.parseMp4Chapters(source)) as List<Chapter>
        val result = toVideoChapters(chapters.sortedBy { it.startMs })
        ChapterParser.chapterCache.put(url, result)
        result
    } catch (e: IOException) {
        Log.w("SynapsePlayer", "capítulos: ${e.javaClass.simpleName}: ${e.message}")
        null
    } catch (e: RuntimeException) {
        // A damaged or unusual file: no chapters from it.
        Log.w("SynapsePlayer", "capítulos: ${e.javaClass.simpleName}: ${e.message}")
        null
    }
}

/** The size of the file, from the Content-Range of a one-byte range (or a plain answer's length). */
private fun contentLength(url: String): Long? {
    val request = PlaylistUtils.buildRequest(url).newBuilder().header("Range", "bytes=0-0").build()
    ChapterParser.sharedClient.newCall(request).execute().use { response ->
        response.header("Content-Range")?.substringAfterLast('/')?.toLongOrNull()?.let { return it }
        if (response.code == 200) return response.body?.contentLength()?.takeIf { it > 0L }
    }
    return null
}

/**
 * Chapters (in start order) as skip data: the first intro chapter (its end is the next chapter's
 * start when it has none), the last credits chapter after it, and a chapter after the credits as
 * a post-credits scene.
 */
private fun toVideoChapters(chapters: List<Chapter>): VideoChapters {
    fun endOf(index: Int): Long? = chapters[index].endMs ?: chapters.getOrNull(index + 1)?.startMs
    val introIndex = chapters.indexOfFirst { it.kind == ChapterKind.Intro }
    val introEnd = if (introIndex >= 0) endOf(introIndex)?.takeIf { it > chapters[introIndex].startMs } else null
    val introStart = if (introEnd != null) chapters[introIndex].startMs else null
    val creditsIndex = chapters.indexOfLast { it.kind == ChapterKind.Credits && it.startMs > (introEnd ?: 0L) }
    val after = if (creditsIndex >= 0) chapters.getOrNull(creditsIndex + 1) else null
    val afterEnd = if (after != null) endOf(creditsIndex + 1) else null
    val postCredits = if (after != null && afterEnd != null && afterEnd > after.startMs) IntroTimestamps(after.startMs, afterEnd, false) else null
    val segments = Segments(introStart, introEnd, if (creditsIndex >= 0) chapters[creditsIndex].startMs else null, false, postCredits, false)
    return VideoChapters(segments, after != null)
}
