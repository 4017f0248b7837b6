package app.chat;

import com.squareup.moshi.Moshi;

import network.HttpClient;

import retrofit2.Retrofit;

import inject.InjectChecks;
import inject.InjectFactory;

public abstract class ChatComponentFactory implements InjectFactory {
    public static HomeApi create(Retrofit retrofit, HttpClient okHttpClient, Moshi.Builder moshi) {
        // The module's result passes through InjectChecks.requireNonNull before the cast to
        // HomeApi.
        return (HomeApi) InjectChecks.requireNonNull(HomeApiModule.Companion.create(retrofit, okHttpClient, moshi));
    }
}
