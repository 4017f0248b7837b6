/*
 * Holds a catalog header's title, subtitle and link, each of them optional.
 */
package catalog

import app.compose.tooling.TextState

data class CatalogHeaderData(val title: TextState?, val subtitle: TextState?, val link: TextState?)
