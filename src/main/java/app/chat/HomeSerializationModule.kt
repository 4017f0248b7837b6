/*
 * Builds the Moshi converter for home responses, which decodes each component object by its "type"
 * field into the class registered under a matching HomeComponentType name.
 */
package app.chat

import app.home.components.HomeComponent
import app.home.components.UnknownHomeComponent
import com.evsazo.shop.home.data.response.HomeComponentType
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import app.network.moshi.MoshiConverterFactory

object HomeSerializationModule {
    /**
     * Folds over every enum entry so that its name labels its responseClass; an entry named X, for
     * example, maps "type":"X" to that entry's class.
     */
    private fun PolymorphicJsonAdapterFactory<HomeComponent>.registerComponentTypes(): PolymorphicJsonAdapterFactory<HomeComponent> {
        return HomeComponentType.values()
            .fold(initial = this) { factory, component ->
                factory.withSubtype(component.responseClass, component.name)
            }
    }

    fun createConverterFactory(builder: Moshi.Builder): MoshiConverterFactory {
        // Objects whose type matches no registered label decode as UnknownHomeComponent instead of
        // failing.
        return PolymorphicJsonAdapterFactory.of(HomeComponent::class.java, "type")
            .withDefaultValue(UnknownHomeComponent())
            .registerComponentTypes()
            .let {
                // add modifies the caller's builder, and addLast places the reflection adapter
                // behind every other factory.
                builder.add(it)
                    .addLast(KotlinJsonAdapterFactory())
            }
            .build()
            .let { MoshiConverterFactory.create(it) }
    }
}
