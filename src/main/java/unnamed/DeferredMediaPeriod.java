package unnamed;

import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.LoadingInfo;
import androidx.media3.exoplayer.SeekParameters;
import androidx.media3.exoplayer.source.MediaPeriod;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.SampleStream;
import androidx.media3.exoplayer.source.TrackGroupArray;
import androidx.media3.exoplayer.trackselection.ExoTrackSelection;
import androidx.media3.exoplayer.upstream.Allocator;

import java.io.IOException;

/**
 * Wraps a MediaPeriod that is created only once createPeriod runs. Callers may call prepare before
 * or after it.
 */
public final class DeferredMediaPeriod implements MediaPeriod, MediaPeriod.Callback {

  public final Allocator allocator;
  public final MediaSource.MediaPeriodId mediaPeriodId;
  public final long startPositionUs;

  public MediaSource mediaSource;
  public MediaPeriod mediaPeriod;
  public MediaPeriod.Callback callback;
  public long pendingSeekUs;

  /** Creates a reference to a {@link MediaPeriod} that can be prepared later. */
  public DeferredMediaPeriod(
      MediaSource.MediaPeriodId id, Allocator allocator, long startPositionUs) {
    mediaPeriodId = id;
    this.allocator = allocator;
    this.startPositionUs = startPositionUs;
    // -9223372036854775807L marks an unset time.
    pendingSeekUs = -9223372036854775807L;
  }

  /** Creates the wrapped period from the media source and prepares it if a callback is set. */
  public void createPeriod(MediaSource.MediaPeriodId id) {
    // A pending seek, if set, takes precedence over the start position.
    long positionUs = pendingSeekUs;
    if (positionUs == -9223372036854775807L) {
      positionUs = startPositionUs;
    }
    // mediaSource must be assigned before this call.
    MediaSource source = mediaSource;
    MediaPeriod period = mediaPeriod = source.createPeriod(id, allocator, positionUs);
    // If prepare() already ran, the new period is prepared now; otherwise prepare() will do it
    // when it is called.
    if (callback != null) {
      period.prepare(this, positionUs);
    }
  }

  // MediaPeriod implementation.

  @Override
  public void prepare(MediaPeriod.Callback callback, long positionUs) {
    this.callback = callback;
    MediaPeriod mediaPeriod = this.mediaPeriod;
    if (mediaPeriod != null) {
      long prepareUs = (pendingSeekUs != -9223372036854775807L) ? pendingSeekUs : startPositionUs;
      mediaPeriod.prepare(this, prepareUs);
    }
  }

  @Override
  public void maybeThrowPrepareError() throws IOException {
    MediaPeriod mediaPeriod = this.mediaPeriod;
    if (mediaPeriod != null) {
      mediaPeriod.maybeThrowPrepareError();
      return;
    }
    MediaSource mediaSource = this.mediaSource;
    if (mediaSource != null) {
      mediaSource.maybeThrowSourceInfoRefreshError();
    }
  }

  @Override
  public TrackGroupArray getTrackGroups() {
    // This and the other direct delegations require createPeriod to have run, since mediaPeriod is
    // dereferenced without a check.
    MediaPeriod mediaPeriod = this.mediaPeriod;
    int sdkInt = Util.SDK_INT;
    return mediaPeriod.getTrackGroups();
  }

  @Override
  public long selectTracks(
      ExoTrackSelection[] selections,
      boolean[] mayRetainStreamFlags,
      SampleStream[] streams,
      boolean[] streamResetFlags,
      long positionUs) {
    // A pending seek replaces the position only when the caller passes the start position. It is
    // then cleared so it applies once.
    if (pendingSeekUs != -9223372036854775807L && positionUs == startPositionUs) {
      positionUs = pendingSeekUs;
    }
    pendingSeekUs = -9223372036854775807L;
    MediaPeriod mediaPeriod = this.mediaPeriod;
    int sdkInt = Util.SDK_INT;
    return mediaPeriod
        .selectTracks(selections, mayRetainStreamFlags, streams, streamResetFlags, positionUs);
  }

  @Override
  public void discardBuffer(long positionUs, boolean toKeyframe) {
    MediaPeriod mediaPeriod = this.mediaPeriod;
    int sdkInt = Util.SDK_INT;
    mediaPeriod.discardBuffer(positionUs, toKeyframe);
  }

  @Override
  public void reevaluateBuffer(long positionUs) {
    MediaPeriod mediaPeriod = this.mediaPeriod;
    int sdkInt = Util.SDK_INT;
    mediaPeriod.reevaluateBuffer(positionUs);
  }

  @Override
  public boolean continueLoading(LoadingInfo loadingInfo) {
    MediaPeriod mediaPeriod = this.mediaPeriod;
    // Returns false until the period exists.
    return mediaPeriod != null && mediaPeriod.continueLoading(loadingInfo);
  }

  @Override
  public boolean isLoading() {
    MediaPeriod mediaPeriod = this.mediaPeriod;
    return mediaPeriod != null && mediaPeriod.isLoading();
  }

  @Override
  public long getBufferedPositionUs() {
    MediaPeriod mediaPeriod = this.mediaPeriod;
    int sdkInt = Util.SDK_INT;
    return mediaPeriod.getBufferedPositionUs();
  }

  @Override
  public long getNextLoadPositionUs() {
    MediaPeriod mediaPeriod = this.mediaPeriod;
    int sdkInt = Util.SDK_INT;
    return mediaPeriod.getNextLoadPositionUs();
  }

  @Override
  public long readDiscontinuity() {
    MediaPeriod mediaPeriod = this.mediaPeriod;
    int sdkInt = Util.SDK_INT;
    return mediaPeriod.readDiscontinuity();
  }

  @Override
  public long seekToUs(long positionUs) {
    MediaPeriod mediaPeriod = this.mediaPeriod;
    int sdkInt = Util.SDK_INT;
    return mediaPeriod.seekToUs(positionUs);
  }

  @Override
  public long getAdjustedSeekPositionUs(long positionUs, SeekParameters seekParameters) {
    MediaPeriod mediaPeriod = this.mediaPeriod;
    int sdkInt = Util.SDK_INT;
    return mediaPeriod.getAdjustedSeekPositionUs(positionUs, seekParameters);
  }

  // MediaPeriod.Callback implementation

  @Override
  public void onPrepared(MediaPeriod mediaPeriod) {
    MediaPeriod.Callback callback = this.callback;
    int sdkInt = Util.SDK_INT;
    // The wrapper, not the inner period, is reported, so the callback only ever sees this object.
    callback.onPrepared(this);
  }

  @Override
  public void onContinueLoadingRequested(MediaPeriod mediaPeriod) {
    MediaPeriod.Callback callback = this.callback;
    int sdkInt = Util.SDK_INT;
    callback.onContinueLoadingRequested(this);
  }
}
