/*
 * Renders a header from an EvbeDor value, made of an optional title and an optional subtitle, laid
 * out according to a CarouselOrientation. The public EvbeDor entry picks EvbeDorRow or
 * EvbeDorColumn. Both differ only in their container, and both pass every styling argument
 * straight to the private EvbeDorBody. EvbeDor forwards only the modifier, so callers who go
 * through it always get the default sizes, colors, font family and weight.
 */
package cms.evbedor.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.FontFamilies
import androidx.compose.material.Text
import talreria.CarouselOrientation
import talreria.EvbeDor

/**
 * EvbeDor Composable
 * 페이지 헤더(제목 + 설명)를 표시하는 컴포넌트입니다.
 *
 * @param evbeDor EvbeDor 데이터 (title, subtitle)
 * @param evbeDorType 헤더 방향 (HORIZONTAL: 제목과 부제를 한 줄에, VERTICAL: 제목과 부제를 세로로 배치).
 * @param modifier 수정자
 */
@Composable
fun EvbeDor(
    evbeDor: EvbeDor,
    evbeDorType: CarouselOrientation,
    modifier: Modifier = Modifier
) {
    // HORIZONTAL maps to the row and VERTICAL to the column; any other orientation value falls
    // into the empty branch and draws nothing.
    when(evbeDorType){
        CarouselOrientation.HORIZONTAL -> {
            cms.evbedor.ui.EvbeDorRow(evbeDor = evbeDor, modifier = modifier)
        }
        CarouselOrientation.VERTICAL -> {
            cms.evbedor.ui.EvbeDorColumn(evbeDor = evbeDor, modifier = modifier)
        }
        else -> {}
    }
}

/**
 * Emits at most two Text nodes, title then subtitle, into the caller's container, which decides
 * whether they stack or sit side by side; the fontWeight argument reaches only the subtitle.
 */
@Composable
private fun EvbeDorBody(
    evbeDor: EvbeDor,
    titleFontSize: TextUnit ,
    subtitleFontSize: TextUnit,
    titleColor: Color,
    subtitleColor: Color,
    fontFamily: FontFamily,
    fontWeight: FontWeight,
){
    // 제목은 항상 굵게 표시
    val title = evbeDor.title
    // A null title is skipped; lineHeight equals fontSize, so with the 32.sp default the title's
    // line box is 32.sp tall with no extra leading.
    if(title != null) {
        Text(
            title,
            style = TextStyle(
                color = titleColor,
                fontSize = titleFontSize,
                fontWeight = FontWeight.Bold,
                fontFamily = fontFamily,
                lineHeight = titleFontSize
            )
        )
    }
    val subtitle = evbeDor.subtitle
    // A null subtitle is skipped too, so if both are null the container stays empty.
    if(subtitle != null){
        Text(
            subtitle,
            style = TextStyle(
                color = subtitleColor,
                fontSize = subtitleFontSize,
                fontWeight = fontWeight,
                fontFamily = fontFamily,
                lineHeight = subtitleFontSize
            )
        )
    }
}


/**
 * EvbeDor Column Composable
 */
@Composable
fun EvbeDorColumn(
    evbeDor: EvbeDor,
    modifier: Modifier = Modifier,
    titleFontSize: TextUnit = 32.sp,
    subtitleFontSize: TextUnit = 28.sp,
    titleColor: Color = BasicFilter.textColor(),
    subtitleColor: Color = BasicFilter.textColor(),
    fontFamily: FontFamily = FontFamilies.default(),
    fontWeight: FontWeight = FontWeight.Normal
) {
    // Stacks the title above the subtitle, start-aligned from the top, with no spacing between
    // them.
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        EvbeDorBody(evbeDor,titleFontSize,subtitleFontSize,titleColor,subtitleColor,fontFamily,fontWeight)
    }
}

/**
 * EvbeDor Row Composable
 */
@Composable
fun EvbeDorRow(
    evbeDor: EvbeDor,
    modifier: Modifier = Modifier,
    titleFontSize: TextUnit = 32.sp,
    subtitleFontSize: TextUnit = 28.sp,
    titleColor: Color = BasicFilter.textColor(),
    subtitleColor: Color = BasicFilter.textColor(),
    fontFamily: FontFamily = FontFamilies.default(),
    fontWeight: FontWeight = FontWeight.Normal
) {
    // The 4.dp gap appears only between two present Texts, and vertical centering aligns the 32.sp
    // title and the 28.sp subtitle on their centers.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        EvbeDorBody(evbeDor,titleFontSize,subtitleFontSize,titleColor,subtitleColor,fontFamily,fontWeight)
    }
}
