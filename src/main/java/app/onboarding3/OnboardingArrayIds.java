/*
 * Holds an array resource id as a raw number in a mutable static field.
 */
package app.onboarding3;

public abstract class OnboardingArrayIds {
    public static int onboardingArray = 2130903046;
}
