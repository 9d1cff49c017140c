/*
 * Draws the update dialog card as an animated-visibility content block, using the coroutine scope
 * and context it was built with.
 */
package unnamed;

import android.content.Context;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

/**
 * Content of ThemedContainer's AnimatedVisibility: the update dialog card, acting in the host's
 * remembered scope with the host's context.
 */
public final class UpdateDialogContent implements Function3 {
    public final CoroutineScope $scope;
    public final Context $context;

    public UpdateDialogContent(CoroutineScope scope, Context context) {
        this.$scope = scope;
        this.$context = context;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        // Masking the changed flags with 17 and getting 16 means the arguments are unchanged, so a
        // skipping composer skips the group; otherwise UpdateDialogCard composes.
        if ((((Integer) changed).intValue() & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            UpdateDialogCardKt.UpdateDialogCard(this.$scope, this.$context, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
