/*
 * Interface producing a ChoiceSpec from a PositionedNode and a SessionContext.
 */
package app.planning;

public interface PlanFactory {

    public abstract ChoiceSpec plan(PositionedNode positionedNode, SessionContext sessionContext);
}
