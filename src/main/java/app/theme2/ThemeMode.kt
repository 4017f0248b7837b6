/*
 * Lists the three appearance choices. Each one pairs a stored string key, a label resource and the
 * AppCompat night-mode constant to apply.
 */
package app.theme2

import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatDelegate
import resources.StringRes as StringResources

enum class ThemeMode(val key: String, @StringRes val labelRes: Int, val nightMode: Int) {

    LIGHT(
        key = "light",
        labelRes = StringResources.settings_appearance_light,
        nightMode = AppCompatDelegate.MODE_NIGHT_NO
    ),

    DARK(
        key = "dark",
        labelRes = StringResources.settings_appearance_dark,
        nightMode = AppCompatDelegate.MODE_NIGHT_YES
    ),

    SYSTEM(
        key = "system",
        labelRes = StringResources.settings_appearance_system,
        nightMode = AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
    );

    companion object {

        /**
         * A null or unknown stored key falls back to SYSTEM instead of throwing, so an old or
         * corrupted preference still gives a usable mode.
         */
        fun fromKey(value: String?) = values().firstOrNull { it.key == value } ?: SYSTEM
    }
}
