/*
 * Holds one semantics key named CampaignCode for tagging composables. When values merge, it keeps
 * the parent's value if there is one, otherwise the child's.
 */
package home.compose;

import androidx.compose.ui.semantics.SemanticsPropertyKey;

public final class CampaignKeys {
    public static final CampaignKeys INSTANCE = new CampaignKeys();

    private static final SemanticsPropertyKey campaignCodeKey = new SemanticsPropertyKey("CampaignCode", (parent, child) -> parent != null ? parent : child);
    public static final int $stable = SemanticsPropertyKey.$stable;

    private CampaignKeys() {}

    public final SemanticsPropertyKey getCampaignCodeKey() {
        return campaignCodeKey;
    }
}
