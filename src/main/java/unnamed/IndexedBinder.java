/*
 * Sequence that can also produce further sequences from an int through two methods.
 */
package unnamed;

import kotlin.sequences.Sequence;

public interface IndexedBinder extends Sequence {
    Sequence bindFirst(int i);

    Sequence bindSecond(int i);
}
