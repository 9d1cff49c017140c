// Hands on to androidx.compose.animation.scaleIn/scaleOut (EnterExitTransitionKt.scaleIn-L8ZKh-E / scaleOut-L8ZKh-E) and TransformOrigin.Center (TransformOrigin inline: mangled for Java).
package unnamed

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.ui.graphics.TransformOrigin

object Transitions {
    /**
     * Always passes TransformOrigin.Center, while the library's scaleIn takes any transformOrigin,
     * with Center only as its default.
     */
    @JvmStatic @JvmName("scaleIn") fun scaleIn(animationSpec: FiniteAnimationSpec<Float>, initialScale: Float): EnterTransition = scaleIn(animationSpec, initialScale, TransformOrigin.Center)
    @JvmStatic @JvmName("center") fun center(): TransformOrigin = TransformOrigin.Center
    @JvmStatic @JvmName("scaleOut") fun scaleOut(animationSpec: FiniteAnimationSpec<Float>, targetScale: Float, transformOrigin: TransformOrigin): ExitTransition = androidx.compose.animation.scaleOut(animationSpec, targetScale, transformOrigin)
}
