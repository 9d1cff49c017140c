package unnamed;

/**
 * A checked exception, so callers must catch or declare it.
 */
public final class DataException extends Exception {

  /** Creates an instance with no message. */
  public DataException() {}

  /**
   * Creates an instance with a message.
   *
   * @param message The message.
   */
  public DataException(String message) {
    super(message);
  }
}
