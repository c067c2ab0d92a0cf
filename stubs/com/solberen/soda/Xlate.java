// Stand-in for the account SDK's (com.solberen.soda) translation table: the English texts of the
// account screens by key; "{name}" in a text is replaced by the format argument of that name. An
// unknown key gives the key itself.
package com.solberen.soda;

import android.content.Context;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public final class Xlate {
    private static final Map<String, String> texts = new HashMap<String, String>();

    static {
        texts.put("solberen.soda.accountlogin.email", "Email address");
        texts.put("solberen.soda.accountlogin.password", "Password");
        texts.put("solberen.soda.accountlogin.button", "Log In");
        texts.put("solberen.soda.accountlogin.cancelbutton", "Cancel");
        texts.put("solberen.soda.accountlogin.createaccountbutton", "Create Account");
        texts.put("solberen.soda.accountlogin.loggingin", "Logging in...");
        texts.put("solberen.soda.accountlogin.forgotpassword.text", "Forgot your password?");
        texts.put("solberen.soda.accountlogin.forgotpassword.url", "https://example.com/password-reset");
        texts.put("solberen.soda.accountlogin.error.missingemail", "Please enter your email address.");
        texts.put("solberen.soda.accountlogin.error.missingpassword", "Please enter your password.");
        texts.put("solberen.soda.accountlogin.error.badcredentials", "The email address or password is incorrect.");
        texts.put("solberen.soda.accountlogin.error.unknown", "Could not log in. Please try again later.");
        texts.put("solberen.soda.accountcreate.button", "Create Account");
        texts.put("solberen.soda.accountcreate.cancelbutton", "Cancel");
        texts.put("solberen.soda.accountcreate.haveaccountbutton", "I already have an account");
        texts.put("solberen.soda.accountcreate.signingup", "Creating your account...");
        texts.put("solberen.soda.accountcreate.birthday", "Year of birth");
        texts.put("solberen.soda.accountcreate.birthday.heading", "Select a year");
        texts.put("solberen.soda.accountcreate.marketingemail.checkbox", "Send me news and offers by email");
        texts.put("solberen.soda.accountcreate.error.invalidemail", "Please enter a valid email address.");
        texts.put("solberen.soda.accountcreate.error.invalidpassword", "Please choose a different password.");
        texts.put("solberen.soda.accountcreate.error.missingbirthday", "Please select your year of birth.");
        texts.put("solberen.soda.accountcreate.error.duplicateuser", "An account with this email address already exists.");
        texts.put("solberen.soda.accountcreate.error.tooyoung", "You are not old enough to create an account.");
        texts.put("solberen.soda.accountcreate.error.playeralreadyadopted", "This player is already linked to an account.");
        texts.put("solberen.soda.accountcreate.error.kaadoptingextraplayer", "This account is already linked to another player.");
        texts.put("solberen.soda.accountcreate.error.unknown", "Could not create your account. Please try again later.");
        texts.put("solberen.soda.accountloggedin.text", "You are logged in as");
        texts.put("solberen.soda.accountrelogin.alert", "Your account needs to be verified.");
        texts.put("solberen.soda.accountrelogin.statusline1", "Verifying your account...");
        texts.put("solberen.soda.accountrelogin.statusline2", "Attempt {numAttempts}");
        texts.put("solberen.soda.accountrelogin.success", "Your account is verified.");
        texts.put("solberen.soda.redeem.authterms", "By creating an account you agree to the Terms of Service.");
    }

    private Xlate() {}

    public static String getTranslation(String key, Context context) {
        String text = texts.get(key);
        return text != null ? text : key;
    }

    public static String getTranslation(String key, Context context, Map<String, String> formatArgs) {
        String text = getTranslation(key, context);
        for (Map.Entry<String, String> arg : formatArgs.entrySet()) {
            text = text.replace("{" + arg.getKey() + "}", arg.getValue());
        }
        return text;
    }

    public static void setTextAndContentDescription(TextView view, String key, Context context) {
        String text = getTranslation(key, context);
        view.setText(text);
        view.setContentDescription(text);
    }
}
