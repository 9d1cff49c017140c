/*
 * Wraps a ChannelPlayer and four ql1 states as a one-argument callable. The constructor passes
 * arity 1 and the name and descriptor of PlayerScreenKt's actionEnabled to co0. a() casts its
 * argument to PlayerAction, forwards it together with the captured objects to
 * PlayerUiKt.handleKeyAction, and returns that result.
 */
package unnamed;

public final class PlayerActionEnabled extends co0 implements sn0 {
    public final ChannelPlayer controller;
    public final ql1 stateOne;
    public final ql1 stateTwo;
    public final ql1 stateThree;
    public final ql1 stateFour;

    /**
     * The four states are stored in the order given and reach handleKeyAction in that same order,
     * so swapping arguments here changes which state each parameter receives.
     */
    public PlayerActionEnabled(ChannelPlayer channelPlayer, ql1 firstState, ql1 secondState, ql1 thirdState, ql1 fourthState) {
        super(1, PlayerScreenKt.class, "actionEnabled", "PlayerScreen$actionEnabled(Lcom/calrolin/tv/PlaybackController;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Lcom/calrolin/tv/PlayerAction;)Z", 0);
        this.controller = channelPlayer;
        this.stateOne = firstState;
        this.stateTwo = secondState;
        this.stateThree = thirdState;
        this.stateFour = fourthState;
    }

    @Override
    public final Object a(Object obj) {
        PlayerAction action = (PlayerAction) obj;
        // getClass throws NullPointerException on a null action before anything is forwarded; an
        // argument that is not a PlayerAction already fails at the cast above.
        action.getClass();
        ChannelPlayer channelPlayer = this.controller;
        ql1 stateOne = this.stateOne;
        ql1 stateTwo = this.stateTwo;
        ql1 stateThree = this.stateThree;
        ql1 stateFour = this.stateFour;
        return PlayerUiKt.handleKeyAction(channelPlayer, stateOne, stateTwo, stateThree, stateFour, action);
    }
}
