// Stand-in for the account SDK's (com.solberen.wske.model) config-server answer.
package com.solberen.wske.model;

import com.google.gson.annotations.SerializedName;

public class ConfigServerResponseResource {
    @SerializedName("solberenConfig")
    private SolberenAccountsConfig solberenConfig = null;
    @SerializedName("sodaConfig")
    private SodaConfig sodaConfig = null;

    public SolberenAccountsConfig getSolberenConfig() { return solberenConfig; }

    public SodaConfig getSodaConfig() { return sodaConfig; }
}
