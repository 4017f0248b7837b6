/*
 * Holds one drawable resource id as a mutable static int.
 */
package app.resources;

public abstract class DrawableIds {

    public static int icon = 2131231166;
}
