/*
 * Seven public static int fields that are not final, so any code may reassign them; their values
 * are seven consecutive integers.
 */
package app.res.themes;

public abstract class StringResources {

    public static int resourceId1 = 2131952239;
    public static int resourceId2 = 2131952240;
    public static int resourceId3 = 2131952241;
    public static int resourceId4 = 2131952242;
    public static int resourceId5 = 2131952243;
    public static int resourceId6 = 2131952244;
    public static int resourceId7 = 2131952245;
}
