/*
 * Draws an image that is loaded asynchronously and exposes each load state to Compose. Loading is
 * tied to the remember lifecycle: onRemembered creates a coroutine scope and starts the load,
 * while onForgotten and onAbandoned cancel it. Every state passes through updateState, which picks
 * the painter to draw (possibly a crossfade) and keeps the remember callbacks of the wrapped
 * painters in step. draw and intrinsicSize read the current painter from snapshot state, so
 * redraws follow state changes.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Trace;

public final class AsyncImagePainter extends Painter implements RememberObserver
{
    public static final TransformFunction NoopTransform = new TransformFunction(1);
    public CoroutineScope job;
    public Painter painter;
    public ActionFunction onState;
    public boolean started;
    /**
     * Holds the most recent drawn size, which draw updates on every pass.
     */
    public final SizeState size = Delays.createSizeState(new FloatUtils(0L));
    public final MutableState painterState;
    public final MutableFloatState alphaState;
    public final MutableState colorFilterState;
    public PainterState currentState;
    public ActionFunction transform;
    public FilterQuality filterQuality;
    public final MutableState stateHolder;
    public final MutableState imageRequest;
    public final MutableState imageLoader;
    
    public AsyncImagePainter(final ImageRequest value, final HttpClientConfig value2) {
        final SharedPolicySingleton a = SharedPolicySingleton.STRUCTURAL_EQUALITY;
        this.painterState = State.mutableStateOf(null, a);
        this.alphaState = new MutableFloatState(1.0F);
        this.colorFilterState = State.mutableStateOf(null, a);
        // Starts in the empty state with NoopTransform. From then on, updateState keeps
        // currentState and stateHolder equal.
        final EmptyState emptyState = (EmptyState) (this.currentState = EmptyState.INSTANCE);
        this.transform = AsyncImagePainter.NoopTransform;
        this.filterQuality = FilterQualities.DEFAULT;
        this.stateHolder = State.mutableStateOf(emptyState, a);
        this.imageRequest = State.mutableStateOf(value, a);
        this.imageLoader = State.mutableStateOf(value2, a);
    }
    
    @Override
    public final void onRemembered() {
        Trace.beginSection("AsyncImagePainter.onRemembered");
        try {
            // A non-null job means the painter is already active, so a second onRemembered call
            // does nothing.
            if (this.job == null) {
                final SupervisorJobImpl supervisorJob = Jobs.supervisorJob();
                final Dispatcher defaultDispatcher = DispatcherDefaults.DEFAULT;
                // The scope uses a supervisor job on the immediate main dispatcher, so a failing
                // child does not cancel the scope, and work already on the main thread runs
                // without a re-dispatch.
                final CoroutineScope scope = this.job = Subscriber.createScope(CoroutineBuilders.plus(supervisorJob, MainDispatchers.main.immediate));
                final Painter painter = this.painter;
                final RememberObserver observer;
                // The current painter is told it is remembered before loading begins, if it
                // observes remembering itself.
                if (painter instanceof RememberObserver) {
                    observer = (RememberObserver) painter;
                } else {
                    observer = null;
                }
                if (observer != null) {
                    observer.onRemembered();
                }
                // When started is set, no coroutine is launched. The request is rebuilt with the
                // loader's engine and no target, and the state moves straight to loading with no
                // painter.
                if (this.started) {
                    final ImageRequestBuilder builder = ImageRequest.toBuilder((ImageRequest) this.imageRequest.getValue());
                    builder.engine = ((HttpClientConfig) this.imageLoader.getValue()).engine;
                    builder.target = null;
                    builder.build().payload.getClass();
                    final Sentinel sentinel = Sentinels.DEFAULT;
                    this.updateState(new LoadingImageState(null));
                } else {
                    // Otherwise the load runs in LoadImageBlock inside the new scope.
                    CoroutineBuilders.launch(scope, null, new LoadImageBlock(this, null, 0), 3);
                }
            }
        } finally {
            Trace.endSection();
        }
    }
    
    @Override
    public final void onForgotten() {
        final CoroutineScope job = this.job;
        RememberObserver observer = null;
        if (job != null) {
            // Cancelling the scope stops any running load, and clearing job lets a later
            // onRemembered start again.
            Subscriber.cancel(job, null);
        }
        this.job = null;
        final Painter painter = this.painter;
        if (painter instanceof RememberObserver) {
            observer = (RememberObserver) painter;
        }
        if (observer != null) {
            observer.onForgotten();
        }
    }
    
    @Override
    public final void onAbandoned() {
        // Same teardown as onForgotten, except that onAbandoned is what gets forwarded to the
        // painter.
        final CoroutineScope job = this.job;
        RememberObserver observer = null;
        if (job != null) {
            Subscriber.cancel(job, null);
        }
        this.job = null;
        final Painter painter = this.painter;
        if (painter instanceof RememberObserver) {
            observer = (RememberObserver) painter;
        }
        if (observer != null) {
            observer.onAbandoned();
        }
    }
    
    @Override
    public final void setAlpha(final float n) {
        this.alphaState.setFloatValue(n);
    }
    
    @Override
    public final void setColorFilter(final ColorFilter value) {
        this.colorFilterState.setValue(value);
    }
    
    @Override
    public final long intrinsicSize() {
        final Painter painter = (Painter) this.painterState.getValue();
        if (painter != null) {
            return painter.intrinsicSize();
        }
        // Unspecified size
        return 9205357640488583168L;
    }
    
    @Override
    public final void draw(final DrawScope drawScope) {
        final long size = drawScope.getSize();
        // The drawn size is stored on every draw, before painting.
        this.size.setWithPolicy(null, new FloatUtils(size));
        final Painter painter = (Painter) this.painterState.getValue();
        if (painter != null) {
            // Nothing is drawn until a painter is set. Alpha and color filter come from the values
            // last passed to setAlpha and setColorFilter.
            painter.drawWith(drawScope, drawScope.getSize(), this.alphaState.getFloatValue(), (ColorFilter) this.colorFilterState.getValue());
        }
    }
    
    /**
     * Bitmap drawables are drawn through a bitmap painter. Any other drawable is mutated first, so
     * its state changes do not reach other holders of the same constant state.
     */
    public final Painter toPainter(final Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            final Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            return EqualityUtil.wrap(new BitmapPainter(bitmap));
        }
        return new DrawablePainter(drawable.mutate());
    }
    
    public final void updateState(final PainterState value) {
        final PainterState previous = this.currentState;
        // The transform may replace the incoming state, and the replacement is what gets stored,
        // drawn and reported.
        final PainterState next = (PainterState) this.transform.invoke(value);
        this.currentState = next;
        this.stateHolder.setValue(next);
        final ImageResult imageResult;
        if (next instanceof SuccessResult) {
            imageResult = ((SuccessResult) next).result;
        } else if (next instanceof ErrorState) {
            imageResult = ((ErrorState) next).result;
        } else {
            imageResult = null;
        }
        Painter painter3 = null;
        if (imageResult != null) {
            // When the request's transition factory returns a crossfade, the new painter fades in.
            // The old painter serves as the start image only if the previous state was loading. A
            // successful result whose placeholder came from the memory cache passes false as the
            // start-fade flag.
            final Decision intercept = imageResult.getRequest().transitionFactory.create(SharedUtils.TARGET, imageResult);
            if (intercept instanceof CrossfadeDecision) {
                final Painter previousPainter = previous.getPainter();
                final Painter start = previous instanceof LoadingImageState ? previousPainter : null;
                final Painter end = next.getPainter();
                final FilterQuality filterQuality = this.filterQuality;
                final int durationMillis = ((CrossfadeDecision) intercept).durationMillis;
                final boolean fadeStart = !(imageResult instanceof SuccessImageResult) || !((SuccessImageResult) imageResult).placeholderCached;
                painter3 = new CrossfadePainter(start, end, filterQuality, durationMillis, fadeStart);
            }
        }
        if (painter3 == null) {
            painter3 = next.getPainter();
        }
        this.painter = painter3;
        this.painterState.setValue(painter3);
        // With an active scope and a changed painter, the old painter receives onAbandoned and the
        // new one onRemembered.
        if (this.job != null && previous.getPainter() != next.getPainter()) {
            final Painter oldPainter = previous.getPainter();
            final RememberObserver oldObserver;
            if (oldPainter instanceof RememberObserver) {
                oldObserver = (RememberObserver) oldPainter;
            } else {
                oldObserver = null;
            }
            if (oldObserver != null) {
                oldObserver.onAbandoned();
            }
            final Painter newPainter = next.getPainter();
            RememberObserver newObserver = null;
            if (newPainter instanceof RememberObserver) {
                newObserver = (RememberObserver) newPainter;
            }
            if (newObserver != null) {
                newObserver.onRemembered();
            }
        }
        // onState runs last, after the new painter is already visible through painterState.
        final ActionFunction onState = this.onState;
        if (onState != null) {
            onState.invoke(next);
        }
    }
}
