/*
 * Wraps one ProgressIndicators.circular call as a two-argument function. The constructor captures
 * that call's arguments, and invoke replays the call with the composer it receives as its first
 * argument.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ChannelDetailsContent extends Lambda implements Function2 {
	public final Modifier modifier;
	public final long textColor;
	public final float width;
	public final long backgroundColor;
	public final int selectedIndex;
	public final int count;
	public final int mask;

	public ChannelDetailsContent(Modifier modifier, long textColor, float width, long backgroundColor, int selectedIndex, int count, int mask) {
		super(2);
		this.modifier = modifier;
		this.textColor = textColor;
		this.width = width;
		this.backgroundColor = backgroundColor;
		this.selectedIndex = selectedIndex;
		this.count = count;
		this.mask = mask;
	}

	@Override
	public final Object invoke(Object composer, Object changed) {
		((Number) changed).intValue();
		// The fields go to circular in constructor order. The lowest bit is set on count before
		// updateChangedFlags adjusts it, and the result becomes the changed flags. The second
		// invoke argument is only unboxed and otherwise unused.
		ProgressIndicators.circular(this.modifier, this.textColor, this.width, this.backgroundColor, this.selectedIndex, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.count | 1), this.mask);
		return Unit.INSTANCE;
	}
}
