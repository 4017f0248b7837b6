package markdown;

import com.evsazo.shop.compose.markdown.MarkdownBottomSheetFragment;

/** Fills a MarkdownBottomSheetFragment's injected fields; the fragment component implements it. */
public interface MarkdownVisitor {
  void bindFragment(MarkdownBottomSheetFragment markdownBottomSheetFragment);
}
