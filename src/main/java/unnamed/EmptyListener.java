/*
 * Player listener that overrides nothing, so every callback keeps its default empty body.
 */
package unnamed;

import androidx.media3.common.Player.Listener;

public final class EmptyListener implements Listener {}
