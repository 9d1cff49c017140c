package unnamed;

/**
 * One chapter read from a video file: its start in milliseconds, its end when the file gives one,
 * and its kind.
 */
public final class Chapter {
    public final long startMs;
    public final Long endMs;
    public final ChapterKind kind;

    public Chapter(long startMs, Long endMs, ChapterKind kind) {
        this.startMs = startMs;
        this.endMs = endMs;
        this.kind = kind;
    }
}
