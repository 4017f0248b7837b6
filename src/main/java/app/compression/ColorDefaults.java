/*
 * Holds one ByteString that is created once when the class loads, and getDefaultColor returns that
 * same instance on every call.
 */
package app.compression;

import okio.ByteString;

public abstract class ColorDefaults {

    private static final ByteString defaultColor = ByteString.v.b("000000ffff");

    public static final ByteString getDefaultColor() {
        return defaultColor;
    }
}
