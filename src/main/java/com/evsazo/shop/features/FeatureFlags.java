/*
 * Reads and sets an on/off state for each Feature.
 */
package com.evsazo.shop.features;

public interface FeatureFlags {
   void setEnabled(Feature feature, boolean enabled);

   boolean isEnabled(Feature feature);
}
