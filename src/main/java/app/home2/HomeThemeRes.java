/*
 * Three mutable static integers for the primary, secondary and tertiary deal styles.
 */
package app.home2;

public abstract class HomeThemeRes {
    public static int STYLE_DEAL_PRIMARY  = 2132017686;
    public static int STYLE_DEAL_SECONDARY = 2132017687;
    public static int STYLE_DEAL_TERTIARY   = 2132017688;
}
