/*
 * Narrows Hilt's fragment component builder so fragment() and build() return this package's
 * builder and component types.
 */
package app.di2;

import androidx.fragment.app.Fragment;

/** Builds a fragment's component. */
public interface FragmentComponentBuilder extends dagger.hilt.android.internal.builders.FragmentComponentBuilder {
  @Override
  FragmentComponentBuilder fragment(Fragment fragment);

  @Override
  FragmentComponent build();
}
