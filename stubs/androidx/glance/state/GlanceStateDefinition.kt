// Stand-in for androidx.glance.state.GlanceStateDefinition (glance AAR): where a widget's state is
// kept, as a DataStore per widget.
package androidx.glance.state

import android.content.Context
import androidx.datastore.core.DataStore
import java.io.File

interface GlanceStateDefinition<T> {
    suspend fun getDataStore(context: Context, fileKey: String): DataStore<T>

    fun getLocation(context: Context, fileKey: String): File
}
