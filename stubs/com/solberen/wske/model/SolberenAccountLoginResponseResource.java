// Stand-in for the account SDK's (com.solberen.wske.model) login / signup answer.
package com.solberen.wske.model;

import com.google.gson.annotations.SerializedName;

public class SolberenAccountLoginResponseResource {
    @SerializedName("authToken")
    private String authToken = null;
    @SerializedName("email")
    private String email = null;

    public String getAuthToken() { return authToken; }

    public String getEmail() { return email; }

    @Override
    public String toString() {
        return "SolberenAccountLoginResponseResource {email: " + email + "}";
    }
}
