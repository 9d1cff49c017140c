package unnamed;

public final class TimeoutDurationProvider extends DurationProvider {

  public final ChannelPlayer state;

  public TimeoutDurationProvider(ChannelPlayer channelPlayer, int timeout) {
    this.state = channelPlayer;
    super(timeout);
  }

  @Override
  public final long compute(PlaybackInfo2 playbackInfo) {
    // A cached URL skips the delay entirely.
    if (state.usingCachedUrl) {
      return -9223372036854775807L;
    }
    long delay = super.compute(playbackInfo);
    if (delay == -9223372036854775807L) {
      return delay;
    }
    // grows with the value, capped at three seconds
    return Math.min(playbackInfo.value * 700L, 3000L);
  }
}
