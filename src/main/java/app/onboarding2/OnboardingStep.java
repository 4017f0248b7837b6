package app.onboarding2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Declaration order sets each step's ordinal, so reordering changes ordinal() and values().
 */
public enum OnboardingStep {
    CONSENT,
    SELECT,
    SESSION,
    LOGIN,
    LANGUAGE;

    // All constants of this enum as a list.
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
