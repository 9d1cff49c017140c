package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The update dialog's button lambdas: kind 16 ("Atualizar agora") hands the offered update of an
 * UpdateAvailable status to onUpdate, kind 17 ("Tentar de novo") hands on the update that failed.
 */
public final class UpdateClickAction implements Function0 {
    public final Function1 $onUpdate;
    public final int kind;
    public final Object $target;

    public UpdateClickAction(Function1 onUpdate, int kind, Object target) {
        this.$onUpdate = onUpdate;
        this.kind = kind;
        this.$target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 16:
                return this.$onUpdate.invoke(((UpdateAvailable) this.$target).update);
            default:
                return this.$onUpdate.invoke((AppUpdate) this.$target);
        }
    }
}
