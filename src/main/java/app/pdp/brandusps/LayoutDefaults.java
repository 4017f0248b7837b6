/*
 * Exposes a fixed default height of 240 dp, held as a raw float, through a singleton getter.
 */
package app.pdp.brandusps;

import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.DpKt;

public final class LayoutDefaults {

    public static final LayoutDefaults INSTANCE = new LayoutDefaults();

    private static final float defaultHeight = DpKt.getDp(240);

  private LayoutDefaults() {
  }

  public final float getDefaultHeight() {
        return defaultHeight;
    }
}
