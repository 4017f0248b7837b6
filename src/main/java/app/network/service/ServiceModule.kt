package app.network.service

import app.network.scalars.ScalarsFactory
import app.network.prisabex.UrlRulesetService
import retrofit2.Retrofit

abstract class ServiceModule {

    companion object Factory {
        fun withoutCache(retrofit: Retrofit): Retrofit {
            val builder = retrofit.newBuilder()
            // Drops inherited converters so only ScalarsFactory's converter applies; the passed
            // Retrofit keeps its own.
            builder.converterFactories().clear()
            builder.addConverterFactory(ScalarsFactory.create())
            return builder.build()
        }

        fun createService(retrofit: Retrofit): UrlRulesetService =
            retrofit.create(UrlRulesetService::class.java)
    }
}
