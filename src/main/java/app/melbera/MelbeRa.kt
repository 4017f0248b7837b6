/*
 * Common base for product purchase blocks, each carrying an optional m2Id.
 */
package app.melbera

sealed class MelbeRa(open val m2Id: String?)
