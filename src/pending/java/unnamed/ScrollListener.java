/*
 * Forwards each scroll change reported by a ViewTreeObserver to the host's refresh. It only takes
 * effect once registered with addOnScrollChangedListener.
 */
package unnamed;

import android.view.ViewTreeObserver;

public final class ScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final ScrollTarget host;

    public ScrollListener(ScrollTarget host) {
        this.host = host;
    }

    @Override
    public final void onScrollChanged() {
        this.host.refresh();
    }
}
