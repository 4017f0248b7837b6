package app.database

import android.content.Context

/**
 * Deletes the databases that earlier versions of the app kept and this one no longer uses.
 */
class DatabaseRemover(
    private val context: Context,
    private val obsoleteDatabases: List<String>,
) {

    fun a() {
        val existing = context.databaseList().toSet()
        obsoleteDatabases.filter { it in existing }.forEach { context.deleteDatabase(it) }
    }
}
