/*
 * Holds one int as a snapshot state object whose value lives in a chain of IntRecord entries
 * headed by state. Reads resolve the record visible to the current snapshot through
 * SnapshotRuntime.readable. Writes take SnapshotRuntime.lock, get a writable record for the
 * current snapshot, store the value there, and notify only after the lock is released. Parceling
 * writes just the current int.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableMutableIntState extends StateObjectBase implements Parcelable, MutableSnapshotValue, ValueHolder, ChannelCallbacks {
    public static final Parcelable.Creator<ParcelableMutableIntState> CREATOR = new StateCreator(2);
    public IntRecord state;

    public ParcelableMutableIntState(int value) {
        IntRecord stateRecord = new IntRecord(value);
        // When a snapshot holder is set, a second record tagged with snapshotId 1 and holding the
        // same value is chained after the head.
        boolean useSnapshot = SnapshotRuntime.currentSnapshotHolder.get() != null;
        if (useSnapshot) {
            IntRecord secondRecord = new IntRecord(value);
            secondRecord.snapshotId = 1;
            stateRecord.next = secondRecord;
        }
        state = stateRecord;
    }

    @Override
    public final ValueRecord getFirstRecord() {
        return state;
    }

    @Override
    public final ValueRecord mergeRecords(ValueRecord previous, ValueRecord current, ValueRecord applied) {
        IntRecord current2 = (IntRecord) current;
        IntRecord applied2 = (IntRecord) applied;
        // Accepts the current record only when current and applied hold the same int, e.g. both 5;
        // any other pair, such as 5 and 6, gives null, and previous is not consulted.
        return current2.value == applied2.value ? current : null;
    }

    @Override
    public final void setFirstRecord(ValueRecord record) {
        state = (IntRecord) record;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final MutationPolicy getSnapshotPolicy() {
        return SharedPolicySingleton.STRUCTURAL_EQUALITY;
    }

    @Override
    public final Object getValue() {
        return Integer.valueOf(readValue());
    }

    public final int readValue() {
        IntRecord currentState = (IntRecord) SnapshotRuntime.readable(state, this);
        return currentState.value;
    }

    public final void setIntValue(int value) {
        IntRecord record = (IntRecord) SnapshotRuntime.current(state);
        // An unchanged value skips both the lock and the write notification.
        if (record.value != value) {
            IntRecord head = state;
            Object lock = SnapshotRuntime.lock;
            SnapshotHandle snapshot;
            synchronized (lock) {
                snapshot = SnapshotRuntime.currentSnapshot();
                // Finding or creating the writable record and storing the value happen together
                // under the lock.
                IntRecord newRecord = (IntRecord) SnapshotRuntime.overwritableRecord(head, this, snapshot, record);
                newRecord.value = value;
            }

            // Runs after the lock is released, with the snapshot captured inside it.
            SnapshotRuntime.notifyWrite(snapshot, this);
        }
    }


    @Override
    public final void setValue(Object value) {
        // Values that are not a Number throw ClassCastException.
        setIntValue(((Number) value).intValue());
    }

    @Override
    public final String toString() {
        return "MutableIntState(value=" + ((IntRecord) SnapshotRuntime.current(state)).value + ")@" + hashCode();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Only the int goes into the parcel, read through the current snapshot.
        parcel.writeInt(readValue());
    }
}
