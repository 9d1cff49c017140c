package unnamed

import android.util.JsonReader
import android.util.JsonToken
import android.util.JsonWriter
import android.util.Log
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import kotlin.Unit

/**
 * The channel lists the home is built from: every channel of the source in list order, and the
 * TV-only list, where the versions of one channel (regions, qualities) are one entry whose variants
 * hold the others.
 */
data class ChannelsSnapshot(
    val channels: List<ChannelEntry>,
    val tvChannels: List<ChannelEntry>,
)

/** Name caches of ChannelNames and ChannelMatcher, kept between launches in filesDir. */
private const val NAME_CACHE_FILE = "nomes_canais.json"

/**
 * Builds the snapshot for a freshly loaded or reopened channel list. The TV-only list keeps the
 * channels ChannelMatcher knows, groups them by ChannelNames.canonicalName and shows each group as its
 * best-scoring version (ChannelNames.channelScore), the others becoming its variants; groups keep the
 * place of their first channel. The name caches are read from filesDir once per process and written
 * back when this list added to them.
 */
fun buildChannelsSnapshot(filesDir: File, channels: List<ChannelEntry>): ChannelsSnapshot {
    loadNameCaches(filesDir)
    val groups = LinkedHashMap<String, MutableList<ChannelEntry>>()
    for (channel in channels) {
        if (!ChannelMatcher.isKnownChannel(channel.name)) continue
        val key = ChannelNames.canonicalName(channel.name)
        // A name that normalizes to nothing has no group to share, so it stays on its own.
        groups.getOrPut(key.ifEmpty { "\u0000" + channel.id }) { ArrayList() }.add(channel)
    }
    val tvChannels = groups.values.map { versions ->
        val best = versions.maxBy { ChannelNames.channelScore(it, ChannelNames.normalize(it.name)) }
        ChannelEntry.copyWithSubChannels(best, versions.filter { it !== best })
    }
    saveNameCaches(filesDir, channels)
    return ChannelsSnapshot(channels, tvChannels)
}

private fun loadNameCaches(filesDir: File) {
    if (ChannelMatcher.loaded) return
    ChannelMatcher.loaded = true
    val file = File(filesDir, NAME_CACHE_FILE)
    if (!file.exists()) return
    // A damaged file only costs the time to work the names out again.
    runCatching {
        JsonReader(file.bufferedReader()).use { reader ->
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "normalize" -> readNames(reader) { raw -> ChannelNames.normalizeCache.putIfAbsent(raw, reader.nextString()) }
                    "canonical" -> readNames(reader) { raw -> ChannelNames.canonicalCache.putIfAbsent(raw, reader.nextString()) }
                    "tv" -> readNames(reader) { raw -> ChannelMatcher.cache.putIfAbsent(raw, reader.nextBoolean()) }
                    else -> reader.skipValue()
                }
            }
            reader.endObject()
        }
    }.onFailure { Log.w("SynapseApp", "cache de nomes ignorado: $it") }
}

private inline fun readNames(reader: JsonReader, readValue: (String) -> Unit) {
    reader.beginObject()
    while (reader.hasNext()) {
        val raw = reader.nextName()
        if (reader.peek() == JsonToken.NULL) reader.skipValue() else readValue(raw)
    }
    reader.endObject()
}

/**
 * Writes the cached answers for the names of this list (so the file does not grow with lists seen
 * before), through a temporary file that replaces the old one only when complete.
 */
private fun saveNameCaches(filesDir: File, channels: List<ChannelEntry>) {
    if (!ChannelNames.dirty) return
    ChannelNames.dirty = false
    val names = channels.mapTo(LinkedHashSet()) { it.name }
    val temp = File(filesDir, "$NAME_CACHE_FILE.tmp")
    runCatching {
        JsonWriter(temp.bufferedWriter()).use { writer ->
            writer.beginObject()
            writeNames(writer, "normalize", names, ChannelNames.normalizeCache) { writer.value(it as String) }
            writeNames(writer, "canonical", names, ChannelNames.canonicalCache) { writer.value(it as String) }
            writeNames(writer, "tv", names, ChannelMatcher.cache) { writer.value(it as Boolean) }
            writer.endObject()
        }
        if (!temp.renameTo(File(filesDir, NAME_CACHE_FILE))) temp.delete()
    }.onFailure {
        // Unsaved answers are kept for the next list.
        ChannelNames.dirty = true
        temp.delete()
        Log.w("SynapseApp", "cache de nomes não salvo: $it")
    }
}

private inline fun writeNames(
    writer: JsonWriter,
    key: String,
    names: Set<String>,
    cache: ConcurrentHashMap<*, *>,
    writeValue: (Any) -> Unit,
) {
    writer.name(key).beginObject()
    for (name in names) {
        val value = cache[name] ?: continue
        writer.name(name)
        writeValue(value)
    }
    writer.endObject()
}
