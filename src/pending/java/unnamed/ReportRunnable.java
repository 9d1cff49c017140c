/*
 * Sends one analytics event through the player's AnalyticsSender, each with a new EventAction(21).
 * caseIndex selects the event: 0 sends 1018 and 1 sends 1021, both timed for the reading period in
 * periodQueue; 2 sends 1030 and any other value sends 1019, both at the current event time.
 */
package unnamed;

import java.io.Serializable;

public final class ReportRunnable implements Runnable {
    public final int caseIndex;
    public final ListenerHost owner;

    /**
     * Selects case 0; the int and long arguments are not kept.
     */
    public ReportRunnable(ListenerHost analyticsListener, int i, long j) {
        this.caseIndex = 0;
        this.owner = analyticsListener;
    }

    @Override
    final public void run() {
        switch (this.caseIndex) {
            case 0: {
                PlayerHandle player = this.owner.player;
                int sdk = DeviceUtil.sdkInt;
                AnalyticsSender analytics = player.core.analytics;
                analytics.sendEvent(analytics.eventTimeFor((MediaPeriodRef) analytics.periodQueue.readingPeriod), 1018, new EventAction(21));
                return;
            }
            case 1: {
                PlayerHandle player = this.owner.player;
                int sdk = DeviceUtil.sdkInt;
                AnalyticsSender analytics = player.core.analytics;
                analytics.sendEvent(analytics.eventTimeFor((MediaPeriodRef) analytics.periodQueue.readingPeriod), 1021, new EventAction(21));
                return;
            }
            case 2: {
                PlayerHandle player = this.owner.player;
                int sdk = DeviceUtil.sdkInt;
                AnalyticsSender analytics = player.core.analytics;
                analytics.sendEvent(analytics.currentEventTime(), 1030, new EventAction(21));
                return;
            }
            default: {
                PlayerHandle player = this.owner.player;
                int sdk = DeviceUtil.sdkInt;
                AnalyticsSender analytics = player.core.analytics;
                analytics.sendEvent(analytics.currentEventTime(), 1019, new EventAction(21));
                return;
            }
        }
    }

    /**
     * Selects case 1; the long and int arguments are not kept.
     */
    public ReportRunnable(ListenerHost analyticsListener, long j, int i) {
        this.caseIndex = 1;
        this.owner = analyticsListener;
    }

    /**
     * The case comes from i, so 0 or 1 repeat the other constructors, and any i above 2 or below 0
     * falls to the 1019 branch.
     */
    public ReportRunnable(ListenerHost analyticsListener, Serializable serializable, int i) {
        this.caseIndex = i;
        this.owner = analyticsListener;
    }
}
