package unnamed;

import androidx.collection.MutableIntObjectMap;
import androidx.compose.ui.graphics.colorspace.ColorSpaces;
import androidx.compose.ui.graphics.colorspace.ConnectAdapters;
import androidx.compose.ui.graphics.colorspace.Connector;

/**
 * Maps an ordered pair of channels to how one is handled against the other. It is built once, at
 * class load.
 */
public abstract class ConversionTable {

  public static final MutableIntObjectMap conversionTable;

  static {
    // Same channel on both sides, carrying 1 where the cross routes below carry 0.
    Connector selfPlay = ConnectAdapters.connect(
        ColorSpaces.INSTANCE.getSrgb(),
        ColorSpaces.INSTANCE.getSrgb(),
        1
    );

    Connector primaryToSecondary = ConnectAdapters.connect(
        ColorSpaces.INSTANCE.getSrgb(),
        ColorSpaces.INSTANCE.getOklab(),
        0
    );

    Connector secondaryToPrimary = ConnectAdapters.connect(
        ColorSpaces.INSTANCE.getOklab(),
        ColorSpaces.INSTANCE.getSrgb(),
        0
    );

    MutableIntObjectMap unusedDefault = Defaults2.DEFAULT_CONFIG;
    var table = new MutableIntObjectMap();
    var caps1 = ColorSpaces.INSTANCE.getSrgb();
    // keys hold the first code in the low six bits and the second code above them
    table.put(caps1.getId$ui_graphics_release() | (caps1.getId$ui_graphics_release() << 6), selfPlay);

    // Each direction needs its own entry because the packed key is ordered. Codes above 63 would
    // spill into the second field.
    table.put(
        ColorSpaces.INSTANCE.getSrgb().getId$ui_graphics_release() | (ColorSpaces.INSTANCE.getOklab().getId$ui_graphics_release() << 6),
        primaryToSecondary
    );
    table.put(
        ColorSpaces.INSTANCE.getOklab().getId$ui_graphics_release() | (ColorSpaces.INSTANCE.getSrgb().getId$ui_graphics_release() << 6),
        secondaryToPrimary
    );

    conversionTable = table;
  }
}
