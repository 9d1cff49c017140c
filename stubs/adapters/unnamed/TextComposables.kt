// Hands on to androidx.compose.material3.Text (TextKt.Text--4IGK_g: inline-class params and default args, mangled for Java), in the call shape its callers use (14 values, composer, changed, changed1, default mask); the mask keeps material3's bit positions (1 modifier, 2 color, 3 fontSize, 5 fontWeight, 6 fontFamily, 7 letterSpacing, 8 textDecoration, 10 lineHeight, 11 overflow, 12 softWrap, 13 maxLines, 14 minLines, 16 style), so the call sites' masks stay as written.
package unnamed

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import kotlin.Unit

object TextComposables {
    @Suppress("UNCHECKED_CAST") @JvmStatic @JvmName("text") fun text(text: String, modifier: Modifier?, color: Color, fontSize: TextUnit, fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: TextUnit, textDecoration: TextDecoration?, lineHeight: TextUnit, overflow: TextOverflow, softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, defaults: Int) = ((@Composable { Text(text, modifier.takeIf { defaults and 2 == 0 } ?: Modifier, if (defaults and 4 != 0) Color.Unspecified else color, if (defaults and 8 != 0) TextUnit.Unspecified else fontSize, null, fontWeight.takeIf { defaults and 32 == 0 }, fontFamily.takeIf { defaults and 64 == 0 }, if (defaults and 128 != 0) TextUnit.Unspecified else letterSpacing, textDecoration.takeIf { defaults and 256 == 0 }, null, if (defaults and 1024 != 0) TextUnit.Unspecified else lineHeight, if (defaults and 2048 != 0) TextOverflow.Clip else overflow, defaults and 4096 != 0 || softWrap, if (defaults and 8192 != 0) Int.MAX_VALUE else maxLines, if (defaults and 16384 != 0) 1 else minLines, null, style.takeIf { defaults and 65536 == 0 } ?: LocalTextStyle.current) }) as (Composer, Int) -> Unit)(composer, 1)
}
