package unnamed;

import androidx.compose.foundation.text.TextFieldScrollerPosition;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ComparisonPredicate extends Lambda implements Function0 {
    public final int mode;
    public final TextFieldScrollerPosition owner;

    public ComparisonPredicate(TextFieldScrollerPosition owner, int mode) {
        super(0);
        this.mode = mode;
        this.owner = owner;
    }

    /**
     * Mode 0 reports whether position is above 0; any other mode reports whether position is below
     * max.
     */
    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return Boolean.valueOf(this.owner.getOffset() > 0.0f);
            default:
                return Boolean.valueOf(this.owner.getOffset() < this.owner.getMaximum());
        }
    }
}
