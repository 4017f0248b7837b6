/*
 * Models a story progress indicator. Once its StoryIndicatorView is bound, it observes the story
 * source's state flow and forwards page count, index, progress and durations to the current
 * listener. Each state is mapped to a StoryIndicatorUpdate and deduplicated, so the listener hears
 * only changes. Setting a listener immediately replays the latest state, so a late listener still
 * gets the current position.
 */
package campaign.storyview

import android.content.Context
import android.view.View
import app.util.collections.StoryIndicatorSource
import app.util.collections.StoryIndicatorStyle
import app.util.collections.ViewEnvironmentState
import app.util.collections.ViewStateHolder
import app.util.collections.ViewStateType
import info.StoryIndicatorData
import info.ViewProperties
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import model.ViewEnvironment
import model.ViewEnvironmentScope
import widget.StoryIndicatorView

class StoryIndicatorModel(
  val style: StoryIndicatorStyle,
  val source: StoryIndicatorSource,
  viewEnvironmentState: ViewEnvironmentState?,
  viewStateHolder: ViewStateHolder?,
  viewProperties: ViewProperties?,
  items: List<Any>?,
  subItems: List<Any>?,
  environment: ViewEnvironment,
  properties: ViewPropertiesHolder
) : StoryIndicatorBase(
  ViewStateType.STORY_INDICATOR,
  viewEnvironmentState,
  viewStateHolder,
  viewProperties,
  items,
  subItems,
  environment,
  properties
) {
  /**
   * Caches one generated view id per page number, so repeated lookups for a page return the same
   * id.
   */
  private val viewIds = HashMap<Int, Int>()
  private var listener: StoryIndicatorListener? = null

  constructor(
    info: StoryIndicatorData,
    env: ViewEnvironment,
    props: ViewPropertiesHolder
  ) : this(
    info.style,
    info.source,
    info.viewEnvironmentState,
    info.viewStateHolder,
    info.viewProperties,
    info.items,
    info.subItems,
    env,
    props
  )

  /**
   * If page 2 is asked for twice, it gets the same id; only the first request calls
   * View.generateViewId.
   */
  fun getViewId(forPage: Int): Int {
    var viewId = viewIds[forPage]
    if (viewId == null) {
      viewId = View.generateViewId()
      viewIds[forPage] = viewId
    }
    return viewId
  }

  override fun getCurrentListener(): StoryIndicatorListener? {
    return listener
  }

  override fun createView(context: Context, viewEnvironment: ViewEnvironmentScope): StoryIndicatorView {
    val view = StoryIndicatorView(context, this)
    view.id = viewId
    return view
  }

  override fun bindView(view: View) {
    startCollecting(view as StoryIndicatorView)
  }

  fun startCollecting(view: StoryIndicatorView) {
    // Collection runs in the model's scope until that scope is cancelled. If the holder has no
    // source or flow, the launched coroutine ends at once.
    scope.launch {

      viewStateHolder.source?.stateFlow?.map {
        StoryIndicatorUpdate(it.pages.size, it.pageIndex, it.progress, it.durations)
      }?.distinctUntilChanged()?.collect {
        getCurrentListener()?.onStoryIndicatorUpdate(it.size, it.pageIndex, it.progress, it.durations)
      }
    }
  }

  fun setListener(listener: StoryIndicatorListener?) {
    this.listener = listener

    viewStateHolder.source?.stateFlow?.value?.let {
      getCurrentListener()?.onStoryIndicatorUpdate(it.pages.size, it.pageIndex, it.progress, it.durations)
    }
  }

  interface StoryIndicatorListener : StoryIndicatorBase.Listener {
    fun onStoryIndicatorUpdate(size: Int, pageIndex: Int, progress: Int, durations: List<Int>)
  }

  data class StoryIndicatorUpdate(
    val size: Int,
    val pageIndex: Int,
    val progress: Int,
    val durations: List<Int>
  )
}
