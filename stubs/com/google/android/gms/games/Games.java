package com.google.android.gms.games;

import android.content.Intent;
import android.graphics.Bitmap;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;

/**
 * Stand-in for the Games API. There is no games service here: signing out and unlocking change
 * nothing, and the request and achievements screens are intents that no installed app handles.
 */
public final class Games {

    public static final Api<GamesOptions> API = new Api<GamesOptions>("Games.API");

    public static final Scope SCOPE_GAMES = new Scope("games");

    public static void signOut(GoogleApiClient client) {
    }

    public static final class GamesOptions {

        public static Builder builder() {
            return new Builder();
        }

        public static final class Builder {
            public GamesOptions build() {
                return new GamesOptions();
            }
        }
    }

    public static final class Requests {

        /** Longest a request may stay open, in days. */
        public static final int MAX_LIFETIME_DAYS = 14;

        /**
         * A fixed value that ignores the client; Play services reads this limit from the connected
         * games service.
         */
        public static int getMaxLifetimeDays(GoogleApiClient client) {
            return MAX_LIFETIME_DAYS;
        }

        /** The screen that sends a request of the given type with the data, icon and message. */
        public static Intent getSendIntent(GoogleApiClient client, int type, byte[] data, int requestLifetimeDays,
                Bitmap icon, String description) {
            return new Intent(Games.class.getName() + ".SEND_REQUEST")
                    .putExtra("type", type)
                    .putExtra("data", data)
                    .putExtra("lifetimeDays", requestLifetimeDays)
                    .putExtra("icon", icon)
                    .putExtra("description", description);
        }
    }

    public static final class Achievements {

        public static void unlock(GoogleApiClient client, String id) {
        }

        public static Intent getAchievementsIntent(GoogleApiClient client) {
            // No app handles this action, so starting it throws ActivityNotFoundException, unlike
            // Play Games, whose intent opens its achievements screen.
            return new Intent(Games.class.getName() + ".SHOW_ACHIEVEMENTS");
        }
    }
}
