/*
 * Lists age groups in a fully expanded bottom sheet. It marks the group at selectedIndex and
 * passes the tapped group's text to onAgeGroupSelected.
 */
package app.reviews.agegroups

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import bottomsheet.BolBottomSheet
import shop.compose.material.Divider

@Composable
fun AgeGroupBottomSheet(
    title: String,
    ageGroups: List<String>,
    selectedIndex: Int,
    onAgeGroupSelected: (String) -> Unit,
    onDismissRequest: () -> Unit,
) {
    BolBottomSheet(
        title = title,
        onDismissRequest = onDismissRequest,
        skipPartiallyExpanded = true,
    ) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
        ) {
            items(ageGroups.size) { index ->

                if (index > 0) {
                    Divider(modifier = Modifier.padding(horizontal = 16.dp))
                }

                // An out-of-range selectedIndex, such as -1, leaves every row unmarked.
                AgeGroupItem(
                    ageGroup = ageGroups[index],
                    selected = index == selectedIndex,
                    onClick = onAgeGroupSelected,
                )
            }
        }
    }
}
