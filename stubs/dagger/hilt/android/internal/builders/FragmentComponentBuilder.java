// Stand-in for dagger.hilt.android.internal.builders.FragmentComponentBuilder (com.google.dagger:hilt-android, an AAR): builds a fragment's component.
package dagger.hilt.android.internal.builders;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;

public interface FragmentComponentBuilder {
    FragmentComponentBuilder fragment(Fragment fragment);

    FragmentComponent build();
}
