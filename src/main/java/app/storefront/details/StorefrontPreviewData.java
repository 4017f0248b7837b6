/*
 * Builds a fixed set of storefront sample content once, in a static initializer, and hands out the
 * same instances through getters. The set is a header, a four-entry category tree, a carousel
 * banner section, a list article section and a video card. Later fields are made from earlier
 * ones, so the order of the initializer steps matters. Getter names do not match field names one
 * to one, so check which field each getter returns.
 */
package app.storefront.details;

import kotlin.collections.CollectionsKt;

import app.content.ContentLink;
import app.content.Image2;
import app.content.TriggerLayout;
import app.storefront3.ArticleSectionData;
import app.storefront3.BannerSectionData;
import app.storefront3.CategoryList;
import app.storefront3.LorsarioItem;
import app.storefront3.Link2;
import app.storefront3.VideoCardData;
import app.video.VideoCardContent;
import articles.ArticleItem;
import articles.ArticleSection;
import mellatro.MellaTro;
import theme.ThemeCard;
import theme.MivaNo;

final class StorefrontPreviewData {
    public static final StorefrontPreviewData INSTANCE = new StorefrontPreviewData();

    private static final MellaTro header;
    private static final Link2 firstCategory;
    private static final LorsarioItem cameraCategories;
    private static final CategoryList categoryTree;
    private static final ThemeCard memphisBanner;
    private static final BannerSectionData housingBanner;
    private static final ArticleItem loremArticle;
    private static final ArticleSectionData housingArticles;
    private static final VideoCardData legoVideo;

    static {
        // Both text values are filled exactly to the length they state. The first is 32 characters
        // and the second is 50, so a preview shows text at precisely those lengths.
        header = new MellaTro(
            "here is a maximum of 32 characte",
            "here is a maximum of 50 characters here is a maxim",
            "",
            "#FFEEDD",
            null,
            null,
            null,
            null,
            CollectionsKt.n(),
            240,
            null
        );

        // Must be assigned before cameraCategories reads it. Java rejects a read of a blank static
        // final before its assignment, so reordering these blocks fails to compile.
        firstCategory = new Link2("Spiegelreflexcamera's", "");

        // Has three child links: the first link itself, plus two copies that change only the
        // label.
        cameraCategories = new LorsarioItem(
            "Fotocamera's",
            "",
            "foo",
            "Alles in fotocamera's",
            CollectionsKt.q(
                firstCategory,
                Link2.copy(firstCategory, "Compactcamera's", null, 2, null),
                Link2.copy(firstCategory, "Systeemcamera's", null, 2, null)
            )
        );

        // The camera entry is reused as a template. Three copies with new titles keep its child
        // links and other values, giving four entries that all share the same three camera links.
        categoryTree = new CategoryList(
            CollectionsKt.q(
                cameraCategories,
                LorsarioItem.copy(cameraCategories, "Sport", null, null, null, null, 30, null),
                LorsarioItem.copy(cameraCategories, "Household", null, null, null, null, 30, null),
                LorsarioItem.copy(cameraCategories, "Handgereedschap", null, null, null, null, 30, null)
            )
        );

        memphisBanner = new ThemeCard("The Memphis movement", "playful lines", "", "", "#FFE1E7FF");

        // The card list holds memphisBanner twice, first and last, as the same instance, with two
        // copies between them. The second copy changes two text values instead of one.
        housingBanner = new BannerSectionData(
            new MivaNo(
                "Housing trends",
                "for 2023",
                true,
                "16:9",
                "#fff9de",
                TriggerLayout.CAROUSEL,
                CollectionsKt.q(
                    memphisBanner,
                    ThemeCard.copy(memphisBanner, "Get lost in the past", null, null, null, null, 30, null),
                    ThemeCard.copy(memphisBanner, "Christmas storage", "for baubles & Christmas trees", null, null, null, 28, null),
                    memphisBanner
                )
            )
        );

        loremArticle = new ArticleItem(
            "Lorem ipsum",
            "Lorem ipsum dolor sit amet, consectetur adipiscing elit. Donec nec odio sit amet eros mattis sodales. Aliquam ut turpis quis sem ornare congue eu in ipsum.",
            new Image2(null, "/"),
            new ContentLink("Link", "")
        );

        // 1.7777778 is 16 divided by 9, the same ratio the banner section gives as the string
        // "16:9".
        housingArticles = new ArticleSectionData(
            new ArticleSection(
                "Housing trends",
                "for 2023",
                TriggerLayout.LIST,
                1.7777778f,
                "#fff9de",
                CollectionsKt.q(
                    loremArticle,
                    ArticleItem.copy(loremArticle, "Get lost in the past", null, null, null, 14, null)
                )
            )
        );

        // Unlike the other samples, this card points at full remote video and image addresses
        // rather than empty strings.
        legoVideo = new VideoCardData(
            new VideoCardContent(
                "https://eu-assets.contentstack.com/v3/assets/STACK_API_KEY/blt4067ac09b4696d6e/63e511d399b3036a0c39fd59/Lego-Botanical-Collection.m4v",
                "https://eu-images.contentstack.com/v3/assets/STACK_API_KEY/bltf9463f0fa1aa92e5/63db863369160e10ca4ebee5/Images_Cadeauwinkel_1600x1200_-_10.jpg",
                "This is a lego video",
                "Card Title",
                "Lorem ipsum, Lorem ipsum, Lorem ipsum, Lorem ipsum",
                false,
                "Link to lego content",
                null,
                128,
                null
            )
        );
    }

    private StorefrontPreviewData() {
    }

    public final MellaTro getHeader() {
        return header;
    }

    /**
     * Returns the article section, not housingBanner, although both carry the same housing title.
     */
    public final ArticleSectionData getHousingSection() {
        return housingArticles;
    }

    /**
     * Returns the whole four-entry categoryTree, not just the single cameraCategories item.
     */
    public final CategoryList getCameraCategories() {
        return categoryTree;
    }

    public final BannerSectionData getHousingBanner() {
        return housingBanner;
    }

    public final VideoCardData getVideoCard() {
        return legoVideo;
    }
}
