/*
 * Receives filter events: an option of a tag type was cleared, deselected or selected, or the
 * query text changed.
 */
package addtag;

import review.steps.TagStep;

public interface FilterActions {

    void onOptionCleared(TagStep.TagType selectedType);

    void onOptionDeselected(TagStep.TagType selectedType);

    void onOptionSelected(TagStep.TagType selectedType);

    void onQueryChanged(String query);
}
