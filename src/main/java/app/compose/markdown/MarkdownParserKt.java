/*
 * Builds a MarkdownParser once for each composition position and returns that same instance on
 * every recomposition. The parser gets an action handler and a feature extension, and a navigation
 * handler only when link detection is enabled.
 */
package app.compose.markdown;

import config.ParserOptions;

import extension.ParserExtension;

import app.features.FeatureImpl;

import app.navigation2.NavigationHandler;

import kotlin.collections.CollectionsKt;

import app.compose.markdown.MarkdownParser;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import widgets.ActionHandler;

public abstract class MarkdownParserKt {

	public static final MarkdownParser rememberParser(ParserOptions options, final Composer composer, final int n, final int n2) {
	    composer.startReplaceableGroup(-2077555020);
	    // A set bit 0 in n2 means the caller left out options, so the default options are used.
	    if ((n2 & 0x1) != 0x0) {
	        options = ParserOptions.Companion.getDefault();
	    }
	    if (ComposerKt.isTraceInProgress()) {
	        ComposerKt.traceEventStart(-2077555020, n, -1, "com.evsazo.shop.compose.markdown.links.rememberParser (Parser.kt:12)");
	    }
	    composer.startReplaceableGroup(-1366162382);
	    // The remembered value is not keyed on options, so options are read only on the first
	    // composition. A later change to link detection leaves the cached parser unchanged.
	    Object value = composer.rememberedValue();
	    if (value == Composer.Companion.getEmpty()) {
	        final ParserExtension[] array = new ParserExtension[3];
	        array[0] = ActionHandler.create();
	        array[1] = FeatureImpl.create();
	        array[2] = (options.isLinkDetectionEnabled() ? NavigationHandler.create() : null);
	        value = MarkdownParser.builder().extensions(CollectionsKt.s(array)).build();
	        composer.updateRememberedValue(value);
	    }
	    final MarkdownParser parser = (MarkdownParser) value;
	    composer.endReplaceableGroup();
	    if (ComposerKt.isTraceInProgress()) {
	        ComposerKt.traceEventEnd();
	    }
	    composer.endReplaceableGroup();
	    return parser;
	}
	
}
