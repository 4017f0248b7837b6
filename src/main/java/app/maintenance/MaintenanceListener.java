/*
 * Single-method callback that receives a MaintenanceActivity through onMaintenanceRequired.
 */
package app.maintenance;

import com.evsazo.shop.maintenance.ui.MaintenanceActivity;

public interface MaintenanceListener {

    void onMaintenanceRequired(MaintenanceActivity activity);
}
