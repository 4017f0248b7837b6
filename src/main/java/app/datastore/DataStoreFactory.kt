package app.datastore

import android.content.Context
import app.datastore2.CorruptionHandlerAdapter
import kotlin.properties.ReadOnlyProperty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 *  Creates a property delegate that provides a single [DataStore] instance,
 *  stored in the file [fileName] of the application context.
 *
 *  By default no corruption handler and no migrations are used, and the
 *  store runs on [Dispatchers.IO] with a [SupervisorJob].
 */
internal fun <T> create(
    fileName: String,
    serializer: Serializer<T>,
    corruptionHandler: CorruptionHandlerAdapter<T>? = null,
    produceMigrations: (Context) -> List<DataMigration<T>> = { emptyList() },
    scope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())): ReadOnlyProperty<Context, DataStore<T>> =

    DataStoreDelegate(
        fileName,
        serializer,
        corruptionHandler,
        produceMigrations,
        scope
    )
