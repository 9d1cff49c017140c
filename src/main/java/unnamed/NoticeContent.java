package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Content of the reminder popup's AnimatedVisibility: the reminder on screen, or, while the popup
 * animates out after it was cleared, the last one shown; [timer] is the popup's clock.
 */
public final class NoticeContent implements Function3 {
    public final Reminder $notice;
    public final MutableState $lastNotice;
    public final MutableLongState $timer;

    public NoticeContent(Reminder notice, MutableState lastNotice, MutableLongState timer) {
        this.$notice = notice;
        this.$lastNotice = lastNotice;
        this.$timer = timer;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        if ((changed & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Reminder shown = this.$notice != null ? this.$notice : (Reminder) this.$lastNotice.getValue();
            if (shown == null) {
                composer.startReplaceGroup(-1226427541);
            } else {
                composer.startReplaceGroup(-1226427540);
                ReminderNoticeKt.ReminderNotice(shown, this.$timer.getLongValue(), composer, 0);
            }
            composer.endReplaceGroup();
        }
        return Unit.INSTANCE;
    }
}
