// Stand-in for the Facebook Android SDK's com.facebook.SessionDefaultAudience.
package com.facebook;

public enum SessionDefaultAudience {
    /**
     * Only FRIENDS here; the SDK also has NONE, ONLY_ME and EVERYONE.
     */
    FRIENDS
}
