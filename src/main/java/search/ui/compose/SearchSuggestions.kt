package search.ui.compose

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.repository.SearchSuggestion
import app.theme.AppTheme
import resources.IconResources
import shop.compose.material.Divider

/**
 * Arama önerileri listesinde bir ayırıcı çizmek gerekip gerekmediğini bulmak için yardımcı fonksiyon
 *
 * @param opt1 Listede birden önceki eleman
 * @param opt2 Listede şu anki eleman
 *
 * @return Önceki eleman bir ürün önerisi değilken şu anki eleman bir ürün önerisi ise `true`, aksi takdirde `false` döndürür.
 *
 */
private fun isSeparatorNeeded(
    opt1: SearchSuggestion?,
    opt2: SearchSuggestion,
): Boolean {
    // A null previous item counts as "not a product", so a product suggestion with no earlier item
    // still qualifies; the index check in the list keeps a divider off the top row.
    return opt1 !is SearchSuggestion.Product && opt2 is SearchSuggestion.Product
}

/**
 * Arama önerilerini [SearchSuggestionItem],[SearchSuggestionItemWithIcons] composable'larını kullanarak listeler.
 *
 * @param searchInputText Kullanıcı tarafından arama kutusuna girilen sorgunun değeri
 * @param showSeparatorsAlways `true` ise ilk eleman dışındaki her önerinin önüne ayırıcı (separator) çizilir;
 * aksi takdirde yalnızca ürün önerilerinin başladığı yerde çizilir.
 * @param showApplyButton Arama önerisi itemları için "Uygula" butonunun gösterilip gösterilmeyeceği
 * @param searchSuggestionItems Arama önerilerinin listesi
 * @param onClickSearchSuggestion Bir arama önerisine tıklandığında çağrılacak fonksiyon
 * @param onApplySearchSuggestion Bir arama önerisi için uygula butonunu tıklandığında çağrılacak fonksiyon
 *
 */
@Composable
internal fun SearchSuggestions(
    searchInputText: String,
    showSeparatorsAlways: Boolean,
    showApplyButton: Boolean,
    searchSuggestionItems: List<SearchSuggestion>,
    onClickSearchSuggestion: (SearchSuggestion) -> Unit,
    onApplySearchSuggestion: (SearchSuggestion) -> Unit,
    modifier: Modifier = Modifier,
) {
    LazyColumn(
        modifier = modifier,
    ) {
        itemsIndexed(searchSuggestionItems) { index, curItem ->
            run {
                // Index 0 never gets a divider, even when showSeparatorsAlways is true. For
                // [query, product, product] with the flag false, only index 1 gets one.
                if (index > 0 && (showSeparatorsAlways || isSeparatorNeeded(searchSuggestionItems[index - 1], curItem))) {
                    Divider(
                        startIndent = 16.dp
                    )
                }

                // Only remote category and remote query suggestions get the remote icon. Product
                // rows never use this painter.
                val icon = when (curItem) {
                    is SearchSuggestion.CategorizedSuggestion.RemoteCategorySuggestion,
                    is SearchSuggestion.QuerySuggestion.RemoteQuerySuggestion,
                    -> painterResource(IconResources.remoteSuggestionIcon)

                    else -> painterResource(IconResources.suggestionIcon)
                }

                // Product rows show an image with plain text, with no match highlighting and no
                // apply button.
                when (curItem) {
                    is SearchSuggestion.Product -> SearchSuggestionItem(
                        text = curItem.text,
                        imageUrl = curItem.imageUrl,
                        explicitContent = curItem.isExplicitContent,
                        onClick = { onClickSearchSuggestion(curItem) },
                    )

                    else -> SearchSuggestionItemWithIcons(
                        text = highlightMatch(searchInputText, curItem.text),
                        leadingIcon = {
                            Icon(
                                painter = icon,
                                contentDescription = null,
                                tint = AppTheme.colors.black,
                                modifier = Modifier.padding(start = 14.dp, end = 18.dp),
                            )
                        },
                        trailingIcon = {
                            if (showApplyButton) {
                                // With showApplyButton false, the primaryIcon slot composes
                                // nothing.
                                IconButton(
                                    onClick = {
                                        onApplySearchSuggestion(curItem)
                                    },
                                    content = {
                                        Icon(
                                            painter = painterResource(IconResources.applySuggestionIcon),
                                            contentDescription = null,
                                        )
                                    },
                                )
                            }
                        },
                        onClick = {
                            onClickSearchSuggestion(curItem)
                        }
                    )
                }
            }
        }
    }
}

/**
 * Öneri metninde, arama kutusuna yazılan sorguyla (baştaki ve sondaki boşluklar atılarak, büyük/küçük harf
 * gözetmeden) eşleşen kısmın dışında kalan bölümleri farklı bir yazı kalınlığıyla vurgular.
 * Eşleşme yoksa öneri metni olduğu gibi döndürülür.
 *
 * @param searchTerm Kullanıcı tarafından arama kutusuna girilen sorgu değeri
 * @param suggestion Vurgulanacak öneri metni
 *
 */
internal fun highlightMatch(searchTerm: String, suggestion: String): AnnotatedString {
    // The term is trimmed so a trailing space still matches. An all-blank term finds index 0 with
    // length 0, so the whole suggestion lands in the last bold span.
    val searchTermTrimmed = searchTerm.trim()
    // Only the first case-insensitive occurrence is marked.
    val startIndex = suggestion.indexOf(searchTermTrimmed, ignoreCase = true)
    val endIndex = startIndex + searchTermTrimmed.length

    return if (startIndex >= 0) {
        buildAnnotatedString {
            withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                append(suggestion.substring(0, startIndex))
            }
            // Example: "  sho " in "Shoes" gives 0..3. "Sho" is plain and keeps the suggestion's
            // casing, while "" and "es" get FontWeight.Bold.
            append(suggestion.substring(startIndex, endIndex))
            withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                append(suggestion.substring(endIndex, suggestion.length))
            }
        }
    } else {
        buildAnnotatedString {
            append(suggestion)
        }
    }
}
