// Stand-in for the account SDK's (com.solberen.soda) resource lookup: "type/name" gives the app's
// resource id of that name (aapt generates R into package unnamed), 0 when there is none, as
// Resources.getIdentifier does.
package com.solberen.soda;

public final class KR {
    private KR() {}

    public static int get(String typeAndName) {
        int slash = typeAndName.indexOf('/');
        try {
            return Class.forName("unnamed.R$" + typeAndName.substring(0, slash))
                    .getField(typeAndName.substring(slash + 1)).getInt(null);
        } catch (ReflectiveOperationException e) {
            return 0;
        }
    }
}
