package unnamed

/**
 * A failure of the channel source (server, login or list) whose message is meant for the user and is
 * shown as it is: the loading route turns it into the form's error or the offline message.
 */
open class ServerException(message: String) : Exception(message)

/**
 * The server refused the account: wrong user or password, or a subscription that is not active.
 * Retrying cannot help, so the loading route goes back to the form.
 */
class InvalidCredentialsException(message: String) : ServerException(message)
