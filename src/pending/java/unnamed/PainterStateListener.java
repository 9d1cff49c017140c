/*
 * Forwards each emitted PainterState to painter.updateState and returns UnitValue.INSTANCE. equals
 * and hashCode go through reference(), so this listener equals any object that is both a
 * StateCallback and a ReferenceProvider with an equal reference.
 */
package unnamed;

public final class PainterStateListener implements StateCallback, ReferenceProvider {
    public final ImagePainter painter;

    public PainterStateListener(ImagePainter painter) {
        this.painter = painter;
    }

    @Override // unnamed.StateCallback
    public final Object emit(Object obj, Resumable continuation) {
        this.painter.updateState((PainterState) obj);
        return UnitValue.INSTANCE;
    }

    @Override // unnamed.ReferenceProvider
    public final Action reference() {
        // A new reference is built on each call, so every equals or hashCode call allocates one.
        return new MethodReference(2, 4, ImagePainter.class, this.painter, "updateState", "updateState(Lcoil/compose/AsyncImagePainter$State;)V");
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if ((obj instanceof StateCallback) && (obj instanceof ReferenceProvider)) {
            return reference().equals(((ReferenceProvider) obj).reference());
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return reference().hashCode();
    }
}
