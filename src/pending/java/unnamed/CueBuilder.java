/*
 * Collects cue settings field by field, and build converts them into a result object, filling
 * unset values from the text alignment. -3.4028235E38F (negative Float.MAX_VALUE) and
 * Integer.MIN_VALUE mark fields left unset.
 */
package unnamed;

import android.text.Layout;

public final class CueBuilder {
    public CharSequence text;
    public long startTime = 0L;
    public long endTime = 0L;
    public int textAlignment = 2;
    public float line = -3.4028235E38F;
    public int lineType = 1;
    public int lineAnchor = 0;
    public float position = -3.4028235E38F;
    public int positionAnchor = Integer.MIN_VALUE;
    public float size = 1.0F;
    public int width = Integer.MIN_VALUE;

    public final nz build() {
        float resolvedPosition = this.position;

        // An unset position follows the alignment: 4 puts it at 0, 5 at 1, and any other value at
        // the centre, 0.5.
        if (resolvedPosition == -3.4028235E38F) {
            switch (this.textAlignment) {
                case 4: resolvedPosition = 0.0F; break;
                case 5: resolvedPosition = 1.0F; break;
                default: resolvedPosition = 0.5F; break;
            }
        }

        int finalAnchor = this.positionAnchor;
        // An unset anchor also follows the alignment: 1 and 4 anchor at 0, 3 and 5 at 2, and the
        // rest at 1.
        if (finalAnchor == Integer.MIN_VALUE) {
            switch (this.textAlignment) {
                case 1:
                case 4: finalAnchor = 0; break;
                case 3:
                case 5: finalAnchor = 2; break;
                default: finalAnchor = 1; break;
            }
        }

        nz cue = new nz();
        Layout.Alignment align;

        switch (this.textAlignment) {
            case 1:
            case 4: align = Layout.Alignment.ALIGN_NORMAL; break;
            case 2: align = Layout.Alignment.ALIGN_CENTER; break;
            case 3:
            case 5: align = Layout.Alignment.ALIGN_OPPOSITE; break;
            // An unrecognized alignment is passed to db.n with a message and tag, and the
            // alignment stays null.
            default:
                db.n(this.textAlignment, "Unknown textAlignment: ", "WebvttCueParser");
                align = null;
                break;
        }
        cue.c = align;

        float adjustedLine = this.line;
        // For lineType 0 the line must be a fraction in [0, 1]; an unset or out-of-range value
        // becomes 1.0.
        if (adjustedLine != -3.4028235E38F && this.lineType == 0 &&
                (adjustedLine < 0.0F || adjustedLine > 1.0F)) {
            adjustedLine = 1.0F;
        } else if (adjustedLine == -3.4028235E38F && this.lineType == 0) {
            adjustedLine = 1.0F;
        }

        cue.e = adjustedLine;
        cue.f = this.lineType;
        cue.g = this.lineAnchor;
        cue.h = resolvedPosition;
        cue.i = finalAnchor;
        float constrainedSize = this.size;
        float mappedPosition;

        // Size is capped by the room the anchor leaves: anchor 0 gets 1 − position, anchor 2 gets
        // position, and anchor 1 gets twice the distance to the nearer edge. E.g. position 0.8
        // with anchor 1 gives (1 − 0.8) × 2 = 0.4, so a size of 1.0 becomes 0.4.
        switch (finalAnchor) {
            case 0: mappedPosition = 1.0F - resolvedPosition; break;
            case 1:
                if (resolvedPosition <= 0.5F) {
                    mappedPosition = resolvedPosition * 2.0F;
                } else {
                    mappedPosition = (1.0F - resolvedPosition) * 2.0F;
                }
                break;
            case 2: mappedPosition = resolvedPosition; break;
            // Only an explicitly set anchor outside 0–2 reaches here; build then returns null
            // after n90.s.
            default:
                n90.s(String.valueOf(finalAnchor));
                return null;
        }

        cue.l = Math.min(constrainedSize, mappedPosition);
        cue.p = this.width;

        // Text is copied only when set, leaving field a untouched otherwise.
        if (this.text != null) {
            cue.a = this.text;
        }

        return cue;
    }
}
