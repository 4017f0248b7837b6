/*
 * Holds two public static int identifiers, named actionButton and actionLabel.
 */
package app.messages;

public abstract class ViewIds {
    public static int actionButton = 2131362330;

    public static int actionLabel = 2131362331;
}
