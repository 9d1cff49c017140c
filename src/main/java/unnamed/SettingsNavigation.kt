package unnamed

/** Shows the settings screen in place of the home's browse or player screen (MainScreen). */
internal fun openSettings(route: Home) {
    route.state.settingsOpen.value = true
}

/** Leaves the settings screen: the home's browse or player screen comes back as it was left. */
internal fun closeSettings(route: Home) {
    route.state.settingsOpen.value = false
}
