/*
 * Growable int array used both as a plain stack and as storage for fixed-size records, chiefly
 * triples pushed with pushTriple. quickSort orders triples in place by their first value and then
 * their second, moving all three ints together through swapTriples. size counts used ints, so
 * triple boundaries hold only while callers push whole records.
 */
package unnamed;

import java.util.Arrays;

public final class IntTripleStack {
    public int[] data;
    public int size;

    public IntTripleStack(int initialCapacity) {
        this.data = new int[initialCapacity];
    }

    public IntTripleStack() {
        this.data = new int[10];
    }

    public int pop() {
        return this.data[--this.size];
    }

    public void push(int value) {
        // Capacity doubles when full, keeping pushes amortized constant time.
        if (this.size >= this.data.length) {
            this.data = Arrays.copyOf(this.data, this.data.length * 2);
        }
        this.data[this.size++] = value;
    }

    /**
     * offset is added to both. pushTriple(1, 2, 10) stores 11, 12, 10.
     */
    public void pushTriple(int first, int second, int offset) {
        // Grows when three or fewer free slots remain, before any of the three writes.
        int index = this.size + 3;
        if (index >= this.data.length) {
            this.data = Arrays.copyOf(this.data, this.data.length * 2);
        }

        this.data[this.size++] = first + offset;
        this.data[this.size++] = second + offset;
        this.data[this.size++] = offset;
    }

    public void pushQuad(int a, int b, int c, int d) {
        int index = this.size + 4;
        if (index >= this.data.length) {
            this.data = Arrays.copyOf(this.data, this.data.length * 2);
        }

        this.data[this.size++] = a;
        this.data[this.size++] = b;
        this.data[this.size++] = c;
        this.data[this.size++] = d;
    }

    /**
     * low and high are start indices of the first and last triple. This is a Lomuto partition with
     * the triple at high as pivot. E.g. (5,1,x),(3,2,y) at 0 and 3: no swap in the loop,
     * swapTriples(0,3) puts (3,2,y) first, and both recursive ranges are empty.
     */
    public void quickSort(int low, int high) {
        if (low >= high) return;

        int i = low - 3;
        for (int j = low; j < high; j += 3) {
            int pivot = data[high];
            boolean shouldSwap =
                    data[j] < pivot ||
                            (data[j] == pivot && data[j + 1] <= data[high + 1]);

            if (shouldSwap) {
                i += 3;
                swapTriples(i, j);
            }
        }

        // The pivot moves to i+3, its final slot; the recursive ranges exclude it, hence i and
        // i+6.
        swapTriples(i + 3, high);
        quickSort(low, i);
        quickSort(i + 6, high);
    }

    public void swapTriples(int i, int j) {
        int t0 = data[i];
        data[i] = data[j];
        data[j] = t0;

        int t1 = data[i + 1];
        data[i + 1] = data[j + 1];
        data[j + 1] = t1;

        int t2 = data[i + 2];
        data[i + 2] = data[j + 2];
        data[j + 2] = t2;
    }
}
