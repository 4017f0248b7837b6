/*
 * Static provider with no instances: provideApi passes its three inputs to
 * ReviewApiModule.Companion, and checkNotNullFromProvides makes a null result fail with an
 * exception instead of being returned.
 */
package app.di.modules;

import com.squareup.moshi.Moshi;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import reviews.write.ReviewApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ApiModule implements Factory {

    public static ReviewApi provideApi(Retrofit retrofit, OkHttpClient client, Moshi moshi) {
        // All three dependencies go to ReviewApiModule.createReviewService.
        return Preconditions.checkNotNullFromProvides(ReviewApiModule.Companion.createReviewService(retrofit, client, moshi));
    }
}
