/*
 * Renders a loading placeholder for a product list as a lazy grid of ten fixed skeleton items,
 * with each block filled by the brush from shimmerBrush(). ShimmerProductList picks the item
 * layout from the column count. Both item layouts draw the same image block followed by
 * ShimmerProductInfo, which stacks bars, a star row and a mock select box. No state is kept, so
 * every recomposition draws the same fixed shapes.
 */
package shimmer

import androidx.compose.foundation.border
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppTheme
import resources.IconResources
import shop.compose.material.Divider

/**
 * UI danh sách sản phẩm skeleton
 * @Param columns: số lượng cột hiển thị trong lưới
 **/
@Composable
fun ShimmerProductList(columns: Int) {
    // GridCells.Fixed accepts only counts above zero, so columns must be at least 1.
    LazyVerticalGrid(
        columns = GridCells.Fixed(columns),
    ) {
        // The count of ten is fixed whatever the column count, so two columns give five rows.
        items(10) {
            Column {
                // Only exactly 1 picks the horizontal row; 2, 3 or any other count uses the
                // vertical grid card.
                when (columns) {
                    1 -> ShimmerListItem()
                    else -> ShimmerGridItem()
                }
                // A divider follows every item, the last one included.
                Divider(
                    Modifier
                        .fillMaxWidth()
                )
            }
        }
    }
}

/**
 *UI skeleton item grid product
 **/
@Composable
private fun ShimmerGridItem() {
    Column(
        modifier = Modifier.padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The image placeholder is 120 by 160 dp, the same size the list row uses.
        Box(
            modifier = Modifier
                .size(120.dp, 160.dp)
                .background(
                    shimmerBrush()
                )
        )
        // The square spacer gives a 16 dp vertical gap inside this Column and a horizontal gap in
        // the Row version.
        Spacer(modifier = Modifier.size(16.dp))
        ShimmerProductInfo()
    }
}

/**
 *UI skeleton item list product
 **/
@Composable
private fun ShimmerListItem() {
    // Puts the image and the info column side by side for the single-column layout.
    Row(
        modifier = Modifier.padding(16.dp)
    ) {
        Box(
            modifier = Modifier
                .size(120.dp, 160.dp)
                .background(
                    shimmerBrush()
                )
        )
        Spacer(modifier = Modifier.size(16.dp))
        ShimmerProductInfo()
    }
}

/**
 *UI skeleton item product information
 **/
@Composable
internal fun ShimmerProductInfo() {
    // spacedBy puts 8 dp between each pair of the six stacked children.
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Box(
            modifier = Modifier
                .width(200.dp)
                .height(16.dp)
                .background(
                    shimmerBrush()
                )
        )

        Box(
            modifier = Modifier
                .width(200.dp)
                .height(16.dp)
                .background(
                    shimmerBrush()
                )
        )
        // Skeleton rating sao
        SkeletonRatingBar(
            modifier = Modifier.requiredSize(12.dp)
        )

        // Skeleton select
        SkeletonScarcitySelect()

        // This 60 by 30 block is taller than the 16 dp bars around it.
        Box(
            modifier = Modifier
                .width(60.dp)
                .height(30.dp)
                .background(
                    shimmerBrush()
                )
        )

        Box(
            modifier = Modifier
                .width(180.dp)
                .height(16.dp)
                .background(
                    shimmerBrush()
                )
        )
    }
}

/**
 * UI create skeleton rating start
 * Create skeleton rating start
 **/
@Composable
fun SkeletonRatingBar(
    modifier: Modifier = Modifier,
) {
    // The caller's modifier sizes each star box, not the row. With requiredSize(12.dp), five stars
    // plus four 4 dp gaps give a row 76 dp wide.
    Row(
        horizontalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        repeat(5) {
            // The icon fills its box, so the box modifier sets the star size.
            Box(
                modifier = modifier
            )
            {
                // Biểu tượng xương xẩu
                Icon(
                    painter = painterResource(IconResources.ic_star),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    tint = Color.DarkGray.copy(alpha = 0.6f) // Màu xương xẩu nhạt
                )
            }
        }
    }
}

/**
 * Draws an empty bordered 80 by 20 box beside a gray "Select" label so that it looks like a
 * dropdown, with no click handling.
 */
@Composable
fun SkeletonScarcitySelect() {
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Select skeleton (Khung viền nhạt, text "Select")
        Box(
            modifier = Modifier
                .width(80.dp) // Chiều rộng cố định cho select
                .height(20.dp)
                .border(
                    width = 1.dp,
                    color = Color.DarkGray.copy(alpha = 0.6f), // Viền xương xẩu nhạt
                    shape = RoundedCornerShape(3.dp)
                )
        )
        // The fontSize argument takes precedence over the size in the theme style, and the copied
        // style changes only the color.
        Text(
            text = "Select",
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.bodyText.copy(
                color = Color.DarkGray.copy(alpha = 0.6f),// Màu xương xẩu nhạt
            ),
        )
    }
}
