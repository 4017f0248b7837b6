package onboarding;

import android.content.Context;

import ch0.c_2;
import ch0.d_2;

import preferences.PreferenceStore;

public abstract class TrackerProvider implements d_2 {
    public static PreferenceStore provideTracker(Context preferences) {
        // Returns the preference store from FeatureFlagsProvider, passed through c_2.d, whatever
        // the method name says.
        return (PreferenceStore) c_2.d(FeatureFlagsProvider.Companion.providePreferenceStore(preferences));
    }
}
