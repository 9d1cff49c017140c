/*
 * Callback receiving an offset, a length and a float progress value.
 */
package unnamed;

public interface RangeListener {
    void onRange(long offset, long length, float progress);
}
