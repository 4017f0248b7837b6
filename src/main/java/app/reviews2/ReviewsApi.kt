/*
 * Creates the ReviewsService implementation from an already configured Retrofit instance through a
 * companion factory.
 */
package app.reviews2

import retrofit2.Retrofit

public abstract class ReviewsApi {
    public companion object {
        public fun provideReviewsService(retrofit: Retrofit): ReviewsService =
            retrofit.create(ReviewsService::class.java)
    }
}
