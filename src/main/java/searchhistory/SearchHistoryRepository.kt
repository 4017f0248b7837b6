/*
 * Stores each entry as a row of table history: its text, an optional category id and the creation
 * time in milliseconds. Every write bumps a counter flow, and get maps each counter value to a
 * fresh read, so collectors see the list again after each add, removal or clear. Reads and writes
 * use the same open helper.
 */
package searchhistory

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import app.repository.SearchSuggestion
import app.repository.SearchSuggestion.CategorizedSuggestion.HistoricCategorySuggestion
import app.repository.SearchSuggestion.CategorizedSuggestion.RemoteCategorySuggestion
import app.repository.SearchSuggestion.QuerySuggestion.HistoricQuerySuggestion
import app.review.data.ReviewStore
import dispatchers.AppDispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * The local search history in "searchHistory.db" (the database SearchHistoryCleaner deletes),
 * newest first. SearchViewModel stores each search through add (a repeated text moves to the top),
 * removes one entry through save (deleteHistoryItem); load clears it (AppResetter.clearSearchHistory,
 * the language switch).
 */
class SearchHistoryRepository(context: Context) : ReviewStore {

    /**
     * The file and version here must match those of any other code that opens or deletes this
     * database.
     */
    private val helper = object : SQLiteOpenHelper(context, "searchHistory.db", null, 1) {
        override fun onCreate(db: SQLiteDatabase) {
            // A null category_id marks a plain query; a non-null one marks a category suggestion
            // when read back.
            db.execSQL("CREATE TABLE history (suggestion TEXT NOT NULL, category_id TEXT, created INTEGER NOT NULL)")
        }

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
    }

    /**
     * The value only counts changes; each increment makes get run read again.
     */
    private val changes = MutableStateFlow(0)

    override suspend fun save(searchSuggestion: SearchSuggestion): Any? {
        // Deletes every row with exactly this text, whatever its category.
        helper.writableDatabase.delete("history", "suggestion = ?", arrayOf(searchSuggestion.suggestion))
        changes.value++
        return Unit
    }

    /**
     * Deleting the same text before inserting keeps each text once and puts it at the top. For
     * example, adding "shoes" again leaves one "shoes" row with the new time.
     */
    override suspend fun add(searchSuggestion: SearchSuggestion): Any? {
        // Only the two category types carry an id; any other suggestion is stored with a null
        // category and read back as a query suggestion.
        val categoryId = when (searchSuggestion) {
            is RemoteCategorySuggestion -> searchSuggestion.categoryId
            is HistoricCategorySuggestion -> searchSuggestion.categoryId
            else -> null
        }
        helper.writableDatabase.run {
            delete("history", "suggestion = ?", arrayOf(searchSuggestion.suggestion))
            insert("history", null, ContentValues().apply {
                put("suggestion", searchSuggestion.suggestion)
                put("category_id", categoryId)
                put("created", System.currentTimeMillis())
            })
        }
        // The bump comes after both the delete and the insert, so collectors re-read only once per
        // add.
        changes.value++
        return Unit
    }

    /**
     * The counter holds a value from the start, so the first collection reads at once; the reads
     * run on the IO dispatcher.
     */
    override fun get(): Flow<List<SearchSuggestion>> = changes.map { read() }.flowOn(AppDispatchers.io())

    override suspend fun load(): Any? {
        // A null where clause deletes every row, clearing the whole history.
        helper.writableDatabase.delete("history", null, null)
        changes.value++
        return Unit
    }

    /**
     * Ordered newest first; rowid breaks ties within the same millisecond, so the later insert
     * comes first.
     */
    private fun read(): List<SearchSuggestion> =
        helper.readableDatabase.rawQuery("SELECT suggestion, category_id FROM history ORDER BY created DESC, rowid DESC", null).use { cursor ->
            buildList {
                while (cursor.moveToNext()) {
                    val text = cursor.getString(0)
                    // For example, a row ("shoes", "c1") comes back as a historic category
                    // suggestion, and ("shoes", null) as a historic query suggestion.
                    add(if (cursor.isNull(1)) HistoricQuerySuggestion(text) else HistoricCategorySuggestion(text, cursor.getString(1)))
                }
            }
        }
}
