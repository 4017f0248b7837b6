package animation;

/**
 * The animations of fragment transactions between screens: the new screen fades in over the old.
 */
public abstract class AnimationResources {
    public static int enter = android.R.anim.fade_in;
    public static int exit = android.R.anim.fade_out;
    public static int popEnter = android.R.anim.fade_in;
    public static int popExit = android.R.anim.fade_out;
}
