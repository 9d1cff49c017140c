/*
 * Turns a packed size into a SizeBox for next, using floating-point geometry in mode 0 and an
 * integer bounds value in other modes. Inputs that yield no usable box are dropped, not forwarded.
 */
package unnamed

import kotlin.math.roundToInt

/** Converte um tamanho (modo 0) ou um limite empacotado (outro modo) em [SizeBox] e o repassa a [next]. */
class SizeClamp(
    private val next: ItemEmitter<SizeBox>,
    private val mode: Int
) : ItemEmitter<Any?> {

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                val packed = (value as FloatUtils).value
                val box = if (packed == 9205357640488583168L) {
                    // Tamanho não especificado
                    SizeBox.DEFAULT
                } else if (GeometrySizes.width(packed) >= 0.5f && GeometrySizes.height(packed) >= 0.5f) {
                    // Both sides must first reach 0.5. For example, 12.5 by 0.4 emits nothing,
                    // while 12.5 by 3 gives 13 by 3 pixels.
                    SizeBox(
                        width = GeometrySizes.width(packed).toDimension(),
                        height = GeometrySizes.height(packed).toDimension()
                    )
                } else {
                    null
                }
                if (box != null) next.emit(box)
            }
            else -> clampPacked((value as ValueHolder).value)
        }
    }

    private suspend fun clampPacked(size: Long) {
        // An unbounded value emits nothing; otherwise each missing axis becomes
        // UndefinedDimension.
        if (ValueHolder.isUnbounded(size)) return
        next.emit(
            SizeBox(
                width = if (ValueHolder.hasWidth(size)) PixelDimension(ValueHolder.widthOf(size)) else UndefinedDimension.instance,
                height = if (ValueHolder.hasHeight(size)) PixelDimension(ValueHolder.heightOf(size)) else UndefinedDimension.instance
            )
        )
    }

    /**
     * Infinite or NaN sides become UndefinedDimension; finite ones round to the nearest pixel.
     */
    private fun Float.toDimension() =
        if (!isInfinite() && !isNaN()) PixelDimension(roundToInt()) else UndefinedDimension.instance

}
