/*
 * Result of a constraint check: either all met, or not met with an integer reason.
 */
package app.work

sealed class WorkConstraintState {
	object ConstraintsMet : WorkConstraintState()
	data class ConstraintsNotMet(val reason: Int) : WorkConstraintState()
}
