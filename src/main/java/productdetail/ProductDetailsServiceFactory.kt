/*
 * Turns a Retrofit instance into an implementation of ProductDetailsApi.
 */
package productdetail

import retrofit2.Retrofit

abstract class ProductDetailsServiceFactory {

    companion object {

        fun create(retrofit: Retrofit): ProductDetailsApi = retrofit.create(
            ProductDetailsApi::class.java
        )
    }
}
