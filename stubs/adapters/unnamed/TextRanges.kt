// Hands on to androidx.compose.ui.text.TextRange.min/max and TextFieldValue.selection (TextRange is an inline class: getMin-impl, getSelection-d9O1mEE, mangled for Java).
package unnamed

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

object TextRanges {
    @JvmStatic @JvmName("min") fun min(range: TextRange): Int = range.min
    @JvmStatic @JvmName("max") fun max(range: TextRange): Int = range.max
    @JvmStatic @JvmName("selection") fun selection(value: TextFieldValue): TextRange = value.selection
}
