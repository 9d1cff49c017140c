/*
 * Callbacks for an item inserted, moved, changed or removed in a source; only the first three take
 * canDismiss.
 */
package unnamed;

public interface ChangeListener {
    void onInsert(ChangeSource source, ChangeItem item, boolean canDismiss, int title);
    void onMoved(ChangeSource source, ChangeItem item, boolean canDismiss);
    void onChanged(ChangeSource source, ChangeItem item, boolean canDismiss);
    void onRemoved(ChangeSource source, ChangeItem item);
}
