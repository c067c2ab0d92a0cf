package com.google.android.gms.plus;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.plus.model.people.PersonBuffer;

/**
 * Stand-in for the Plus people API's result types.
 */
public interface People {

    /** The people a load found, with the load's status. */
    interface LoadPeopleResult extends Result {
        PersonBuffer getPersonBuffer();
    }
}
