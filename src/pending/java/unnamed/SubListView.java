/*
 * Presents a bounds-checked window of a SourceList: get shifts each index by offset into the
 * source, and subList builds a new window on the same source.
 */
package unnamed;

import java.util.List;

// Read-only view over the range [offset, offset + size) of another list.
public final class SubListView extends BaseList {
	public final SourceList source;
	public final int offset;
	public final int size;

	public SubListView(SourceList source, int fromIndex, int toIndex) {
		super(0);
		this.source = source;
		this.offset = fromIndex;
		// The bounds are checked against the source's size before the window size is stored.
		RuntimeHelpers.checkRange(fromIndex, toIndex, source.getSize());
		this.size = toIndex - fromIndex;
	}

	@Override
	public final int getSize() {
		return this.size;
	}

	@Override
	public final Object get(int index) {
		RuntimeHelpers.checkIndex(index, this.size);
		return this.source.get(this.offset + index);
	}

	@Override
	public final List subList(int fromIndex, int toIndex) {
		RuntimeHelpers.checkRange(fromIndex, toIndex, this.size);
		SourceList source = this.source;
		int offset = this.offset;
		// Offsets are added together, so views never nest: a view at offset 5 asked for [2, 4)
		// becomes a view of source indices [7, 9).
		return new SubListView(source, fromIndex + offset, offset + toIndex);
	}
}
