// Stand-in for dagger.hilt.android.components.ActivityRetainedComponent (com.google.dagger:hilt-android, an AAR): a Hilt component scope.
package dagger.hilt.android.components;

public interface ActivityRetainedComponent {
}
