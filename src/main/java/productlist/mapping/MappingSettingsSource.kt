package productlist.mapping

import kotlinx.coroutines.flow.Flow

/** The settings the list mapping reads, as they change. */
interface MappingSettingsSource {
    val flow: Flow<MappingSettings>
}
