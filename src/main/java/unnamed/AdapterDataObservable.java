/*
 * Observable subclass that adds no members and keeps the inherited observer registration
 * unchanged.
 */
package unnamed;

import android.database.Observable;

public final class AdapterDataObservable extends Observable {
}
