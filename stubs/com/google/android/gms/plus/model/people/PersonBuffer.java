package com.google.android.gms.plus.model.people;

import java.util.ArrayList;

/**
 * Stand-in for the Plus people buffer: the people a load found, held until closed.
 */
public class PersonBuffer {

    private final ArrayList<Person> people = new ArrayList<Person>();

    public int getCount() {
        return people.size();
    }

    public Person get(int index) {
        return people.get(index);
    }

    public void close() {
        people.clear();
    }
}
