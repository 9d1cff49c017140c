/*
 * Holds two ItemHolderInfo references and an index, reused through one shared pool that keeps at
 * most 20 idle instances.
 */
package unnamed;

import androidx.core.util.Pools;
import androidx.recyclerview.widget.RecyclerView;

public final class PooledHolder {
   public static final Pools.SimplePool<PooledHolder> POOL = new Pools.SimplePool<>(20);
   public RecyclerView.ItemAnimator.ItemHolderInfo head;
   public RecyclerView.ItemAnimator.ItemHolderInfo tail;
   public int index;

   /**
    * Takes an idle holder or allocates a new one; fields are not reset here, so callers must set
    * every one they read.
    */
   public static PooledHolder obtain() {
      PooledHolder holder = (PooledHolder)POOL.acquire();
      if (holder == null) {
         holder = new PooledHolder();
      }
      return holder;
   }
}
