package app.network.service

import retrofit2.converter.scalars.ScalarsConverterFactory
import app.network.prisabex.UrlRulesetService
import retrofit2.Retrofit

abstract class ServiceModule {

    companion object Factory {
        fun withoutCache(retrofit: Retrofit): Retrofit {
            val builder = retrofit.newBuilder()
            // Drops inherited converters so only ScalarsConverterFactory's converter applies; the passed
            // Retrofit keeps its own.
            builder.converterFactories().clear()
            builder.addConverterFactory(ScalarsConverterFactory.create())
            return builder.build()
        }

        fun createService(retrofit: Retrofit): UrlRulesetService =
            retrofit.create(UrlRulesetService::class.java)
    }
}
