/*
 * Reads and writes the measure mutation's response data as JSON with Apollo's streaming reader and
 * writer; its only field is the boolean measure.
 */
package app.variables

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.analytics2.MeasureMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters

internal object MeasureDataAdapter : Adapter<MeasureMutation.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MeasureMutation.Data {
        var _measure: Boolean? = null
        // The loop ends at the first selectName result other than 0.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _measure = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // !! throws when the response held no measure value.
        return MeasureMutation.Data(
          measure = _measure!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MeasureMutation.Data) {
      this.writeMeasure(writer, customScalarAdapters, value)
    }
    fun writeMeasure(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MeasureMutation.Data) {
        // Written under the same name that fromJson selects through RESPONSE_NAMES.
        writer.name("measure")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.measure)
    }
    
    private val RESPONSE_NAMES = listOf("measure")
}
