/*
 * Configures Moshi to decode server-driven UI JSON into the model hierarchies. Each base type,
 * such as Slot, Action, SDUIColor or TopBar, gets a factory that reads the "__typename" string of
 * a JSON object and passes the whole object to the adapter Moshi has for the matching subtype. The
 * listed enums get adapters that map unrecognized names to a chosen constant. registerAdapters is
 * the one place that installs all of them on a Moshi.Builder, and each factory function builds a
 * new factory on every call. Nested fields typed as a base type resolve through the same Moshi
 * instance, so an unrecognized typename or enum name deep inside a response becomes a placeholder
 * value, and the rest of the parse continues.
 */
package sdui.jsonadapters

import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.EnumJsonAdapter
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.evsazo.sdui.client.model.Action
import com.evsazo.sdui.client.model.AdobeAction
import com.evsazo.sdui.client.model.AdobeState
import com.evsazo.sdui.client.model.Advertisement
import com.evsazo.sdui.client.model.AdvertisementSlot
import com.evsazo.sdui.client.model.AirshipScreenViewAction
import com.evsazo.sdui.client.model.AlertBannerSlot
import com.evsazo.sdui.client.model.Animation
import com.evsazo.sdui.client.model.AppStoreNavigation
import com.evsazo.sdui.client.model.BackNavigation
import com.evsazo.sdui.client.model.Banner
import com.evsazo.sdui.client.model.BannerGridSlot
import com.evsazo.sdui.client.model.NorleRelSlot
import com.evsazo.sdui.client.model.BannerSlot
import com.evsazo.sdui.client.model.BarcodeNavigation
import com.evsazo.sdui.client.model.DrasaViaSlot
import com.evsazo.sdui.client.model.JaldaVexSlot
import com.evsazo.sdui.client.model.SolraTroSlot
import com.evsazo.sdui.client.model.CatalogSlot
import com.evsazo.sdui.client.model.CategoryNavigationSlot
import com.evsazo.sdui.client.model.CollapsableTopBar
import com.evsazo.sdui.client.model.Column
import com.evsazo.sdui.client.model.ColumnSpecs
import com.evsazo.sdui.client.model.CountDownSlot
import com.evsazo.sdui.client.model.CustomTextStyle
import com.evsazo.sdui.client.model.DSAAction
import com.evsazo.sdui.client.model.DefaultStatusBar
import com.evsazo.sdui.client.model.DiscountInfo
import com.evsazo.sdui.client.model.DividerSlot
import com.evsazo.sdui.client.model.DynamicSpan
import com.evsazo.sdui.client.model.EditorialSlot
import com.evsazo.sdui.client.model.ErrorSlot
import com.evsazo.sdui.client.model.FixedSpan
import com.evsazo.sdui.client.model.FontFamily
import com.evsazo.sdui.client.model.FontWeight
import com.evsazo.sdui.client.model.FooterSlot
import com.evsazo.sdui.client.model.FullWidthSpan
import com.evsazo.sdui.client.model.GiftCardCheckerSlot
import com.evsazo.sdui.client.model.GridColumn
import com.evsazo.sdui.client.model.HeroBannerSlot
import com.evsazo.sdui.client.model.Icon
import com.evsazo.sdui.client.model.Image
import com.evsazo.sdui.client.model.LorsarioGridSlot
import com.evsazo.sdui.client.model.ListColumn
import com.evsazo.sdui.client.model.M2InViewAction
import com.evsazo.sdui.client.model.Navigation
import com.evsazo.sdui.client.model.PriceDialogAction
import com.evsazo.sdui.client.model.PricingLabel
import com.evsazo.sdui.client.model.ProductGroupSlot
import com.evsazo.sdui.client.model.RawColor
import com.evsazo.sdui.client.model.ReferenceColor
import com.evsazo.sdui.client.model.SDUIColor
import com.evsazo.sdui.client.model.ScaledSize
import com.evsazo.sdui.client.model.SearchBarSlot
import com.evsazo.sdui.client.model.SearchNavigation
import com.evsazo.sdui.client.model.SectionSlot
import com.evsazo.sdui.client.model.ShowDialogAction
import com.evsazo.sdui.client.model.SimpleTopBar
import com.evsazo.sdui.client.model.SingleSlotColumn
import com.evsazo.sdui.client.model.Size
import com.evsazo.sdui.client.model.Slot
import com.evsazo.sdui.client.model.SlotTopBar
import com.evsazo.sdui.client.model.SoftUpdateSlot
import com.evsazo.sdui.client.model.SpanType
import com.evsazo.sdui.client.model.StatusBar
import com.evsazo.sdui.client.model.StickySlot
import com.evsazo.sdui.client.model.Text
import com.evsazo.sdui.client.model.TextSnippetSlot
import com.evsazo.sdui.client.model.TextStyle
import com.evsazo.sdui.client.model.TopBar
import com.evsazo.sdui.client.model.TransparentStatusBar
import com.evsazo.sdui.client.model.UnknownAction
import com.evsazo.sdui.client.model.UnknownColor
import com.evsazo.sdui.client.model.UnknownColumn
import com.evsazo.sdui.client.model.UnknownNavigation
import com.evsazo.sdui.client.model.UnknownSize
import com.evsazo.sdui.client.model.UnknownSlot
import com.evsazo.sdui.client.model.UnknownSpan
import com.evsazo.sdui.client.model.UnknownTextStyle
import com.evsazo.sdui.client.model.UnknownTopBar
import com.evsazo.sdui.client.model.UrlNavigation
import com.evsazo.sdui.client.model.VideoSlot
import com.evsazo.sdui.client.model.WebViewNavigation
import com.evsazo.sdui.client.model.WeightSize
import com.evsazo.sdui.client.model.WishListAction

// Registers the polymorphic "__typename" adapters and the enum adapters with their fallback values.
fun Moshi.Builder.registerAdapters() = apply {
    // A polymorphic factory answers only when the requested type is exactly its base type and
    // carries no qualifier annotations. A field declared as a concrete subtype, such as
    // DividerSlot, therefore skips typename dispatch and is decoded by that subtype's own adapter.
    add(slotAdapter())
    add(actionAdapter())
    add(colorAdapter())
    add(navigationAdapter())
    add(textStyleAdapter())
    add(columnAdapter())
    add(sizeAdapter())
    add(spanAdapter())
    add(topBarAdapter())
    add(statusBarAdapter())
    // add with an explicit type binds the adapter to that exact enum type. A JSON string is
    // compared with each constant's name, or with its @Json name where one is given, and the
    // comparison is case-sensitive. For example, "DOTTED" or "full_width" with no constant of that
    // exact name decodes as FULL_WIDTH. A token that is not a string, such as a number, still
    // raises JsonDataException despite the fallback.
    add(DividerSlot.DividerType::class.java, EnumJsonAdapter.create(DividerSlot.DividerType::class.java).withUnknownFallback(DividerSlot.DividerType.FULL_WIDTH))
    add(Advertisement.Variant::class.java, EnumJsonAdapter.create(Advertisement.Variant::class.java).withUnknownFallback(Advertisement.Variant.DEFAULT))
    // An unrecognized content type is read as PLAIN, so text with an unknown format is handled as
    // plain text.
    add(Text.ContentType::class.java, EnumJsonAdapter.create(Text.ContentType::class.java).withUnknownFallback(Text.ContentType.PLAIN))
    // Font family and weight fall back independently. An unknown family with a known weight keeps
    // that weight and uses GRAPHIK.
    add(FontFamily::class.java, EnumJsonAdapter.create(FontFamily::class.java).withUnknownFallback(FontFamily.GRAPHIK))
    add(FontWeight::class.java, EnumJsonAdapter.create(FontWeight::class.java).withUnknownFallback(FontWeight.REGULAR))
    add(Image.ImageShape::class.java, EnumJsonAdapter.create(Image.ImageShape::class.java).withUnknownFallback(Image.ImageShape.RECTANGLE))
    add(Banner.Variant::class.java, EnumJsonAdapter.create(Banner.Variant::class.java).withUnknownFallback(Banner.Variant.DEFAULT))
    add(NorleRelSlot.Variant::class.java, EnumJsonAdapter.create(NorleRelSlot.Variant::class.java).withUnknownFallback(NorleRelSlot.Variant.DEFAULT))
    // IconType, DiscountType, Icon and StickySlot.Alignment fall back to an UNKNOWN constant,
    // which keeps the decoded value apart from every recognized name. Most other entries fold
    // unknown names into a real constant such as DEFAULT, INFO or HORIZONTAL.
    add(PricingLabel.IconType::class.java, EnumJsonAdapter.create(PricingLabel.IconType::class.java).withUnknownFallback(PricingLabel.IconType.UNKNOWN))
    add(DiscountInfo.DiscountType::class.java, EnumJsonAdapter.create(DiscountInfo.DiscountType::class.java).withUnknownFallback(DiscountInfo.DiscountType.UNKNOWN))
    add(HeroBannerSlot.Variant::class.java, EnumJsonAdapter.create(HeroBannerSlot.Variant::class.java).withUnknownFallback(HeroBannerSlot.Variant.DEFAULT))
    add(EditorialSlot.Variant::class.java, EnumJsonAdapter.create(EditorialSlot.Variant::class.java).withUnknownFallback(EditorialSlot.Variant.DEFAULT))
    add(ErrorSlot.ErrorType::class.java, EnumJsonAdapter.create(ErrorSlot.ErrorType::class.java).withUnknownFallback(ErrorSlot.ErrorType.DEFAULT))
    add(CatalogSlot.Variant::class.java, EnumJsonAdapter.create(CatalogSlot.Variant::class.java).withUnknownFallback(CatalogSlot.Variant.DEFAULT))
    add(AlertBannerSlot.Urgency::class.java, EnumJsonAdapter.create(AlertBannerSlot.Urgency::class.java).withUnknownFallback(AlertBannerSlot.Urgency.INFO))
    add(Icon::class.java, EnumJsonAdapter.create(Icon::class.java).withUnknownFallback(Icon.UNKNOWN))
    add(SearchBarSlot.Variant::class.java, EnumJsonAdapter.create(SearchBarSlot.Variant::class.java).withUnknownFallback(SearchBarSlot.Variant.DEFAULT))
    add(ProductGroupSlot.Variant::class.java, EnumJsonAdapter.create(ProductGroupSlot.Variant::class.java).withUnknownFallback(ProductGroupSlot.Variant.DEFAULT))
    add(Animation.Variant::class.java, EnumJsonAdapter.create(Animation.Variant::class.java).withUnknownFallback(Animation.Variant.DEFAULT))
    // JaldaVexSlot has two nested enums, Axis and Variant, and each needs its own entry. An
    // unknown axis becomes HORIZONTAL and an unknown variant becomes CONTAINED, independently of
    // each other.
    add(JaldaVexSlot.Axis::class.java, EnumJsonAdapter.create(JaldaVexSlot.Axis::class.java).withUnknownFallback(JaldaVexSlot.Axis.HORIZONTAL))
    add(JaldaVexSlot.Variant::class.java, EnumJsonAdapter.create(JaldaVexSlot.Variant::class.java).withUnknownFallback(JaldaVexSlot.Variant.CONTAINED))
    add(ColumnSpecs.Style::class.java, EnumJsonAdapter.create(ColumnSpecs.Style::class.java).withUnknownFallback(ColumnSpecs.Style.DEFAULT))
    // Registration order matters little here, because every entry targets a distinct type. Because
    // of apply, the builder itself is returned for further chaining.
    add(StickySlot.Alignment::class.java, EnumJsonAdapter.create(StickySlot.Alignment::class.java).withUnknownFallback(StickySlot.Alignment.UNKNOWN))
}

/**
 * The factory peeks ahead for "__typename", so the label may appear anywhere in the object, but
 * its value must be a JSON string. For example, {"__typename":"VideoSlot", ...} is decoded by the
 * VideoSlot adapter, which receives the whole object including the label. "PromoSlot" yields
 * UnknownSlot, and an object with no "__typename" at all raises JsonDataException. Labels match
 * exactly and case-sensitively. Registering the same label twice throws IllegalArgumentException
 * when the factory is built.
 */
fun slotAdapter(): PolymorphicJsonAdapterFactory<Slot> = PolymorphicJsonAdapterFactory.of(Slot::class.java, "__typename")
    .withSubtype(DividerSlot::class.java, "DividerSlot")
    .withSubtype(AdvertisementSlot::class.java, "AdvertisementSlot")
    .withSubtype(BannerSlot::class.java, "BannerSlot")
    .withSubtype(BannerGridSlot::class.java, "BannerGridSlot")
    .withSubtype(NorleRelSlot::class.java, "NorleRelSlot")
    .withSubtype(DrasaViaSlot::class.java, "DrasaViaSlot")
    .withSubtype(HeroBannerSlot::class.java, "HeroBannerSlot")
    .withSubtype(SectionSlot::class.java, "SectionSlot")
    .withSubtype(VideoSlot::class.java, "VideoSlot")
    .withSubtype(EditorialSlot::class.java, "EditorialSlot")
    .withSubtype(ErrorSlot::class.java, "ErrorSlot")
    .withSubtype(CatalogSlot::class.java, "CatalogSlot")
    .withSubtype(CountDownSlot::class.java, "CountDownSlot")
    .withSubtype(AlertBannerSlot::class.java, "AlertBannerSlot")
    .withSubtype(SearchBarSlot::class.java, "SearchBarSlot")
    .withSubtype(ProductGroupSlot::class.java, "ProductGroupSlot")
    .withSubtype(CategoryNavigationSlot::class.java, "CategoryNavigationSlot")
    .withSubtype(GiftCardCheckerSlot::class.java, "GiftCardCheckerSlot")
    .withSubtype(LorsarioGridSlot::class.java, "LorsarioGridSlot")
    .withSubtype(TextSnippetSlot::class.java, "TextSnippetSlot")
    .withSubtype(FooterSlot::class.java, "FooterSlot")
    .withSubtype(JaldaVexSlot::class.java, "JaldaVexSlot")
    .withSubtype(SolraTroSlot::class.java, "SolraTroSlot")
    .withSubtype(SoftUpdateSlot::class.java, "SoftUpdateSlot")
    .withDefaultValue(UnknownSlot)

/**
 * An action with an unrecognized label decodes as UnknownAction. In a list of actions, that
 * element becomes the placeholder and the list keeps its length and order.
 */
fun actionAdapter(): PolymorphicJsonAdapterFactory<Action> = PolymorphicJsonAdapterFactory.of(Action::class.java, "__typename")
    .withSubtype(AdobeAction::class.java, "AdobeAction")
    .withSubtype(AdobeState::class.java, "AdobeState")
    .withSubtype(M2InViewAction::class.java, "M2InViewAction")
    .withSubtype(WishListAction::class.java, "WishListAction")
    .withSubtype(ShowDialogAction::class.java, "ShowDialogAction")
    .withSubtype(DSAAction::class.java, "DSAAction")
    .withSubtype(AirshipScreenViewAction::class.java, "AirshipScreenViewAction")
    .withSubtype(PriceDialogAction::class.java, "PriceDialogAction")
    .withDefaultValue(UnknownAction)


/**
 * Only "RawColor" and "ReferenceColor" resolve to real colors. Any other string label yields
 * UnknownColor, including a label that differs only in case, such as "rawColor".
 */
fun colorAdapter(): PolymorphicJsonAdapterFactory<SDUIColor> = PolymorphicJsonAdapterFactory.of(SDUIColor::class.java, "__typename")
    .withSubtype(RawColor::class.java, "RawColor")
    .withSubtype(ReferenceColor::class.java, "ReferenceColor")
    .withDefaultValue(UnknownColor)

/**
 * Six navigation kinds are recognized. Any other label decodes as UnknownNavigation, so a
 * destination type added on the server side reaches the client as that placeholder.
 */
fun navigationAdapter(): PolymorphicJsonAdapterFactory<Navigation> = PolymorphicJsonAdapterFactory.of(Navigation::class.java, "__typename")
    .withSubtype(BackNavigation::class.java, "BackNavigation")
    .withSubtype(UrlNavigation::class.java, "UrlNavigation")
    .withSubtype(WebViewNavigation::class.java, "WebViewNavigation")
    .withSubtype(AppStoreNavigation::class.java, "AppStoreNavigation")
    .withSubtype(BarcodeNavigation::class.java, "BarcodeNavigation")
    .withSubtype(SearchNavigation::class.java, "SearchNavigation")
    .withDefaultValue(UnknownNavigation)

/**
 * CustomTextStyle is the only registered subtype. Every other label, including the literal
 * "UnknownTextStyle", is handled through the default-value path and returns UnknownTextStyle.
 */
fun textStyleAdapter(): PolymorphicJsonAdapterFactory<TextStyle> = PolymorphicJsonAdapterFactory.of(TextStyle::class.java, "__typename")
    .withSubtype(CustomTextStyle::class.java, "CustomTextStyle")
    .withDefaultValue(UnknownTextStyle)

/**
 * A column is decoded as GridColumn, ListColumn or SingleSlotColumn by its label. Otherwise it
 * becomes UnknownColumn, and none of its other fields are read into a model.
 */
fun columnAdapter(): PolymorphicJsonAdapterFactory<Column> = PolymorphicJsonAdapterFactory.of(Column::class.java, "__typename")
    .withSubtype(GridColumn::class.java, "GridColumn")
    .withSubtype(ListColumn::class.java, "ListColumn")
    .withSubtype(SingleSlotColumn::class.java, "SingleSlotColumn")
    .withDefaultValue(UnknownColumn)

/**
 * Sizes resolve to ScaledSize or WeightSize. An unrecognized label gives UnknownSize, which
 * carries none of the object's numeric fields.
 */
fun sizeAdapter(): PolymorphicJsonAdapterFactory<Size> = PolymorphicJsonAdapterFactory.of(Size::class.java, "__typename")
    .withSubtype(ScaledSize::class.java, "ScaledSize")
    .withSubtype(WeightSize::class.java, "WeightSize")
    .withDefaultValue(UnknownSize)

/**
 * Three span kinds are recognized: DynamicSpan, FixedSpan and FullWidthSpan. Any other label
 * returns UnknownSpan.
 */
fun spanAdapter(): PolymorphicJsonAdapterFactory<SpanType> = PolymorphicJsonAdapterFactory.of(SpanType::class.java, "__typename")
    .withSubtype(DynamicSpan::class.java, "DynamicSpan")
    .withSubtype(FixedSpan::class.java, "FixedSpan")
    .withSubtype(FullWidthSpan::class.java, "FullWidthSpan")
    .withDefaultValue(UnknownSpan)

/**
 * The fallback here is a usable value, DefaultStatusBar, rather than an Unknown placeholder. The
 * label "DefaultStatusBar" is not registered, so it takes the same unrecognized-label path as any
 * other unknown name and yields DefaultStatusBar. Only "TransparentStatusBar" produces a different
 * type, and a missing "__typename" still throws.
 */
fun statusBarAdapter(): PolymorphicJsonAdapterFactory<StatusBar> = PolymorphicJsonAdapterFactory.of(StatusBar::class.java, "__typename")
    .withSubtype(TransparentStatusBar::class.java, "TransparentStatusBar")
    .withDefaultValue(DefaultStatusBar)

/**
 * Top bars resolve to CollapsableTopBar, SimpleTopBar or SlotTopBar. An unrecognized label gives
 * UnknownTopBar, and the nested fields of that object are skipped rather than decoded.
 */
fun topBarAdapter(): PolymorphicJsonAdapterFactory<TopBar> = PolymorphicJsonAdapterFactory.of(TopBar::class.java, "__typename")
    .withSubtype(CollapsableTopBar::class.java, "CollapsableTopBar")
    .withSubtype(SimpleTopBar::class.java, "SimpleTopBar")
    .withSubtype(SlotTopBar::class.java, "SlotTopBar")
    .withDefaultValue(UnknownTopBar)
