package unnamed;

/**
 * What a chapter of a video file marks: the opening (intro), the closing credits, or anything else.
 */
public enum ChapterKind {
    Intro,
    Credits,
    Other
}
