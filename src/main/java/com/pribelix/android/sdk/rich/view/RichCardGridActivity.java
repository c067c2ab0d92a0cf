/*
 * Builds the rich message grid with RichCardGridBuilder, passing RichCardDetailActivity.class, and
 * makes the resulting GridView the whole screen.
 */
package com.pribelix.android.sdk.rich.view;

import android.app.Activity;
import android.os.Bundle;
import android.widget.GridView;

import unnamed.RichCardGridBuilder;

public class RichCardGridActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        RichCardGridBuilder richGridViewBuilder = new RichCardGridBuilder();
        GridView richGridView = richGridViewBuilder.build(this, RichCardDetailActivity.class);
        setContentView(richGridView);
    }
}
