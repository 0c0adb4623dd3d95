/*
 * An Application subclass whose public static fields hold state shared by the app's screens. Every
 * value lasts only while the process runs and starts empty or zero.
 */
package com.renladex.vlog;

import android.app.Application;
import android.graphics.Bitmap;

import java.util.List;

public class Model extends Application{

	public static String access_token = "";
	public static String path = "";
	public static String thumb = "";
	public static String tit = "";
	public static String des = "";
	public static String cat  = "";
	public static Bitmap tum;
	public static String[] myblog;
	public static String catid ="";
	public static String childs="";
	public static String catus="";
	public static String status="";
	public static String modes="";
	public static String nam="";
	public static String mail="";
	public static String moda="";
	/**
	 * InviteFriends sends the first count entries of jan, so count must never exceed jan's size.
	 */
	public static int count=0;
	public static String canse="";
	public static List<String> jan;
	public static String cam="";
	public static String sas="";
	public static String ids="";
	
}
