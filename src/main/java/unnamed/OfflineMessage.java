/*
 * Screen state carrying an offline message; it is compared, hashed and printed by that message
 * alone.
 */
package unnamed;

public final class OfflineMessage implements AppScreen {

    public final String message;

    public OfflineMessage(String message) {
        this.message = message;
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity short-circuits to true; otherwise only another OfflineMessage with an equal
        // message string matches.
        if (this != obj) {
            if (obj instanceof OfflineMessage) {
                OfflineMessage that = (OfflineMessage) obj;
                if (message.equals(that.message)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String text = message;
        return text.hashCode();
    }

    @Override
    public final String toString() {
        return "Offline(message=" + message + ")";
    }
}
