package unnamed;

import java.nio.charset.StandardCharsets;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.SequencesKt;

/**
 * Maps an element of the chapter data to what ChapterParser reads from it. Kind 0: an edition to
 * the list of its child elements. Kind 1: a chapter display to the sequence of its child
 * elements. Kind 2: a chapter title (ChapString) to its ChapterKind. An element whose data does
 * not end within end gives an empty list, an empty sequence or Other.
 */
public final class ElementMapper implements Function1 {

    public final int kind;

    public final byte[] data;

    public final int end;

    public ElementMapper(byte[] data, int end, int kind) {
        this.kind = kind;
        this.data = data;
        this.end = end;
    }

    public ElementMapper(byte[] data, int end) {
        this(data, end, 1);
    }

    @Override
    public final Object invoke(Object obj) {
        EbmlElement element = (EbmlElement) obj;
        byte[] bytes = this.data;
        Integer elementEnd = element.resolveSize(this.end);
        switch (this.kind) {
            case 0:
                if (elementEnd == null) {
                    return CollectionsKt.emptyList();
                }
                return SequencesKt.toList(ChapterParser.newElementReader(bytes, element.dataStart, elementEnd.intValue()));
            case 1:
                if (elementEnd == null) {
                    return SequencesKt.emptySequence();
                }
                return ChapterParser.newElementReader(bytes, element.dataStart, elementEnd.intValue());
            default:
                if (elementEnd == null) {
                    return ChapterKind.Other;
                }
                // Matroska strings are UTF-8.
                return ChapterParser.classifyChapterTitle(new String(bytes, element.dataStart, elementEnd.intValue() - element.dataStart, StandardCharsets.UTF_8));
        }
    }
}
