// Stand-in for the account SDK's (com.solberen.wske.model) account lookup answer.
package com.solberen.wske.model;

import com.google.gson.annotations.SerializedName;

public class SolberenAccountFindResponseResource {
    @SerializedName("email")
    private String email = null;

    public String getEmail() { return email; }

    @Override
    public String toString() {
        return "SolberenAccountFindResponseResource {email: " + email + "}";
    }
}
