/*
 * Builds a fixed map that looks up a route for an ordered pair of channel codes. It has three
 * entries: the primary channel to itself, primary to secondary, and secondary to primary.
 */
package unnamed;

public abstract class ConversionTable {

  public static final ConversionMap conversionTable;

  static {
    ChannelPair selfPlay = new ChannelPair(
        ChannelConstants.PRIMARY,
        ChannelConstants.PRIMARY,
        1
    );

    ChannelRoute primaryToSecondary = new ChannelRoute(
        ChannelConstants.PRIMARY,
        ChannelConstants.SECONDARY,
        0
    );

    ChannelRoute secondaryToPrimary = new ChannelRoute(
        ChannelConstants.SECONDARY,
        ChannelConstants.PRIMARY,
        0
    );

    ConversionMap unusedDefault = ConversionMaps.DEFAULT;
    var table = new ConversionMap();
    var caps1 = ChannelConstants.PRIMARY;
    // keys hold the first code in the low six bits and the second code above them
    table.put(caps1.code | (caps1.code << 6), selfPlay);

    // Swapping the two codes yields a different key, so the two directions are separate entries.
    // Each code must fit in six bits (0–63), or the keys of different pairs could collide.
    table.put(
        ChannelConstants.PRIMARY.code | (ChannelConstants.SECONDARY.code << 6),
        primaryToSecondary
    );
    table.put(
        ChannelConstants.SECONDARY.code | (ChannelConstants.PRIMARY.code << 6),
        secondaryToPrimary
    );

    conversionTable = table;
  }
}
