package com.google.android.gms.plus.model.people;

/**
 * Stand-in for a Plus profile: the fields the app reads. No stand-in creates one.
 */
public interface Person {

    String getId();

    String getDisplayName();

    String getNickname();

    Image getImage();

    interface Image {
        String getUrl();
    }
}
