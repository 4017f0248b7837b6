/*
 * One titled settings group that lists its individual preferences.
 */
package app.consent

data class ConsentSetting(
    val title: String,
    val description: String,
    val preferences: List<SettingPreference>,
)
