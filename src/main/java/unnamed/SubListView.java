package unnamed;

import java.util.List;

import com.google.common.base.Preconditions;
import kotlin.collections.AbstractList;

// Read-only view over the range [offset, offset + size) of another list.
public final class SubListView extends AbstractList {
	/**
	 * offset and size are fixed at construction, so get always reads from the same window of
	 * source.
	 */
	public final AbstractList source;
	public final int offset;
	public final int size;

	/**
	 * The range is checked against source's size before size is derived. Example: fromIndex 3,
	 * toIndex 7 gives size 4.
	 */
	public SubListView(AbstractList source, int fromIndex, int toIndex) {
		super();
		this.source = source;
		this.offset = fromIndex;
		Preconditions.checkPositionIndexes(fromIndex, toIndex, source.getSize());
		this.size = toIndex - fromIndex;
	}

	@Override
	public final int getSize() {
		return this.size;
	}

	@Override
	public final Object get(int index) {
		// index is checked against this view's size, so reads never reach past toIndex in source.
		Preconditions.checkElementIndex(index, this.size);
		return this.source.get(this.offset + index);
	}

	@Override
	public final List subList(int fromIndex, int toIndex) {
		// Nested views point at the same source with offsets added. Example: offset 5, subList(2,
		// 4) covers source [7, 9).
		Preconditions.checkPositionIndexes(fromIndex, toIndex, this.size);
		AbstractList source = this.source;
		int offset = this.offset;
		return new SubListView(source, fromIndex + offset, offset + toIndex);
	}
}
