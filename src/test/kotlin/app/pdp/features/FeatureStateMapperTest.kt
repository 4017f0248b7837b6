/*
 * Loads product p004's details from the test backend through the product detail repository, maps
 * its features with FeatureStateMapper and fires the resulting callbacks. The option click and the
 * size-guide click both append to one list, so the order of that list also checks which callback
 * fired when.
 */
package app.pdp.features

import backend.Backend
import featureselection.FeatureSelectionStateMapper
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import productdetail.ProductProperties
import productdetail.pdpPageRequest
import productdetail.productDetailRepository

@RunWith(RobolectricTestRunner::class)
class FeatureStateMapperTest {
    private val backend = Backend().start()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun theFeatureSectionOffersTheOtherModelAndItsSizeGuide() = runBlocking {
        // first() takes the first emission of the tracked page, and getOrThrow fails the test if
        // that emission is an error.
        val details = productDetailRepository(backend).trackPage(ProductProperties("p004"), pdpPageRequest).first().getOrThrow()
        val opened = mutableListOf<String>()

        val section = FeatureStateMapper(SizeGuideMapper(), FeatureSelectionStateMapper()).map(
            details.features, details.titleBlock.id, { id, _ -> opened += id }, {}, { opened += "size guide" },
        )!!
        val feature = section.features.single()
        // Index 1 is the second option; its click must report that option's product id, while the
        // selected index, asserted below, is still 0 afterwards.
        feature.options[1].optionAction.onClick!!()
        feature.size!!.guide!!.onClick()

        assertEquals(listOf("N5 128 GB", "N5 Pro 256 GB"), feature.options.map { it.name })
        assertEquals(0, feature.selectedOptionIndex)
        assertEquals(listOf("p005", "size guide"), opened)
        assertEquals("Dimensions", feature.size!!.guide!!.bottomSheetState.table.title)
    }
}
