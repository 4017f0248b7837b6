package video;

import com.evsazo.shop.compose.ui.VideoPlayerActivity;

/** Fills a VideoPlayerActivity's injected fields; the activity component implements it. */
public interface VideoPlayerVisitor {
  void bindActivity(VideoPlayerActivity videoPlayerActivity);
}
