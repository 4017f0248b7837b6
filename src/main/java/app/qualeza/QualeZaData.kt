/*
 * Holds what the QualeZa banner draws and links to: texts, logo and image URLs, paired color
 * states, link URL and an optional hook id.
 */
package app.qualeza

import app.compose.tooling.ColorState

data class QualeZaData(
    val brandName: String,
    val logoUrl: String,
    val title: String,
    val titleColor: ColorState,
    val subtitle: String,
    val subtitleColor: ColorState,
    val backgroundColor: ColorState,
    val imageUrl: String,
    val linkUrl: String,
    val m2HookId: String?,
)
