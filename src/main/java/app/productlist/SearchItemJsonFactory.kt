/*
 * Builds a Moshi converter that decodes search items by their "type" field, registering one
 * subtype per SearchItemType constant, and unrecognized types decode to an UnknownSearchItem.
 */
package app.productlist

import app.search.items.SearchItemBase
import app.search.items.UnknownSearchItem
import com.evsazo.shop.productlist.data.response.SearchItemType
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import app.network.moshi.MoshiConverterFactory

internal object SearchItemJsonFactory {

    private fun PolymorphicJsonAdapterFactory<SearchItemBase>.registerSearchItemSubtypes() =
        SearchItemType.values().fold(this) { factory, t ->
            factory.withSubtype(t.responseClass, t.name)
        }

    fun createConverterFactory(builder: Moshi.Builder) = MoshiConverterFactory.create(
        builder
            .add(
                PolymorphicJsonAdapterFactory.of(SearchItemBase::class.java, "type")
                    .withDefaultValue(UnknownSearchItem())
                    .registerSearchItemSubtypes()
            )
            .addLast(KotlinJsonAdapterFactory())
            .build()
    )
}
