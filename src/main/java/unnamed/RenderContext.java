package unnamed;

import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.animation.SizeTransform;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;

public final class RenderContext {

  public final EnterTransition host;
  public final ExitTransition settings;
  public final MutableFloatState volume;
  public final SizeTransform pipeline;

  /**
   * Volume always starts at 0.0 and the pipeline always starts from Defaults3.DEFAULT.
   */
  public RenderContext(EnterTransition host, ExitTransition settings) {
    SizeTransform spatializer = Defaults3.sizeTransform();
    this.host = host;
    this.settings = settings;
    this.volume = PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0F);
    this.pipeline = spatializer;
  }
}
