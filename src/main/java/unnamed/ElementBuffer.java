package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The element filters of ChapterParser; each kind keeps the elements of one Matroska ID:
 * kind 5 EditionEntry (0x45B9), kind 6 ChapterDisplay (0x80), kind 7 ChapString (0x85), and
 * kind 8 Seek (0x4DBB).
 */
public final class ElementBuffer implements Function1 {

    public final int kind;

    public ElementBuffer(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        EbmlElement element = (EbmlElement) obj;
        switch (this.kind) {
            case 5:
                return Boolean.valueOf(element.id == 17849L);
            case 6:
                return Boolean.valueOf(element.id == 128L);
            case 7:
                return Boolean.valueOf(element.id == 133L);
            default:
                return Boolean.valueOf(element.id == 19899L);
        }
    }
}
