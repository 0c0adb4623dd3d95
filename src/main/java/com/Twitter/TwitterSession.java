package com.Twitter;

import android.content.Context;
import android.content.SharedPreferences;

import com.renladex.utilities.AppUtils;

import twitter4j.auth.AccessToken;

/**
 * Keeps the Twitter login in a private SharedPreferences file and copies the token and numeric
 * user id into AppUtils.
 */
public class TwitterSession 
{
private static final String SHARED = "Twitter_Preferences";

private SharedPreferences sharedPref;
Context contexttw;
/**
 * The editor is static, so every instance writes through the editor of the most recently
 * constructed session.
 */
private static SharedPreferences.Editor editor;
String data;
private static final String TWEET_AUTH_KEY = "";
private static final String TWEET_AUTH_SECRET_KEY = "";
private static final String TWEET_USER_NAME = "user_name";


//Shared Preferences
public TwitterSession(Context context)
{
    contexttw=context;
	sharedPref = context.getSharedPreferences(SHARED,Context.MODE_PRIVATE);

	editor = sharedPref.edit();	
}

        /**
         * Store the AccessToken
         * @param accessToken 
         */
public  void storeAccessToken(AccessToken accessToken ,String username)
{
// The token, secret and user name are staged on the editor and only persisted by the commit below.
editor.putString(TWEET_AUTH_KEY  ,accessToken.getToken());
String aouthtoken=accessToken.getToken();
editor.putString(TWEET_AUTH_SECRET_KEY  , accessToken.getTokenSecret());
long userid=accessToken.getUserId();
System.out.println("userid1="+userid);
// The user id is kept as decimal text, so 12345L becomes "12345".
String twitteruserid=Long.toString(userid);
System.out.println("userid2="+twitteruserid);

editor.putString(TWEET_USER_NAME,username);
System.out.println("TWEET_USER_NAME==="+TWEET_USER_NAME);

//Store in shared preferences
editor.commit();
getAccessToken();
// AppUtils is updated only after the preference commit has run.
AppUtils utils=new AppUtils(contexttw);
utils.setTwitterAccessToken(aouthtoken);
utils.setTwitterUserId(twitteruserid);
}

        /**
         * Reset Access Token
         */
public void resetAccessToken()
{
// Writing null with putString acts as a removal of that key.
editor.putString(TWEET_AUTH_KEY  , null);
editor.putString(TWEET_AUTH_SECRET_KEY  , null);
editor.putString(TWEET_USER_NAME,null);

//Store in shared preferences
editor.commit();
}

        
        /**
         * Get username
         * @return username 
         */
public String getUsername()
{
// Returns an empty name rather than null when none is stored.
return sharedPref.getString(TWEET_USER_NAME, "");
}
        
        /**
         * Get Access Token
         * @return accessToken 
         */
public AccessToken getAccessToken()
{
String token = sharedPref.getString(TWEET_AUTH_KEY, null);
String tokenSecret = sharedPref.getString(TWEET_AUTH_SECRET_KEY, null);
// Null unless both the token and the secret are stored.
if (token != null && tokenSecret != null)
	return new AccessToken(token, tokenSecret);
else
return null;
}

/**
 * clear() wipes every key in this preferences file, not only the three removed above, and on
 * commit the clear is applied before the removals whatever the call order.
 */
public  void disconnectTwitter() { //disconnect twitter account
		editor.remove(TWEET_AUTH_KEY);
		editor.remove(TWEET_AUTH_SECRET_KEY);
		editor.remove(TWEET_USER_NAME);
		
		editor.clear();
		
		editor.commit();
}
        
        /**
         * Check user already logged in your application using twitter Login flag is
         * fetched from Shared Preferences
         * @return boolean 
         */       
public boolean isTwitterLoggedInAlready()
{
        // return twitter login status from Shared Preferences
return sharedPref.getBoolean("", false);
}


}
