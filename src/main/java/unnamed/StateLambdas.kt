package unnamed

import androidx.compose.runtime.State

/**
 * The channel panel's lambdas over the animated width of its category column (dp, 0 when closed):
 * kind 4 tells whether the column is drawn at all (read through derivedStateOf, so the panel
 * recomposes only when that flips), kind 5 gives the current width to the column's layout.
 */
class StateLambdas(private val width: State<Float>, private val kind: Int) : () -> Any {
    override fun invoke(): Any = if (kind == 4) width.value > 0f else width.value
}
