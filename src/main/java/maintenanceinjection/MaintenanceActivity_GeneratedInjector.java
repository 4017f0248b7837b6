package maintenanceinjection;

import com.evsazo.shop.maintenance.ui.MaintenanceActivity;

/** Fills a MaintenanceActivity's injected fields; the activity component implements it. */
public interface MaintenanceActivity_GeneratedInjector {
  void injectMaintenanceActivity(MaintenanceActivity maintenanceActivity);
}
