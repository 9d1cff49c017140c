/*
 * Holds every argument of a drawPlayerOverlay call and makes the same call again when invoked with
 * a composer and changed flags. The fields are passed by position, in the order the constructor
 * takes them, so their names do not change which overlay parameter each one fills. Nothing is
 * computed at construction; all work happens in invoke.
 */
package unnamed;

import java.util.List;

public final class ChannelListLambda implements ComposeFunction2 {
    public final ActionFunction emptyContent;
    public final ActionFunction errorContent;
    public final ActionFunction footerContent;
    public final ActionFunction headerContent;
    public final ActionFunction leadingContent;
    public final ActionFunction overlayContent;
    public final ActionFunction trailingContent;
    public final List channels;
    public final ChannelPlayer theme;
    public final ComposableContent listContent;
    public final ComposeFunction2 itemTemplate;
    public final ComposeFunction2 toolbarContent;
    public final HomeViewModel selectedChannel;
    public final StreamRepository scrollState;
    public final ValueSupplier clickHandler;
    public final boolean isLoading;
    public final boolean showBadge;
    public final boolean showDivider;
    public final boolean showFooter;
    public final boolean showHeader;
    public final int selectedIndex;
    public final int flags;
    public final long delayMillis;

    /**
     * Each argument is stored in the field of the same name, and flags is kept for invoke.
     */
    public ChannelListLambda(List channels, int selectedIndex, boolean isLoading, long delayMillis, boolean showHeader, boolean showFooter, boolean showBadge, boolean showDivider, ActionFunction headerContent, ActionFunction footerContent, ActionFunction emptyContent, ActionFunction errorContent, ComposeFunction2 itemTemplate, ComposableContent listContent, StreamRepository scrollState, HomeViewModel selectedChannel, ComposeFunction2 toolbarContent, ActionFunction leadingContent, ActionFunction trailingContent, ActionFunction overlayContent, ChannelPlayer theme, ValueSupplier clickHandler, int changedFlags, int flags) {
        this.channels = channels;
        this.selectedIndex = selectedIndex;
        this.isLoading = isLoading;
        this.delayMillis = delayMillis;
        this.showHeader = showHeader;
        this.showFooter = showFooter;
        this.showBadge = showBadge;
        this.showDivider = showDivider;
        this.headerContent = headerContent;
        this.footerContent = footerContent;
        this.emptyContent = emptyContent;
        this.errorContent = errorContent;
        this.itemTemplate = itemTemplate;
        this.listContent = listContent;
        this.scrollState = scrollState;
        this.selectedChannel = selectedChannel;
        this.toolbarContent = toolbarContent;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.overlayContent = overlayContent;
        this.theme = theme;
        this.clickHandler = clickHandler;
        this.flags = flags;
    }

    @Override // unnamed.ComposeFunction2
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).getClass();
        // The Integer changed argument is only cast and null-checked. The two flag arguments are
        // derived through WatchdogConstants.changedFlags, one from the constant 1 and one from the
        // stored flags. The composer is cast to hu before the call.
        PlayerUiKt.drawPlayerOverlay(this.channels, this.selectedIndex, this.isLoading, this.delayMillis, this.showHeader, this.showFooter, this.showBadge, this.showDivider, this.headerContent, this.footerContent, this.emptyContent, this.errorContent, this.itemTemplate, this.listContent, this.scrollState, this.selectedChannel, this.toolbarContent, this.leadingContent, this.trailingContent, this.overlayContent, this.theme, this.clickHandler, (hu) composer, WatchdogConstants.changedFlags(1), WatchdogConstants.changedFlags(this.flags));
        return yu2.a;
    }
}
