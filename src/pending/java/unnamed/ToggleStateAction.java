package unnamed;

/**
 * Both kinds behave the same. Each records the checked state and, only when checked, makes value
 * the selection.
 */
public final class ToggleStateAction implements ActionFunction {

    public final int kind;

    public final StyleValue value;

    public final ChannelCallbacks checkedState;

    public final ChannelCallbacks selection;

    public ToggleStateAction(StyleValue styleValue, ChannelCallbacks channelCallbacks, ChannelCallbacks channelCallbacks2, int i) {
        this.kind = i;
        this.value = styleValue;
        this.checkedState = channelCallbacks;
        this.selection = channelCallbacks2;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        yu2 unit = yu2.a;
        ChannelCallbacks channelCallbacks = this.selection;
        ChannelCallbacks channelCallbacks2 = this.checkedState;
        StyleValue styleValue = this.value;
        ToggleEvent toggleEvent = (ToggleEvent) obj;
        toggleEvent.getClass();
        switch (i) {
            case 0:
                channelCallbacks2.setValue(toggleEvent.isChecked());
                // Unchecking never clears the selection. It keeps whatever was chosen last.
                if (toggleEvent.isChecked()) {
                    channelCallbacks.setValue(styleValue);
                }
                return unit;
            default:
                channelCallbacks2.setValue(toggleEvent.isChecked());
                if (toggleEvent.isChecked()) {
                    channelCallbacks.setValue(styleValue);
                }
                return unit;
        }
    }
}
