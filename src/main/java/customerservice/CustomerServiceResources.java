/*
 * Seven public static int resource identifiers with consecutive values, one per field below.
 */
package customerservice;

public abstract class CustomerServiceResources {
    public static int titleRes = 2131951776;

    public static int subtitleRes = 2131951777;

    public static int messageRes = 2131951778;

    public static int buttonRes = 2131951779;

    public static int iconRes = 2131951780;

    public static int closeRes = 2131951781;

    public static int emptyRes = 2131951782;
}
