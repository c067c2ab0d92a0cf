/*
 * Opens one stored rich message as the whole screen: the MESSAGE_DB_ID extra, -1 when absent,
 * selects it from RichMessageStore, the SOURCE_VIEW extra is recorded with the view, and
 * RichCardRenderer's layout becomes the content.
 */
package com.pribelix.android.sdk.rich.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import unnamed.RichCardRenderer;
import unnamed.RichMessage;
import unnamed.RichMessageStore;

public class RichCardDetailActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        int id = intent.getIntExtra("MESSAGE_DB_ID", -1);
        String sourceView = intent.getStringExtra("SOURCE_VIEW");
        RichMessageStore messageStore = new RichMessageStore(this);

        RichMessage message = messageStore.getMessage(id);

        // When no message matches the id, no view is recorded and no content view is set.
        if (message != null) {
            messageStore.recordView(sourceView, message);
            RichCardRenderer renderer = new RichCardRenderer();
            LinearLayout layout = renderer.render(this, message);
            setContentView(layout);
        }
    }
}
