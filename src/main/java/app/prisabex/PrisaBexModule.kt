package app.prisabex

import retrofit2.Retrofit

abstract class PrisaBexModule {

    companion object Factory {
        /**
         * Retrofit builds the implementation from the annotated PrisaBexService interface.
         */
        fun createService(retrofit: Retrofit): PrisaBexService =
            retrofit.create(PrisaBexService::class.java)
    }
}
