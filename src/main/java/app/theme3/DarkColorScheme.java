/*
 * Builds one dark ColorScheme during class initialisation from the tokens of ColorTokens.INSTANCE
 * and returns that same object from every getDark call. The constructor is filled positionally
 * with 47 token values followed by null, so what each token colours is set only by its place in
 * the list.
 */
package app.theme3;

public abstract class DarkColorScheme {

    /**
     * Blank final, so the static block must assign it exactly once.
     */
    private static final ColorScheme DARK;

    static {
        // Reading INSTANCE here makes ColorTokens initialise before DARK is built.
        ColorTokens instance = ColorTokens.INSTANCE;
        // Order matters: adding, removing or swapping a line moves every later token into another
        // slot. Compared with LightColorScheme, slots 17 to 19, 27 to 33, 37 to 39 and 42 to 44
        // use the same tokens.
        DARK = new ColorScheme(
                instance.darkBrand(),
                instance.darkOnBrand(),
                instance.neutralDark(),
                instance.darkBrandContainer(),
                instance.darkAccent(),
                instance.neutralDark(),
                instance.neutralLight(),
                instance.darkOnBrandContainer(),
                instance.neutralDark(),
                instance.neutralLight(),
                instance.darkBrandContainer(),
                instance.neutralDark(),
                instance.darkBrandContainer(),
                instance.darkAccentContainer(),
                instance.darkAccent(),
                instance.darkAccent(),
                instance.neutral(),
                instance.shadow(),
                instance.overlay(),
                instance.darkBackground(),
                instance.darkBackground(),
                instance.neutral(),
                instance.darkBackground(),
                instance.darkBackground(),
                instance.darkBackground(),
                instance.darkBackground(),
                instance.error(),
                instance.onError(),
                instance.error(),
                instance.error(),
                instance.success(),
                instance.warning(),
                instance.info(),
                instance.darkSubtle(),
                instance.success(),
                instance.success(),
                instance.promotion(),
                instance.link(),
                instance.linkPressed(),
                instance.darkHighlight(),
                instance.darkHighlight(),
                instance.divider(),
                instance.disabled(),
                instance.placeholder(),
                instance.darkBorder(),
                instance.divider(),
                instance.divider(), null);
    }

    public static final ColorScheme getDark() {
        return DARK;
    }
}
