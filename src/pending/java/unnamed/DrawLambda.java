/*
 * Packs three unrelated callbacks into one class, chosen by kind. Kind 0 turns an effect scope
 * into a PlayerViewBinder over a player view array, a channel player, a channel entry and a value
 * supplier. Kind 1 draws a fading bitmap or path, and every other kind fills a lazy list with an
 * optional header and the items of a list. The four captured slots are cast according to kind, so
 * callers must pass matching types.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Path;

import androidx.media3.ui.PlayerView;

import java.util.List;

public final class DrawLambda implements ActionFunction {
    public final int kind;
    public final Object captured1;
    public final Object captured2;
    public final Object captured3;
    public final Action capturedAction;

    /**
     * Always builds the drawing variant, kind 1.
     */
    public DrawLambda(final ValueSupplier progress, final BitmapPainter bitmap, final Paint paint, final Path path) {
        this.kind = 1;
        this.capturedAction = progress;
        this.captured1 = bitmap;
        this.captured2 = paint;
        this.captured3 = path;
    }

    @Override
    public final Object invoke(final Object o) {
        final int kind = this.kind;
        final Unit instance = Unit.INSTANCE;
        final Action capturedAction = this.capturedAction;
        final Object captured3 = this.captured3;
        final Object captured2 = this.captured2;
        final Object captured1 = this.captured1;
        switch (kind) {
            case 0: {
                final PlayerView[] array = (PlayerView[]) captured1;
                final ChannelPlayer channelPlayer = (ChannelPlayer) captured2;
                final ChannelEntry channelEntry = (ChannelEntry) captured3;
                final ValueSupplier valueSupplier = (ValueSupplier) capturedAction;
                ((EffectScope) o).getClass();
                return new PlayerViewBinder(array, channelPlayer, channelEntry, valueSupplier);
            }
            case 1: {
                final ValueSupplier valueSupplier = (ValueSupplier) capturedAction;
                final BitmapPainter bitmapPainter = (BitmapPainter) captured1;
                final Paint paint = (Paint) captured2;
                final Path path = (Path) captured3;
                final DrawScope drawScope = (DrawScope) o;
                drawScope.getClass();
                // Alpha falls from 1 to 0.5 as progress goes from 0 to 1, clamped to [0, 1].
                // Example: progress 0.4 gives 0.8, so the paint alpha becomes 204; progress 3
                // gives -0.5, which is clamped to 0.
                final float clamp = MiscUtils.coerceIn(1.0F - ((Number) valueSupplier.get()).floatValue() * 0.5F, 0.0F, 1.0F);
                // Without a bitmap painter, the path is drawn with the paint directly on the
                // underlying Android canvas.
                if (bitmapPainter != null) {
                    DrawScope.drawPainter$default(drawScope, bitmapPainter, clamp, null, 58);
                } else {
                    paint.setAlpha((int) (255.0F * clamp));
                    AndroidCanvas.wrap(drawScope.getDrawContext().getCanvas()).drawPath(path, paint);
                }
                return instance;
            }
            default: {
                final ComposeFunction2 header = (ComposeFunction2) captured1;
                final List list = (List) captured2;
                final ActionFunction keyFunction = (ActionFunction) captured3;
                final ComposableLambda itemContent = (ComposableLambda) capturedAction;
                final LazyListContent lazyListScope = (LazyListContent) o;
                lazyListScope.getClass();
                if (header != null) {
                    // Single header item placed before the list items
                    final SimpleLambda headerType = new SimpleLambda(3);
                    final WrappingLambda headerBody = new WrappingLambda(4, header);
                    final ComposableLambda headerLambda = new ComposableLambda(1230695186, headerBody, true);
                    final IntervalList intervals = lazyListScope.intervals;
                    final KeyLambda headerKey = new KeyLambda(1, "header");
                    final DelegatingLambda headerContentType = new DelegatingLambda(8, headerType);
                    final IntPairLambda headerSpan = new IntPairLambda(1, 21);
                    final ItemContentLambda headerItem = new ItemContentLambda(0, headerLambda);
                    final ComposableLambda headerContent = new ComposableLambda(-34608120, headerItem, true);
                    intervals.addInterval(1, new IntervalContent(headerKey, headerContentType, headerSpan, headerContent));
                    lazyListScope.hasHeader = true;
                }
                final int size = list.size();
                // Items get keys only when a key function was captured; otherwise the key lambda
                // is null. All list.size() items are added as a single interval.
                final IndexedLambda itemKey = keyFunction != null ? new IndexedLambda(keyFunction, 23, list) : null;
                final ItemProvider itemProvider = new ItemProvider(7, list);
                final ItemFactory itemFactory = new ItemFactory(list, itemContent, 2);
                final ComposableLambda composableLambda = new ComposableLambda(699646206, itemFactory, true);
                lazyListScope.intervals.addInterval(size, new IntervalContent(itemKey, StaticLambda.DEFAULT_SPEC, itemProvider, composableLambda));
                return instance;
            }
        }
    }

    /**
     * General constructor. Any kind other than 0 or 1 selects the lazy-list variant.
     */
    public DrawLambda(final Object o, final Object o2, final Object o3, final Action a, final int kind) {
        this.kind = kind;
        this.captured1 = o;
        this.captured2 = o2;
        this.captured3 = o3;
        this.capturedAction = a;
    }
}
