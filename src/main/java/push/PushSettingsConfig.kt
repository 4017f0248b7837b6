package push

import com.evsazo.shop.R

/** The push settings activity's layout: a container holding the push settings fragment. */
object PushSettingsConfig {
    val config: Int get() = R.layout.activity_push_settings
}
