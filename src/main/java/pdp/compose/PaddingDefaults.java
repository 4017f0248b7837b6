package pdp.compose;

import androidx.compose.foundation.layout.x_2;

/**
 * Defaults for padding of PDP Screen content.
 */
public final class PaddingDefaults {
    public static final PaddingDefaults INSTANCE = new PaddingDefaults();
    private static final b0.x_2 contentPadding;

    static {
        float horizontalPadding = 12;
        // Both horizontal sides use 12. The two vertical values are 22 and 16.
        contentPadding = x_2.d(z2.h_2.p(horizontalPadding), z2.h_2.p(22), z2.h_2.p(horizontalPadding), z2.h_2.p(16));
    }

    private PaddingDefaults() {}

    public final b0.x_2 getContentPadding() {
        return contentPadding;
    }
}
