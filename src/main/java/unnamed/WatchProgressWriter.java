package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The player's progress writer for the film or episode of a playback (merged lambda): (position,
 * duration) in ms go to the account's watch history (HomeRepository.save; none for an M3U list).
 * The first constructor argument is an unused slot of the call form (the call site passes null).
 */
public final class WatchProgressWriter implements Function2 {
    public final Home home;
    public final ChannelAvailability availability;

    public WatchProgressWriter(Object unused, Home home, ChannelAvailability availability) {
        this.home = home;
        this.availability = availability;
    }

    @Override
    public final Object invoke(Object position, Object duration) {
        HomeRepository history = this.home.state.getWatchHistory();
        if (history != null) {
            history.save(this.availability.epg, ((Long) position).longValue(), ((Long) duration).longValue());
        }
        return Unit.INSTANCE;
    }
}
