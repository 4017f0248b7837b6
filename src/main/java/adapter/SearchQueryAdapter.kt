/*
 * Writes a SearchInput as the fields of a JSON object that is already open, and refuses to read
 * one. Every field is optional: each is checked for Optional.Present, so Absent fields leave no
 * key, and present ones are written in the fixed order of the checks below. Scalars use the
 * library's Nullable adapters, so Present(null) writes a JSON null, while string lists use
 * list().nullable() to allow a null list. Enum-like fields and the deliver-time lists are handed
 * to other adapters in this package.
 */
package adapter

import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.measurement.SearchInput

object SearchQueryAdapter : Adapter<SearchInput> {
    /**
     * Reading is not supported; any call throws IllegalStateException, so this adapter serves only
     * outgoing variables.
     */
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): SearchInput = throw IllegalStateException("Input type used in output position")

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SearchInput,
    ) = writeValue(writer, customScalarAdapters, value)

    /**
     * There is no beginObject or endObject here; the caller supplies them. Example: query
     * Present("shoes"), first Present(20) and everything else Absent write "query": "shoes",
     * "first": 20.
     */
    fun writeValue(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SearchInput,
    ) {
        // NullableStringAdapter writes a Present(null) query as "query": null, which differs from
        // leaving the key out when the field is Absent.
        if (value.query is Optional.Present) {
            writer.name("query")
            NullableStringAdapter.present().toJson(
                writer,
                customScalarAdapters,
                value.query,
            )
        }
        // AvailabilityAdapter and SortAdapter are used without nullable(), so the present value
        // goes straight to them.
        if (value.availability is Optional.Present) {
            writer.name("availability")
            AvailabilityAdapter.present().toJson(
                writer,
                customScalarAdapters,
                value.availability,
            )
        }
        if (value.sort is Optional.Present) {
            writer.name("sort")
            SortAdapter.present().toJson(
                writer,
                customScalarAdapters,
                value.sort,
            )
        }
        // Each string-list field writes an array such as ["a","b"], or null for Present(null); an
        // empty list writes [].
        if (value.filters is Optional.Present) {
            writer.name("filters")
            StringAdapter.list().nullable().present().toJson(
                writer,
                customScalarAdapters,
                value.filters,
            )
        }
        if (value.filterRanges is Optional.Present) {
            writer.name("filterRanges")
            StringAdapter.list().nullable().present().toJson(
                writer,
                customScalarAdapters,
                value.filterRanges,
            )
        }
        // FilterDeliverTimeAdapter writes each deliver-time element directly, not through
        // obj, so that adapter writes the whole element itself.
        if (value.filterDeliverTime is Optional.Present) {
            writer.name("filterDeliverTime")
            FilterDeliverTimeAdapter.list().nullable().present().toJson(
                writer,
                customScalarAdapters,
                value.filterDeliverTime,
            )
        }
        if (value.restrictions is Optional.Present) {
            writer.name("restrictions")
            StringAdapter.list().nullable().present().toJson(
                writer,
                customScalarAdapters,
                value.restrictions,
            )
        }
        if (value.restrictionRanges is Optional.Present) {
            writer.name("restrictionRanges")
            StringAdapter.list().nullable().present().toJson(
                writer,
                customScalarAdapters,
                value.restrictionRanges,
            )
        }
        // Uses the same deliver-time adapter as filterDeliverTime, under the
        // restrictionDeliverTime key.
        if (value.restrictionDeliverTime is Optional.Present) {
            writer.name("restrictionDeliverTime")
            FilterDeliverTimeAdapter.list().nullable().present().toJson(
                writer,
                customScalarAdapters,
                value.restrictionDeliverTime,
            )
        }
        // partyIds, productSerieIds, retailActionIds and sellerIds are each written the same way
        // as filters.
        if (value.partyIds is Optional.Present) {
            writer.name("partyIds")
            StringAdapter.list().nullable().present().toJson(
                writer,
                customScalarAdapters,
                value.partyIds,
            )
        }
        if (value.productSerieIds is Optional.Present) {
            writer.name("productSerieIds")
            StringAdapter.list().nullable().present().toJson(
                writer,
                customScalarAdapters,
                value.productSerieIds,
            )
        }
        if (value.retailActionIds is Optional.Present) {
            writer.name("retailActionIds")
            StringAdapter.list().nullable().present().toJson(
                writer,
                customScalarAdapters,
                value.retailActionIds,
            )
        }
        if (value.sellerIds is Optional.Present) {
            writer.name("sellerIds")
            StringAdapter.list().nullable().present().toJson(
                writer,
                customScalarAdapters,
                value.sellerIds,
            )
        }
        // first uses plain IntAdapter, so when present it must be a non-null Int, unlike after
        // below, which may be sent as null.
        if (value.first is Optional.Present) {
            writer.name("first")
            IntAdapter.present().toJson(
                writer,
                customScalarAdapters,
                value.first,
            )
        }
        // Present(null) writes "after": null; Present(40) writes "after": 40.
        if (value.after is Optional.Present) {
            writer.name("after")
            NullableIntAdapter.present().toJson(
                writer,
                customScalarAdapters,
                value.after,
            )
        }
        // The Boolean flags from here down to enableSponsoredProducts all use
        // NullableBooleanAdapter, so each one can send true, false or null when present.
        if (value.enableNavigation is Optional.Present) {
            writer.name("enableNavigation")
            NullableBooleanAdapter.present().toJson(
                writer,
                customScalarAdapters,
                value.enableNavigation,
            )
        }
        if (value.enableQueryInterpretation is Optional.Present) {
            writer.name("enableQueryInterpretation")
            NullableBooleanAdapter.present().toJson(
                writer,
                customScalarAdapters,
                value.enableQueryInterpretation,
            )
        }
        // The key is a literal string, so renaming the property does not change the JSON key.
        if (value.enableCyleLio is Optional.Present) {
            writer.name("enableCyleLio")
            NullableBooleanAdapter.present().toJson(
                writer,
                customScalarAdapters,
                value.enableCyleLio,
            )
        }
        if (value.rollUpByFamily is Optional.Present) {
            writer.name("rollUpByFamily")
            NullableBooleanAdapter.present().toJson(
                writer,
                customScalarAdapters,
                value.rollUpByFamily,
            )
        }
        // rollUpFamilySize is a nullable Int: Present(null) writes null, and Present(5) writes 5.
        if (value.rollUpFamilySize is Optional.Present) {
            writer.name("rollUpFamilySize")
            NullableIntAdapter.present().toJson(
                writer,
                customScalarAdapters,
                value.rollUpFamilySize,
            )
        }
        if (value.enableSponsoredProducts is Optional.Present) {
            writer.name("enableSponsoredProducts")
            NullableBooleanAdapter.present().toJson(
                writer,
                customScalarAdapters,
                value.enableSponsoredProducts,
            )
        }
        // Written like query: a null value still produces the key with a JSON null.
        if (value.clientIdentifier is Optional.Present) {
            writer.name("clientIdentifier")
            NullableStringAdapter.present().toJson(
                writer,
                customScalarAdapters,
                value.clientIdentifier,
            )
        }
        // viewMode is handed to LiveTitle and deviceType to DeviceTypeAdapter, each wrapped only
        // in present().
        if (value.viewMode is Optional.Present) {
            writer.name("viewMode")
            LiveTitle.present().toJson(
                writer,
                customScalarAdapters,
                value.viewMode,
            )
        }
        if (value.deviceType is Optional.Present) {
            writer.name("deviceType")
            DeviceTypeAdapter.present().toJson(
                writer,
                customScalarAdapters,
                value.deviceType,
            )
        }
        // This is the last field; the caller closes the object after writeValue returns.
        if (value.enableMerchandisingRedirect is Optional.Present) {
            writer.name("enableMerchandisingRedirect")
            NullableBooleanAdapter.present().toJson(
                writer,
                customScalarAdapters,
                value.enableMerchandisingRedirect,
            )
        }
    }
}
