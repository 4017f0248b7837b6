/*
 * Holds a single public static int identifier for the main layout.
 */
package app.messages;

public abstract class LayoutIds {
    public static int layoutMain = 2131559726;
}
