/*
 * Builds a ProductRating by dividing the score by ten, so 45 becomes 4.5, and by reading a count
 * such as "(42)" from the label.
 */
package app.pricing2

import app.product.pricing.ProductRating

class RatingFactory {
    fun createRating(score: Int, ratingLabel: String?): ProductRating {
        val rating = score.toFloat() / 10.0f
        val count = ratingLabel?.removeSurrounding("(", ")")?.toIntOrNull()
        return ProductRating(rating, ratingLabel, count)
    }

    companion object
}
