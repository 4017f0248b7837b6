/*
 * Defines the Apollo GraphQL Measure mutation, which takes one MeasureInput and returns a Boolean
 * measure field. Writing the variables is delegated to MeasureVariableAdapter, and reading the
 * response to MeasureDataAdapter.
 */
package app.analytics2

import app.measurement.MeasureInput
import app.variables.MeasureDataAdapter
import app.variables.MeasureVariableAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

internal data class MeasureMutation(
    val input: MeasureInput
) : Mutation<MeasureMutation.Data> {

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Passes the whole mutation to MeasureVariableAdapter, which writes its input as the
        // operation's variables JSON.
        MeasureVariableAdapter.writeMeasure(writer = writer, customScalarAdapters = customScalarAdapters, value = this)
    }

    override fun adapter(): Adapter<Data> {
        // obj() wraps MeasureDataAdapter as an object adapter that reads the response data into
        // Data.
        return MeasureDataAdapter.obj()
    }

    override fun id(): String {
        // Fixed operation identifier returned to Apollo; it is a constant and is not computed from
        // the document text.
        return "14bcaf06eb3afaa523395f9736c27fd9bee7261131bc5ebd28d03a228d1ba4a0"
    }

    override fun document(): String {
        return OperationDocument.document()
    }

    override fun rootField() = com.apollographql.apollo3.api.CompiledField.Builder("data", com.apollographql.apollo3.api.ObjectType.Builder("Mutation").build()).build()

    override fun name(): String {
        return "Measure"
    }

    internal data class Data(
        val measure: Boolean
    ) : Mutation.Data

    internal companion object OperationDocument {
        fun document(): String {
            // The dollar signs are escaped so that Kotlin keeps the literal GraphQL variable
            // $input instead of reading it as a string template.
            return "mutation Measure(\$input: MeasureInput!) { measure(input: \$input) }"
        }
    }
}
