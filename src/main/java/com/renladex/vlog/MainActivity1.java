/*
 * Lets a signed-out user open the Login or Registration screens, or sign in through Facebook,
 * Twitter or Google+. Each social path fills the shared name, email, loginid, access_token and
 * mode fields and then runs sociallogin. sociallogin posts those fields to the Web_Service call
 * for the mode and, when Parser.Login gives "1", saves the user id and mode and replaces this
 * screen with Homepage. Twitter takes two steps: twitterrequest opens the browser with a request
 * token, and the callback URI comes back through onCreate or onNewIntent. twitteraccess then
 * exchanges the verifier, and a dialog asks for the mail before sociallogin runs.
 */
package com.renladex.vlog;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.Twitter.TwitterSession;
import com.facebook.android.AsyncFacebookRunner;
import com.facebook.android.Facebook;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.plus.Plus;
import com.google.android.gms.plus.model.people.Person;
import com.renladex.netconnect.NetworkInformation;
import com.renladex.netconnect.Web_Service;
import com.renladex.parser.Parser;
import com.renladex.utilities.AppUtils;

import java.util.regex.Pattern;

import org.json.JSONObject;

import twitter4j.Twitter;
import twitter4j.TwitterFactory;
import twitter4j.auth.AccessToken;
import twitter4j.auth.RequestToken;

/**
 * The entry screen for a signed-out user: Sign in, Sign up, and sign-in with Facebook (login
 * mode "2"), Twitter ("3") or Google+ ("4").
 */
public class MainActivity1 extends Activity {

	private static String APP_ID = "YOUR_FACEBOOK_APP_ID";
	private static final String TWITTER_CONSUMER_KEY = "YOUR_TWITTER_CONSUMER_KEY";
	private static final String TWITTER_CONSUMER_SECRET = "YOUR_TWITTER_CONSUMER_SECRET";
	static final String TWITTER_CALLBACK_URL = "vlogtwitter://callback";
	/**
	 * The whole input must match: a local part, an @, a domain, and at least one dot-separated
	 * label after it. A mail with no dot after the @ is refused.
	 */
	private static final Pattern EMAIL_PATTERN = Pattern.compile("[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+");

	// kept while the browser authorizes the request token
	static Twitter twitter;
	/**
	 * twitterCallback acts only while this is non-null. Being static, it outlives the instance
	 * that asked for it, so a new instance started by the callback can still use it.
	 */
	static RequestToken requestToken;

	Button signin, signup, facebooks, twitters, google;
	private Facebook facebook = new Facebook(APP_ID);
	private AsyncFacebookRunner mAsyncRunner = new AsyncFacebookRunner(facebook);
	private GoogleApiClient mGoogleApiClient;
	ProgressDialog myProgressDialog;
	/**
	 * Filled by whichever social path ran. mode picks the Web_Service call in sociallogin: "2" is
	 * Facebook, "3" is Twitter, and any other value goes to the Google+ call.
	 */
	String name, email, loginid, access_token = "", mode, verifier;
	/**
	 * Reset to empty at the start of each sociallogin, so a failed or offline attempt never reuses
	 * an earlier "1".
	 */
	static String parserResp = "";
	/**
	 * The last raw server reply; only a non-empty reply is parsed.
	 */
	static String response;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		getActionBar().hide();
		signin = (Button) findViewById(R.id.signin);
		signup = (Button) findViewById(R.id.signup);
		facebooks = (Button) findViewById(R.id.facebook);
		twitters = (Button) findViewById(R.id.twitter);
		google = (Button) findViewById(R.id.googleplus);
		signin.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(MainActivity1.this, Login.class));
			}
		});
		signup.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(MainActivity1.this, Registration.class));
			}
		});
		facebooks.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				loginToFacebook();
			}
		});
		twitters.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				new twitterrequest().execute();
			}
		});
		google.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				loginToGoogle();
			}
		});
		// Covers the Twitter callback starting this activity fresh. On a plain launch the data is
		// null and nothing happens.
		twitterCallback(getIntent().getData());
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent keeps getIntent current when an intent, such as the Twitter callback, is
		// delivered to this running instance instead of a new one.
		setIntent(intent);
		twitterCallback(intent.getData());
	}

	private void loginToFacebook() {
		// Asks only for the email permission. On completion it keeps the access token and fetches
		// the me profile asynchronously.
		facebook.authorize(this, new String[] { "email" }, new Facebook.DialogListener() {

			@Override
			public void onComplete(Bundle values) {
				access_token = facebook.getAccessToken();
				mAsyncRunner.request("me", new AsyncFacebookRunner.RequestListener() {

					@Override
					public void onComplete(String response, Object state) {
						try {
							JSONObject profile = new JSONObject(response);
							loginid = profile.getString("id");
							name = profile.getString("name");
							// optString gives an empty mail when the profile has none, but a
							// missing id or name throws and leads to the failure toast.
							email = profile.optString("email");
							mode = "2";
							new sociallogin().execute();
						} catch (Exception e) {
							Toast.makeText(getApplicationContext(), "Login Failed....Try Again", Toast.LENGTH_LONG).show();
						}
					}
				});
			}

			@Override
			public void onCancel() {
			}
		});
	}

	private void loginToGoogle() {
		// Builds a new client on each tap. Once it connects, onConnected reads the person and
		// account name and runs sociallogin with mode "4".
		mGoogleApiClient = new GoogleApiClient.Builder(this)
				.addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {

					@Override
					public void onConnected(Bundle connectionHint) {
						Person person = Plus.PeopleApi.getCurrentPerson(mGoogleApiClient);
						loginid = person.getId();
						name = person.getDisplayName();
						email = Plus.AccountApi.getAccountName(mGoogleApiClient);
						mode = "4";
						new sociallogin().execute();
					}
				}).build();
		mGoogleApiClient.connect();
	}

	/** Back from the browser: the authorized request token is exchanged for an access token. */
	private void twitterCallback(Uri uri) {
		// All three checks are needed: a plain launch has no data, any other URI is not the
		// callback, and without a stored request token there is nothing to exchange.
		if (uri != null && uri.toString().startsWith(TWITTER_CALLBACK_URL) && requestToken != null) {
			// Kept in a field because twitteraccess reads it on its background thread.
			verifier = uri.getQueryParameter("oauth_verifier");
			new twitteraccess().execute();
		}
	}

	/** Twitter gives no mail, so the twitmail dialog asks for one. */
	private void askTwitterMail() {
		final Dialog dialog = new Dialog(MainActivity1.this);
		dialog.setContentView(R.layout.twitmail);
		dialog.setTitle("Please enter your mailid?");
		final EditText text = (EditText) dialog.findViewById(R.id.editTextmail);
		Button button = (Button) dialog.findViewById(R.id.submit);
		button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				String mai = text.getText().toString();
				// On a mismatch the dialog stays open so the user can try again.
				if (EMAIL_PATTERN.matcher(mai).matches()) {
					dialog.dismiss();
					email = mai;
					// mode "3" is set only here, after a valid mail, so a Twitter sign-in always
					// carries a typed mail.
					mode = "3";
					new sociallogin().execute();
				} else {
					Toast.makeText(getApplicationContext(), "Please enter valid mailid", Toast.LENGTH_LONG).show();
				}
			}
		});
		dialog.show();
	}

	/**
	 * Getting the request token is a network call, so it runs in the background. It sets the
	 * static twitter and requestToken that the callback needs later.
	 */
	private class twitterrequest extends AsyncTask<String, Void, String> {
		@Override
		protected String doInBackground(String... s) {
			try {
				twitter = new TwitterFactory().getInstance();
				twitter.setOAuthConsumer(TWITTER_CONSUMER_KEY, TWITTER_CONSUMER_SECRET);
				requestToken = twitter.getOAuthRequestToken(TWITTER_CALLBACK_URL);
				// onPostExecute opens this URL in a browser; a null result means the token request
				// failed and shows the failure toast.
				return requestToken.getAuthorizationURL();
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}

		@Override
		protected void onPostExecute(String url) {
			if (url != null) {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
			} else {
				Toast.makeText(getApplicationContext(), "Login Failed....Try Again", Toast.LENGTH_LONG).show();
			}
		}
	}

	private class twitteraccess extends AsyncTask<String, Void, AccessToken> {
		@Override
		protected AccessToken doInBackground(String... s) {
			try {
				// Uses the twitter instance and request token set by twitterrequest, together with
				// the verifier read from the callback URI.
				return twitter.getOAuthAccessToken(requestToken, verifier);
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}

		@Override
		protected void onPostExecute(AccessToken accessToken) {
			if (accessToken != null) {
				// The token and screen name go to TwitterSession before the mail is asked for. The
				// user id becomes loginid and the screen name becomes name.
				new TwitterSession(getApplicationContext()).storeAccessToken(accessToken, accessToken.getScreenName());
				access_token = accessToken.getToken();
				loginid = Long.toString(accessToken.getUserId());
				name = accessToken.getScreenName();
				// sociallogin runs only once the dialog gets a valid mail.
				askTwitterMail();
			} else {
				Toast.makeText(getApplicationContext(), "Login Failed....Try Again", Toast.LENGTH_LONG).show();
			}
		}
	}

	/**
	 * Shows a non-cancellable progress dialog and sends the login for the current mode in the
	 * background. Back on the main thread, it opens Homepage on success or shows the failure
	 * toast.
	 */
	private class sociallogin extends AsyncTask<String, Void, String> {
		@Override
		protected void onPreExecute() {
			myProgressDialog = new ProgressDialog(MainActivity1.this);
			myProgressDialog.setMessage("Loading...");
			myProgressDialog.setCancelable(false);
			myProgressDialog.show();
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(String... s) {
			parserResp = "";
			try {
				// When offline, no request is made and parserResp stays empty, so onPostExecute
				// reports failure.
				if (NetworkInformation.isNetworkAvailable(getApplicationContext())) {
					if (mode.equals("2")) {
						response = Web_Service.loginfb(name, access_token, email, loginid, mode);
					} else if (mode.equals("3")) {
						response = Web_Service.logintwit(access_token, name, email, loginid, mode);
					} else {
						response = Web_Service.logingpl(name, email, loginid, mode);
					}
					if (response != null && response.length() > 0) {
						parserResp = Parser.Login(response);
					}
				}
			} catch (Exception e) {
				// An exception from the request or the parse leaves parserResp empty, which counts
				// as failure.
				e.printStackTrace();
			}
			return parserResp;
		}

		@Override
		protected void onPostExecute(String result) {
			myProgressDialog.dismiss();
			// Only the exact string "1" is success. Calling equals on the literal also covers a
			// null value.
			if ("1".equals(parserResp)) {
				AppUtils utils = new AppUtils(getApplicationContext());
				// The user id is the one Parser holds after the Login parse above.
				utils.setLoginuserid(Parser.getUserId());
				utils.setmode(mode);
				// Model.modes mirrors the saved mode for other screens in this process.
				Model.modes = mode;
				// Finishing first removes this entry screen, so Back from Homepage does not return
				// to it.
				finish();
				startActivity(new Intent(MainActivity1.this, Homepage.class));
			} else {
				Toast.makeText(getApplicationContext(), "Login Failed....Try Again", Toast.LENGTH_LONG).show();
			}
		}
	}
}
