/*
 * Exposes the main activity layout's resource id as a mutable static field.
 */
package app.main;

public abstract class MainLayoutIds {
    public static int activityMainLayout = R.layout.activity_main;
}
