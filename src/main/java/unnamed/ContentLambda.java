package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.calrolin.tv.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The activity's content (MainActivity, kind 0): the root screen for the launching url, then the
 * reminder popup and the update dialog drawn over it.
 */
public final class ContentLambda implements Function2<Composer, Integer, Unit> {
    public final MainActivity activity;
    public final int kind;

    public ContentLambda(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        MainScreenKt.MainScreen(this.activity.urlState, composer, 0);
        UpdateUi.UpdateVisibility(Modifier.Companion, composer, 0);
        UpdateUi.ThemedContainer(Modifier.Companion, composer, 0);
        return Unit.INSTANCE;
    }
}
