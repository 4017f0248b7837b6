/*
 * Decodes a promotional label by its __typename. It reads the type name first, then checks three
 * label kinds; for each whose type condition matches, it rewinds and reads the same object through
 * that kind's adapter. Kinds that do not match stay null. toJson writes the type name, then the
 * fields of each non-null kind, into one object.
 */
package app.catalog
import app.catalog.ProductListItem.PromotionalLabel
import app.catalog.ProductListItem.OnAwardLabel
import app.catalog.ProductListItem.OnAwarenessLabel
import app.catalog.ProductListItem.OnDiscountLabel

import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.possibleTypes
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters

object ProductLabelAdapter : Adapter<PromotionalLabel> {
	private val fieldNames = listOf("__typename")

	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PromotionalLabel {
		// The run block scans for __typename and returns it through return@run once no listed name
		// remains. The trailing null only gives the block its String? type, and a missing type
		// name throws IllegalStateException.
		val __typename = run {
			var __typename: String? = null
			while (true) {
				when (reader.selectName(fieldNames)) {
					0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
					else -> return@run __typename
				}
			}
			@Suppress("UNREACHABLE_CODE")
			null
		} ?: throw IllegalStateException("__typename was not found")
		// Each matching fragment re-reads the same object from the start
		var _onAwardLabel: OnAwardLabel? = null
		// evaluate with possibleTypes("AwardLabel") is true when __typename is AwardLabel. A
		// "DiscountLabel" label skips this check and the next one, so only onDiscountLabel is
		// filled.
		if (evaluate(possibleTypes("AwardLabel"), customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
			// The type-name scan has already passed every field, so this rewind relies on the
			// caller having buffered the object, for example through obj(true).
			reader.rewind()
			_onAwardLabel = AssetsAdapter.fromJson(reader, customScalarAdapters)
		}
		var _onAwarenessLabel: OnAwarenessLabel? = null
		if (evaluate(possibleTypes("AwarenessLabel"), customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
			reader.rewind()
			_onAwarenessLabel = TitleOnlyAdapter.fromJson(reader, customScalarAdapters)
		}
		var _onDiscountLabel: OnDiscountLabel? = null
		if (evaluate(possibleTypes("DiscountLabel"), customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
			reader.rewind()
			_onDiscountLabel = TitleHolderAdapter.fromJson(reader, customScalarAdapters)
		}
		return PromotionalLabel(
			__typename = __typename,
			onAwardLabel = _onAwardLabel,
			onAwarenessLabel = _onAwarenessLabel,
			onDiscountLabel = _onDiscountLabel
		)
	}

	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PromotionalLabel) {
		writer.name("__typename")
		StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
		if (value.onAwardLabel != null) AssetsAdapter.toJson(writer, customScalarAdapters, value.onAwardLabel)
		if (value.onAwarenessLabel != null) TitleOnlyAdapter.toJson(writer, customScalarAdapters, value.onAwarenessLabel)
		if (value.onDiscountLabel != null) TitleHolderAdapter.toJson(writer, customScalarAdapters, value.onDiscountLabel)
	}
}
