/*
 * Supplies the Glance state definition for the day-deal widget. Each widget's state sits in its
 * own file, read and written as JSON by a DataStore. Calls for the same file share one cached
 * store.
 */
package app.evleRix.state

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import androidx.glance.state.GlanceStateDefinition
import app.evleRix.domain.EvleRixState
import com.evsazo.shop.widget.EvleRixStateAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import java.util.concurrent.ConcurrentHashMap
import okio.buffer
import okio.sink
import okio.source

/** Each day-deal widget's state, kept as JSON (through [EvleRixStateAdapter]) in a DataStore file per widget. */
object EvleRixStateDefinition : GlanceStateDefinition<EvleRixState> {

    /**
     * Moshi asks EvleRixStateAdapter before KotlinJsonAdapterFactory, because addLast puts the
     * reflective factory behind every other adapter.
     */
    private val adapter = Moshi.Builder().add(EvleRixStateAdapter()).addLast(KotlinJsonAdapterFactory()).build()
        .adapter(EvleRixState::class.java)

    // One DataStore per file: DataStore allows only one active instance per file.
    private val stores = ConcurrentHashMap<String, DataStore<EvleRixState>>()

    /**
     * Stores are keyed by absolute path, so the same filesDir and fileKey always give back the
     * same cached store.
     */
    override suspend fun getDataStore(context: Context, fileKey: String): DataStore<EvleRixState> =
        stores.getOrPut(getLocation(context, fileKey).path) {
            DataStoreFactory.create(serializer = StateSerializer, produceFile = { getLocation(context, fileKey) })
        }

    /**
     * For example, fileKey "42" maps to filesDir/datastore/evle_rix_widget_42.
     */
    override fun getLocation(context: Context, fileKey: String): File =
        File(context.filesDir, "datastore/evle_rix_widget_$fileKey")

    private object StateSerializer : Serializer<EvleRixState> {
        override val defaultValue: EvleRixState = EvleRixState.EmptyState

        // If the JSON parses to null, the widget falls back to EmptyState.
        override suspend fun readFrom(input: InputStream): EvleRixState =
            adapter.fromJson(input.source().buffer()) ?: defaultValue

        override suspend fun writeTo(t: EvleRixState, output: OutputStream) {
            // The flush moves the buffered JSON into output. Without it, bytes still in the buffer
            // would not reach the file. The stream itself is not closed here.
            output.sink().buffer().run { adapter.toJson(this, t); flush() }
        }
    }
}
