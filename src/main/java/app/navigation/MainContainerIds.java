package app.navigation;

import com.evsazo.shop.common.navigation.R;

/**
 * The container inside each tab's parent fragment that holds the tab's screens.
 */
public abstract class MainContainerIds {
    public static int mainContainerId = R.id.fragment_container;
}
