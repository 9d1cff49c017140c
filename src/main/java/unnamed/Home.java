/*
 * Screen value that wraps a HomeViewModel; equality, hashing and the string form all delegate to
 * that model.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class Home implements AppScreen {
    public final HomeViewModel state;

    public Home(HomeViewModel homeViewModel) {
        // Calling getClass() throws NullPointerException on a null model, so a Home never holds
        // null.
        homeViewModel.getClass();
        this.state = homeViewModel;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Home)) {
            return false;
        }
        Home home = (Home) obj;
        if (!Intrinsics.areEqual(this.state, home.state)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.state.hashCode();
    }

    @Override
    public final String toString() {
        return "Home(state=" + this.state + ")";
    }
}
