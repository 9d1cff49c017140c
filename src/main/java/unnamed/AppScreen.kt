package unnamed

/**
 * The route of the root screen: the setup form, the loading screen, the home (Home) or the offline
 * message (OfflineMessage). Not sealed: Home and OfflineMessage are Java classes.
 */
interface AppScreen

/**
 * The setup form (mode, server, user, password or list address). Also shown when a load fails
 * and when the server disconnects the account.
 */
data object SetupState : AppScreen

/** The loading screen while a channel list is fetched. */
data object LoadingState : AppScreen
