/*
 * Home-screen payload made of an ordered component list, optional emergency info and m2Id.
 */
package app.deals

import emergency.EmergencyInfo

data class HomeData(
    val components: List<HomeComponent>,
    val emergency: EmergencyInfo?,
    val m2Id: String?,
)
