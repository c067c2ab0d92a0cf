/*
 * Reads MESSAGE_DB_ID and SOURCE_VIEW from the hosting activity's intent, records a view of the
 * matching stored message and returns its rendered layout as the fragment's view, as the detail
 * activity does for a whole screen.
 */
package com.pribelix.android.sdk.rich.view;

import android.annotation.TargetApi;
import android.app.Fragment;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import unnamed.PribeLixLog;
import unnamed.RichCardRenderer;
import unnamed.RichMessage;
import unnamed.RichMessageStore;

public class RichCardDetailFragment extends Fragment {

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intent intent = getActivity().getIntent();
        // Uses -1 when the extra is absent, and that value goes to the store lookup like any other
        // id.
        int id = intent.getIntExtra("MESSAGE_DB_ID", -1);
        String sourceView = intent.getStringExtra("SOURCE_VIEW");
        RichMessageStore messageStore = new RichMessageStore(getActivity());
        RichMessage message = messageStore.getMessage(id);

        if (message != null) {
            messageStore.recordView(sourceView, message);
            LinearLayout layout = new RichCardRenderer().render(getActivity(), message);
            return layout;
        } else {
            PribeLixLog.log("No rich message found for id: " + id);
            // Returning null gives the fragment no view; the unmatched id has already been logged.
            return null;
        }
    }
}
