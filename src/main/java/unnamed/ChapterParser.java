/*
 * Reads chapter lists from Matroska and MP4 files held behind a ByteRangeSource and tags each
 * chapter as intro, credits or other. parseMatroskaChapters checks the EBML header, finds the
 * Segment, then takes the Chapters element either inline or through SeekHead positions, and
 * parseEditionChapters turns that element into Chapter objects. parseMp4Chapters walks the moov,
 * udta and chpl boxes with findAtom and decodes the chpl entries itself. Both paths share the
 * big-endian readers readUnsignedInt and readElementLong, and both route titles through
 * classifyChapterTitle.
 */
package unnamed;

import android.util.LruCache;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.LongRange;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequenceScope;
import kotlin.sequences.SequencesKt;
import kotlin.text.Regex;
import kotlin.text.StringsKt;
import okhttp3.OkHttpClient;

import java.io.EOFException;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public abstract class ChapterParser {
    /**
     * Built from PlaylistUtils.httpClient's settings, with a two-second limit on each whole call
     * and no retry after a failed connection.
     */
    public static final OkHttpClient sharedClient;

    static {
        OkHttpClient.Builder builder = PlaylistUtils.httpClient.newBuilder();
        builder.callTimeout(2L, TimeUnit.SECONDS);
        builder.retryOnConnectionFailure(false);
        sharedClient = new OkHttpClient(builder);
    }

    /**
     * Holds at most 48 entries and evicts the least recently used one beyond that.
     */
    public static final LruCache chapterCache = new LruCache<>(48);
    /**
     * Entries are compared with whole titles after classifyChapterTitle's normalization, so they
     * are kept lower-case and unaccented. The Japanese entry is stored in NFD form so that it
     * matches a normalized title.
     */
    public static final Set introKeywords = SetsKt.setOf(new String[]{"abertura", "intro", "opening", "opening credits", "opening theme", "op", "creditos iniciais", "creditos de abertura", "apertura", "creditos iniciales", Normalizer.normalize("オープニング", Normalizer.Form.NFD)});
    /**
     * Follows the same form rules as introKeywords; a title matches only when it equals one entry,
     * so "End Credits" matches but "End Credits Roll" does not.
     */
    public static final Set creditsKeywords = SetsKt.setOf(new String[]{"creditos", "creditos finais", "credits", "end credits", "ending credits", "closing credits", "creditos finales", "generic de fin", Normalizer.normalize("エンディング", Normalizer.Form.NFD)});
    /**
     * Removes the runs of combining marks that NFD splits off accented letters, so "é" becomes
     * "e".
     * Kana voicing marks stay, so the Japanese keywords above are held in NFD form.
     */
    public static final Regex diacriticPattern = new Regex("[\\p{M}&&[^\\u3099\\u309A]]+");

    /**
     * Wraps Mp4AtomScanner.yieldBoxes in a lazy Kotlin sequence over the bytes from start to end,
     * so elements are produced only as a caller iterates. Callers here cast each item to
     * EbmlElement and often stop early.
     */
    public static Sequence newElementReader(byte[] bytes, int start, int end) {
        Function2 mp4AtomScanner = (scope, continuation) -> Mp4AtomScanner.INSTANCE.yieldBoxes((SequenceScope) scope, start, end, bytes, (Continuation) continuation);
        return SequencesKt.sequence(mp4AtomScanner);
    }

    /**
     * Decodes one EBML element header at position: a 1–4 byte ID followed by a 1–8 byte size,
     * where the leading bits of each first byte give its length. Returns null when either length
     * is out of range or the header runs past the array. The result records where the data starts
     * and the size, or a null size when it is unknown.
     */
    public static EbmlElement readElement(byte[] bytes, int position) {
        int idLen = readVintLength(bytes, position);
        if (1 > idLen || idLen >= 5) {
            return null;
        }
        int sizeStart = position + idLen;
        if (sizeStart >= bytes.length) {
            return null;
        }
        int sizeLen = readVintLength(bytes, sizeStart);
        if (1 > sizeLen || sizeLen >= 9) {
            return null;
        }
        int dataStart = sizeStart + sizeLen;
        if (dataStart > bytes.length) {
            return null;
        }
        // 255 >> sizeLen clears the length marker bit and the zero bits above it; e.g. a first
        // size byte 0x82 with sizeLen 1 gives mask 0x7F and size 2. An all-ones one-byte size,
        // 0x7F = (1 << 7) - 1, resolves to null.
        long mask = 255 >> sizeLen;
        long firstByte = bytes[sizeStart];
        long size = firstByte & mask;
        // The remaining size bytes are appended big-endian.
        for (int i = sizeStart + 1; i < dataStart; i++) {
            size = (size << 8) | (((long) bytes[i]) & 255);
        }
        long id = readUnsignedInt(bytes, position, idLen);
        // All size bits set means the size is unknown
        Long resolvedSize = size != (1L << sizeLen * 7) - 1L ? Long.valueOf(size) : null;
        return new EbmlElement(id, dataStart, resolvedSize);
    }

    /**
     * Counts the byte's leading zero bits plus one. Taken as an int from 0 to 255, the byte has at
     * least 24 leading zeros, so subtracting 23 gives 1 for 0x80–0xFF, 2 for 0x40–0x7F and 9 for
     * 0x00. An index outside the array also gives 9, which readElement rejects for both ID and
     * size.
     */
    public static final int readVintLength(byte[] bytes, int index) {
        Byte value = index >= 0 && index < bytes.length ? Byte.valueOf(bytes[index]) : null;
        if (value != null) {
            return Integer.numberOfLeadingZeros(value.byteValue() & 255) - 23;
        }
        return 9;
    }

    /**
     * Walks sibling MP4 boxes from start and returns the payload range (after the 8- or 16-byte
     * header) of the first box whose four-character type equals type. Gives up after 96 boxes, at
     * end, at the source's length, on a failed read, or on a size smaller than its header or
     * overrunning the limit. Callers nest searches by passing a found range as the next start and
     * end.
     */
    public static AtomRange findAtom(ByteRangeSource source, long start, long end, String type) throws EOFException {
        int iterations = 0;
        long position = start;
        while (iterations < 96 && position < end && position < source.length) {
            byte[] boxHeader = source.read(position, 8);
            if (boxHeader == null) {
                return null;
            }
            long size = readUnsignedInt(boxHeader, 0, 4);
            // Size 1 means a 64-bit size follows the type, which makes the header 16 bytes; size 0
            // means the box runs to the smaller of end and the source length.
            long header = size == 1 ? 16 : 8;
            if (size == 0) {
                size = Math.min(end, source.length) - position;
            } else if (size == 1) {
                byte[] largeBoxHeader = source.read(position, 16);
                if (largeBoxHeader == null) {
                    return null;
                }
                // An 8-byte size with its top bit set reads as negative and is then rejected by
                // the size check below.
                size = readUnsignedInt(largeBoxHeader, 8, 8);
            }
            if (size < header || size > Math.min(end, source.length) - position) {
                return null;
            }
            if (StringsKt.decodeToString(boxHeader, 4, 8, false).equals(type)) {
                // For example, a box at 100 with size 40 and an 8-byte header gives the payload
                // range 108 to 140.
                return new AtomRange(header + position, position + size);
            }
            position += size;
            iterations++;
        }
        return null;
    }

    /**
     * Normalizes a title and then looks it up exactly in the keyword sets. The steps are trim, NFD
     * decomposition, removal of diacriticPattern marks, and lower-casing with Locale.ROOT so the
     * device locale does not change the result. For example, " Créditos Finais " becomes "creditos
     * finais" and yields Credits. Intro is checked first, and anything in neither set is Other.
     */
    public static ChapterKind classifyChapterTitle(String title) {
        String trimmed = StringsKt.trim((CharSequence) title).toString();
        Normalizer.Form form = Normalizer.Form.NFD;
        String normalized = Normalizer.normalize(trimmed, form);
        Regex regex = diacriticPattern;
        String stripped = regex.replace(normalized, "");
        Locale locale = Locale.ROOT;
        String unaccented = stripped.toLowerCase(locale);
        if (introKeywords.contains(unaccented)) {
            return ChapterKind.Intro;
        }
        if (creditsKeywords.contains(unaccented)) {
            return ChapterKind.Credits;
        }
        return ChapterKind.Other;
    }

    /**
     * Reads from offset 0, requires an EBML header first, finds the first Segment among top-level
     * elements and scans its children. A Chapters child with a resolvable size is parsed at once.
     * Otherwise each SeekHead entry that points at Chapters adds an absolute position, and those
     * positions are tried after the scan. Returns an empty list when none of this reaches a
     * Chapters element.
     */
    public static List parseMatroskaChapters(ByteRangeSource source) throws EOFException {
        byte[] bytes = source.read(0L, null);
        if (bytes == null) {
            return CollectionsKt.emptyList();
        }
        EbmlElement header = readElement(bytes, 0);
        // EBML header element
        if (header == null || header.id != 440786851L) {
            return CollectionsKt.emptyList();
        }
        Sequence elementReader = ChapterParser.newElementReader(bytes, 0, bytes.length);
        Iterator iterator = elementReader.iterator();
        EbmlElement segment = null;
        while (iterator.hasNext()) {
            EbmlElement outerEl = (EbmlElement) iterator.next();
            // Segment element
            if (outerEl.id == 408125543L) {
                segment = outerEl;
                break;
            }
        }
        if (segment == null) {
            return CollectionsKt.emptyList();
        }
        int segmentStart = segment.dataStart;
        // resolveSize's result serves as the element's end offset within the given limit, or null;
        // for the Segment, null falls back to the end of the buffer.
        Integer segmentEnd = segment.resolveSize(bytes.length);
        Sequence segmentReader = ChapterParser.newElementReader(bytes, segmentStart, segmentEnd != null ? segmentEnd.intValue() : bytes.length);
        ArrayList allSeekPositions = new ArrayList<>();
        Iterator it = segmentReader.iterator();
        while (it.hasNext()) {
            EbmlElement segmentChild = (EbmlElement) it.next();
            // Chapters element
            if (segmentChild.id == 272869232L && segmentChild.resolveSize(bytes.length) != null) {
                return ChapterParser.parseEditionChapters(bytes, segmentChild);
            }
            // SeekHead element: remember where the Chapters element is stored
            if (segmentChild.id == 290298740L) {
                Integer seekHeadSize = segmentChild.resolveSize(bytes.length);
                if (seekHeadSize != null) {
                    int seekHeadEnd = seekHeadSize.intValue();
                    Sequence seekHeadReader = ChapterParser.newElementReader(bytes, segmentChild.dataStart, seekHeadEnd);
                    ElementBuffer buffer = new ElementBuffer(8);
                    Sequence seekElements = SequencesKt.filter(seekHeadReader, buffer);
                    Iterator seekCursor = seekElements.iterator();
                    while (seekCursor.hasNext()) {
                        EbmlElement seekEntry = (EbmlElement) seekCursor.next();
                        int start = seekEntry.dataStart;
                        Integer size = seekEntry.resolveSize(seekHeadEnd);
                        if (size != null) {
                            Sequence seekReader = ChapterParser.newElementReader(bytes, start, size);
                            // A later child with the same ID replaces an earlier one, so the last
                            // SeekID and SeekPosition of an entry are the ones used.
                            LinkedHashMap childrenById = new LinkedHashMap<>();
                            Iterator childIterator = seekReader.iterator();
                            while (childIterator.hasNext()) {
                                EbmlElement child = (EbmlElement) childIterator.next();
                                childrenById.put(child.id, child);
                            }
                            // SeekID element
                            EbmlElement seekEl = (EbmlElement) childrenById.get(21419L);
                            if (seekEl != null) {
                                Long seekId = readElementLong(seekEl, bytes, seekHeadEnd);
                                if (seekId == null || seekId.longValue() != 272869232L) {
                                    continue;
                                }
                                // SeekPosition element
                                EbmlElement posEl = (EbmlElement) childrenById.get(21420L);
                                if (posEl != null) {
                                    Long seekPosition = readElementLong(posEl, bytes, seekHeadEnd);
                                    if (seekPosition != null) {
                                        long posVal = seekPosition.longValue();
                                        // SeekPosition counts from the start of the Segment's
                                        // data, so it is added to segmentStart; e.g. segment data
                                        // at 52 and position 4,000 give 4,052. Sums that would
                                        // overflow a long are dropped.
                                        long segmentDataStart = segmentStart;
                                        if (posVal <= Long.MAX_VALUE - segmentDataStart) {
                                            allSeekPositions.add(Long.valueOf(segmentDataStart + posVal));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only the two lowest positions are tried, in ascending order. Each is read from the
        // source and must begin with a Chapters element, which is then parsed from the bytes read
        // at that position.
        for (Number number : (List<Number>) CollectionsKt.take(CollectionsKt.sorted(CollectionsKt.toList(allSeekPositions)), 2)) {
            long position = number.longValue();
            byte[] chaptersBytes = source.read(position, null);
            if (chaptersBytes == null) {
                continue;
            }
            EbmlElement element = readElement(chaptersBytes, 0);
            if (element != null && element.id == 272869232L) {
                return ChapterParser.parseEditionChapters(chaptersBytes, element);
            }
        }
        return CollectionsKt.emptyList();
    }

    /**
     * Reads chapters from the chpl box nested in moov and then udta. The payload must be 5 to
     * 65,536 bytes long. After the version-dependent header come a one-byte count and, for each
     * chapter, an 8-byte timestamp, a one-byte title length and the title's UTF-8 bytes. Any
     * truncated entry or negative timestamp discards every chapter read so far, and chapters from
     * this path carry no end time.
     */
    public static List parseMp4Chapters(ByteRangeSource source) throws EOFException {
        AtomRange range = findAtom(source, 0, Long.MAX_VALUE, "moov");
        if (range == null || (range = findAtom(source, range.start, range.end, "udta")) == null || (range = findAtom(source, range.start, range.end, "chpl")) == null) {
            return CollectionsKt.emptyList();
        }
        long start = range.start;
        long length = range.end - start;
        Long checkedLength = Long.valueOf(length);
        if (5 > length || length >= 65537) {
            checkedLength = null;
        }
        if (checkedLength == null) {
            return CollectionsKt.emptyList();
        }
        // The range check above keeps this cast from losing bits.
        int intLength = (int) checkedLength.longValue();
        byte[] data = source.read(start, intLength);
        if (data == null) {
            return CollectionsKt.emptyList();
        }
        // Version 1 has a longer header than version 0
        int cursor;
        byte version = data[0];
        if (version == 0) {
            cursor = 4;
        } else if (version == 1) {
            cursor = 8;
        } else {
            return CollectionsKt.emptyList();
        }
        if (cursor >= intLength) {
            return CollectionsKt.emptyList();
        }
        // The count is a single unsigned byte, so there are at most 255 chapters.
        int count = data[cursor] & 255;
        cursor++;
        ArrayList chapters = new ArrayList<>();
        int i = 0;
        while (i < count) {
            if (intLength - cursor < 9) {
                return CollectionsKt.emptyList();
            }
            long timestamp = readUnsignedInt(data, cursor, 8);
            int titleLen = data[cursor + 8] & 255;
            cursor += 9;
            // Only an 8-byte timestamp with its top bit set reads as negative.
            if (timestamp < 0) {
                return CollectionsKt.emptyList();
            }
            if (titleLen > intLength - cursor) {
                return CollectionsKt.emptyList();
            }
            String title = StringsKt.decodeToString(data, cursor, cursor + titleLen, false);
            cursor += titleLen;
            // The timestamp divided by 10,000 becomes the chapter start; e.g. 900,000,000 becomes
            // 90,000.
            chapters.add(new Chapter(timestamp / 10_000, (Long) null, classifyChapterTitle(title)));
            i++;
        }
        return chapters;
    }

    /**
     * Each child that ElementBuffer(5) selects becomes a list of its own child elements. The first
     * such edition with element 17883 equal to 1 is chosen, otherwise the first edition. Returns
     * empty when there is no edition or when the chosen edition sets either flag checked below to
     * 1. Each element 182 then becomes a Chapter with a start, an optional end in milliseconds,
     * and a kind.
     */
    public static List parseEditionChapters(byte[] data, EbmlElement edition) {
        Integer dataEnd = edition.resolveSize(data.length);
        if (dataEnd == null) {
            return CollectionsKt.emptyList();
        }
        int end = dataEnd.intValue();
        Sequence elementReader = ChapterParser.newElementReader(data, edition.dataStart, end);
        ElementBuffer buffer = new ElementBuffer(5);
        Sequence editionElements = SequencesKt.filter(elementReader, buffer);
        List editions = SequencesKt.toList(SequencesKt.map(editionElements, new ElementMapper(data, end, 0)));
        // Prefer the edition flagged as default
        List primaryEdition = null;
        Iterator editionIterator = editions.iterator();
        search:
        while (editionIterator.hasNext()) {
            List editionChildren = (List) editionIterator.next();
            // Empty editions are passed over in this search, but firstOrNull can still pick one,
            // which yields no atoms and an empty result.
            if (editionChildren.isEmpty()) {
                continue;
            }
            Iterator childIterator = editionChildren.iterator();
            while (childIterator.hasNext()) {
                EbmlElement element = (EbmlElement) childIterator.next();
                if (element.id == 17883L) {
                    Long defaultFlag = readElementLong(element, data, end);
                    if (defaultFlag != null && defaultFlag.longValue() == 1L) {
                        primaryEdition = editionChildren;
                        break search;
                    }
                }
            }
        }
        List chosenEdition = primaryEdition != null ? primaryEdition : (List) CollectionsKt.firstOrNull(editions);
        if (chosenEdition == null) {
            return CollectionsKt.emptyList();
        }
        // Ordered or hidden editions are not used
        Iterator flagIterator = chosenEdition.iterator();
        while (flagIterator.hasNext()) {
            EbmlElement element = (EbmlElement) flagIterator.next();
            if (element.id != 17885L && element.id != 17853L) {
                continue;
            }
            Long flag = readElementLong(element, data, end);
            if (flag != null && flag.longValue() == 1L) {
                return CollectionsKt.emptyList();
            }
        }
        ArrayList atoms = new ArrayList<>();
        Iterator childIterator = chosenEdition.iterator();
        while (childIterator.hasNext()) {
            Object item = childIterator.next();
            if (((EbmlElement) item).id == 182L) {
                atoms.add(item);
            }
        }
        ArrayList chapters = new ArrayList<>();
        Iterator atomIterator = atoms.iterator();
        while (atomIterator.hasNext()) {
            EbmlElement atom = (EbmlElement) atomIterator.next();
            // Atoms whose end cannot be resolved within the Chapters element are skipped.
            Integer atomEnd = atom.resolveSize(end);
            if (atomEnd == null) {
                continue;
            }
            int atomLimit = atomEnd.intValue();
            List atomElements = SequencesKt.toList(ChapterParser.newElementReader(data, atom.dataStart, atomLimit));
            // Chapters that point into another segment are skipped
            boolean linked = false;
            Iterator atomChildIterator = atomElements.iterator();
            while (atomChildIterator.hasNext()) {
                if (((EbmlElement) atomChildIterator.next()).id == 28263L) {
                    linked = true;
                    break;
                }
            }
            if (linked) {
                continue;
            }
            Long enabled = ChapterParser.findLongValue(atomElements, data, atomLimit, 17816L);
            // Only an explicit 0 disables a chapter; a missing value keeps it.
            if (enabled != null && enabled.longValue() == 0L) {
                continue;
            }
            Long startTimeNs = ChapterParser.findLongValue(atomElements, data, atomLimit, 145L);
            if (startTimeNs == null) {
                continue;
            }
            // Nanoseconds become milliseconds by truncating division; e.g. 90,500,000,000 ns gives
            // 90,500.
            long startMs = startTimeNs.longValue() / 1_000_000;
            Long endTimeNs = ChapterParser.findLongValue(atomElements, data, atomLimit, 146L);
            Long endMs = endTimeNs != null ? Long.valueOf(endTimeNs.longValue() / 1_000_000) : null;
            Sequence atomSequence = CollectionsKt.asSequence(atomElements);
            ElementBuffer elementBuffer = new ElementBuffer(6);
            Sequence elementStream = SequencesKt.filter(atomSequence, elementBuffer);
            ElementMapper displayMapper = new ElementMapper(data, atomLimit);
            Sequence displayElements = SequencesKt.flatMap(elementStream, displayMapper);
            ElementBuffer titleBuffer = new ElementBuffer(7);
            // Elements picked by ElementBuffer(6) are flattened into their children, filtered by
            // ElementBuffer(7), and mapped to one ChapterKind per title.
            Sequence titleKinds = SequencesKt.map(SequencesKt.filter(displayElements, titleBuffer), new ElementMapper(data, atomLimit, 2));
            Iterator elementCursor = titleKinds.iterator();
            // First title that names a known chapter kind
            ChapterKind classifiedKind = null;
            while (elementCursor.hasNext()) {
                ChapterKind kind = (ChapterKind) elementCursor.next();
                if (kind != ChapterKind.Other) {
                    classifiedKind = kind;
                    break;
                }
            }
            // A present skipType wins: 1 gives Intro, 2 gives Credits, and any other value gives
            // Other without consulting the titles. Only when skipType is absent does the first
            // classified title decide.
            Long skipType = ChapterParser.findLongValue(atomElements, data, atomLimit, 17800L);
            ChapterKind chapterKind;
            if (skipType != null && skipType.longValue() == 1L) {
                chapterKind = ChapterKind.Intro;
            } else if (skipType != null && skipType.longValue() == 2L) {
                chapterKind = ChapterKind.Credits;
            } else if (skipType == null && classifiedKind != null) {
                chapterKind = classifiedKind;
            } else {
                chapterKind = ChapterKind.Other;
            }
            Long hidden = ChapterParser.findLongValue(atomElements, data, atomLimit, 152L);
            // A hidden value of 1 keeps the chapter and its times but forces its kind to Other.
            chapters.add(new Chapter(startMs, endMs, hidden == null || hidden.longValue() != 1L ? chapterKind : ChapterKind.Other));
        }
        return chapters;
    }

    /**
     * Returns the value of the first element with the given id, read through readElementLong, or
     * null when no element has that id; later duplicates are ignored.
     */
    public static final Long findLongValue(List elements, byte[] data, int end, long id) {
        Object candidate;
        Iterator it = elements.iterator();
        do {
            if (!it.hasNext()) {
                candidate = null;
                break;
            }
            candidate = it.next();
        } while (((EbmlElement) candidate).id != id);
        EbmlElement element = (EbmlElement) candidate;
        if (element != null) {
            return readElementLong(element, data, end);
        }
        return null;
    }

    /**
     * Reads size bytes as a big-endian unsigned number. With 8 bytes the top bit lands in the
     * sign, which readElementLong and parseMp4Chapters reject as negative. Reading past the array
     * throws.
     */
    public static long readUnsignedInt(byte[] bytes, int offset, int size) {
        long result = 0;
        int end = offset + size;
        for (int i = offset; i < end; i++) {
            result = (result << 8) | (((long) bytes[i]) & 255);
        }
        return result;
    }

    /**
     * Reads an unsigned integer element of 1 to 8 bytes. Returns null when its end cannot be
     * resolved within end, when its size is unknown or outside 1 to 8, or when an 8-byte value has
     * its top bit set.
     */
    public static Long readElementLong(EbmlElement element, byte[] data, int end) {
        Integer elementSize = element.resolveSize(end);
        Long size = element.size;
        if (elementSize == null) {
            return null;
        }
        LongRange validSizes = new LongRange(1L, 8L);
        if (size == null) {
            return null;
        }
        long byteCount = size;
        if (!(1L <= byteCount && byteCount <= validSizes.getLast())) {
            return null;
        }
        long value = readUnsignedInt(data, element.dataStart, (int) byteCount);
        if (value < 0) {
            return null;
        }
        return Long.valueOf(value);
    }
}
