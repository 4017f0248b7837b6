/*
 * Holds the author's id, nickname, age range and location as strings.
 */
package review.steps

data class SubmittingAuthor(
    val id: String,
    val nickName: String,
    val ageRange: String,
    val location: String
)
