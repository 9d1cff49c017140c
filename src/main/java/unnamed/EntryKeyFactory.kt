package unnamed

import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.cache.CacheKeyFactory

/**
 * Cache key of CachePreloader's writes (kind 22): the channel's own address, whatever address the
 * bytes come from, so ChannelDataSourceFactory finds them under it.
 */
class EntryKeyFactory(
    kind: Int,
    private val channel: ChannelEntry,
) : CacheKeyFactory {

    override fun buildCacheKey(dataSpec: DataSpec): String = channel.url
}
