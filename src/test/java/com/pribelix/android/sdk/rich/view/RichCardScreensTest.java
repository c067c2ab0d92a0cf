package com.pribelix.android.sdk.rich.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The rich-card screens as the SDK opens them; no SDK server has delivered a message. */
@RunWith(RobolectricTestRunner.class)
public class RichCardScreensTest {

    private static ViewGroup content(android.app.Activity a) {
        return (ViewGroup) a.findViewById(android.R.id.content);
    }

    @Test
    public void gridOpens() {
        RichCardGridActivity a = Robolectric.buildActivity(RichCardGridActivity.class).setup().get();
        assertTrue(content(a).getChildAt(0) instanceof GridView);
    }

    @Test
    public void detailOfAMessageNotFoundIsEmpty() {
        Intent intent = new Intent().putExtra("MESSAGE_DB_ID", 7).putExtra("SOURCE_VIEW", "grid");
        RichCardDetailActivity a = Robolectric.buildActivity(RichCardDetailActivity.class, intent).setup().get();
        assertEquals(0, content(a).getChildCount());
    }
}
