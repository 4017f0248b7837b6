package onboarding;

import android.content.Context;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import preferences.PreferenceStore;

public abstract class TrackerProvider implements Provider {
    public static PreferenceStore provideTracker(Context preferences) {
        // Returns the preference store from FeatureFlagsProvider, passed through Preconditions.checkNotNullFromProvides, whatever
        // the method name says.
        return Preconditions.checkNotNullFromProvides(FeatureFlagsProvider.Companion.createPreferences(preferences));
    }
}
