/*
 * Shows a product image that can be covered by a tappable placeholder until the user reveals it,
 * plus a bottom sheet for switching explicit content on or off. Both public ProductImage overloads
 * draw a sample drawable in inspection mode. Otherwise they decide whether to cover the image,
 * keep a saved revealed flag for each url, and pass the result to ProductImageContent, which draws
 * either the placeholder Surface or a Coil AsyncImage. The first overload reads the setting from a
 * Hilt ExplicitContentSettingsViewModel and, after each tap, asks it whether to open
 * ExplicitContentBottomSheet. The second takes the flag from its caller and reports taps through
 * its callbacks.
 */
package app.productimage

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Surface
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.drawables.R as DrawableR
import app.strings.R as StringR
import app.theme.AppTheme
import app.ui.bottomsheet.BottomSheetWithHeader
import coil.compose.AsyncImage
import java.util.UUID

/**
 * The sheet keeps no state of its own. It shows isExplicit and reports changes through
 * onToggleExplicitContent, so the caller must pass the new value back in before the switch,
 * picture and text change. Closing the sheet is likewise left to onDismissRequest.
 */
@Composable
fun ExplicitContentBottomSheet(
    isExplicit: Boolean,
    onDismissRequest: () -> Unit,
    onToggleExplicitContent: (Boolean) -> Unit,
) {
    BottomSheetWithHeader(
        onDismissRequest = onDismissRequest,
        headerTitle = stringResource(StringR.string.explicit_content_title),
        isHeaderScrollable = true
    ) {
        // The content scrolls on its own inside the sheet. spacedBy puts 16dp between each child,
        // and the 24dp bottom padding keeps the last text clear of the sheet's bottom.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(bottom = 24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            Box(
                modifier = Modifier.background(Color(0xFFA4E6BC)).fillMaxWidth(),
            ) {
                // The drawable follows isExplicit, so the picture changes as soon as the caller
                // passes the new value. It is decorative, so it has no content description.
                Image(
                    painter = painterResource(if (isExplicit) DrawableR.drawable._14_plus else DrawableR.drawable._13_plus),
                    contentDescription = null,
                    modifier = Modifier.height(156.dp).align(Alignment.Center)
                )
            }

            // Fades between the two branches whenever isExplicit changes, using a linear tween
            // with its default duration.
            Crossfade(
                targetState = isExplicit,
                animationSpec = tween(easing = LinearEasing),
                label = "Explicit Content Text Crossfade",
            ) { explicit ->
                if (explicit) {
                    Text(
                        text = stringResource(StringR.string.explicit_content_description),
                        style = AppTheme.typography.bodyLargeRegular,
                        color = AppTheme.colors.textStandard,
                        modifier = Modifier.padding(top = 16.dp),
                        textAlign = TextAlign.Center
                    )

                } else {
                    Text(
                        text = stringResource(StringR.string.explicit_content_description),
                        style = AppTheme.typography.bodyLargeRegular,
                        color = AppTheme.colors.textStandard,
                        modifier = Modifier.padding(top = 16.dp),
                        textAlign = TextAlign.Center
                    )

                }
            }

            Surface(
                modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth(),
                shape = RoundedCornerShape(8.dp),
                border = BorderStroke(1.dp, AppTheme.colors.outline),
            ) {
                Text(
                    text = stringResource(StringR.string.explicit_content_placeholder_title),
                    style = AppTheme.typography.bodyLargeRegular,
                    color = AppTheme.colors.textStandard,
                    modifier = Modifier.padding(16.dp)
                )
                // checked comes straight from isExplicit, and each tap passes the requested value
                // to onToggleExplicitContent.
                Switch(
                    checked = isExplicit,
                    onCheckedChange = onToggleExplicitContent
                )
            }

            Text(
                text = stringResource(StringR.string.explicit_content_description),
                style = AppTheme.typography.bodyLargeRegular,
                modifier = Modifier.padding(horizontal = 16.dp)
            )
        }
    }
}

/**
 * Drawn when LocalInspectionMode is set, so the ViewModel lookup and the network load are both
 * skipped. It applies the same background, shape and padding as the loaded image.
 */
@Composable
private fun PreviewProductImage(
    spec: ProductImageStyle,
    modifier: Modifier = Modifier,
) {
    Image(
        painter = painterResource(DrawableR.drawable.sample_image),
        contentDescription = "",
        modifier = modifier
            .background(spec.backgroundColor, spec.backgroundShape)
            .fillMaxSize()
            .padding(spec.padding)
    )
}

/**
 * This overload reads the explicit content setting itself. A loadable image is covered while the
 * setting is off; tapping the cover reveals the image for this url and may open the settings
 * sheet.
 */
@Composable
fun ProductImage(
    imageUrl: String?,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    loadable: Boolean = false,
    clickable: Boolean = true,
    spec: ProductImageStyle = ProductImageDefaults.spec(),
    textStyle: PlaceHolderStyle = ProductImageDefaults.textStyle()
) {
    // Returning here, before hiltViewModel is called, means previews never need a ViewModel.
    if (LocalInspectionMode.current) {
        PreviewProductImage(spec, modifier)
        return
    }

    // hiltViewModel scopes the ViewModel to the nearest ViewModelStoreOwner, so the images on one
    // screen share a single instance.
    val explicitContentSettingsViewModel: ExplicitContentSettingsViewModel = hiltViewModel()

    // isExplicitContentEnabled is only the first value until the flow emits. After that,
    // shouldLoad follows each later emission, including changes made through the sheet below.
    val shouldLoad by explicitContentSettingsViewModel.explicitContentState.collectAsState(
        explicitContentSettingsViewModel.isExplicitContentEnabled
    )

    // Identifies this image across recompositions, falling back to a random key when there is no url
    val imageKey = rememberSaveable(imageUrl) {
        // The key is tied to imageUrl, so a new url gives a new key. Because it is saved, a random
        // key stays the same across configuration changes instead of being made again.
        imageUrl ?: UUID.randomUUID().toString()
    }

    // isHidden becomes true once the image has been tapped, and from then on it forces the real
    // image to show. Like showDialog, it is saved for each url and goes back to false when the url
    // changes.
    var isHidden by rememberSaveable(imageUrl) { mutableStateOf(false) }
    var showDialog by rememberSaveable(imageUrl) { mutableStateOf(false) }

    // Worked cases: with loadable true, shouldLoad false and no tap, the result is true, so the
    // placeholder shows. After a tap, isHidden is true and the result is false. With loadable
    // false, the result is always false whatever the setting.
    val shouldHide = if (isHidden) false else loadable && !shouldLoad

    // The order of steps matters here. The image is revealed and the caller notified first, then
    // the ViewModel records this key, and its Boolean answer decides whether the sheet opens. A
    // false answer also closes a sheet that was left open.
    val onImageClick = {
        isHidden = true
        onClick.invoke()
        showDialog = explicitContentSettingsViewModel.recordKeyAndCheckThreshold(imageKey)
    }

    // When clickable is false the handler is replaced by null. The placeholder then cannot be
    // tapped, and the image stays covered until the setting is turned on.
    ProductImageContent(
        imageUrl,
        modifier,
        onClick = if (clickable) onImageClick else null,
        spec = spec,
        textStyle = textStyle,
        isPlaceholder = shouldHide
    )

    // The sheet gets the live setting. Toggling its switch calls setExplicitContentEnabled, and
    // the change comes back through shouldLoad, which updates the sheet and removes this image's
    // placeholder.
    if (showDialog) {
        ExplicitContentBottomSheet(shouldLoad, onDismissRequest = {
            showDialog = false
        }, onToggleExplicitContent = {
            explicitContentSettingsViewModel.setExplicitContentEnabled(it)
        })
    }
}

/**
 * This overload is for callers that already know the setting. Here isExplicit does the job of
 * shouldLoad; no ViewModel is used and no sheet is shown, and taps are reported through onClick
 * and onLongClick instead.
 */
@Composable
fun ProductImage(
    imageUrl: String?,
    isExplicit: Boolean,
    modifier: Modifier = Modifier,
    clickable: Boolean = true,
    loadable: Boolean = false,
    spec: ProductImageStyle = ProductImageDefaults.spec(),
    textStyle: PlaceHolderStyle = ProductImageDefaults.textStyle(),
    onClick: () -> Unit = {},
    onLongClick: (url: String) -> Unit = {}
) {
    if (LocalInspectionMode.current) {
        PreviewProductImage(spec, modifier)
        return
    }

    // Identifies this image across recompositions, falling back to a random key when there is no url
    val imageKey = rememberSaveable(imageUrl) {
        imageUrl ?: UUID.randomUUID().toString()
    }

    // Saved for each url; once it is true, the placeholder does not come back for that url.
    var isHidden by rememberSaveable(imageUrl) { mutableStateOf(false) }

    // Same rule as the other overload: the placeholder shows only when loadable is true,
    // isExplicit is false and the image has not yet been tapped.
    val shouldHide = if (isHidden) false else loadable && !isExplicit

    // onLongClick is called from this tap handler with imageKey. That key is the url or, when the
    // url is null, the saved random UUID string.
    val onImageClick = {
        isHidden = true
        onClick.invoke()
        onLongClick.invoke(imageKey)
    }

    ProductImageContent(
        imageUrl,
        modifier,
        onClick = if (!clickable) null else onImageClick,
        spec = spec,
        textStyle = textStyle,
        isPlaceholder = shouldHide
    )
}

/**
 * The opt-in is needed for the Material Surface overload that takes onClick.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun ProductImageContent(
    imageUrl: String?,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    spec: ProductImageStyle = ProductImageDefaults.spec(),
    textStyle: PlaceHolderStyle = ProductImageDefaults.textStyle(),
    isPlaceholder: Boolean = false,
) {
    // isPlaceholder chooses between a square text placeholder and the loaded image. onClick is
    // wired only to the placeholder, so an image that is showing does not react to taps here.
    Box(modifier, Alignment.Center) {
        if (isPlaceholder) {
            // Built once as a composable lambda, so both Surface variants below show the same
            // title and the optional subtitle.
            val placeholderContent = @Composable {
                Column(
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = stringResource(StringR.string.explicit_content_placeholder_title),
                        color = textStyle.textColor,
                        style = textStyle.textStyle,
                        textAlign = TextAlign.Center
                    )
                    if (textStyle.descriptionVisible) Text(
                        text = stringResource(StringR.string.explicit_content_placeholder_subtitle),
                        color = textStyle.descriptionTextColor,
                        style = textStyle.descriptionTextStyle,
                        textAlign = TextAlign.Center
                    )
                }
            }
            // A null onClick selects the plain Surface, which takes no clicks and shows no ripple.
            if (onClick == null) {
                // Placing aspectRatio(1f) before fillMaxSize keeps the placeholder square inside
                // the Box, and textStyle.padding is applied inside that square.
                Surface(
                    modifier = Modifier.aspectRatio(1f).fillMaxSize().padding(textStyle.padding),
                    shape = textStyle.backgroundShape,
                    color = textStyle.backgroundColor,
                    content = placeholderContent
                )
            } else {
                Surface(
                    onClick = { onClick() },
                    modifier = Modifier.aspectRatio(1f).fillMaxSize().padding(textStyle.padding),
                    shape = textStyle.backgroundShape,
                    color = textStyle.backgroundColor,
                    content = placeholderContent
                )
            }
        } else {
            // Coil loads imageUrl, and a null url shows the fallback drawable. The background is
            // applied before fillMaxSize and padding, so the styled background covers the whole
            // area while the image is inset by spec.padding.
            AsyncImage(
                model = imageUrl,
                contentDescription = null,
                colorFilter = spec.colorFilter,
                fallback = painterResource(DrawableR.drawable.sample_image),
                placeholder = if (LocalInspectionMode.current) painterResource(DrawableR.drawable.sample_image) else null,
                modifier = Modifier
                    .background(spec.backgroundColor, spec.backgroundShape)
                    .fillMaxSize()
                    .padding(spec.padding),
            )
        }
    }
}
