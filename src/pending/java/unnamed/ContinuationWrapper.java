/*
 * Continuation that stores the value it is resumed with, then re-enters its owner's execute with
 * itself and returns whatever execute returns.
 */
package unnamed;

public final class ContinuationWrapper extends ContinuationBase {
	public Object result;
	/**
	 * Only the sign bit is changed on resume; the OR keeps the other bits as they were.
	 */
	public int state;
	public final CompositionMetadata owner;
	public CompositionMetadata delegate;

	public ContinuationWrapper(CompositionMetadata owner, ContinuationBase completion) {
		super(completion);
		this.owner = owner;
	}

	@Override
	public final Object resumeWith(Object result) {
		this.result = result;
		// mark the state as resumed before re-entering the owner
		this.state |= Integer.MIN_VALUE;
		return this.owner.execute(this);
	}
}
