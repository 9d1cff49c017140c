/*
 * A contract for turning a value into display text, with an axis object passed in as context.
 */
package unnamed;

public interface ValueFormatter {

    String format(Object value, Object axis);
}
