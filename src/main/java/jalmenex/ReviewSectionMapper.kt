/*
 * Turns the review-section response into the ReviewsState that the product page shows. A response
 * carrying data becomes Reviews, with a formatted average, mapped reviews, and an optional summary
 * and write-review link. A response with only nodata becomes NoReviews. A null response, or one
 * with neither part, hides the section. Each helper copies response fields one to one into the
 * matching model type.
 */
package jalmenex

import app.reviews3.Rating
import app.reviews3.Review
import app.reviews3.ReviewsExplainer
import app.reviews3.ReviewsState
import app.reviews3.Summary
import app.review.model.WriteReviewLink
import com.evsazo.shop.reviews.data.reviewsection.NoReviewsResponse
import com.evsazo.shop.reviews.data.reviewsection.RatingResponse
import com.evsazo.shop.reviews.data.reviewsection.ReviewResponse
import com.evsazo.shop.reviews.data.reviewsection.ReviewSectionResponse
import com.evsazo.shop.reviews.data.reviewsection.ReviewsExplainerResponse
import com.evsazo.shop.reviews.data.reviewsection.ReviewsResponse
import com.evsazo.shop.reviews.data.reviewsection.ReviewsSummaryResponse
import com.evsazo.shop.reviews.data.reviewsection.WriteReviewLinkResponse
import java.text.NumberFormat

class ReviewSectionMapper {

    fun map(response: ReviewSectionResponse?): ReviewsState {
        // A missing response hides the section instead of failing.
        if (response == null) {
            return ReviewsState.HiddenReviews
        }

        // data wins: when it is present the result is never null, so nodata is only looked at when
        // data is absent.
        return response.data?.let { response ->
            mapReviewsSection(response)
        } ?: response.nodata?.let { response ->
            mapNoReviews(response)
        } ?: ReviewsState.HiddenReviews
    }

    private fun mapReviewsSection(reviewsResponse: ReviewsResponse): ReviewsState.Reviews {
        // The summary and write-review link are optional and stay null when the response has none.
        return ReviewsState.Reviews(
            averageRating = mapRating(reviewsResponse.averageRating),
            reviews = mapReviews(reviewsResponse.reviews),
            showMoreReviewsLabel = reviewsResponse.showMoreReviewsLabel,
            summary = reviewsResponse.summary?.let(::mapSummary),
            title = reviewsResponse.title,
            writeReviewLink = reviewsResponse.writeReviewLink?.let(::mapWriteReviewLink)
        )
    }

    private fun mapSummary(summaryResponse: ReviewsSummaryResponse): Summary {
        // The explainer is not optional here, so every summary carries one.
        return Summary(
            oneStarRating = summaryResponse.oneStarRating,
            threeStarRating = summaryResponse.threeStarRating,
            twoStarRating = summaryResponse.twoStarRating,
            fourStarRating = summaryResponse.fourStarRating,
            fiveStarRating = summaryResponse.fiveStarRating,
            averageOverallRating = summaryResponse.averageOverallRating,
            reviewsExplainer = mapExplainer(summaryResponse.explainer)
        )
    }

    private fun mapExplainer(explainerResponse: ReviewsExplainerResponse): ReviewsExplainer {
        return ReviewsExplainer(
            header = explainerResponse.header,
            description = explainerResponse.description,
            url = explainerResponse.url,
            urlLabel = explainerResponse.urlLabel
        )
    }

    private fun mapNoReviews(response: NoReviewsResponse): ReviewsState.NoReviews {
        // The link stays null when the response has none.
        return ReviewsState.NoReviews(
            title = response.title,
            description = response.description,
            writeReviewLink = response.writeReviewLink?.let(::mapWriteReviewLink)
        )
    }

    private fun mapReviews(reviewsResponse: List<ReviewResponse>): List<Review> {
        // Keeps the response order and count: three responses give three reviews.
        return reviewsResponse.map { response ->
            Review(
                id = response.id,
                ageRange = response.ageRange,
                date = response.date,
                description = response.description,
                location = response.location,
                nickname = response.nickname,
                rating = response.rating,
                title = response.title
            )
        }
    }

    private fun mapWriteReviewLink(writeReviewLinkList: WriteReviewLinkResponse): WriteReviewLink {
        // Only the label is carried over.
        return WriteReviewLink(writeReviewLinkList.label)
    }

    private fun mapRating(rating: RatingResponse): Rating {
        // The raw rating is kept alongside its text, so callers can choose either.
        val formattedRating = createNumberFormat().format(rating.rating)

        return Rating(
            count = rating.count,
            label = rating.label,
            rating = rating.rating,
            formattedRating = formattedRating
        )
    }

    private fun createNumberFormat(): NumberFormat {
        // Uses the default locale, so the decimal separator follows the device, as in 3.8 or 3,8.
        return NumberFormat.getNumberInstance().apply {
            // Min and max of one fraction digit give exactly one decimal place: 4 becomes "4.0"
            // and 3.76 becomes "3.8".
            maximumFractionDigits = 1
            minimumFractionDigits = 1
        }
    }

}
