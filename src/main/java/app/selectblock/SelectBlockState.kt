/*
 * Texts for one select block state, where selectChoice may be null.
 */
package app.selectblock

data class SelectBlockState(
    val title: String,
    val subtitle: String,
    val selectChoice: String?
)
