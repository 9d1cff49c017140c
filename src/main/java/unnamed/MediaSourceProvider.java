/*
 * Narrows MediaSource.Factory to a single-argument method that builds a MediaSource from one
 * MediaItem.
 */
package unnamed;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.source.MediaSource;

public interface MediaSourceProvider extends MediaSource.Factory {
    MediaSource createMediaSource(MediaItem item);
}
