package home.compose;

import semantics.PropertyKey;

public final class CampaignKeys {
    public static final CampaignKeys INSTANCE = new CampaignKeys();

    /**
     * A single shared key named CampaignCode.
     */
    private static final PropertyKey campaignCodeKey = new PropertyKey("CampaignCode", null, 2, null);
    public static final int $stable = PropertyKey.$stable;

    private CampaignKeys() {}

    public final PropertyKey getCampaignCodeKey() {
        return campaignCodeKey;
    }
}
