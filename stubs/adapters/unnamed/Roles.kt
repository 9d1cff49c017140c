// Hands on to androidx.compose.ui.semantics.Role.Tab (Role is an inline class: its companion getters are mangled for Java; returned boxed, as Role? parameters take it).
package unnamed

import androidx.compose.ui.semantics.Role

object Roles {
    @JvmStatic @JvmName("tab") fun tab(): Role? = Role.Tab
}
