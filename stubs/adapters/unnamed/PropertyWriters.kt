// Hands on to androidx.compose.ui.semantics.SemanticsPropertiesKt.setRole (Role is an inline class, mangled for Java).
package unnamed

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role

object PropertyWriters {
    @JvmStatic @JvmName("setRole") fun setRole(receiver: SemanticsPropertyReceiver, role: Role) { receiver.role = role }
}
