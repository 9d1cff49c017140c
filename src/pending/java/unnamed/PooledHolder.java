package unnamed;

public final class PooledHolder {
   public static final PlaybackInfo2 POOL = new PlaybackInfo2(20, 6);
   public ItemInfo head;
   public ItemInfo tail;
   public int index;

   /**
    * Reuses a pooled instance when acquire returns one, otherwise allocates. Fields are not reset
    * here.
    */
   public static PooledHolder obtain() {
      PooledHolder holder = (PooledHolder)POOL.acquire();
      if (holder == null) {
         holder = new PooledHolder();
      }
      return holder;
   }
}
