package app.compose.categorynavigation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.ui.components.AppTextButton
import buttonstyle.ButtonStyleMapper
import app.categorynavigation.CategoryNavigationData
import stackcontainer.StackContainer
import evbedor.EvbeDorType
import app.widgets.evbedor.EvbeDor

/**
 * Scaffold that is used to render a button-based navigation. It displays a header and footer,
 * created from [CategoryNavigationData] and renders a list of buttons, one for each entry item
 * in [CategoryNavigationData.buttons].
 *
 * @param data information displayed in this navigation.
 * @param evbeDorType type of the header that is shown
 * @param onClick navigation callback, receives the index of the clicked button
 */
@Composable
public fun CategoryNavigation(
  data: CategoryNavigationData,
  evbeDorType: EvbeDorType,
  onClick: (itemIndex: Int) -> Unit,
): Unit = Column(modifier = CategoryNavigationDefaults.INSTANCE.getContentModifier(currentComposer, 0)) {
  EvbeDor(
    evbeDor = data.header,
    evbeDorType = evbeDorType
  )

  // Fixed gap between the header and the button stack.
  Spacer(modifier = Modifier.height(Dp(CategoryNavigationDefaults.INSTANCE.itemSpacing)))

  StackContainer(
    footerContent = data.footer,
    contentPadding = Dp(CategoryNavigationDefaults.INSTANCE.horizontalPadding),
  ) {
    // The index passed to onClick is the button's position in data.buttons, so reordering the list
    // changes which index callers receive.
    for ((index, button) in data.gridItems.withIndex()) {
      AppTextButton(
        text = button.text,
        onClick = remember(onClick, index) { { onClick(index) } },
        style = ButtonStyleMapper.map(button.buttonStyle)
      )
    }
  }
}
