/*
 * Injects a ScreenContent into a MaintenanceActivity by writing it straight to the activity's
 * maintenanceRouter field.
 */
package app.maintenance;

import com.evsazo.shop.maintenance.ui.MaintenanceActivity;

public abstract class MaintenanceBinder {

    public final static void bindController(MaintenanceActivity activity, ScreenContent controller) {
        activity.maintenanceRouter = controller;
    }
}
