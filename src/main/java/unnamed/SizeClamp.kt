package unnamed

import kotlin.math.roundToInt
import androidx.compose.ui.geometry.Size as FloatUtils
import androidx.compose.ui.geometry.isUnspecified
import androidx.compose.ui.unit.Constraints as ValueHolder
import coil.size.Dimension.Pixels as PixelDimension
import coil.size.Dimension.Undefined as UndefinedDimension
import coil.size.Size as SizeBox
import kotlinx.coroutines.flow.FlowCollector as ItemEmitter

/** Converte um tamanho (modo 0) ou um limite empacotado (outro modo) em [SizeBox] e o repassa a [next]. */
class SizeClamp(
    private val next: ItemEmitter<SizeBox>,
    private val mode: Int
) : ItemEmitter<Any?> {

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                val packed = (value as FloatUtils)
                val box = if (packed.isUnspecified) {
                    // Tamanho não especificado
                    SizeBox.ORIGINAL
                } else if (packed.width >= 0.5f && packed.height >= 0.5f) {
                    // Both sides must be at least 0.5, so neither rounds to 0. Smaller sizes emit
                    // nothing.
                    SizeBox(
                        width = packed.width.toDimension(),
                        height = packed.height.toDimension()
                    )
                } else {
                    null
                }
                if (box != null) next.emit(box)
            }
            else -> clampPacked((value as ValueHolder))
        }
    }

    private suspend fun clampPacked(size: ValueHolder) {
        // When isUnbounded holds, nothing is emitted. Otherwise a missing side becomes
        // UndefinedDimension.
        if (size.isZero) return
        next.emit(
            SizeBox(
                width = if (size.hasBoundedWidth) PixelDimension(size.maxWidth) else UndefinedDimension,
                height = if (size.hasBoundedHeight) PixelDimension(size.maxHeight) else UndefinedDimension
            )
        )
    }

    /**
     * An infinite or NaN side becomes UndefinedDimension. A finite side rounds to nearest, so
     * 12.5f gives 13.
     */
    private fun Float.toDimension() =
        if (!isInfinite() && !isNaN()) PixelDimension(roundToInt()) else UndefinedDimension

}
