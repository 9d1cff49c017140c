package unnamed;

public final class ToggleState implements ToggleHolder {
    public final MutableState checked;

    /**
     * The checked flag is held in a state compared structurally, so writing an equal Boolean is
     * not a change.
     */
    public ToggleState(boolean z) {
        this.checked = State.mutableStateOf(Boolean.valueOf(z), SharedPolicySingleton.STRUCTURAL_EQUALITY);
    }
}
