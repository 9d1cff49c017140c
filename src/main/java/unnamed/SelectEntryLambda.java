package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A side-menu row's click: hands the section its entry opens (null for Início) to onItemSelected.
 * Kind 0 is used by the "NAVEGAÇÃO" rows, kind 1 by the "CATÁLOGO" rows.
 */
public final class SelectEntryLambda implements Function0 {
    public final Function1 onItemSelected;
    public final MenuEntry entry;
    public final int kind;

    public SelectEntryLambda(Function1 onItemSelected, MenuEntry entry, int kind) {
        this.onItemSelected = onItemSelected;
        this.entry = entry;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.onItemSelected.invoke(this.entry.mediaType);
        return Unit.INSTANCE;
    }
}
