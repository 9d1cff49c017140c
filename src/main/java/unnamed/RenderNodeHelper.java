/*
 * Static one-call wrappers over the platform RenderNode and WindowInsets.Builder APIs, so callers
 * can reach them without calling those classes directly. A caller gets an empty builder from
 * newWindowInsetsBuilder and fills it through setSystemWindowInsets and setStableInsets. The
 * render node helpers each set one drawing property on a node that the caller already owns.
 */
package unnamed;

import android.graphics.Insets;
import android.graphics.RenderNode;
import android.view.WindowInsets;

public abstract class RenderNodeHelper {
   public static WindowInsets.Builder newWindowInsetsBuilder() {
      return new WindowInsets.Builder();
   }

   public static void enableOverlappingRendering(RenderNode renderNode) {
      renderNode.setHasOverlappingRendering(true);
   }

   public static void setRotationZ(RenderNode renderNode, float rotation) {
      renderNode.setRotationZ(rotation);
   }

   public static void setClipToOutline(RenderNode renderNode, boolean clip) {
      renderNode.setClipToOutline(clip);
   }

   public static void setSystemWindowInsets(WindowInsets.Builder builder, Insets insets) {
      builder.setSystemWindowInsets(insets);
   }

   public static void disableCompositingLayer(RenderNode renderNode) {
      // Passing false stops the node from being forced into its own layer, and the paint argument
      // is left null.
      renderNode.setUseCompositingLayer(false, null);
   }

   public static void setStableInsets(WindowInsets.Builder builder, Insets insets) {
      builder.setStableInsets(insets);
   }

   public static void disableOverlappingRendering(RenderNode renderNode) {
      renderNode.setHasOverlappingRendering(false);
   }
}
