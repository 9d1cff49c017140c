/*
 * A focus-change callback that syncs a PainterSource's focused state and reacts to the change. It
 * starts or stops an input session, launches a LaunchBlock on host when focus is gained, and calls
 * onChange with null when focus is lost.
 */
package unnamed;

public final class StateUpdateLambda extends FunctionBase implements ActionFunction {
    public final PainterSource state;
    public final boolean enabled;

    public final InputService scope;
    public final SizeHolder transition;

    public final InputOptions launcher;
    public final ColorFilterSource dispatcher;
    public final ChangeHandler onChange;
    public final JobScope host;
    public final EventDispatcher job;

    public StateUpdateLambda(PainterSource state, boolean enabled, InputService scope, SizeHolder transition, InputOptions launcher, ColorFilterSource dispatcher, ChangeHandler onChange, JobScope host, EventDispatcher job) {
        super(1);
        this.state = state;
        this.enabled = enabled;
        this.scope = scope;
        this.transition = transition;
        this.launcher = launcher;
        this.dispatcher = dispatcher;
        this.onChange = onChange;
        this.host = host;
        this.job = job;
    }

    @Override
    public final Object invoke(Object p1) {
        FocusChange update = (FocusChange) p1;
        // A repeated event with the focus value already held does nothing.
        if (this.state.hasFocus() != update.isFocused()) {
            boolean z = update.isFocused();

            this.state.focusedState.setValue(Boolean.valueOf(z));

            // When enabled is false the session is always stopped, even if focus was just gained.
            if (!this.state.hasFocus() || !this.enabled) {
                InputSessionHelper.stop(this.state);
            } else {
                InputSessionHelper.start(this.scope, this.state, this.transition, this.launcher, this.dispatcher);
            }
            if (update.isFocused()) {
                DirectionInfo direction = this.state.direction();
                // Without a direction, nothing is launched.
                if (direction != null) {

                    LaunchBlock launchAction = new LaunchBlock(this.job, this.transition, this.state, direction, this.dispatcher, null, 3);
                    // The block runs on host; job is only handed into the block.
                    CoroutineBuilders.launch(this.host, null, launchAction, 3);
                }
            }
            if (!update.isFocused()) {

                this.onChange.handle(null);
            }
        }
        return Unit.INSTANCE;
    }
}
