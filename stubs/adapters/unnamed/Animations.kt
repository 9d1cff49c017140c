// Hands on to androidx.compose.animation.core.animateDpAsState (AnimateAsStateKt.animateDpAsState-AjpBEmI), animateFloatAsState (default args: visibilityThreshold, finishedListener) and androidx.compose.animation.animateColorAsState (SingleValueAnimationKt.animateColorAsState-euL9pac): Dp/Color inline params, mangled for Java.
package unnamed

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

object Animations {
    @Composable @JvmStatic @JvmName("animateFloat") fun animateFloat(targetValue: Float, animationSpec: AnimationSpec<Float>, label: String): State<Float> = animateFloatAsState(targetValue, animationSpec, label = label)
    @Composable @JvmStatic @JvmName("animateWidth") fun animateWidth(targetValue: Dp, animationSpec: AnimationSpec<Dp>, label: String): State<Dp> = animateDpAsState(targetValue, animationSpec, label)
}

object ColorAnimations {
    @Composable @JvmStatic @JvmName("animateColor") fun animateColor(targetValue: Color, animationSpec: AnimationSpec<Color>, label: String): State<Color> = animateColorAsState(targetValue, animationSpec, label)
}
