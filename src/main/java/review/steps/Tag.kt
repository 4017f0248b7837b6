/*
 * Pairs a tag name with a flag marking it as predefined.
 */
package review.steps

data class Tag(val name: String, val predefined: Boolean)
