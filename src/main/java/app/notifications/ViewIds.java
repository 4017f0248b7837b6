/*
 * Re-exports six view resource IDs as static fields. They are not final, so each one copies its
 * R.id value when the class loads and can be reassigned later.
 */
package app.notifications;

public abstract class ViewIds {

    public static int actionOpenOrderList = R.id.action_open_order_list;
    public static int menuItemProfile = R.id.menu_item_profile;
    public static int orderDetailHeaderDate = R.id.order_detail_header_date;
    public static int promotionsTab = R.id.promotions_tab;
    public static int rankingsTab = R.id.rankings_tab;
    public static int settings = R.id.settings;
}
