package app.common.state;

/**
 * Possible transition to be applied between two states.
 */
public enum  Transition {

    NONE()
    ,
    FADE();

    /**
     * Built from values(), so every constant declared above is included.
     */
    private static final kotlin.enums.EnumEntries TRANSITION_LOOKUP = kotlin.enums.EnumEntriesKt.enumEntries(values());
 }
