/*
 * Maps a request code to a string key and stores an arriving activity result under that key in
 * savedState.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import androidx.activity.result.ActivityResult;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class ResultRegistry {
    /**
     * Boxed request code to key; onActivityResult looks up here first.
     */
    public final LinkedHashMap requestKeys = new LinkedHashMap();
    public final LinkedHashMap callbacks = new LinkedHashMap();
    public final ArrayList keysInOrder = new ArrayList();
    public final transient LinkedHashMap pendingResults = new LinkedHashMap();
    public final LinkedHashMap pendingRemovals = new LinkedHashMap();
    public final Bundle savedState = new Bundle();

    public ResultRegistry() {
        new LinkedHashMap();
    }

    /**
     * Returns false when requestCode has no key. When no pending result is registered for the key,
     * it drops any pending removal, saves resultCode and data as an ActivityResult parcelable and
     * returns true.
     */
    public final boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        String key = (String) requestKeys.get(Integer.valueOf(requestCode));
        if (key == null) {
            return false;
        } else if (pendingResults.get(key) == null) {
            pendingRemovals.remove(key);
            ActivityResult parcelable = new ActivityResult(resultCode, data);
            savedState.putParcelable(key, parcelable);
            return true;
        } else {
            java.util.Objects.requireNonNull(null);
            return false;
        }
    }

}
