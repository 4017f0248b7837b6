/*
 * Abstract base implementing PlanFactory with no members of its own; subclasses supply plan.
 */
package app.planning;

public abstract class AbstractPlanner implements PlanFactory {
}
