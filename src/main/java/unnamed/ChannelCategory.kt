package unnamed

/**
 * A theme group of the live channels on the home (CatalogBuilder case 5 calls it Category): its name
 * and the test on a channel's folded "name group" text that puts the channel in it.
 */
class ChannelCategory(@JvmField val name: String, @JvmField val matcher: (String) -> Boolean)
