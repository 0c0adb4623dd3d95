/*
 * Persists small string values for the app in two private SharedPreferences files: one holds the
 * login user id, the push registration id, the Twitter token and user id, and the profile name and
 * mail, and the other holds only the mode. Each setter opens an editor, stores one key and
 * commits. Each getter reads the same key and returns an empty string when nothing was stored. An
 * instance must be constructed with a Context first, because the constructor fills the static
 * handles that every method uses.
 */
package com.renladex.utilities;

import android.content.Context;
import android.content.SharedPreferences;

public class AppUtils {

    private static final String SHARED_PREFS = "settings";
    private static final String SHARED_PRO = "modes";

    /**
     * These are static, so each new AppUtils rebinds them for every other instance, and all
     * instances read and write the same two files.
     */
    private static SharedPreferences prefs;
    private static SharedPreferences profs;
    private static final String modes = "";
    private static final String names = "names";
    private static final String mails = "mails";

    /**
     * Every setter shares this one editor slot and replaces it with a fresh editor before writing.
     */
    private static SharedPreferences.Editor edit;
    private final static String Loginuserid="";
    private final static String TwitterUserid="twitteruserid";
    private final static String GCMID="gcmid";
    private final static String TwitterAccessToken="token";

    public AppUtils(Context context) {

        prefs =context.getSharedPreferences(SHARED_PREFS,Context.MODE_PRIVATE);
        profs =context.getSharedPreferences(SHARED_PRO,Context.MODE_PRIVATE);
    }

    public void setLoginuserid(String auth){
        System.out.println("Loginuserid setted is=="+auth);
        edit=prefs.edit();
        edit.putString(Loginuserid,auth);
        // commit writes synchronously, so a getLoginuserid call made right after, from any
        // instance, sees the new value.
        edit.commit();
    }

    public String getLoginuserid(){
        System.out.println("Loginuserid getting===");

        // Returns an empty string until a login id is stored; the sign-out dialogs store the empty
        // string back, so callers cannot tell signed out from never signed in.
        return prefs.getString(Loginuserid, "");
    }

    public void setGCMID(String auth){
        edit=prefs.edit();
        edit.putString(GCMID,auth);
        edit.commit();
    }

    public String getGCMId(){

        return prefs.getString(GCMID, "");
    }

    public void setTwitterAccessToken(String auth){
        edit=prefs.edit();
        edit.putString(TwitterAccessToken,auth);
        edit.commit();
    }

    public String getTwitterAccessToken(){

        return prefs.getString(TwitterAccessToken,"");
    }

    public void setTwitterUserId(String auth){
        edit=prefs.edit();
        edit.putString(TwitterUserid,auth);
        edit.commit();
    }

    public String getTwitterUserId(){

        return prefs.getString(TwitterUserid, "");
    }

    public void setprofname(String auth){
        System.out.println("profname  is=="+auth);
        edit=prefs.edit();
        edit.putString(names,auth);
        edit.commit();
    }

    public String getprofname(){
        System.out.println("profname getting===");

        return prefs.getString(names, "");
    }

    public void setprofmails(String auth){
        System.out.println("mailid  is=="+auth);
        edit=prefs.edit();
        edit.putString(mails,auth);
        edit.commit();
    }

    public String getprofmails(){
        System.out.println("mailid getting===");

        return prefs.getString(mails, "");
    }
    public void setmode(String auth){
        System.out.println("mode  is=="+auth);
        // Mode is written to the modes file rather than settings, and getmodes reads it back from
        // that same file.
        edit=profs.edit();
        edit.putString(modes,auth);
        edit.commit();
    }

    public String getmodes(){
        System.out.println("modes getting===");

        return profs.getString(modes,"");
    }
}
