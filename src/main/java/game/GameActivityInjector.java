package game;

import com.evsazo.shop.game.ui.GameActivity;

/** Fills a GameActivity's injected fields; the activity component implements it. */
public interface GameActivityInjector {
  void injectGameActivity(GameActivity gameActivity);
}
