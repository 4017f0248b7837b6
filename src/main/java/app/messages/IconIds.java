/*
 * Holds three public static int identifiers, one for each icon size.
 */
package app.messages;

public abstract class IconIds {
    public static int iconSmall = 2131230860;

    public static int iconMedium = 2131230861;

    public static int iconLarge = 2131230862;
}
