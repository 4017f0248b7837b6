/*
 * View resource ids held as mutable static ints and looked up by name. They are not final, so a
 * reassignment at runtime changes every later read of that id.
 */
package app.resources;

public abstract class ViewIds {

    public static int badge = 2131362110;
    public static int divider = 2131362342;
    public static int emptyView = 2131362482;
    public static int footer = 2131362486;
    public static int header = 2131362487;
    public static int priceText = 2131361938;
    public static int progressBar = 2131362485;
    public static int ratingBar = 2131361939;
    public static int retryButton = 2131362483;
    public static int searchBar = 2131361930;
    public static int thumbnail = 2131361940;
    public static int titleText = 2131361937;
    public static int toolbar = 2131361929;
}
