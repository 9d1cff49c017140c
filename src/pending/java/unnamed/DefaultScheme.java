package unnamed;

public abstract class DefaultScheme {

	/**
	 * DEFAULT and DefaultDispatcher.INSTANCE are the same object.
	 */
	public static final DefaultDispatcher DEFAULT = DefaultDispatcher.INSTANCE;

	static {
		// reading SchemeConstants makes it initialize together with this class
		int level = SchemeConstants.LEVEL;
	}
}
