/*
 * Represents a finished image load as an ImageState carrying the painter and the load result;
 * equals, hashCode and toString all use both fields, so two instances with equal parts are
 * interchangeable.
 */
package unnamed;

public final class SuccessResult extends ImageState {
    public final ImagePainter painter;
    public final ImageLoadResult result;

    public SuccessResult(ImagePainter painter, ImageLoadResult result) {
        this.painter = painter;
        this.result = result;
    }

    @Override
    public final ImagePainter getPainter() {
        return this.painter;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof SuccessResult) && this.painter.equals(((SuccessResult) obj).painter) && this.result.equals(((SuccessResult) obj).result);
    }

    @Override
    public final int hashCode() {
        // For example, a painter hash of 2 and a result hash of 5 give 5 + 2 * 31 = 67.
        return this.result.hashCode() + (this.painter.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Success(painter=" + this.painter + ", result=" + this.result + ')';
    }
}
