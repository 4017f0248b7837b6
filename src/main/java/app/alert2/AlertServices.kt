/*
 * Builds the AlertApi implementation from a caller-supplied, already configured Retrofit instance.
 */
package app.alert2

import retrofit2.Retrofit

abstract class AlertServices {
    companion object Factory {
        fun createService(retrofit: Retrofit): AlertApi = retrofit.create(AlertApi::class.java)
    }
}
