/*
 * One review, where only id, description, rating and title are non-null.
 */
package app.reviews3

data class Review(
    val id: String,
    val ageRange: String?,
    val date: String?,
    val description: String,
    val location: String?,
    val nickname: String?,
    val rating: Float,
    val title: String,
)
