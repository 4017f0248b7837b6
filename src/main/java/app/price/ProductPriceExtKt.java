/*
 * Builds the annotated strings that show a product's list price. annotatedListPrice chooses one of
 * three forms depending on which inputs are null. It gives an empty string, a localized
 * recommended retail price sentence with the price struck through, or a prefix followed by the
 * struck-through price. Each branch opens its own replaceable group with a distinct key, so the
 * composer can tell the branches apart when the choice changes between recompositions.
 */
package app.price;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.style.TextDecoration;

import resources.StringRes;

public abstract class ProductPriceExtKt {
    /**
     * str is the price text and str2 an optional prefix. A null str gives an empty string even
     * when str2 is set.
     */
    public static final AnnotatedString annotatedListPrice(String str, String str2, Composer composer, int changed) {
        AnnotatedString annotatedString;
        composer.startReplaceableGroup(-366773457);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-366773457, changed, -1, "com.example.shop.compose.product.price.annotatedListPrice (ProductPriceExt.kt:13)");
        }
        if (str == null) {
            // The empty branch still opens and closes a group, so that it too is recorded under
            // its own key.
            composer.startReplaceableGroup(390962610);
            composer.endReplaceableGroup();
            annotatedString = javacompat.AnnotatedStringKt.AnnotatedString("", null, null, 6, null);
        } else if (str2 == null) {
            composer.startReplaceableGroup(390962655);
            annotatedString = recommendedRetailPrice(str, composer, changed & 14);
            composer.endReplaceableGroup();
        } else {
            composer.startReplaceableGroup(390962701);
            // A space is added so the prefix does not run into the price: prefix "From" and price
            // "9.99" give "From 9.99", with only "9.99" struck through.
            annotatedString = strikeThroughPrice(str, str2 + " ", composer, changed & 14);
            composer.endReplaceableGroup();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return annotatedString;
    }

    /**
     * Formats the localized recommended retail price text with the price as its argument, then
     * strikes through the first place the price appears in the result.
     */
    private static final AnnotatedString recommendedRetailPrice(String str, Composer composer, int changed) {
        composer.startReplaceableGroup(-1401715692);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1401715692, changed, -1, "com.example.shop.compose.product.price.recommendedRetailPrice (ProductPriceExt.kt:21)");
        }
        AnnotatedString.Builder builder = new AnnotatedString.Builder();
        String text = StringResources_androidKt.stringResource(StringRes.recommendedRetailPrice, new Object[]{str}, composer, 64);
        // position of the price inside the formatted text
        int start = kotlin.text.StringsKt.indexOf(text, str, 0, false);
        builder.append(text);
        // The span runs from start to start plus the price length: in "RRP 9.99" the price starts
        // at 4, so the span covers 4 up to 8.
        builder.addStyle(javacompat.SpanStyleKt.SpanStyle(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, TextDecoration.Companion.getLineThrough(), null, null, null, 61439, null), start, str.length() + start);
        builder.toAnnotatedString();
        AnnotatedString annotatedString = builder.toAnnotatedString();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return annotatedString;
    }

    /**
     * Appends the prefix without styling, then appends the price inside a pushed line-through
     * style.
     */
    private static final AnnotatedString strikeThroughPrice(String str, String str2, Composer composer, int changed) {
        composer.startReplaceableGroup(-2022424244);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2022424244, changed, -1, "com.example.shop.compose.product.price.strikeThroughPrice (ProductPriceExt.kt:37)");
        }
        AnnotatedString.Builder builder = new AnnotatedString.Builder();
        builder.append(str2);
        int styleIndex = builder.pushStyle(javacompat.SpanStyleKt.SpanStyle(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, TextDecoration.Companion.getLineThrough(), null, null, null, 61439, null));
        try {
            builder.append(str);
            Unit unit = Unit.INSTANCE;
        } finally {
            // Popping in finally closes the style even if append throws, which keeps the builder's
            // style stack balanced.
            builder.pop(styleIndex);
        }
        builder.toAnnotatedString();
        AnnotatedString annotatedString = builder.toAnnotatedString();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return annotatedString;
    }
}
