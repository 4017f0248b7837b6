package app.specifications

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import strings.R

// Header item of the specification sections list
internal val sectionTitleItem: @Composable LazyItemScope.() -> Unit = {
  SectionTitle(text = stringResource(id = R.string.specifications_title))
}
