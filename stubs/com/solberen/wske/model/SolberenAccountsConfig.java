// Stand-in for the account SDK's (com.solberen.wske.model) account settings from the config server.
package com.solberen.wske.model;

import com.google.gson.annotations.SerializedName;

public class SolberenAccountsConfig {
    @SerializedName("accountAskBirthday")
    private Boolean accountAskBirthday = null;
    @SerializedName("accountTooYoungLockoutDays")
    private Integer accountTooYoungLockoutDays = null;

    public Boolean getAccountAskBirthday() { return accountAskBirthday; }

    public Integer getAccountTooYoungLockoutDays() { return accountTooYoungLockoutDays; }
}
