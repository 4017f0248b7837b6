/*
 * Wraps another StoryIndicatorBase as a node typed as a state controller. It carries its own
 * environment state, holder, properties and item lists, but hands view creation to the wrapped
 * instance.
 */
package campaign.storyview

import android.content.Context
import android.view.View
import app.util.collections.ViewEnvironmentState
import app.util.collections.ViewStateHolder
import app.util.collections.ViewStateType
import info.StoryIndicatorInfo
import info.ViewProperties
import model.ViewEnvironment
import model.ViewEnvironmentScope

class DelegatingStateController(
  private val view: StoryIndicatorBase,
  viewEnvironmentState: ViewEnvironmentState?,
  viewStateHolder: ViewStateHolder?,
  viewProperties: ViewProperties?,
  items: List<Any>?,
  subItems: List<Any>?,
  environment: ViewEnvironment,
  properties: ViewPropertiesHolder
) : StoryIndicatorBase(
  ViewStateType.STATE_CONTROLLER,
  viewEnvironmentState,
  viewStateHolder,
  viewProperties,
  items,
  subItems,
  environment,
  properties
)  {
  /**
   * Unpacks a StoryIndicatorInfo into the primary constructor's environment state, holder,
   * properties and item lists.
   */
  constructor(
    info: StoryIndicatorInfo,
    view: StoryIndicatorBase,
    env: ViewEnvironment,
    props: ViewPropertiesHolder
  ) : this(
    view,
    info.viewEnvironmentState,
    info.viewStateHolder,
    info.viewProperties,
    info.items,
    info.subItems,
    env,
    props
  )

  /**
   * Builds the view through the wrapped instance's buildView, so this controller produces no view
   * of its own.
   */
  override fun createView(context: Context, viewEnvironment: ViewEnvironmentScope): View {
    return view.buildView(context, viewEnvironment)
  }

}
