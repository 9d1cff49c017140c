// Hands on to the constructor of androidx.compose.ui.scrollcapture.ScrollCaptureCandidate (file-private class: unreachable from Java outside its package).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package androidx.compose.ui.scrollcapture

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.unit.IntRect

object ScrollCaptureCandidates {
    @JvmStatic fun candidate(node: SemanticsNode, depth: Int, viewportBoundsInWindow: IntRect, coordinates: LayoutCoordinates): Any = ScrollCaptureCandidate(node, depth, viewportBoundsInWindow, coordinates)
}
