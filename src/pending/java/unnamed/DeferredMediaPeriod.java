/*
 * Stands in for a MediaPeriod that a MediaSource creates only later, so the player can hold and
 * prepare it before the real period exists. createPeriod builds the inner period at the pending
 * seek position or at the start position. Whichever of createPeriod and prepare runs second starts
 * the inner preparation. The inner period reports back to this wrapper, which forwards each
 * callback with itself as the period. Most MediaPeriod calls go straight to the inner period and
 * need createPeriod to have run first; continueLoading, isLoading and maybeThrowPrepareError also
 * work before that.
 */
package unnamed;

public final class DeferredMediaPeriod implements MediaPeriod, MediaPeriodCallback {

  public final Allocator allocator;
  public final MediaPeriodId mediaPeriodId;
  public final long startPositionUs;

  public MediaSource mediaSource;
  public MediaPeriod mediaPeriod;
  public MediaPeriodCallback callback;
  /**
   * Holds a seek position that is applied when the inner period is created and prepared, and at
   * the first track selection, which clears it.
   */
  public long pendingSeekUs;

  /** Creates a reference to a {@link MediaPeriod} that can be prepared later. */
  public DeferredMediaPeriod(
      MediaPeriodId id, Allocator allocator, long startPositionUs) {
    mediaPeriodId = id;
    this.allocator = allocator;
    this.startPositionUs = startPositionUs;
    // -9223372036854775807L marks an unset time.
    pendingSeekUs = -9223372036854775807L;
  }

  /** Creates the wrapped period from the media source and prepares it if a callback is set. */
  public void createPeriod(MediaPeriodId id) {
    long positionUs = pendingSeekUs;
    if (positionUs == -9223372036854775807L) {
      positionUs = startPositionUs;
    }
    MediaSource source = mediaSource;
    // mediaSource must be set before this call, because it is dereferenced without a check.
    MediaPeriod period = mediaPeriod = source.createPeriod(id, allocator, positionUs);
    // A non-null callback means prepare has already run, so the inner period is prepared now with
    // the same position. Otherwise prepare will start it later.
    if (callback != null) {
      period.prepare(this, positionUs);
    }
  }

  // MediaPeriod implementation.

  @Override
  public void prepare(MediaPeriodCallback callback, long positionUs) {
    this.callback = callback;
    MediaPeriod mediaPeriod = this.mediaPeriod;
    // Before createPeriod runs, only the callback is stored; createPeriod prepares the inner
    // period once it exists.
    if (mediaPeriod != null) {
      long prepareUs = (pendingSeekUs != -9223372036854775807L) ? pendingSeekUs : startPositionUs;
      mediaPeriod.prepare(this, prepareUs);
    }
  }

  @Override
  public void maybeThrowPrepareError() {
    MediaPeriod mediaPeriod = this.mediaPeriod;
    // An existing inner period takes precedence. Before that, errors can only come from the
    // source's info refresh.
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
    MediaPeriod mediaPeriod = this.mediaPeriod;
    int sdkInt = MediaUtil.SDK_INT;
    return mediaPeriod.getTrackGroups();
  }

  @Override
  public long selectTracks(
      ExoTrackSelection[] selections,
      boolean[] mayRetainStreamFlags,
      SampleStream[] streams,
      boolean[] streamResetFlags,
      long positionUs) {
    // A pending seek replaces the position only when the player asks for the original start; any
    // other position wins. The pending seek is cleared either way, so later selections use their
    // own position. Example: with start 0 and pending 5000000, a call with 0 uses 5000000 and a
    // call with 2000000 keeps 2000000.
    if (pendingSeekUs != -9223372036854775807L && positionUs == startPositionUs) {
      positionUs = pendingSeekUs;
    }
    pendingSeekUs = -9223372036854775807L;
    MediaPeriod mediaPeriod = this.mediaPeriod;
    int sdkInt = MediaUtil.SDK_INT;
    return mediaPeriod
        .selectTracks(selections, mayRetainStreamFlags, streams, streamResetFlags, positionUs);
  }

  @Override
  public void discardBuffer(long positionUs) {
    MediaPeriod mediaPeriod = this.mediaPeriod;
    int sdkInt = MediaUtil.SDK_INT;
    mediaPeriod.discardBuffer(positionUs);
  }

  @Override
  public void reevaluateBuffer(long positionUs) {
    MediaPeriod mediaPeriod = this.mediaPeriod;
    int sdkInt = MediaUtil.SDK_INT;
    mediaPeriod.reevaluateBuffer(positionUs);
  }

  @Override
  public boolean continueLoading(LoadingInfo loadingInfo) {
    MediaPeriod mediaPeriod = this.mediaPeriod;
    // Returns false until the inner period exists, rather than failing.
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
    int sdkInt = MediaUtil.SDK_INT;
    return mediaPeriod.getBufferedPositionUs();
  }

  @Override
  public long getNextLoadPositionUs() {
    MediaPeriod mediaPeriod = this.mediaPeriod;
    int sdkInt = MediaUtil.SDK_INT;
    return mediaPeriod.getNextLoadPositionUs();
  }

  @Override
  public long readDiscontinuityUs() {
    MediaPeriod mediaPeriod = this.mediaPeriod;
    int sdkInt = MediaUtil.SDK_INT;
    return mediaPeriod.readDiscontinuityUs();
  }

  @Override
  public long seekToUs(long positionUs) {
    MediaPeriod mediaPeriod = this.mediaPeriod;
    int sdkInt = MediaUtil.SDK_INT;
    return mediaPeriod.seekToUs(positionUs);
  }

  @Override
  public long getAdjustedSeekPositionUs(long positionUs, SeekParameters seekParameters) {
    MediaPeriod mediaPeriod = this.mediaPeriod;
    int sdkInt = MediaUtil.SDK_INT;
    return mediaPeriod.getAdjustedSeekPositionUs(positionUs, seekParameters);
  }

  // MediaPeriod.Callback implementation

  @Override
  public void onPrepared(MediaPeriod mediaPeriod) {
    // Passes this wrapper, not the inner period, so the listener sees the period it was given. The
    // callback is set by prepare, which runs before the inner period is prepared, so it is present
    // when the inner period reports.
    MediaPeriodCallback callback = this.callback;
    int sdkInt = MediaUtil.SDK_INT;
    callback.onPrepared(this);
  }

  @Override
  public void onContinueLoadingRequested(MediaPeriod mediaPeriod) {
    MediaPeriodCallback callback = this.callback;
    int sdkInt = MediaUtil.SDK_INT;
    callback.onContinueLoadingRequested(this);
  }
}
