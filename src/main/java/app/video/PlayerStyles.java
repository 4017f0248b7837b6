/*
 * Singleton holding two PlayerControlStyle values, each built once in the static initializer from
 * ControlStyleDefaults.INSTANCE. The getters return those same shared objects on every call.
 */
package app.video;

import player.controls.ControlStyleDefaults;

public final class PlayerStyles {
    public static final PlayerStyles instance = new PlayerStyles();

    private static final PlayerControlStyle primaryStyle;

    private static final PlayerControlStyle secondaryStyle;

    static {
        ControlStyleDefaults controlStyleDefaults = ControlStyleDefaults.INSTANCE;
        primaryStyle = new PlayerControlStyle(controlStyleDefaults.getPrimaryStyle());
        // The secondary style wraps the defaults' disabled style, not a separate secondary one.
        secondaryStyle = new PlayerControlStyle(controlStyleDefaults.getDisabledStyle());
    }

    private PlayerStyles() {
    }

    public final PlayerControlStyle getSecondaryStyle() {
        return secondaryStyle;
    }

    public final PlayerControlStyle getPrimaryStyle() {
        return primaryStyle;
    }
}
