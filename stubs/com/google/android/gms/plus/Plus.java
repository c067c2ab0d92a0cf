package com.google.android.gms.plus;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.plus.model.people.Person;
import com.google.android.gms.plus.model.people.PersonBuffer;

/**
 * Stand-in for the Plus API. With no Google account service, no account is ever signed in: there
 * is no current person, the visible people are none, and clearing or revoking the account has
 * nothing to undo, so it succeeds.
 */
public final class Plus {

    public static final Api<PlusOptions> API = new Api<PlusOptions>("Plus.API");

    public static final Scope SCOPE_PLUS_LOGIN = new Scope("plus.login");

    public static final class PlusOptions {

        public static Builder builder() {
            return new Builder();
        }

        public static final class Builder {
            public PlusOptions build() {
                return new PlusOptions();
            }
        }
    }

    public static final class AccountApi {

        public static void clearDefaultAccount(GoogleApiClient client) {
        }

        public static PendingResult<Status> revokeAccessAndDisconnect(GoogleApiClient client) {
            client.disconnect();
            return new PendingResult<Status>(new Status(Status.SUCCESS, "No account access to revoke"));
        }
    }

    public static final class PeopleApi {

        public static Person getCurrentPerson(GoogleApiClient client) {
            // Always null in this stub; Play services returns the signed-in user's profile when
            // one is available.
            return null;
        }

        public static PendingResult<People.LoadPeopleResult> loadVisible(GoogleApiClient client, String pageToken) {
            // Every load succeeds with an empty buffer and ignores pageToken; Play services'
            // result pages through the account's visible people.
            final PersonBuffer none = new PersonBuffer();
            return new PendingResult<People.LoadPeopleResult>(new People.LoadPeopleResult() {
                @Override
                public Status getStatus() {
                    return new Status(Status.SUCCESS, null);
                }

                @Override
                public PersonBuffer getPersonBuffer() {
                    return none;
                }
            });
        }
    }
}
