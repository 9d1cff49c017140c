/*
 * Holds the host and settings for rendering, together with a new Volume starting at 0.0 and a
 * Pipeline built from the default configuration.
 */
package unnamed;

public final class RenderContext {

  public final Host host;
  public final Settings settings;
  public final Volume volume;
  public final Pipeline pipeline;

  public RenderContext(Host host, Settings settings) {
    Pipeline spatializer = new Pipeline(Defaults3.DEFAULT);
    this.host = host;
    this.settings = settings;
    int unusedInitial = RenderDefaults.INITIAL;
    this.volume = new Volume(0.0F);
    this.pipeline = spatializer;
  }
}
