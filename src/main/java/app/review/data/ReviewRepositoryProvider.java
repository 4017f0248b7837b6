package app.review.data;

import retrofit2.Retrofit;

public abstract class ReviewRepositoryProvider implements dagger.internal.Provider {

    public static ReviewRepository provideRepository(Retrofit retrofit) {
        // Builds the repository from the given Retrofit and casts the result.
        return (ReviewRepository) dagger.internal.Preconditions.d(ReviewRepositoryFactory.INSTANCE.create(retrofit));
    }
}
