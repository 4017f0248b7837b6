/*
 * Pairs an environment code with the prefix prepended to every ad unit id.
 */
package ads2

data class AdEnvironment(val code: String, val adUnitPrefix: String)
