/*
 * Holds an index permutation together with its inverse and can grow it by random insertions.
 * deriveRandomPermutation returns a new, longer Permutation whose Random is seeded from this
 * one's, so a chain of derivations can be reproduced from the first seed.
 */
package unnamed;

import java.util.Arrays;
import java.util.Random;

public final class Permutation {
    public final int[] permutation;
    public final Random random;
    public final int[] inverse;

    /**
     * Sets inverse[v] = i for each position i that holds value v. The values must be distinct and
     * within 0..length-1; otherwise an index goes out of bounds or an inverse slot is written
     * twice.
     */
    public Permutation(int[] permutation, Random random) {
        this.permutation = permutation;
        this.random = random;
        this.inverse = new int[permutation.length];
        for (int i = 0; i < permutation.length; i++) {
            this.inverse[permutation[i]] = i;
        }
    }

    /**
     * Inserts the new values 0..count-1, in shuffled order, at random sorted positions, and shifts
     * the old non-negative values up by count. Example: [1,0] with count 1 and insertion point 1
     * gives [2,0,1].
     */
    public final Permutation deriveRandomPermutation(int count) {
        int[] insertionPoints = new int[count];
        int[] insertedValues = new int[count];
        for (int i = 0; i < count; i++) {
            insertionPoints[i] = this.random.nextInt(this.permutation.length + 1);
            int swapIndex = this.random.nextInt(i + 1);
            // This is an inside-out shuffle: it builds a random ordering of 0..i one step at a
            // time.
            insertedValues[i] = insertedValues[swapIndex];
            insertedValues[swapIndex] = i;
        }
        Arrays.sort(insertionPoints);
        int[] result = new int[this.permutation.length + count];
        int length = result.length;
        int inserted = 0;
        int source = 0;
        for (int i = 0; i < length; i++) {
            if (inserted < count && source == insertionPoints[inserted]) {
                result[i] = insertedValues[inserted];
                inserted++;
            } else {
                int nextSource = source + 1;
                int value = this.permutation[source];
                result[i] = value;
                if (value >= 0) {
                    result[i] = value + count;
                }
                source = nextSource;
            }
        }
        return new Permutation(result, new Random(this.random.nextLong()));
    }

    public Permutation() {
        this(new Random());
    }

    public Permutation(Random random) {
        this(new int[0], random);
    }
}
