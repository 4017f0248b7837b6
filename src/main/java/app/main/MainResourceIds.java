/*
 * Collects view resource ids for the main screen as public non-final static fields, so any code
 * can reassign them at runtime. Nothing here checks them.
 */
package app.main;

public abstract class MainResourceIds {
    public static int mainBadgeId = R.id.badge_cart;
    public static int mainBottomNavId = R.id.navigation_bar;
    public static int mainDrawerId = R.id.navigation_drawer;
    public static int mainFragmentContainerId = R.id.master_view;
    public static int mainProgressId = R.id.progress;
    public static int mainSnackbarId = R.id.snackbar_holder;
    public static int mainTabLayoutId = R.id.tab_container;
    public static int mainToolbarId = R.id.toolbar;
}
