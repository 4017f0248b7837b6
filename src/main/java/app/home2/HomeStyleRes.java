/*
 * Single mutable static integer identifying the deal style.
 */
package app.home2;

public abstract class HomeStyleRes {
    public static int STYLE_DEAL  = 2131886100;

}
