/*
 * Immutable description of one recommended item, with optional m2 identifiers.
 */
package recommendation.model

data class Recommendation(
  val type: String,
  val title: String,
  val subtitle: String,
  val imageUrl: String,
  val url: String,
  val isExplicitContent: Boolean,
  val m2Id: String?,
  val m2HookId: String?,
)
