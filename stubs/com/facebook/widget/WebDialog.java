// Stand-in for the Facebook Android SDK's com.facebook.widget.WebDialog. There is no Facebook
// service: the requests dialog shows, its page fails on the UI thread's next pass and it closes;
// however it closes, it answers with an error.
package com.facebook.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.facebook.FacebookException;
import com.facebook.Session;

public class WebDialog extends Dialog {
    public interface OnCompleteListener {
        void onComplete(Bundle values, FacebookException error);
    }

    WebDialog(Context context, final OnCompleteListener listener) {
        super(context);
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                listener.onComplete(new Bundle(), new FacebookException("No Facebook service"));
            }
        });
    }

    @Override
    public void show() {
        super.show();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        });
    }

    public static class RequestsDialogBuilder {
        private final Context context;
        private OnCompleteListener listener;

        /**
         * The session and parameters are dropped and no page is built from them, unlike the SDK's
         * builder, which builds the dialog's URL from them.
         */
        public RequestsDialogBuilder(Context context, Session session, Bundle parameters) {
            this.context = context;
        }

        public RequestsDialogBuilder setOnCompleteListener(OnCompleteListener listener) {
            this.listener = listener;
            return this;
        }

        public WebDialog build() {
            return new WebDialog(context, listener);
        }
    }
}
