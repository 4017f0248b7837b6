/*
 * Supplies the HomeApi for dependency injection by handing the given Retrofit, OkHttpClient and
 * Moshi.Builder to HomeApiModule.Companion.createHomeApi, and throws instead of returning null if
 * the module yields none.
 */
package app.chat;

import com.squareup.moshi.Moshi;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ChatComponentFactory implements Factory {
    public static HomeApi create(Retrofit retrofit, OkHttpClient okHttpClient, Moshi.Builder moshi) {
        // The module's result passes through Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(HomeApiModule.Companion.createHomeApi(retrofit, okHttpClient, moshi));
    }
}
