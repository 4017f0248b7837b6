/*
 * Persists the product list view type in a PreferenceStore as the enum constant's name under a
 * single key. setViewType writes that name. The viewType getter reads it once, while listState
 * wraps the store's observed string flow so that every emitted string is parsed in the same way.
 * Both read paths go through parseViewType, which falls back to LIST when the stored value is
 * blank or not a constant name.
 */
package listviewtype.settings

import com.evsazo.shop.productlist.ui.viewtype.ListViewType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import preferences.PreferenceStore

internal class UserPrefsViewTypeSetting(
    private val userPrefs: PreferenceStore
) : ListViewController {
    companion object {
        private const val PREF_VIEW_TYPE = "VIEW_TYPE"

        private fun parseViewType(s: String?): ListViewType {
            // A null or blank string returns LIST directly, without logging.
            return if (!s.isNullOrBlank()) {
                try {
                    ListViewType.valueOf(s)
                } catch (e: Exception) {
                    Logger.log(e, "Unable to load list ViewType from userPrefs")
                    ListViewType.LIST
                }
            } else {
                ListViewType.LIST
            }
        }

        // Maps each stored preference string to a ListViewType.
        private class ViewTypeFlow(private val flow: Flow<String>) : Flow<ListViewType> {
            override suspend fun collect(collector: FlowCollector<ListViewType>) {
                return flow.collect {
                    collector.emit(parseViewType(it))
                }
            }
        }
    }

    override val viewType: ListViewType
        get() {
            val s = userPrefs.get(String::class.java, PREF_VIEW_TYPE)
            return parseViewType(s)
        }

    override val listState: Flow<ListViewType>
        get() {
            // Each access builds a new wrapper over a new observe call, with the empty default
            // parsing to LIST.
            return ViewTypeFlow(userPrefs.observe(PREF_VIEW_TYPE, ""))
        }

    override fun setViewType(viewType: ListViewType) {
        userPrefs.put(PREF_VIEW_TYPE, viewType.name)
    }
}
