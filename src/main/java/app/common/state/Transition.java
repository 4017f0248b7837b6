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
    private static final ji0.a_2 TRANSITION_LOOKUP = ji0.b_2.a(values());
 }
