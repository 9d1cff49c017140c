/*
 * Replaces the retry delay of the media library's default load-error policy: it never retries
 * while the player follows a redirect, and otherwise uses a delay that grows linearly with the
 * error count.
 */
package unnamed;

public final class TimeoutDurationProvider extends androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy {

  public final ChannelPlayer player;

  public TimeoutDurationProvider(ChannelPlayer player, int minLoadableRetryCount) {
    super(minLoadableRetryCount);
    this.player = player;
  }

  @Override
  public final long getRetryDelayMsFor(androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy.LoadErrorInfo loadErrorInfo) {
    // Returning the library's unset-time value tells the loader not to retry this error.
    if (player.usingRedirect) {
      return -9223372036854775807L;
    }
    long delay = super.getRetryDelayMsFor(loadErrorInfo);
    // When the default policy already refuses a retry, that answer is kept. Otherwise, for
    // example, three errors give 2100 ms and five errors give 3500 ms, capped to 3000 ms.
    if (delay == -9223372036854775807L) {
      return delay;
    }
    // grows with the value, capped at three seconds
    return Math.min(loadErrorInfo.errorCount * 700L, 3000L);
  }
}
