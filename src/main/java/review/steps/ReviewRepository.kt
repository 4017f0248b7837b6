package review.steps

/**
 * The write-a-review flow's backend: the steps for a product, the nickname check and the
 * submission.
 */
interface ReviewRepository {
    suspend fun validateNickname(nickname: String): Result<Unit>

    suspend fun submitReview(form: WriteReviewForm): Result<Unit>

    suspend fun writeReview(productId: String): Result<List<Step>>
}
