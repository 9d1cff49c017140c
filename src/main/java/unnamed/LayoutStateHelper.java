/*
 * Mutable cursor state for laying out RecyclerView children one at a time. getViewForPosition
 * hands out the view for currentPosition. It takes that view from scrapList when the list is set
 * and from the Recycler otherwise. In both cases it moves currentPosition on, either by
 * itemDirection or, through findNearestView, to the next scrap position. The remaining fields are
 * not read by these two methods.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.Recycler;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import java.util.List;

public final class LayoutStateHelper {
    public boolean infinite;
    public int scrollingOffset;
    public int extraSpace;
    public int lastScrollDelta;
    public int layoutOffset;
    public int firstPosition;
    public int currentPosition;
    public int itemDirection;
    public int visibleCount;
    public int availableSpace;
    public boolean isPreLayout;
    public List scrapList;

    /**
     * With scrapList set, returns the first scrap view that is not removed and whose layout
     * position equals currentPosition, or null if there is none. The Recycler is not consulted in
     * that mode.
     */
    public final View getViewForPosition(Recycler recycler) {
        View view;
        List list = this.scrapList;
        if (list != null) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                view = ((ViewHolder) this.scrapList.get(i)).itemView;
                RecyclerView.LayoutParams recyclerLayoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
                if (!recyclerLayoutParams.isItemRemoved() && this.currentPosition == recyclerLayoutParams.getViewLayoutPosition()) {
                    // Moves currentPosition past the view just handed out, to the nearest
                    // remaining scrap position.
                    findNearestView(view);
                    return view;
                }
            }
            view = null;
        } else {
            // Recycler path: fetch, then step. For example, position 5 with itemDirection -1
            // leaves currentPosition at 4.
            view = recycler.getViewForPosition(this.currentPosition);
            this.currentPosition += this.itemDirection;
        }
        return view;
    }

    public final void findNearestView(View view) {
        View candidate;
        // Requires scrapList to be non-null.
        int size = this.scrapList.size();
        View nearest = null;
        int minDistance = Integer.MAX_VALUE;
        int index = 0;
        while (index < size) {
            candidate = ((ViewHolder) this.scrapList.get(index)).itemView;
            RecyclerView.LayoutParams recyclerLayoutParams = (RecyclerView.LayoutParams) candidate.getLayoutParams();
            // Skips the view just returned and any removed items.
            if (candidate != view && !recyclerLayoutParams.isItemRemoved()) {
                // Distance is measured along itemDirection. With currentPosition 3 and direction
                // 1, a view at 7 gives 4. A view at 1 gives -2, which lies behind and is ignored.
                int distance = (recyclerLayoutParams.getViewLayoutPosition() - this.currentPosition) * this.itemDirection;
                if (distance < 0) {
                } else if (distance < minDistance) {
                    // An exact match cannot be beaten, so the scan stops here.
                    if (distance == 0) {
                        nearest = candidate;
                        break;
                    } else {
                        minDistance = distance;
                        nearest = candidate;
                    }
                }
            }
            index++;
        }
        if (nearest == null) {
            // -1 marks that no scrap view lies ahead.
            this.currentPosition = -1;
        } else {
            this.currentPosition = ((RecyclerView.LayoutParams) nearest.getLayoutParams()).getViewLayoutPosition();
        }
    }
}
