package unnamed;

/**
 * The switch map of PlayerKeyHandler's menu over PlayerMenuAction (javac's synthetic class, which
 * javac names PlayerKeyHandler$1): case 1 previous episode, 2 next episode, 3 restart, 4 mark the
 * opening, 5 test the marked skip.
 */
public final class PlayerMenuActionSwitchMap {
    public static final int[] $SwitchMap$unnamed$PlayerMenuAction;

    static {
        int[] map = new int[PlayerMenuAction.values().length];
        map[PlayerMenuAction.Previous.ordinal()] = 1;
        map[PlayerMenuAction.Next.ordinal()] = 2;
        map[PlayerMenuAction.Restart.ordinal()] = 3;
        map[PlayerMenuAction.MarkOpening.ordinal()] = 4;
        map[PlayerMenuAction.TestSkip.ordinal()] = 5;
        $SwitchMap$unnamed$PlayerMenuAction = map;
    }

    private PlayerMenuActionSwitchMap() {
    }
}
