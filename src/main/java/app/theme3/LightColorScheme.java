/*
 * Builds the light counterpart of the dark scheme: one ColorScheme created from
 * ColorTokens.INSTANCE when the class initialises and shared by every getLight call. Its 47
 * positional token arguments plus a trailing null match the dark list in count, with light
 * variants in the brand, accent, background, subtle, highlight and border slots.
 */
package app.theme3;

public abstract class LightColorScheme {

    /**
     * Assigned once in the static block and never replaced.
     */
    private static final ColorScheme LIGHT;

    static {
        ColorTokens instance = ColorTokens.INSTANCE;
        // Positional arguments: slots 34 to 36 all take lightSubtle and slots 45 to 47 all take
        // lightBorder. In those places the dark list uses darkSubtle then success twice, and
        // darkBorder then divider twice. A moved line shifts every later slot.
        LIGHT = new ColorScheme(
                instance.lightBrand(),
                instance.lightOnBrand(),
                instance.neutralLight(),
                instance.lightBrandContainer(),
                instance.lightAccent(),
                instance.lightOnBrand(),
                instance.neutralDark(),
                instance.lightOnBrandContainer(),
                instance.neutralDark(),
                instance.neutralLight(),
                instance.lightBrandContainer(),
                instance.neutralLight(),
                instance.lightBrandContainer(),
                instance.lightAccentContainer(),
                instance.lightAccent(),
                instance.lightAccent(),
                instance.neutral(),
                instance.shadow(),
                instance.overlay(),
                instance.neutralDark(),
                instance.lightBackground(),
                instance.neutralDark(),
                instance.neutralDark(),
                instance.lightBackground(),
                instance.lightBackground(),
                instance.neutralDark(),
                instance.error(),
                instance.onError(),
                instance.error(),
                instance.error(),
                instance.success(),
                instance.warning(),
                instance.info(),
                instance.lightSubtle(),
                instance.lightSubtle(),
                instance.lightSubtle(),
                instance.promotion(),
                instance.link(),
                instance.linkPressed(),
                instance.lightHighlight(),
                instance.lightHighlight(),
                instance.divider(),
                instance.disabled(),
                instance.placeholder(),
                instance.lightBorder(),
                instance.lightBorder(),
                instance.lightBorder(), null);
    }

    /**
     * No copy is made; every caller receives the LIGHT object itself.
     */
    public static final ColorScheme getLight() {
        return LIGHT;
    }
}
