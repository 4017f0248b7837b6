/*
 * Builds a Moshi converter that decodes StorefrontComponent by its "type" field. It registers each
 * StorefrontComponentType constant's name as the label for its response class and falls back to
 * UnknownComponent for unrecognized labels.
 */
package app.storefront

import app.storefront2.StorefrontComponent
import app.storefront2.UnknownComponent
import com.evsazo.shop.storefront.data.StorefrontComponentType
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import app.network.moshi.MoshiConverterFactory

/**
 * Factory for creating polymorphic JSON API adapter
 **/
object StorefrontSerializerModule {

    /**
     * Each withSubtype call returns a new factory, so fold carries it through every enum constant.
     * Because the constant names serve as labels, they must stay unique.
     */
    private fun registerSubtypes(
        adapterFactory: PolymorphicJsonAdapterFactory<StorefrontComponent>
    ): PolymorphicJsonAdapterFactory<StorefrontComponent> =
        StorefrontComponentType.values().fold(adapterFactory) { resultFactory, type ->
            resultFactory.withSubtype(type.response, type.name)
        }

    fun createAdapterFactory(builder: Moshi.Builder): MoshiConverterFactory {
        // The polymorphic factory is added to the caller's builder before
        // KotlinJsonAdapterFactory, so Moshi tries it first for StorefrontComponent and reflection
        // handles every other type.
        val moshi = registerSubtypes(PolymorphicJsonAdapterFactory.of(StorefrontComponent::class.java, "type")
            .withDefaultValue(UnknownComponent()))
            .let { factory ->
                builder.add(factory)
                    .add(KotlinJsonAdapterFactory())
                    .build()
            }
        return MoshiConverterFactory.create(moshi)
    }
}
