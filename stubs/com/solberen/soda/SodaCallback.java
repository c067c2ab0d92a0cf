// Stand-in for the account SDK's (com.solberen.soda) client callback.
package com.solberen.soda;

public interface SodaCallback {
    enum AccountError {
        TOO_YOUNG, PLAYER_ALREADY_ADOPTED, KADOPTING_EXTRA_PLAYER, INVALID_AUTH_TOKEN, AUTH_TOKEN_NOT_VALIDATED, CANCELED
    }

    void onSolberenLogin(String authToken);

    void onSolberenAccountError(AccountError error);
}
