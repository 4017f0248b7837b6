/*
 * Converts a whole WriteReviewResponse into the ordered list of review-flow steps. mapSteps walks
 * the response's steps in order and hands each one to mapStep. mapStep picks the matching per-type
 * mapper by the runtime class of the step's content. UnknownResponse content maps to null, which
 * mapNotNull drops, so the result can be shorter than the input but keeps the order of the
 * remaining steps.
 */
package app.severity

import com.evsazo.shop.reviews.write.data.response.ErrorResponse
import com.evsazo.shop.reviews.write.data.response.InputTextResponse
import com.evsazo.shop.reviews.write.data.response.LastResponse
import com.evsazo.shop.reviews.write.data.response.PersonalDetailsResponse
import com.evsazo.shop.reviews.write.data.response.PreviewResponse
import com.evsazo.shop.reviews.write.data.response.RateResponse
import com.evsazo.shop.reviews.write.data.response.RecommendationResponse
import com.evsazo.shop.reviews.write.data.response.StartResponse
import com.evsazo.shop.reviews.write.data.response.StepResponse
import com.evsazo.shop.reviews.write.data.response.TagResponse
import com.evsazo.shop.reviews.write.data.response.WriteReviewResponse
import review.steps.Step
import com.evsazo.shop.reviews.write.data.response.UnknownResponse

class ReviewStepMapper(
    private val errorMapper: ErrorStepMapper,
    private val inputTextMapper: InputTextStepMapper,
    private val lastMapper: LastStepMapper,
    private val personalDetailsMapper: PersonalDetailsStepMapper,
    private val previewMapper: PreviewStepMapper,
    private val rateMapper: RateStepMapper,
    private val recommendationMapper: RecommendationStepMapper,
    private val startMapper: StartStepMapper,
    private val tagMapper: TagStepMapper
) {

    private fun mapStep(stepResponse: StepResponse): Step? {
        // The when has no else branch, so it must cover every subtype of the content type; any new
        // response type needs a branch here before the code compiles.
        return when (val stepContent = stepResponse.content) {
            is ErrorResponse -> errorMapper.mapError(stepContent)
            is InputTextResponse -> inputTextMapper.mapInputText(stepContent)
            is LastResponse -> lastMapper.mapLast(stepContent)
            is PersonalDetailsResponse -> personalDetailsMapper.mapPersonalDetails(stepContent)
            is PreviewResponse -> previewMapper.mapPreview(stepContent)
            is RateResponse -> rateMapper.mapRate(stepContent)
            is RecommendationResponse -> recommendationMapper.toRecommendationStep(stepContent)
            is StartResponse -> startMapper.toStartStep(stepContent)
            is TagResponse -> tagMapper.toTagStep(stepContent)
            is UnknownResponse -> null
        }
    }

    /**
     * An empty step list, or one holding only unknown content, gives an empty list.
     */
    fun mapSteps(response: WriteReviewResponse): List<Step> {
        return response.steps.mapNotNull {
            mapStep(it)
        }
    }
}
