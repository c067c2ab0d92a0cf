// Stand-in for the account SDK's (com.solberen.wske.model) player feature configuration, as the
// server sends it (read with gson, like SodaConfig).
package com.solberen.wske.model;

import com.google.gson.annotations.SerializedName;

public class PlayerConfigResource {
    @SerializedName("moreGamesMenu")
    private Boolean moreGamesMenu = null;
    @SerializedName("rewardsMenu")
    private Boolean rewardsMenu = null;
    @SerializedName("rewardsFTE")
    private Boolean rewardsFTE = null;
    @SerializedName("rewardsNotifications")
    private Boolean rewardsNotifications = null;
    @SerializedName("maintenanceMode")
    private Boolean maintenanceMode = null;
    @SerializedName("loyaltyEventRetryInterval")
    private Long loyaltyEventRetryInterval = null;
    @SerializedName("loyaltyEventRetryTimeout")
    private Long loyaltyEventRetryTimeout = null;
    @SerializedName("marketingOptDefault")
    private String marketingOptDefault = null;
    @SerializedName("marketingOpt")
    private String marketingOpt = null;

    public Boolean getMoreGamesMenu() { return moreGamesMenu; }

    public Boolean getRewardsMenu() { return rewardsMenu; }

    public Boolean getRewardsFTE() { return rewardsFTE; }

    public Boolean getRewardsNotifications() { return rewardsNotifications; }

    public Boolean getMaintenanceMode() { return maintenanceMode; }

    public Long getLoyaltyEventRetryInterval() { return loyaltyEventRetryInterval; }

    public Long getLoyaltyEventRetryTimeout() { return loyaltyEventRetryTimeout; }

    public String getMarketingOptDefault() { return marketingOptDefault; }

    public String getMarketingOpt() { return marketingOpt; }
}
