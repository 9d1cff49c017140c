// Hands on to androidx.compose.animation.core.animateDpAsState (AnimateAsStateKt.animateDpAsState-AjpBEmI), androidx.compose.animation.core.animateFloatAsState (default args visibilityThreshold and finishedListener; in the call shape with composer, changed and default mask) and androidx.compose.animation.animateColorAsState (SingleValueAnimationKt.animateColorAsState-euL9pac; also in the call shape its callers use with the composer and no changed flags): Dp/Color inline params, mangled for Java.
package unnamed

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

object Animations {
    @Composable @JvmStatic @JvmName("animateFloat") fun animateFloat(targetValue: Float, animationSpec: AnimationSpec<Float>, label: String): State<Float> = animateFloatAsState(targetValue, animationSpec, label = label)
    @Composable @JvmStatic @JvmName("animateDp") fun animateDp(targetValue: Dp, animationSpec: AnimationSpec<Dp>, label: String): State<Dp> = animateDpAsState(targetValue, animationSpec, label)
    @Suppress("UNCHECKED_CAST") @JvmStatic @JvmName("animateFloat") fun animateFloat(targetValue: Float, animationSpec: AnimationSpec<Float>, label: String, composer: Composer, changed: Int, defaults: Int): State<Float> = ((@Composable { animateFloatAsState(targetValue, animationSpec, label = label) }) as (Composer, Int) -> State<Float>)(composer, 1)
}

object ColorAnimations {
    @Composable @JvmStatic @JvmName("animateColor") fun animateColor(targetValue: Color, animationSpec: AnimationSpec<Color>, label: String): State<Color> = animateColorAsState(targetValue, animationSpec, label)
    @Suppress("UNCHECKED_CAST") @JvmStatic @JvmName("animateColor") fun animateColor(targetValue: Color, animationSpec: AnimationSpec<Color>, label: String, composer: Composer): State<Color> = ((@Composable { animateColorAsState(targetValue, animationSpec, label) }) as (Composer, Int) -> State<Color>)(composer, 1)
}
