/*
 * Holds a banner's display text, background colour, logo, tracking and nullable m2Id.
 */
package advertising

import ads.Tracking

data class Banner(
    val title: String,
    val subtitle: String,
    val backgroundColor: String,
    val logo: Logo,
    val tracking: Tracking,
    val m2Id: String?,
)
