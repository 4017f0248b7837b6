package app.datastore

import android.content.Context
import app.datastore2.CorruptionHandlerAdapter
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope

/**
 * Lazily creates one DataStore per delegate and returns that same instance on every later read.
 */
internal class DataStoreDelegate<T>(
        private val fileName: String,
        private val serializer: Serializer<T>,
        private val corruptionHandler: CorruptionHandlerAdapter<T>?,
        private val produceMigrations: (Context) -> List<DataMigration<T>>,
        private val scope: CoroutineScope) : ReadOnlyProperty<Context, DataStore<T>> {

    private val lock = Any()

    @Volatile
    private var instance: DataStore<T>? = null

    /**
     * Gets or creates the [DataStore]-instance. All further invocations return the same instance.
     *
     * @param thisRef The Context from which the application context is obtained.
     *
     * @param property property description, not used.
     */
    override fun getValue(thisRef: Context, property: KProperty<*>): DataStore<T> {
        // Fast path without locking; @Volatile makes an instance written by another thread visible
        // here.
        instance?.let {
            return it
        }

        return synchronized(lock) {
            // Checked again under the lock because another thread may have created the store after
            // the unlocked check; without it two stores would open the same file.
            if (instance == null) {
                val applicationContext = thisRef.applicationContext

                // Migrations are produced only once, when the store is first created.
                val migrations = produceMigrations(applicationContext)

                instance = CoreDataStore.create(
                    serializer = serializer,
                    corruptionHandler = corruptionHandler,
                    migrations = migrations,
                    scope = scope
                ) {
                    // Returns the App's file path where the DataStore will store data.
                    applicationContext.dataStoreFile(fileName)
                }
            }

            instance!!
        }
    }
}
