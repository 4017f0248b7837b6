/*
 * Interface whose Companion singleton reads four icons from EventChannel once, when the class
 * initializes. getDefaultIcon returns the arrow icon, and DEFAULT exposes the same singleton.
 */
package input;

public interface PointerIcons {
    final class Companion {
        static final Companion INSTANCE = new Companion();
        /**
         * Static fields initialize in declaration order when Companion loads, so these
         * EventChannel calls run after INSTANCE has been created.
         */
        private static final PointerIcons arrowIcon = EventChannel.arrowIcon();
        private static final PointerIcons textIcon = EventChannel.textIcon();
        private static final PointerIcons crosshairIcon = EventChannel.crosshairIcon();
        private static final PointerIcons handIcon = EventChannel.handIcon();

        private Companion() {
        }

        public final PointerIcons getDefaultIcon() {
            return arrowIcon;
        }
    }

    public static final Companion DEFAULT = Companion.INSTANCE;
}
