/*
 * One public static int field, appTheme, which is not final and can be reassigned by any code.
 */
package app.res.themes;

public abstract class ThemeResources {

    public static int appTheme = 2131820553;
}
