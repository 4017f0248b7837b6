package app.theme

import com.evsazo.shop.configuration.FestiveTheme
import kotlinx.coroutines.flow.Flow

/**
 * The festive theme the app shows (ThemeRepositoryImpl keeps it in step with the backend).
 */
interface ThemeRepository {

    fun getCurrentTheme(): FestiveTheme

    fun observeTheme(): Flow<FestiveTheme>

    fun clear()
}
