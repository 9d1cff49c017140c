/*
 * Declares playback control: seek, flush, release, a listener, and current and next objects.
 */
package unnamed;

public interface PlaybackController {
    void release();

    void setListener(PlaybackListener listener);

    void seekTo(long position);

    Object getCurrent();

    Object getNext();

    void flush();
}
