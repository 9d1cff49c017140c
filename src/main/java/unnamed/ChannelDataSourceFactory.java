package unnamed;

import android.content.Context;

import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.FileDataSource;
import androidx.media3.datasource.cache.CacheDataSource;

/**
 * Data sources for a stream whose beginning CachePreloader may have stored: they read what the
 * video cache holds under the stream's own address (the key the preloader writes with) and take
 * the rest from upstream, without writing it to the cache.
 */
public final class ChannelDataSourceFactory implements DataSource.Factory {
    public final Context context;
    public final DataSource.Factory upstream;
    public final String url;

    public ChannelDataSourceFactory(Context context, DataSource.Factory upstream, String url) {
        this.context = context;
        this.upstream = upstream;
        this.url = url;
    }

    @Override
    public final DataSource createDataSource() {
        String key = this.url;
        return new CacheDataSource(CachePreloader.INSTANCE.getCache(this.context), this.upstream.createDataSource(), new FileDataSource(), null, 0, null, dataSpec -> key);
    }
}
