/*
 * Shows a card with a video player above a title, a description and a link row. VideoCard makes a
 * video controller from the content's URL and keeps a saved flag that follows whether the
 * controller is playing or has ended. It passes both the controller and the flag to the overlay
 * drawn on top of the player. CardContent and CardLink lay out the text below the player and send
 * taps on the link row to the caller. All sizes come from VideoDimens.instance.
 */
package app.video

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import shop.compose.material.Card as ContentCard
import app.tooling.themedColor
import app.icons.R
import app.theme.AppTheme
import app.theme.Palette as Colors
import androidx.compose.ui.unit.Dp
import androidx.media3.ui.AspectRatioFrameLayout

@Composable
fun VideoCard(
  onLinkClick: () -> Unit,
  content: VideoCardContent,
  modifier: Modifier = Modifier,
  onPlayClick: (() -> Unit)? = null
) {
  // The flag starts true, and rememberSaveable keeps its value when the activity is recreated;
  // VideoOverlay receives it as its fourth argument.
  var isFlagOn by rememberSaveable { mutableStateOf(true) }

  // The same autoPlay value sets both looping and starting muted, and playWhenReady is passed as
  // true whatever autoPlay is.
  val videoController = rememberVideoController(
    url = content.videoUrl,
    config = VideoControllerConfig(
      loopPlayback = content.autoPlay,
      startMuted = content.autoPlay,
      playWhenReady = true
    )
  )

  // Keep the overlay flag in step with the controller state
  if (videoController.isEndedOrIdle) {
    isFlagOn = true
  }

  // This check runs after the isEndedOrIdle check, so a controller that is both ended and playing
  // leaves the flag false. Both run on every recomposition.
  if (videoController.isPlaying) {
    isFlagOn = false
  }

  ContentCard(
    cornerRadius = Dp(VideoDimens.instance.getCornerRadius()),
    elevation = Dp(VideoDimens.instance.getElevation()),
    backgroundColor = themedColor(Colors.white, Colors.darkSurface),
    modifier = modifier
      .fillMaxWidth()
      .border(
        BorderStroke(
          Dp(VideoDimens.instance.getBorderWidth()),
          themedColor(Color(0xFFE6E6E8), Color(0xFF353548))
        ),
        RoundedCornerShape(Dp(VideoDimens.instance.getCornerRadius()))
      ),
    content = {
      Column {
        BoxWithConstraints(Modifier.fillMaxWidth()) {
          // The player's height comes from this width at 16:9, so a 360dp-wide card gives a player
          // 202.5dp tall. RESIZE_MODE_ZOOM fills that frame and crops any video with a different
          // aspect ratio.
          val width = maxWidth
          VideoPlayer(
            controller = videoController,
            modifier = Modifier.size(width, width / (16 / 9f)),
            resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
          )
          // VideoOverlay is declared after VideoPlayer inside the same box, so it is drawn on top
          // of the video.
          VideoOverlay(
            content.videoTitle,
            content.videoSubtitle,
            videoController,
            isFlagOn,
            onPlayClick = {
              onPlayClick?.invoke()
              if (videoController.isEndedOrIdle) {
                // The caller's callback runs first. Then an ended or idle controller is replayed, and
                // any other one toggles between play and pause.
                videoController.replay()
              } else {
                videoController.togglePlayPause()
              }
            }
          )
        }
        // CardContent sits in the Column outside BoxWithConstraints, so it is placed below the
        // player rather than over it.
        CardContent(content, onLinkClick)
      }
    }
  )
}

/**
 * The title is drawn over a gradient that runs from 60% black at the top to transparent. A null
 * title draws nothing, even when the fade animation makes the area visible.
 */
@Composable
fun VideoTitle(
  title: String?,
  controller: VideoPlayer,
  modifier: Modifier = Modifier
) {
  // The title is hidden while the controller plays and fades in or out when that changes.
  AnimatedVisibility(
    visible = !controller.isPlaying,
    modifier = modifier,
    enter = fadeIn(),
    exit = fadeOut()
  ) {
    title?.let {
      val gradient = Brush.verticalGradient(
        colors = listOf(
          Colors.black.copy(alpha = 0.6f),
          Color.Transparent
        )
      )
      Box(
        modifier = Modifier.fillMaxWidth().background(gradient),
        contentAlignment = Alignment.TopStart
      ) {
        Text(
          text = it,
          modifier = Modifier
            .fillMaxWidth()
            .padding(Dp(VideoDimens.instance.getSheetPadding())),
          style = AppTheme.typography.subtitle1.copy(color = Color.White)
        )
      }
    }
  }
}

/**
 * The title and the description each appear only when they are non-null. Only the title adds a
 * medium gap below itself. The link row is always added, even when both texts are missing.
 */
@Composable
private fun CardContent(
  content: VideoCardContent,
  onLinkClick: () -> Unit
) {
  Column(
    modifier = Modifier.padding(Dp(VideoDimens.instance.getSheetPadding())),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    content.cardTitle?.let {
      Text(
        text = it,
        modifier = Modifier
          .fillMaxWidth()
          .padding(bottom = Dp(VideoDimens.instance.getGapMedium())),
        style = AppTheme.typography.h6.copy(
          color = themedColor(Colors.getCharcoal(), Colors.white)
        )
      )
    }

    content.cardDescription?.let {
      Text(
        text = it,
        modifier = Modifier
          .fillMaxWidth(),
        style = AppTheme.typography.body2.copy(
          color = themedColor(Colors.getCharcoal(), Colors.white)
        ),
      )
    }
    CardLink(content, onLinkClick)
  }
}

@Composable
private fun CardLink(
  content: VideoCardContent, onLinkClick: () -> Unit
) {
  // The padding comes before clickable in the modifier chain, so the start and top padding lie
  // outside the touch area. The fixed height applies to the row that can be tapped.
  Row(
    modifier = Modifier
      .padding(
        start = Dp(VideoDimens.instance.getGapSmall()),
        top = Dp(VideoDimens.instance.getGapXSmall())
      )
      .fillMaxWidth()
      .height(Dp(VideoDimens.instance.getLinkHeight()))
      .clickable(onClick = onLinkClick),
    horizontalArrangement = Arrangement.spacedBy(Dp(VideoDimens.instance.getSheetPadding())),
    verticalAlignment = Alignment.CenterVertically
  ) {
    // The icon is shown even when linkTitle is null. Because its contentDescription is null,
    // accessibility services skip it.
    Icon(
      painter = painterResource(R.drawable.ic_link),
      contentDescription = null,
      modifier = Modifier.padding(start = Dp(VideoDimens.instance.getGapSmall()), top = 2.dp),
      tint = AppTheme.colors.primary
    )
    // A long link title is cut to one line and ends with an ellipsis, so it never grows the row
    // past its fixed height.
    content.linkTitle?.let {
      Text(
        text = it,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = AppTheme.typography.button.copy(
          color = themedColor(Colors.getCharcoal(), Colors.white)
        )
      )
    }
  }
}
