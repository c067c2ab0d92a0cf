/*
 * Shows one of four account screens (log in, create account, logged in, or validate-account
 * retry), chosen in onCreate from the intent extras and the session's login state, and built by
 * inflating that screen's view stub into a shared container layout. The log-in and create buttons
 * first check the input locally, then call WSKE with a callback. On success the callback stores
 * the auth token and email in SolberenSession, notifies the session callback and finishes with
 * ACTIVITY_FINISHED; on failure it maps the numeric error code to a translated message. The retry
 * screen asks WSKE again after each failure with a growing delay, and keeps its attempt count
 * across re-creation through the saved instance state. Screens that open another instance of this
 * activity do so for a result, and onActivityResult passes a finished or canceled result back up
 * so the whole chain of instances closes together.
 */
package com.solberen.soda;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.solberen.soda.SolberenSession.SolberenAccountView;
import com.solberen.soda.wske.WSKE;
import com.solberen.soda.wske.WSKECallback;
import com.solberen.wske.model.SolberenAccountFindResponseResource;
import com.solberen.wske.model.SolberenAccountLoginResponseResource;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class AccountActivity extends Activity {

	/**
	 * Extra holding the SolberenAccountView the flow started from; the create-account,
	 * have-account and back handlers compare it with LOG_IN to decide between opening a new
	 * instance, finishing this one, and reporting a cancel.
	 */
	public static final String FIRST_SCREEN_EXTRA_KEY = "FIRST_SCREEN_EXTRA_KEY";
	public static final String SCREEN_EXTRA_KEY = "SCREEN";
	static final String TAG = AccountActivity.class.getSimpleName();

	/**
	 * Both result codes start above RESULT_FIRST_USER, so neither equals RESULT_OK or
	 * RESULT_CANCELED; onActivityResult compares against them to relay a child instance's outcome.
	 */
	public static int ACTIVITY_FINISHED = RESULT_FIRST_USER + 1;
	public static int ACTIVITY_CANCELED = ACTIVITY_FINISHED + 1;

	public static final String SUCCESS = "Success";
	public static final String MILLIS_2_SLEEP = "Millis_2_Sleep";
	/**
	 * Bundle key under which onSaveInstanceState stores numAttempts, so a re-created retry screen
	 * resumes its count, or its success state of -1.
	 */
	private static final String NUM_OF_ATTEMPTS = "Num_Of_Attempts";
	public static final String EMAIL_ADDRESS_KEY = "EMAIL_ADDRESS";

	/**
	 * SharedPreferences key for the time, in epoch milliseconds, of the last too-young signup
	 * error; doSignup writes it and the create button reads it to enforce the lockout.
	 */
	public static final String LAST_TOO_YOUNG_ERROR = Utility.PREFS_NAME + "_LAST_TOO_YOUNG_ERROR";

	/**
	 * DEFAULT_SCREEN is a static field declared further down; static initialization completes
	 * before any instance exists, so this reads CREATE_ACCOUNT, and onCreate overwrites it in
	 * every case anyway.
	 */
	private Screen screen = DEFAULT_SCREEN;
	/**
	 * Stays null when the intent has no FIRST_SCREEN_EXTRA_KEY, which is how the have-account
	 * button starts a log-in instance.
	 */
	SolberenAccountView firstScreen = null;

	/**
	 * Attempt number shown on the retry screen: 1 on a fresh start, incremented after each failed
	 * lookup, and set to -1 by showSuccessLayout as a marker that onCreate and getMillis2Sleep
	 * check.
	 */
	int numAttempts;
	/**
	 * Delay in milliseconds between showing the retry success layout and finishing the activity.
	 */
	int VALIDATE_ACCOUNT_RETRY_SUCCESS = 1000; // 1 second = 1000 milliseconds

	/**
	 * Resolves which screen to show, then wires that screen's views and listeners. Only the chosen
	 * screen's stub is inflated, so the view ids of the other screens are not in the hierarchy.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Mirrors the client app's fullscreen mode so this screen does not bring the status bar
		// back.
		if (SolberenSession.isClientFullscreen()) {
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}

		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			// If extras exist but carry no screen key, this yields null, and the fallback below
			// handles it.
			screen = (Screen) extras.getSerializable(SCREEN_EXTRA_KEY);
			firstScreen = (SolberenAccountView) extras.getSerializable(FIRST_SCREEN_EXTRA_KEY);
		}

		// A logged-in session overrides any requested screen except the retry screen, which must
		// still run while logged in. With no screen requested, a flow that began at log in opens
		// LOG_IN; everything else opens CREATE_ACCOUNT. Example: no extras and not logged in gives
		// CREATE_ACCOUNT.
		if (SolberenSession.isSolberenAccountLoggedIn() && screen != Screen.VALIDATE_ACCOUNT_RETRY) {
			screen = Screen.LOGGED_IN;
		} else if (screen == null) {
			if (firstScreen == SolberenAccountView.LOG_IN) {
				screen = Screen.LOG_IN;
			} else {
				screen = DEFAULT_SCREEN;
			}
		}

		switch (screen) {
			case LOG_IN:
				Analytics.sendScreen("Login", this);

				// Every case uses the same container layout and differs only in which stub it
				// inflates inside it.
				setContentView(KR.get("layout/solberen_soda_container"));

				// Inflate and interact with layout XML
				ViewStub loginViewStub = (ViewStub) this.findViewById(KR.get("id/solberen_soda_account_login_stub"));
				loginViewStub.inflate();

				TextView loginEmailEditText = (TextView) this.findViewById(KR.get("id/solberen_soda_accountlogin_email"));
				// The typed email is carried between the login and create screens through
				// SolberenSession, and a non-empty saved value takes the place of the hint.
				if (loginEmailEditText != null) {
					//If the user already has an email address entered from the "Create Account" scrren, use that instead of the hint
					String unAuthEmailAddr = SolberenSession.getUnAuthEmailAddr();
					if (TextUtils.isEmpty(unAuthEmailAddr)) {
						loginEmailEditText.setHint(Html.fromHtml("<small>" + Xlate.getTranslation("solberen.soda.accountlogin.email", getApplicationContext()) + "</small>"));
					} else {
						loginEmailEditText.setText(unAuthEmailAddr);
					}

					sendAnalyticsEventOnFocus(loginEmailEditText, "Solberen Login", "Email Focus");
				}
				
				// The password hint uses the same small-text HTML wrapping as the email hint.
				TextView passwordEditText = (TextView) this.findViewById(KR.get("id/solberen_soda_accountlogin_password"));
				passwordEditText.setHint(Html.fromHtml("<small>" + Xlate.getTranslation("solberen.soda.accountlogin.password", getApplicationContext()) + "</small>"));
				
				// Focus events are reported to analytics per field, category and action.
				if (passwordEditText != null) {
					sendAnalyticsEventOnFocus(passwordEditText, "Solberen Login", "Password Focus");
				}
                
                // Forgot Password link
                TextView forgotPwTextView = (TextView)this.findViewById(KR.get("id/solberen_soda_accountlogin_forgotpassword"));
                
                if( forgotPwTextView != null ) {
                	// Builds an HTML anchor from the translated URL and link text and passes it
                	// through Utility.stripUnderlines. LinkMovementMethod makes the anchor
                	// tappable, and the click listener only sends an analytics event.
                	forgotPwTextView.setText(Utility.stripUnderlines("<a href=" + Xlate.getTranslation("solberen.soda.accountlogin.forgotpassword.url", this) + ">" + Xlate.getTranslation("solberen.soda.accountlogin.forgotpassword.text", this) + "</a>"));
                    forgotPwTextView.setMovementMethod(LinkMovementMethod.getInstance());
                    forgotPwTextView.setLinksClickable(true);
                    forgotPwTextView.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							Analytics.sendEvent("Solberen Login", "Forgot Password", null, v.getContext());
						}
                    });
                }

				// Login button
				Button loginButton = (Button) this.findViewById(KR.get("id/solberen_soda_accountlogin_button"));
				Xlate.setTextAndContentDescription(loginButton, "solberen.soda.accountlogin.button", this.getApplicationContext());
				// Fields are read when the button is clicked, not when the screen is built. The
				// "logging in" status is written first; validateFields replaces it with an error
				// when the input is bad, and otherwise it stays until the WSKE callback writes a
				// result.
				loginButton.setOnClickListener(new Button.OnClickListener() {
					public void onClick(View v) {
						EditText emailEditText = (EditText) AccountActivity.this.findViewById(KR.get("id/solberen_soda_accountlogin_email"));
						EditText passwordEditText = (EditText) AccountActivity.this.findViewById(KR.get("id/solberen_soda_accountlogin_password"));

						String email = emailEditText.getText().toString();
						String password = passwordEditText.getText().toString();

						TextView errorTextView = (TextView) AccountActivity.this.findViewById(KR.get("id/solberen_soda_accountlogin_error"));
						errorTextView.setText(Xlate.getTranslation("solberen.soda.accountlogin.loggingin", AccountActivity.this.getApplicationContext()));

						// Only locally valid input reaches the network call and the "Log In"
						// analytics event.
						if (validateFields(email, password, errorTextView)) {
							Analytics.sendEvent("Solberen Login", "Log In", null, v.getContext());
							doLogin(email, password);
						}
					}
				});

				// Cancel button
				Button cancelButton = (Button) findViewById(KR.get("id/solberen_soda_accountlogin_cancelbutton"));
				Xlate.setTextAndContentDescription(cancelButton, "solberen.soda.accountlogin.cancelbutton", this);
				cancelButton.setOnClickListener(new Button.OnClickListener() {
					public void onClick(View v) {
						Analytics.sendEvent("Solberen Login", "Cancel", null, v.getContext());
						//What we typed in the "Email Address" box is saved in order to be displayed if the user navigates back to the "Create Account" screen
						SolberenSession.setUnAuthEmailAddr(((EditText)AccountActivity.this.findViewById(KR.get("id/solberen_soda_accountlogin_email"))).getText().toString().trim());
						// Reports CANCELED to the session callback and finishes with
						// ACTIVITY_CANCELED, which also closes any parent instance.
						cancelAccountActivity();
					}
				});

				// Create Account button
				Button createAccountButton = (Button) this.findViewById(KR.get("id/solberen_soda_accountlogin_createaccountbutton"));
				Xlate.setTextAndContentDescription(createAccountButton, "solberen.soda.accountlogin.createaccountbutton", this);
				createAccountButton.setOnClickListener(new Button.OnClickListener() {
					public void onClick(View v) {
						Analytics.sendEvent("Solberen Login", "Create Account", null, v.getContext());
						// When the flow began at log in, a new instance is opened on the create
						// screen, carrying firstScreen so its back and have-account handlers know
						// the origin. Otherwise this log-in instance was opened from a create
						// screen with no first-screen extra, so finishing it returns to that
						// screen.
						if (firstScreen == SolberenAccountView.LOG_IN) {
							Intent accountActivityIntent = new Intent(getApplicationContext(), AccountActivity.class);
							accountActivityIntent.putExtra(FIRST_SCREEN_EXTRA_KEY, firstScreen);
							accountActivityIntent.putExtra(SCREEN_EXTRA_KEY, Screen.CREATE_ACCOUNT);
							//What we typed in the "Email Address" box is saved in order to be displayed if the user navigates back to the "Create Account" screen
							SolberenSession.setUnAuthEmailAddr(((EditText)AccountActivity.this.findViewById(KR.get("id/solberen_soda_accountlogin_email"))).getText().toString().trim());
							// The child's result arrives in onActivityResult, which finishes this
							// instance too on success or cancel.
							startActivityForResult(accountActivityIntent, 1);
						} else {
							AccountActivity.this.finish();

						}
					}
				});
				break;

			case CREATE_ACCOUNT:
				// Builds the create-account screen: email and password fields, the optional
				// birthday year picker, the marketing opt-in checkbox and the terms text.
				Analytics.sendScreen("CreateAccount", this);
				
				setContentView(KR.get("layout/solberen_soda_container"));
				
				ViewStub createAccountViewStub = (ViewStub) this.findViewById(KR.get("id/solberen_soda_account_create_stub"));
				createAccountViewStub.inflate();
				
				// Keep the soft keyboard hidden when the screen opens
				getWindow().setSoftInputMode(
						WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
				
				// Shares the unauthenticated email with the log-in screen in the same way, in the
				// other direction.
				TextView createEmailEditText = (TextView) this.findViewById(KR.get("id/solberen_soda_accountcreate_email"));
				if (createEmailEditText != null) {
					//If the user already has an email address entered from the "Log In" scrren, use that instead of the hint
					String unAuthEmailAddr = SolberenSession.getUnAuthEmailAddr();
					if (TextUtils.isEmpty(unAuthEmailAddr)) {
						createEmailEditText.setHint(Html.fromHtml("<small>" + Xlate.getTranslation("solberen.soda.accountlogin.email", getApplicationContext()) + "</small>"));
					} else {
						createEmailEditText.setText(unAuthEmailAddr);
					}
					
					sendAnalyticsEventOnFocus(createEmailEditText, "Create Account", "Email Focus");
				}

				TextView createPasswordEditText = (TextView) this.findViewById(KR.get("id/solberen_soda_accountcreate_password"));
				createPasswordEditText.setHint(Html.fromHtml("<small>" + Xlate.getTranslation("solberen.soda.accountlogin.password", getApplicationContext()) + "</small>"));
				
				if (createPasswordEditText != null) {
					// Focus analytics use the "Create Account" category, so log-in and create
					// events stay apart.
					sendAnalyticsEventOnFocus(createPasswordEditText, "Create Account", "Password Focus");
				}
				
				// Must run before the click handler reads the spinner, because it either hides the
				// birthday row or fills the year list.
				setupBirthdayChooser();
				
				// Create Account button
				Button createButton = (Button) this.findViewById(KR.get("id/solberen_soda_accountcreate_button"));
				Xlate.setTextAndContentDescription(createButton, "solberen.soda.accountcreate.button", this.getApplicationContext());
				// Order on click: status text, too-young lockout, read fields, opt-in state,
				// birthday, then local validation; each early return leaves its error message
				// showing and sends no request.
				createButton.setOnClickListener(new Button.OnClickListener() {
					public void onClick(View v) {
						TextView errorTextView = (TextView) AccountActivity.this.findViewById(KR.get("id/solberen_soda_accountcreate_error"));
						errorTextView.setText(Xlate.getTranslation("solberen.soda.accountcreate.signingup", AccountActivity.this.getApplicationContext()));

						// The lockout applies only when TooYoungLockoutDays is positive and
						// birthday collection is enabled. Example: with 2 days and a stored error
						// at time T, clicks before T + 172,800,000 ms show the 5002 message. With
						// no stored value the default of 0 makes the sum far in the past, so
						// nothing is blocked.
						long lockoutDays = FeatureConfig.getLong("TooYoungLockoutDays");
						if (lockoutDays > 0) {
							try {
								// Any SolberenException while reading the stored time is logged at
								// the catch below, and signup continues without the lockout.
								SharedPreferences sharedPrefs = SolberenSession.getClientActivity().getSharedPreferences(Utility.PREFS_NAME, 0);
								long lastTooYoung = sharedPrefs.getLong(LAST_TOO_YOUNG_ERROR, 0);
								Log.d(TAG, "read LAST_TOO_YOUNG_ERROR = " + new Date(lastTooYoung));
								if (lastTooYoung + TimeUnit.DAYS.toMillis(lockoutDays) > System.currentTimeMillis()) {
									if (FeatureConfig.isEnabled(FeatureConfig.Feature.BIRTHDAY_COLLECTION)) {
										errorTextView.setText(getAccountErrorMessage(5002, Screen.CREATE_ACCOUNT));
										return;
									}
								}
							}
							catch (SolberenException e) {
								Log.e(TAG, "Could not read LAST_TOO_YOUNG_ERROR date because " + e);
							}
						}
						
						EditText emailEditText = (EditText) AccountActivity.this.findViewById(KR.get("id/solberen_soda_accountcreate_email"));
						EditText passwordEditText = (EditText) AccountActivity.this.findViewById(KR.get("id/solberen_soda_accountcreate_password"));
						
						String email = emailEditText.getText().toString();
						String password = passwordEditText.getText().toString();
						String optInState = "none"; // Used when the opt-in checkbox is hidden
						String birthday = null;
						
						CheckBox emailOptInCheckBox = (CheckBox) AccountActivity.this.findViewById(KR.get("id/solberen_soda_marketingemail_checkbox"));
						// A hidden checkbox, as in the NEEDNOTASK rule, leaves the state as "none"
						// even though that rule pre-checks it, because only a visible box's
						// checked state is read.
						if (emailOptInCheckBox.getVisibility() == View.VISIBLE) {
							optInState = (emailOptInCheckBox.isChecked()) ? "in" : "out";
						}
						
						LinearLayout birthdayLayout = (LinearLayout) AccountActivity.this.findViewById(KR.get("id/solberen_soda_accountcreate_birthdaylayout"));
						// The birthday is required only while its row is visible; a null row,
						// which is not in the shown layout code, skips the check.
						if (birthdayLayout != null && birthdayLayout.getVisibility() == View.VISIBLE) {
							// Reset custom birthday XML field back to default string
							TextView birthdayTitle = (TextView) AccountActivity.this.findViewById(KR.get("id/solberen_soda_accountcreate_birthday"));
							birthdayTitle.setText(xlate("solberen.soda.accountcreate.birthday"));

							// Read birthday
							Spinner birthdaySpinner = (Spinner) AccountActivity.this.findViewById(KR.get("id/solberen_soda_accountcreate_birthdayspinner"));
							// Position 0 is the heading entry that setupBirthdayChooser puts
							// first, and -1 means nothing is selected; both block signup. Any
							// other position yields a year string such as "1900".
							if (birthdaySpinner.getSelectedItemPosition() == 0 || birthdaySpinner.getSelectedItemPosition() == -1) {
								// Show error only if user didn't choose valid click
								errorTextView.setText(xlate("solberen.soda.accountcreate.error.missingbirthday"));
								return;
							}
							
							Object selected = birthdaySpinner.getSelectedItem();
							
							if (selected != null) {
								birthday = selected.toString();
							}
						}

						// Email and password are validated after the birthday, so a missing
						// birthday is reported before an email error.
						if (validateFields(email, password, errorTextView)) {
							Analytics.sendEvent("Create Account", "Create Account", null, v.getContext());
							doSignup(email, password, optInState, birthday);
						}
					}
				});

				// Cancel button
				Button cancelCreateButton = (Button) findViewById(KR.get("id/solberen_soda_accountcreate_cancelbutton"));
				Xlate.setTextAndContentDescription(cancelCreateButton, "solberen.soda.accountcreate.cancelbutton", this);
				cancelCreateButton.setOnClickListener(new Button.OnClickListener() {
					public void onClick(View v) {
						Analytics.sendEvent("Create Account", "Cancel", null, v.getContext());
						//What we typed in the "Email Address" box is saved in order to be displayed if the user navigates back to the "Log In" screen
						SolberenSession.setUnAuthEmailAddr(((EditText)AccountActivity.this.findViewById(KR.get("id/solberen_soda_accountcreate_email"))).getText().toString().trim());
						cancelAccountActivity();
					}
				});

				// Already have account button
				Button haveAccountButton = (Button) findViewById(KR.get("id/solberen_soda_accountcreate_haveaccountbutton"));
				Xlate.setTextAndContentDescription(haveAccountButton, "solberen.soda.accountcreate.haveaccountbutton", this);
				haveAccountButton.setOnClickListener(new Button.OnClickListener() {
					public void onClick(View v) {
						Analytics.sendEvent("Create Account", "Already Have Account", null, v.getContext());
						// The mirror of the log-in screen's create button: when the flow began at
						// log in, this create instance was opened from it, so finishing returns
						// there. Otherwise a log-in instance is opened without a first-screen
						// extra.
						if (firstScreen == SolberenAccountView.LOG_IN) {
							AccountActivity.this.finish();
						} else {
							Intent accountActivityIntent = new Intent(getApplicationContext(), AccountActivity.class);
							accountActivityIntent.putExtra(SCREEN_EXTRA_KEY, Screen.LOG_IN);
							//What we typed in the "Email Address" box is saved in order to be displayed if the user navigates back to the "Login" screen
							SolberenSession.setUnAuthEmailAddr(((EditText)AccountActivity.this.findViewById(KR.get("id/solberen_soda_accountcreate_email"))).getText().toString().trim());
							startActivityForResult(accountActivityIntent, 1);
						}
					}
				});
				
                // The same checkbox the click handler reads; its visibility set here decides
                // whether the opt-in state is "in"/"out" or "none".
                CheckBox emailOptInCheckBox = (CheckBox)findViewById(KR.get("id/solberen_soda_marketingemail_checkbox"));

			    if (android.os.Build.VERSION.SDK_INT >= 17) {
			    	// Extra padding is applied only from API level 17 on.
			    	emailOptInCheckBox.setPadding(3, 3, 3, 3);
			    }

			    Xlate.setTextAndContentDescription(emailOptInCheckBox, "solberen.soda.accountcreate.marketingemail.checkbox", this);
			    
			    // Show and pre-check the opt-in checkbox according to the configured rule
			    switch(FeatureConfig.getEmailOptInRule()) {
			    	case CHECKED: {
			    		// Visible and pre-checked, so the user opts in unless they clear it.
			    		emailOptInCheckBox.setVisibility(View.VISIBLE);
			    		emailOptInCheckBox.setChecked(true);
			    		break;
			    	}
			    	case NEEDNOTASK: {
			    		// Hidden, so the click handler sends "none" whatever the checked state is.
			    		emailOptInCheckBox.setVisibility(View.GONE);
			    		emailOptInCheckBox.setChecked(true);
			    		break;
			    	}
			    	case UNCHECKED:
			    	default: {
			    		emailOptInCheckBox.setVisibility(View.VISIBLE);
			    		emailOptInCheckBox.setChecked(false);
			    		break;
			    	}
			    }
			    
				////-----------------------------------------------------------------------------------
				//  Authorization terms 
				////-----------------------------------------------------------------------------------
				// Terms TextView
				TextView termsTextView = (TextView)this.findViewById(KR.get("id/solberen_soda_redeem_authterms"));
				if( termsTextView != null ) {
					// The terms text is translated and may contain links; LinkMovementMethod below
					// makes them tappable, while the click listener only records an analytics
					// event.
					Xlate.setTextAndContentDescription(termsTextView, "solberen.soda.redeem.authterms", this);
                    
                    // make the links in the terms text clickable
                    termsTextView.setMovementMethod(LinkMovementMethod.getInstance());
                    termsTextView.setLinksClickable(true);
                    termsTextView.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							Analytics.sendEvent("Solberen Login", "Terms of Service", null, v.getContext());
						}
                    });
                    
				}

				break;

			case LOGGED_IN:
				// Shows the session's email, or "..." when none is stored, and a close button that
				// finishes with ACTIVITY_FINISHED, so no cancel callback is sent.
				setContentView(KR.get("layout/solberen_soda_container"));

				ViewStub loggedInViewStub = (ViewStub) this.findViewById(KR.get("id/solberen_soda_account_loggedin_stub"));
				loggedInViewStub.inflate();

				TextView loginText = (TextView) this.findViewById(KR.get("id/solberen_soda_accountloggedin_text"));
				Xlate.setTextAndContentDescription(loginText, "solberen.soda.accountloggedin.text", this.getApplicationContext());

				TextView loginEmail = (TextView) this.findViewById(KR.get("id/solberen_soda_accountloggedin_email"));
				String currentEmailAddr = SolberenSession.getEmailAddr();
				if (currentEmailAddr == null || currentEmailAddr.isEmpty()) {
					loginEmail.setText("...");
				} else {
					loginEmail.setText(currentEmailAddr);
				}

				ImageButton closeButton = (ImageButton) this.findViewById(KR.get("id/solberen_soda_accountloggedin_closebutton"));
				closeButton.setVisibility(View.VISIBLE);

				closeButton.setOnClickListener(new Button.OnClickListener() {
					public void onClick(View v) {
						finishAccountActivity();
					}
				});

				break;
			case VALIDATE_ACCOUNT_RETRY:
				// Uses its own container layout. The token comes from the "TOKEN" extra and is
				// null when there are no extras.
				setContentView(KR.get("layout/solberen_soda_account_relogin_container"));
				String token = (extras != null) ? extras.getString("TOKEN") : null;
				TextView infoTextView;

				// A fresh start begins at attempt 1; a re-creation restores the saved count, which
				// may be the -1 success marker.
				numAttempts = (savedInstanceState != null) ? savedInstanceState.getInt(NUM_OF_ATTEMPTS) : 1;

				if (numAttempts == -1) {
					// Success was already reached before re-creation, so only the success layout
					// is shown and no lookup is sent.
					showSuccessLayout();
				} else {
					LinearLayout successLayout = (LinearLayout) this.findViewById(KR.get("id/solberen_soda_accountrelogin_success_layout"));
					// The success layout stays hidden while retrying; showSuccessLayout reveals it
					// later.
					successLayout.setVisibility(View.GONE);

					TextView alertText = (TextView) this.findViewById(KR.get("id/solberen_soda_accountrelogin_alert"));
					alertText.setText(xlate("solberen.soda.accountrelogin.alert"));

					infoTextView = (TextView) this.findViewById(KR.get("id/solberen_soda_accountrelogin_statusline1"));
					Xlate.setTextAndContentDescription(infoTextView, "solberen.soda.accountrelogin.statusline1", this.getApplicationContext());

					infoTextView = (TextView) this.findViewById(KR.get("id/solberen_soda_accountrelogin_statusline2"));
					Map<String, String> formatArgs = new HashMap<String, String>();
					formatArgs.put("numAttempts", String.valueOf(numAttempts));
					// The attempt number is supplied as the "numAttempts" format argument of the
					// translated status line.
					infoTextView.setText(Xlate.getTranslation("solberen.soda.accountrelogin.statusline2", this.getApplicationContext(), formatArgs));

					Button cancelLoginButton = (Button) this.findViewById(KR.get("id/solberen_soda_accountrelogin_cancelbutton"));
					Xlate.setTextAndContentDescription(cancelLoginButton, "solberen.soda.accountcreate.cancelbutton", this.getApplicationContext());
					cancelLoginButton.setOnClickListener(new Button.OnClickListener() {
						public void onClick(View v) {
							cancelAccountActivity();
						}
					});
					
					try {
						// With a null token retrySolberenAccount sends nothing, so the screen
						// stays on its first status until canceled.
						retrySolberenAccount(token, infoTextView);
					} catch (SolberenException e) {
						Log.e(TAG, "Cannot call retrySolberenAccount because " + e.getLocalizedMessage());
					}

				}
				break;
		}
	}

	/**
	 * With birthday collection off, the birthday row is hidden, so the create handler skips the
	 * birthday check and sends a null birthday. With it on, the spinner list is the translated
	 * heading followed by every year from 1900 to the current year, so year 1900 sits at position
	 * 1 and year Y at position Y - 1899.
	 */
	private void setupBirthdayChooser() {
		if (!FeatureConfig.isEnabled(FeatureConfig.Feature.BIRTHDAY_COLLECTION)) {
			LinearLayout layout = (LinearLayout) this.findViewById(KR.get("id/solberen_soda_accountcreate_birthdaylayout"));
			if (layout != null)
				layout.setVisibility(View.GONE);
		} else {
			List<String> years = new ArrayList<String>();
			years.add(xlate("solberen.soda.accountcreate.birthday.heading"));
			Calendar calendar = Calendar.getInstance();
			for (int i = 1900; i <= calendar.get(Calendar.YEAR); i++) {
				years.add(Integer.toString(i));
			}
			
			ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
			        android.R.layout.simple_spinner_item, years);
			
			Spinner birthdaySpinner = (Spinner) this.findViewById(KR.get("id/solberen_soda_accountcreate_birthdayspinner"));
			birthdaySpinner.setAdapter(adapter);
		}
	}

	/**
	 * Only five outcomes exist: 5002, 5010, 5011 and 1012 map to their own errors, and every other
	 * code, including 5003 or 5006, becomes AUTH_TOKEN_NOT_VALIDATED. The shown callers forward
	 * the result only when it is TOO_YOUNG.
	 */
	static SodaCallback.AccountError wskeErrorToAccountError(int code) {
		SodaCallback.AccountError error;
		switch (code) {
			case 5002:
				error = SodaCallback.AccountError.TOO_YOUNG;
				break;

			case 5010:
				error = SodaCallback.AccountError.PLAYER_ALREADY_ADOPTED;
				break;

			case 5011:
				error = SodaCallback.AccountError.KADOPTING_EXTRA_PLAYER;
				break;

			case 1012:
				error = SodaCallback.AccountError.INVALID_AUTH_TOKEN;
				break;

			default:
				error = SodaCallback.AccountError.AUTH_TOKEN_NOT_VALIDATED;
				break;
		}

		return error;
	}

	/**
	 * Picks the translation key for a WSKE error code. Codes 5001 and 5005 share the
	 * duplicate-user key; 5006 reads as bad credentials on the log-in screen but as an invalid
	 * password elsewhere; any unlisted code falls back to the unknown-error key of the given
	 * screen.
	 */
	final String getAccountErrorXlateKey(int wskeErrorCode, Screen screen) {
		String xlateKey;

		switch (wskeErrorCode) {
			case 5001:
			case 5005:
				xlateKey = "solberen.soda.accountcreate.error.duplicateuser";
				break;

			case 5003:
				xlateKey = "solberen.soda.accountlogin.error.badcredentials";
				break;

			case 5006:
				if (screen == Screen.LOG_IN) {
					xlateKey = "solberen.soda.accountlogin.error.badcredentials";
				} else {
					xlateKey = "solberen.soda.accountcreate.error.invalidpassword";
				}
				break;

			case 5007:
				xlateKey = "solberen.soda.accountcreate.error.invalidemail";
				break;

			case 5002:
				xlateKey = "solberen.soda.accountcreate.error.tooyoung";
				break;

			case 5010:
				xlateKey = "solberen.soda.accountcreate.error.playeralreadyadopted";
				break;

			case 5011:
				xlateKey = "solberen.soda.accountcreate.error.kaadoptingextraplayer";
				break;

			default:
				if (screen == Screen.LOG_IN) {
					xlateKey = "solberen.soda.accountlogin.error.unknown";
				} else {
					xlateKey = "solberen.soda.accountcreate.error.unknown";
				}
				break;
		}

		return xlateKey;
	}

	/**
	 * Checks run in a fixed order and stop at the first failure, writing its message. Example: an
	 * empty email and an empty password report only the missing email. On success it returns true
	 * and leaves the text view as it was.
	 */
	final Boolean validateFields(String email, String password, TextView errorTextView) {
		Boolean validated = true;

		if (TextUtils.isEmpty(email)) {
			errorTextView.setText(Xlate.getTranslation("solberen.soda.accountlogin.error.missingemail", this.getApplicationContext()));
			validated = false;
		} else if (Utility.isValidEmail(email) == false) {
			errorTextView.setText(Xlate.getTranslation("solberen.soda.accountcreate.error.invalidemail", this.getApplicationContext()));
			validated = false;
		} else if (TextUtils.isEmpty(password)) {
			errorTextView.setText(Xlate.getTranslation("solberen.soda.accountlogin.error.missingpassword", this.getApplicationContext()));
			validated = false;
		}

		return validated;
	}

	/**
	 * Also used directly by the create button for its lockout message with code 5002.
	 */
	final String getAccountErrorMessage(int errorCode, Screen screen) {
		String xlateKey = getAccountErrorXlateKey(errorCode, screen);
		return Xlate.getTranslation(xlateKey, this.getApplicationContext());
	}

	/**
	 * Clears any old auth token and records the typed email before the request. Success replaces
	 * both from the response and finishes the activity; failure clears the email again, shows a
	 * message and leaves the screen open for another try. A SolberenException thrown while
	 * starting the request is only logged.
	 */
	final void doLogin(String emailAddr, String password) {
		// the password is masked so it never reaches the log
		Log.d(TAG, "doLogin(" + emailAddr + ", \"****\")");

		try {
			Settings settings = SolberenSession.getSettings();
			String playerId = SolberenSession.getPlayerId();
			SolberenSession.setSolberenAuthToken(null);
			SolberenSession.setEmailAddr(emailAddr);
			WSKE.solberenAccountLogin(this, settings, emailAddr, password, playerId, new WSKECallback() {
				@Override
				public void onSuccess(Object accountLoginResponse) {
					// The response is cast to the log-in resource type before being handled.
					handleLoginResult((SolberenAccountLoginResponseResource) accountLoginResponse);
				}

				public void handleLoginResult(SolberenAccountLoginResponseResource accountLoginResponse) {
					Log.d(TAG, "doLogin onSuccess(): " + accountLoginResponse.toString());

					// will track login success
					Analytics.sendEvent("Solberen Login", "Login Success", null, getApplicationContext());
					
					// send login screen view
					Analytics.sendScreen("LoginSuccess", getApplicationContext());

					// A failure in the session calls here is logged and caught, so
					// finishAccountActivity below still runs.
					try {
						String authToken = accountLoginResponse.getAuthToken();
						SolberenSession.setSolberenAuthToken(authToken);
						SolberenSession.setEmailAddr(accountLoginResponse.getEmail());
						//We've successfully authorised with the email and password, so remove the "add a different email address" saved
						//since the user can't switch accounts without full logging out
						SolberenSession.setUnAuthEmailAddr(null);
						SolberenSession.getCallback().onSolberenLogin(authToken);
					} catch (SolberenException e) {
						Log.e(TAG, "doLogin onSuccess(): " + e.getLocalizedMessage());
					}

					finishAccountActivity();
				}

				@Override
				public void onError(String errorMessage, Throwable cause, int errorCode) {
					Log.d(TAG, "doLogin error: " + errorCode + " == " + errorMessage + " because " + cause.getLocalizedMessage());
					TextView errorText = (TextView) AccountActivity.this.findViewById(KR.get("id/solberen_soda_accountlogin_error"));
					// The message is chosen with the LOG_IN screen, so code 5006 reads as bad
					// credentials here.
					errorText.setText(getAccountErrorMessage(errorCode, Screen.LOG_IN));

					// will track login failure reason err code #
					Analytics.sendEvent("Solberen Login", "Login Fail", getAccountErrorXlateKey(errorCode, Screen.LOG_IN), getApplicationContext());

					SolberenSession.setEmailAddr(null);
					SodaCallback.AccountError sodaAcctErr = wskeErrorToAccountError(errorCode);
					// Only TOO_YOUNG is passed on to the session callback; other errors stay on
					// screen.
					if (sodaAcctErr == SodaCallback.AccountError.TOO_YOUNG) {
						try {
							SolberenSession.getCallback().onSolberenAccountError(sodaAcctErr);
						} catch (SolberenException e) {
							Log.e(TAG, "doLogin onError(): " + e.getLocalizedMessage());
						}
					}
				}
			});
		} catch (SolberenException e) {
			Log.e(TAG, "Cannot attempt Solberen Account login because " + e.getLocalizedMessage());
		}
	}

	/**
	 * Works like doLogin but calls the create endpoint with the opt-in state ("in", "out" or
	 * "none") and the birthday year, which is null when not collected. On a too-young error it
	 * also records the time for the create button's lockout.
	 */
	final void doSignup(final String emailAddr, final String password, final String optInState, final String birthday) {
		// the password is masked so it never reaches the log
		Log.d(TAG, "doSignup(" + emailAddr + ", \"****\", " + optInState + "\", " + birthday + ")");

		try {
			Settings settings = SolberenSession.getSettings();
			String playerId = SolberenSession.getPlayerId();
			SolberenSession.setSolberenAuthToken(null);
			SolberenSession.setEmailAddr(emailAddr);
			WSKE.solberenAccountCreate(this, settings, emailAddr, password, optInState, birthday, playerId, new WSKECallback() {
				@Override
				public void onSuccess(Object accountLoginResponse) {
					handleSignupResult((SolberenAccountLoginResponseResource) accountLoginResponse);
				}

				public void handleSignupResult(SolberenAccountLoginResponseResource accountLoginResponse) {
					Log.d(TAG, "doSignup onSuccess(): " + accountLoginResponse.toString());

					String optInReport = null;
					// Maps the opt-in state to the analytics label: "in" gives OptIn, "out" gives
					// OptOut, and "none" gives a null label.
					if( "in".equals(optInState))  {
						optInReport = "OptIn";
					} else if ("out".equals(optInState)) {
						optInReport = "OptOut";
					}
					
					Analytics.sendEvent("Create Account", "Account Creation Success", optInReport, getApplicationContext());
					
					// send login screen view
					Analytics.sendScreen("CreateSuccess", getApplicationContext());

					try {
						SolberenSession.setSolberenAuthToken(accountLoginResponse.getAuthToken());
						SolberenSession.setEmailAddr(accountLoginResponse.getEmail());
						//We've successfully authorised with the email and password, so remove the "add a different email address" saved
						//since the user can't switch accounts without full logging out
						SolberenSession.setUnAuthEmailAddr(null);
						SolberenSession.getCallback().onSolberenLogin(accountLoginResponse.getAuthToken());
					} catch (SolberenException e) {
						Log.e(TAG, "doSignup onSuccess(): " + e.getLocalizedMessage());
					}

					finishAccountActivity();
				}

				@Override
				public void onError(String errorMessage, Throwable cause, int errorCode) {
					Log.d(TAG, "doSignup error: " + errorCode + " == " + errorMessage + " because " + cause.getLocalizedMessage());
					TextView errorText = (TextView) AccountActivity.this.findViewById(KR.get("id/solberen_soda_accountcreate_error"));
					// Uses the CREATE_ACCOUNT screen, so code 5006 reads as an invalid password
					// and unknown codes use the create-screen fallback.
					errorText.setText(getAccountErrorMessage(errorCode, Screen.CREATE_ACCOUNT));

					SolberenSession.setEmailAddr(null);
					SodaCallback.AccountError sodaAcctErr = wskeErrorToAccountError(errorCode);

					Analytics.sendEvent("Create Account", "Account Creation Fail", getAccountErrorXlateKey(errorCode, Screen.CREATE_ACCOUNT), getApplicationContext());

					// Stores the error time first, then notifies the session callback; each step
					// has its own catch, so a failure in one does not skip the other.
					if (sodaAcctErr == SodaCallback.AccountError.TOO_YOUNG) {
						try {
							SharedPreferences sharedPrefs = SolberenSession.getClientActivity().getSharedPreferences(Utility.PREFS_NAME, 0);
							SharedPreferences.Editor editor = sharedPrefs.edit();
							long currentTime = System.currentTimeMillis();
							editor.putLong(LAST_TOO_YOUNG_ERROR, currentTime);
							// commit writes synchronously, so the time is saved before this
							// handler returns.
							editor.commit();
							
							Log.d(TAG, "stored LAST_TOO_YOUNG_ERROR = " + currentTime);
						}
						catch (SolberenException e) {
							Log.e(TAG, "Could not store LAST_TOO_YOUNG_ERROR date because " + e);
						};

						try {
							SolberenSession.getCallback().onSolberenAccountError(sodaAcctErr);
						} catch (SolberenException e) {
							Log.e(TAG, "doSignup onError(): " + e.getLocalizedMessage());
						}
					}
				}
			});
		} catch (SolberenException e) {
			Log.e(TAG, "Cannot attempt Solberen Account signup because " + e.getLocalizedMessage());
		}
	}

	/**
	 * Sends one account lookup for the token, passing a delay from getMillis2Sleep. On error it
	 * re-enters itself with numAttempts one higher until the activity is finishing or the count
	 * passes 30; starting from 1, that is at most 31 requests. A null token sends nothing.
	 */
	final void retrySolberenAccount(String token, final TextView infoTextView) throws SolberenException {
		if (token != null) {
			// Example delays: attempt 1 gives 1000 ms, attempt 4 gives 8000 ms, and attempt 7
			// onward is capped at 60000 ms.
			long millis2Sleep = getMillis2Sleep(numAttempts);
			final String thisToken = token;
			final AccountActivity parentAccountActivity = this;
			final TextView thisInfoTextView = infoTextView;
			Settings settings = SolberenSession.getSettings();
			WSKE.solberenAccountGetMe(SolberenSession.getClientActivity(), settings, token, millis2Sleep, new WSKECallback() {
				@Override
				public void onSuccess(Object accountFindResponse) {
					handleAccountFound((SolberenAccountFindResponseResource) accountFindResponse);
				}

				@Override
				public void onError(String errorMessage, Throwable cause, int errorCode) {
					Log.d(TAG, "Failed attempts so far: " + numAttempts);
					// Stops retrying once the user has canceled or backed out, since both finish
					// the activity.
					if (parentAccountActivity.isFinishing()) {
						Log.d(TAG, "giving up because parentAccountActivity.isFinishing()");
					} else if (numAttempts > 30) {
						Log.d(TAG, "giving up because numAttempts == " + numAttempts);
					} else {
						Map<String, String> formatArgs = new HashMap<String, String>();
						// The count is raised before the status line is updated and the next
						// request is sent, so the new request's delay uses the new count.
						formatArgs.put("numAttempts", String.valueOf(++numAttempts));
						thisInfoTextView.setText(Xlate.getTranslation("solberen.soda.accountrelogin.statusline2", AccountActivity.this.getApplicationContext(), formatArgs));

						try {
							retrySolberenAccount(thisToken, thisInfoTextView);
						} catch (SolberenException e) {
							Log.e(TAG, "retrySolberenAccount onError because " + e.getLocalizedMessage());
						}
					}
				}

				public void handleAccountFound(SolberenAccountFindResponseResource accountFindResponse) {
					// Sets numAttempts to -1, so a re-creation shows success instead of retrying.
					AccountActivity.this.showSuccessLayout();

					Log.d(TAG, "solberenAccountGetMe onSuccess(): " + accountFindResponse.toString());

					SolberenSession.setEmailAddr(accountFindResponse.getEmail());

					Handler handler = new Handler();
					// Finishing waits VALIDATE_ACCOUNT_RETRY_SUCCESS ms, so the success message
					// stays visible briefly; the session callback below runs right away.
					handler.postDelayed(new Runnable() {
						public void run() {
							AccountActivity.this.finishAccountActivity();
						}
					}, VALIDATE_ACCOUNT_RETRY_SUCCESS);

					try {
						// The token from the intent, not one from the response, is reported as the
						// logged-in token.
						SolberenSession.getCallback().onSolberenLogin(thisToken);
					} catch (SolberenException e) {
						Log.e(TAG, "retrySolberenAccount() solberenAccountGetMe() onSuccess() cannot onSolberenLogin() because" + e.getLocalizedMessage());
					}
				}
			});
		}
	}

	/**
	 * Swaps the retry view for the success view and hides cancel, so the user can no longer cancel
	 * once the account is found.
	 */
	final void showSuccessLayout() {
		LinearLayout retryLayout = (LinearLayout) AccountActivity.this.findViewById(KR.get("id/solberen_soda_accountrelogin_retry_layout"));
		LinearLayout successLayout = (LinearLayout) AccountActivity.this.findViewById(KR.get("id/solberen_soda_accountrelogin_success_layout"));
		Button cancelLoginButton = (Button) AccountActivity.this.findViewById(KR.get("id/solberen_soda_accountrelogin_cancelbutton"));

		retryLayout.setVisibility(View.GONE);
		cancelLoginButton.setVisibility(View.GONE);
		successLayout.setVisibility(View.VISIBLE);

		TextView successMessage = (TextView) AccountActivity.this.findViewById(KR.get("id/solberen_soda_accountrelogin_success"));
		successMessage.setText(xlate("solberen.soda.accountrelogin.success"));

		// The -1 marker is what onSaveInstanceState stores and what onCreate checks to skip the
		// lookup.
		this.numAttempts = -1;
	}

	/**
	 * The result is set before finish so the caller sees ACTIVITY_FINISHED; a parent instance in
	 * onActivityResult then finishes itself with the same code.
	 */
	final void finishAccountActivity() {
		setResult(ACTIVITY_FINISHED, null);
		this.finish();
	}

	/**
	 * Only this instance sends the CANCELED callback; a parent that receives ACTIVITY_CANCELED
	 * just finishes without another callback.
	 */
	final void cancelAccountActivity() {
		setResult(ACTIVITY_CANCELED, null);
		this.finish();

		try {
			SolberenSession.getCallback().onSolberenAccountError(SodaCallback.AccountError.CANCELED);
		} catch (SolberenException e) {
			Log.e(TAG, "cannot onSolberenAccountError(CANCELED): " + e.getLocalizedMessage());
		}

	}

	/**
	 * Used both for a null requested screen and in the back-button cancel rule.
	 */
	private static final Screen DEFAULT_SCREEN = Screen.CREATE_ACCOUNT;

	@Override
	public void onBackPressed() {
		// super finishes the activity with the default RESULT_CANCELED, which matches neither
		// custom code, so a parent instance stays open and the user returns to the previous
		// screen.
		super.onBackPressed();

		// we check for a use case where a cancel call is needed:
		// 1) back is hit from default screen unless from login screen (first screen)
		// 2) or back is hit from validate account retry
		// 3) or back is hit the login screen and the first screen was login
		if ((screen == DEFAULT_SCREEN && firstScreen != SolberenAccountView.LOG_IN) || screen == Screen.VALIDATE_ACCOUNT_RETRY || (screen == Screen.LOG_IN && firstScreen == SolberenAccountView.LOG_IN)) {
			// Overrides that default result with ACTIVITY_CANCELED and notifies the session
			// callback, so a parent instance closes too.
			cancelAccountActivity();
		}

		//If the user presses the "Back" button on the "Log In" screen or the "Create Account" screen,
		//whatever email address they're currently editing is saved so if they switch screen again the same
		//text will reappear in the "Email Address" box(es)
		if (screen == Screen.CREATE_ACCOUNT) {
			SolberenSession.setUnAuthEmailAddr(((EditText) this.findViewById(KR.get("id/solberen_soda_accountcreate_email"))).getText().toString().trim());
		} else if (screen == Screen.LOG_IN) {
			SolberenSession.setUnAuthEmailAddr(((EditText) this.findViewById(KR.get("id/solberen_soda_accountlogin_email"))).getText().toString().trim());
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any other result code, such as the default from a back press in the child, leaves this
		// instance showing.
		if (resultCode == ACTIVITY_CANCELED) {
			// if returning from cancel, then just finish. no callback is needed
			this.finish();
		} else if (resultCode == ACTIVITY_FINISHED) {
			// if returning from success, then set result and finish so that we
			// return back to the main activity
			setResult(ACTIVITY_FINISHED, null);
			this.finish();
		}
	}

	/**
	 * Always writes numAttempts, including -1 after success, even on screens that never use it.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt(NUM_OF_ATTEMPTS, numAttempts);
	}

	/**
	 * Returns 0 for the -1 success marker; otherwise 2^(attempts-1) seconds capped at 60. The cast
	 * to long applies before the multiplication, so fractional seconds drop. Example: attempts 3
	 * gives 4.0, which becomes 4000 ms; attempts 8 gives 128, capped to 60, which becomes 60000
	 * ms.
	 */
	private long getMillis2Sleep(int attempts) {
		long millis2Sleep;
		if (attempts == -1) {
			millis2Sleep = 0;
		} else {
			double logSecs = Math.pow(2, attempts - 1);
			millis2Sleep = (long) Math.min(logSecs, 60) * 1000;
		}
		return millis2Sleep;
	}

	/**
	 * Replaces any focus listener already on the view. An event is sent each time the field gains
	 * focus, not only the first time; losing focus sends nothing.
	 */
	private void sendAnalyticsEventOnFocus(TextView textView, final String category, final String action) {
		textView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
	            if (hasFocus) {
	            	Analytics.sendEvent(category, action, null, v.getContext());
	            }
			}
		});
	}


    /**
     * Shorthand for translating a key with the application context.
     */
    final String xlate( String key ) {
        return Xlate.getTranslation(key, this.getApplicationContext());
    }

	/**
	 * Passed through intent extras under SCREEN_EXTRA_KEY; enums are Serializable, so
	 * getSerializable in onCreate can cast back to Screen.
	 */
	public static enum Screen {
		LOG_IN, CREATE_ACCOUNT, LOGGED_IN, VALIDATE_ACCOUNT_RETRY;
	}
}
