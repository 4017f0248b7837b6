/*
 * Supplies the Moshi and Retrofit setup for the review API. buildMoshi registers a polymorphic
 * adapter that picks the ContentResponse subtype from the JSON "type" field, using each
 * WriteReviewStepType name as the label for that step's responseClass. createReviewService then
 * builds a separate Retrofit that takes only the base url from the given one, and uses the given
 * client and a converter over that Moshi.
 */
package app.di.modules

import com.evsazo.shop.reviews.write.data.WriteReviewStepType
import com.evsazo.shop.reviews.write.data.response.ContentResponse
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import app.network.moshi.MoshiConverterFactory
import retrofit2.create
import com.evsazo.shop.reviews.write.data.response.UnknownResponse
import reviews.write.ReviewApi

internal abstract class ReviewApiModule {

	companion object {
		fun buildMoshi(builder: Moshi.Builder): Moshi {
			val polymorphicAdapterFactory = PolymorphicJsonAdapterFactory
				.of(ContentResponse::class.java, "type")
				.withDefaultValue(UnknownResponse)

			return builder
				.add(polymorphicAdapterFactory.registerReviewSubtypes())
				.addLast(KotlinJsonAdapterFactory())
				.build()
		}

		fun createReviewService(retrofit: Retrofit, okHttpClient: OkHttpClient, moshi: Moshi): ReviewApi {
			return Retrofit.Builder()
				.baseUrl(retrofit.baseUrl())
				.addConverterFactory(MoshiConverterFactory.create(moshi))
				.client(okHttpClient)
				.build()
				.create()
		}

		private fun PolymorphicJsonAdapterFactory<ContentResponse>.registerReviewSubtypes(): PolymorphicJsonAdapterFactory<ContentResponse> {
			// withSubtype returns a new factory rather than changing this one, hence the
			// reassignment on each step.
			var result = this

			WriteReviewStepType.values().forEach { stepType ->
				result = result.withSubtype(stepType.responseClass, stepType.name)
			}

			return result
		}
	}
}
