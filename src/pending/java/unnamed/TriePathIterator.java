/*
 * List iterator over a trie of 32-slot Object arrays. It keeps in path the chain of nodes from the
 * root at path[0] down to the leaf at path[depth-1] that holds index. fillPath rebuilds path from
 * a given level downward, and alignPath, called after each step, refills only below the lowest
 * index digit that differs from the digit value a step wraps to. atEnd marks index == size, where
 * path still holds the last element's leaf so previous can return it without a refill.
 */
package unnamed;

public final class TriePathIterator extends IndexedListIterator {
    public Object[] path;
    public int depth;
    public boolean atEnd;

    public TriePathIterator(Object[] root, int index, int size, int depth) {
        super(index, size);
        this.path = new Object[depth];
        this.depth = depth;
        this.atEnd = (index == size);
        this.path[0] = root;
        // At the end position the path is built for index-1, the last element, because index
        // itself has no slot.
        fillPath(index - (atEnd ? 1 : 0), 1);
    }

    public final Object currentElement() {
        // The low 5 bits select the slot in the leaf, e.g. index 70 reads slot 6.
        int index = this.index & 0x1F;
        Object[] node = (Object[]) path[depth - 1];
        return node[index];
    }

    public final void fillPath(int index, int level) {
        // Each level down consumes five bits of index, starting from the highest digit below the
        // root.
        int shift = 5 * (depth - level);
        while (level < depth) {
            Object[] currentNode = (Object[]) path[level - 1];
            int i = Dispatch.indexSegment(index, shift);
            Object nextNode = currentNode[i];
            path[level] = nextNode;
            shift -= 5;
            level++;
        }
    }

    public final void alignPath(int newIndex) {
        int level;
        // Climbs while the digit equals newIndex, e.g. with depth 3 and index stepping from 31 to
        // 32, the lowest digit is 0 and the next is 1, so level becomes 1 and only path[2] is
        // refetched from path[1].
        for (level = 0; Dispatch.indexSegment(index, level) == newIndex; level += 5) {
        }

        if (level > 0) {
            level = depth - (level / 5) - 1;
            fillPath(index, level + 1);
        }
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            Object element = currentElement();
            index++;
            if (index == size) {
                // No realignment at size, so path keeps the last leaf for previous.
                atEnd = true;
            } else {
                alignPath(0);
            }

            return element;
        } else {
            Failures.noSuchElement();
            return null;
        }
    }

    @Override
    public final Object previous() {
        if (hasPrevious()) {
            index--;
            // Coming back from the end, path already points at index size-1.
            if (atEnd) {
                atEnd = false;
                return currentElement();
            } else {
                alignPath(31);
                return currentElement();
            }
        } else {
            Failures.noSuchElement();
            return null;
        }
    }
}
