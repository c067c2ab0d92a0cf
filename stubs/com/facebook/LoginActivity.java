// Stand-in for the Facebook Android SDK's com.facebook.LoginActivity, which Session.openForRead
// starts for a result. With no Facebook service it answers RESULT_CANCELED at once.
package com.facebook;

import android.app.Activity;
import android.os.Bundle;

public class LoginActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
