// Stand-in for dagger.hilt.android.components.ViewModelComponent (com.google.dagger:hilt-android, an AAR): a Hilt component scope.
package dagger.hilt.android.components;

public interface ViewModelComponent {
}
