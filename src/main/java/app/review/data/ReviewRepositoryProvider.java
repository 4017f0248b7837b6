package app.review.data;

import wn0.x_2;

public abstract class ReviewRepositoryProvider implements ch0.d_2 {

    public static ReviewRepository provideRepository(x_2 retrofit) {
        // Builds the repository from the given x_2 and casts the result.
        return (ReviewRepository) ch0.c_2.d(ReviewRepositoryFactory.INSTANCE.create(retrofit));
    }
}
