/*
 * Adds one entry per item to a lazy list through lazyListScope.U. It passes the item count, an
 * item provider and a key provider over the same list, and content built from items,
 * selectedIndex, timestamp and entry.
 */
package unnamed;

import java.util.List;

public final class LazyListContentAction implements ActionFunction {

    public final List items;

    public final int selectedIndex;

    public final long timestamp;

    public final ChannelEntry entry;

    public LazyListContentAction(List list, int i, long j2, ChannelEntry channelEntry) {
        this.items = list;
        this.selectedIndex = i;
        this.timestamp = j2;
        this.entry = channelEntry;
    }

    @Override
    public final Object invoke(Object obj) {
        t71 lazyListScope = (t71) obj;
        lazyListScope.getClass();
        // The count and both providers all read this.items, so they stay in step only while the
        // list is not changed in between.
        lazyListScope.U(this.items.size(), new ItemProvider(new SwitchOperation(12), 3, this.items), new KeyProvider(14, this.items), new lt(-1091073711, new LazyContent(this.items, this.selectedIndex, this.timestamp, this.entry), true));
        return yu2.a;
    }
}
