/*
 * Mutable static integer IDs for three deal icon variants.
 */
package app.home2;

public abstract class HomeIcons {
    public static int ICON_DEAL     = 2131230853;
    public static int ICON_DEAL_ALT = 2131230859;
    public static int ICON_DEAL_SMALL =  2131230876;

}
