/*
 * Builds the Retrofit implementation of TagGroupsService from the given Retrofit instance.
 */
package app.cart

import retrofit2.Retrofit

object TagServiceFactory {
    fun createTagService(retrofit: Retrofit): TagGroupsService =
        retrofit.create(TagGroupsService::class.java)
}
