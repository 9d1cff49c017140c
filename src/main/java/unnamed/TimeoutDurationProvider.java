package unnamed;

public final class TimeoutDurationProvider extends androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy {

  public final ChannelPlayer state;

  public TimeoutDurationProvider(ChannelPlayer channelPlayer, int timeout) {
    super(timeout);
    this.state = channelPlayer;
  }

  @Override
  public final long getRetryDelayMsFor(androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy.LoadErrorInfo playbackInfo) {
    // A cached URL skips the delay entirely.
    if (state.usingRedirect) {
      return -9223372036854775807L;
    }
    long delay = super.getRetryDelayMsFor(playbackInfo);
    if (delay == -9223372036854775807L) {
      return delay;
    }
    // grows with the value, capped at three seconds
    return Math.min(playbackInfo.errorCount * 700L, 3000L);
  }
}
