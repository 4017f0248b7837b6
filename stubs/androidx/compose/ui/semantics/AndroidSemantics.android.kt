// Stand-in for androidx.compose.ui.semantics.testTagsAsResourceId (androidx.compose.ui:ui-android, an
// AAR): a semantics property that marks test tags to be exposed as Android resource ids.
package androidx.compose.ui.semantics

val TestTagsAsResourceId = SemanticsPropertyKey<Boolean>("TestTagsAsResourceId")

var SemanticsPropertyReceiver.testTagsAsResourceId by TestTagsAsResourceId
