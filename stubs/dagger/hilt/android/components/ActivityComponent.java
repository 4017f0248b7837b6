// Stand-in for dagger.hilt.android.components.ActivityComponent (com.google.dagger:hilt-android, an AAR): a Hilt component scope.
package dagger.hilt.android.components;

public interface ActivityComponent {
}
