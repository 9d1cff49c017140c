package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * The player's suspend lookups about the film or episode of a playback (merged lambda; the
 * Continuation argument is the suspend-lambda slot of the call form, the call sites pass null).
 * Kind 0: the previous episode's playback, 1: the next one's (PlaybackLookups'
 * findEpisodeNeighbour); kind 2: the intro and credits times (loadSkipSegments).
 */
public final class EpisodeInfoAction implements Function1 {
    public final Home home;
    public final ChannelAvailability availability;
    public final int kind;

    public EpisodeInfoAction(Home home, ChannelAvailability availability, Continuation completion, int kind) {
        this.home = home;
        this.availability = availability;
        this.kind = kind;
    }

    public EpisodeInfoAction(Continuation completion, Home home, ChannelAvailability availability) {
        this(home, availability, completion, 2);
    }

    @Override
    public final Object invoke(Object continuation) {
        switch (this.kind) {
            case 0:
                return PlaybackLookupsKt.findEpisodeNeighbour(this.home, this.availability, -1, (Continuation) continuation);
            case 1:
                return PlaybackLookupsKt.findEpisodeNeighbour(this.home, this.availability, 1, (Continuation) continuation);
            default:
                return PlaybackLookupsKt.loadSkipSegments(this.home, this.availability, (Continuation) continuation);
        }
    }
}
