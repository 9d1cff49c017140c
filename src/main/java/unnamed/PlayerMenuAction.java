package unnamed;

/**
 * The actions of the player's bottom menu (opened with D-pad down), left to right: previous
 * episode, restart from the beginning, next episode, the flag that marks the opening, and the
 * test of the marked skip. IconDrawer draws each one's icon by ordinal (there this enum was
 * called StatusIcon).
 */
public enum PlayerMenuAction {
    Previous,
    Restart,
    Next,
    MarkOpening,
    TestSkip
}
