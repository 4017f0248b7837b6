/*
 * Static provider that turns a Moshi.Builder into a Moshi through
 * ReviewApiModule.Companion.buildMoshi and rejects a null result.
 */
package app.di.modules;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class MoshiModule implements Factory {

    public static Moshi provideMoshi(Moshi.Builder builder) {
        return Preconditions.checkNotNullFromProvides(ReviewApiModule.Companion.buildMoshi(builder));
    }
}
