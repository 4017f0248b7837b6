package adapter

import api.Adapter
import api.Adapters
import api.CustomScalarAdapters
import api.Optional
import json.JsonReader
import json.JsonWriter
import app.measurement.SearchInput

/**
 * Write-only adapter for SearchInput, and fromJson always throws. Every field is optional, so a
 * value with nothing Present writes no keys.
 */
object SearchQueryAdapter : Adapter<SearchInput> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): SearchInput = throw IllegalStateException("Input type used in output position")

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SearchInput,
    ) = writeValue(writer, customScalarAdapters, value)

    fun writeValue(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SearchInput,
    ) {
        // Every field here follows one rule: an absent Optional omits the key, while Present(null)
        // writes an explicit JSON null, which the receiver can treat differently from omission.
        if (value.query is Optional.Present) {
            writer.name("query")
            Adapters.present(Adapters.NullableStringAdapter).toJson(
                writer,
                customScalarAdapters,
                value.query,
            )
        }
        // availability and sort go straight to AvailabilityAdapter and SortAdapter with no
        // nullable wrapper, so any null handling rests on those adapters.
        if (value.availability is Optional.Present) {
            writer.name("availability")
            Adapters.present(AvailabilityAdapter).toJson(
                writer,
                customScalarAdapters,
                value.availability,
            )
        }
        if (value.sort is Optional.Present) {
            writer.name("sort")
            Adapters.present(SortAdapter).toJson(
                writer,
                customScalarAdapters,
                value.sort,
            )
        }
        // filters and filterRanges are lists of plain strings. An empty list is written as []
        // rather than omitted.
        if (value.filters is Optional.Present) {
            writer.name("filters")
            Adapters.present(Adapters.nullable(Adapters.list(Adapters.StringAdapter))).toJson(
                writer,
                customScalarAdapters,
                value.filters,
            )
        }
        if (value.filterRanges is Optional.Present) {
            writer.name("filterRanges")
            Adapters.present(Adapters.nullable(Adapters.list(Adapters.StringAdapter))).toJson(
                writer,
                customScalarAdapters,
                value.filterRanges,
            )
        }
        // FilterDeliverTimeAdapter writes each deliver-time element directly, not through
        // Adapters.obj, so that adapter writes the whole element itself.
        if (value.filterDeliverTime is Optional.Present) {
            writer.name("filterDeliverTime")
            Adapters.present(Adapters.nullable(Adapters.list(FilterDeliverTimeAdapter))).toJson(
                writer,
                customScalarAdapters,
                value.filterDeliverTime,
            )
        }
        // The restriction fields mirror the filter fields above key for key, with the same element
        // adapters.
        if (value.restrictions is Optional.Present) {
            writer.name("restrictions")
            Adapters.present(Adapters.nullable(Adapters.list(Adapters.StringAdapter))).toJson(
                writer,
                customScalarAdapters,
                value.restrictions,
            )
        }
        if (value.restrictionRanges is Optional.Present) {
            writer.name("restrictionRanges")
            Adapters.present(Adapters.nullable(Adapters.list(Adapters.StringAdapter))).toJson(
                writer,
                customScalarAdapters,
                value.restrictionRanges,
            )
        }
        if (value.restrictionDeliverTime is Optional.Present) {
            writer.name("restrictionDeliverTime")
            Adapters.present(Adapters.nullable(Adapters.list(FilterDeliverTimeAdapter))).toJson(
                writer,
                customScalarAdapters,
                value.restrictionDeliverTime,
            )
        }
        // The id lists are written as given, keeping duplicates and order, because nothing here
        // dedupes or sorts.
        if (value.partyIds is Optional.Present) {
            writer.name("partyIds")
            Adapters.present(Adapters.nullable(Adapters.list(Adapters.StringAdapter))).toJson(
                writer,
                customScalarAdapters,
                value.partyIds,
            )
        }
        if (value.productSerieIds is Optional.Present) {
            writer.name("productSerieIds")
            Adapters.present(Adapters.nullable(Adapters.list(Adapters.StringAdapter))).toJson(
                writer,
                customScalarAdapters,
                value.productSerieIds,
            )
        }
        if (value.retailActionIds is Optional.Present) {
            writer.name("retailActionIds")
            Adapters.present(Adapters.nullable(Adapters.list(Adapters.StringAdapter))).toJson(
                writer,
                customScalarAdapters,
                value.retailActionIds,
            )
        }
        if (value.sellerIds is Optional.Present) {
            writer.name("sellerIds")
            Adapters.present(Adapters.nullable(Adapters.list(Adapters.StringAdapter))).toJson(
                writer,
                customScalarAdapters,
                value.sellerIds,
            )
        }
        // first uses IntAdapter, so a present first is always a number. after uses
        // NullableIntAdapter and may be sent as null.
        if (value.first is Optional.Present) {
            writer.name("first")
            Adapters.present(Adapters.IntAdapter).toJson(
                writer,
                customScalarAdapters,
                value.first,
            )
        }
        if (value.after is Optional.Present) {
            writer.name("after")
            Adapters.present(Adapters.NullableIntAdapter).toJson(
                writer,
                customScalarAdapters,
                value.after,
            )
        }
        // The enable flags use NullableBooleanAdapter, which gives each flag three states:
        // omitted, null, or true/false.
        if (value.enableNavigation is Optional.Present) {
            writer.name("enableNavigation")
            Adapters.present(Adapters.NullableBooleanAdapter).toJson(
                writer,
                customScalarAdapters,
                value.enableNavigation,
            )
        }
        if (value.enableQueryInterpretation is Optional.Present) {
            writer.name("enableQueryInterpretation")
            Adapters.present(Adapters.NullableBooleanAdapter).toJson(
                writer,
                customScalarAdapters,
                value.enableQueryInterpretation,
            )
        }
        if (value.enableCyleLio is Optional.Present) {
            writer.name("enableCyleLio")
            Adapters.present(Adapters.NullableBooleanAdapter).toJson(
                writer,
                customScalarAdapters,
                value.enableCyleLio,
            )
        }
        if (value.rollUpByFamily is Optional.Present) {
            writer.name("rollUpByFamily")
            Adapters.present(Adapters.NullableBooleanAdapter).toJson(
                writer,
                customScalarAdapters,
                value.rollUpByFamily,
            )
        }
        // rollUpFamilySize is a nullable Int separate from the rollUpByFamily flag, and this code
        // never checks one against the other.
        if (value.rollUpFamilySize is Optional.Present) {
            writer.name("rollUpFamilySize")
            Adapters.present(Adapters.NullableIntAdapter).toJson(
                writer,
                customScalarAdapters,
                value.rollUpFamilySize,
            )
        }
        if (value.enableSponsoredProducts is Optional.Present) {
            writer.name("enableSponsoredProducts")
            Adapters.present(Adapters.NullableBooleanAdapter).toJson(
                writer,
                customScalarAdapters,
                value.enableSponsoredProducts,
            )
        }
        // clientIdentifier is a nullable string passed through unchanged.
        if (value.clientIdentifier is Optional.Present) {
            writer.name("clientIdentifier")
            Adapters.present(Adapters.NullableStringAdapter).toJson(
                writer,
                customScalarAdapters,
                value.clientIdentifier,
            )
        }
        // viewMode goes through LiveTitle and deviceType through DeviceTypeAdapter, both without a
        // nullable wrapper.
        if (value.viewMode is Optional.Present) {
            writer.name("viewMode")
            Adapters.present(LiveTitle).toJson(
                writer,
                customScalarAdapters,
                value.viewMode,
            )
        }
        if (value.deviceType is Optional.Present) {
            writer.name("deviceType")
            Adapters.present(DeviceTypeAdapter).toJson(
                writer,
                customScalarAdapters,
                value.deviceType,
            )
        }
        if (value.enableMerchandisingRedirect is Optional.Present) {
            writer.name("enableMerchandisingRedirect")
            Adapters.present(Adapters.NullableBooleanAdapter).toJson(
                writer,
                customScalarAdapters,
                value.enableMerchandisingRedirect,
            )
        }
    }
}
