/*
 * Exposes the app's server operations as static methods that each post one URL-encoded form to the
 * single address in postURL and return the trimmed reply body as a string. Each operation comes in
 * a pair: a JsonEncoding helper packs the arguments into a JSON array holding one object, and the
 * request method sends that text in the form field parse, next to a field method that names the
 * server action. Every request method except Cat first stores the outgoing JSON and then the reply
 * in the shared static field response, and returns that field. Any exception becomes an empty
 * string instead of propagating. No call depends on an earlier one. Each call builds its own HTTP
 * client with 50-second connect and read timeouts and blocks the calling thread until it finishes.
 */
package com.renladex.netconnect;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * All members are static and the class keeps no instance state, so every operation is called
 * through the class name and carries nothing over from one call to the next except the response
 * field.
 */
public class Web_Service {
	/**
	 * Shared by every request method except Cat: a call first writes the encoded JSON payload
	 * here, then overwrites it with the trimmed reply, or with "" after an exception, and finally
	 * returns the field's value. Because there is one field for all operations, its content after
	 * a call is whatever the most recent writer put there.
	 */
	static String response;
	/**
	 * Read once from Config.FILE_UPLOAD_URL when the class initializes. Every operation posts to
	 * this same address, and the server can tell operations apart only by the form field method
	 * and the keys inside parse.
	 */
	static String postURL = Config.FILE_UPLOAD_URL;

	/**
	 * Posts an email and password login with method=login, where parse holds the JSON from
	 * JsonEncodinglogin. Returns the trimmed body of whatever reply arrives, because the HTTP
	 * status code is never checked. On any exception, including timeouts and unreachable hosts, it
	 * prints the stack trace and returns "" instead of throwing. The checked exceptions in the
	 * throws clause therefore never reach callers.
	 */
	public static String login(String mail, String pass, String loginmode)
			throws IllegalStateException, ClientProtocolException, IOException {
		try {
			System.out.println("reached login");
			// The connect timeout and the socket read timeout are both 50000 ms, so a stalled
			// server can hold the calling thread for up to 50 seconds in each phase. TCP_NODELAY
			// turns off Nagle batching, so the small form goes out at once instead of waiting to
			// be coalesced.
			HttpParams httpParameters = new BasicHttpParams();
			HttpConnectionParams
					.setConnectionTimeout(httpParameters, 50000);
			HttpConnectionParams.setSoTimeout(httpParameters, 50000);
			HttpConnectionParams.setTcpNoDelay(httpParameters, true);
			// A fresh client is built for every call, so no pooled connection or cookie carries
			// over between operations. Each request stands alone on the network side.
			HttpClient client = new DefaultHttpClient(httpParameters);

			HttpPost post = new HttpPost(postURL);
			List<NameValuePair> params = new ArrayList<NameValuePair>();

			// The shared field is briefly reused to hold the outgoing JSON text. It is replaced by
			// the server reply a few steps later, or by "" if anything in between throws.
			response = JsonEncodinglogin(mail, pass, loginmode).toString();

			// Two form fields make up every request: method selects the server action, and parse
			// carries the JSON array text. Cat is the only operation that sends method alone.
			params.add(new BasicNameValuePair("method", "login"));
			params.add(new BasicNameValuePair("parse", response));
			System.out.println("reached here");
			// The UTF-8 charset governs how non-ASCII characters in names, comments or
			// descriptions are percent-encoded. Brackets, braces, quotes and colons in the JSON
			// are also percent-encoded by the form entity, so the server must URL-decode parse
			// before parsing it as JSON.
			UrlEncodedFormEntity ent = new UrlEncodedFormEntity(params, "UTF-8");
			post.setEntity(ent);

			System.out.println("reached here1");
			// execute blocks until the response headers arrive or a timeout fires. The status code
			// is not inspected, so the body of an error page is returned to the caller exactly
			// like a normal reply.
			HttpResponse responsePOST = client.execute(post);
			HttpEntity resEntity = responsePOST.getEntity();

			// EntityUtils.toString reads the whole body into memory. If the reply has no entity at
			// all, it throws IllegalArgumentException, which the catch below turns into an empty
			// result.
			response = EntityUtils.toString(resEntity);
			// Trimming strips leading and trailing whitespace and line breaks, so a body of " 1\n"
			// comes back as "1" and can be compared directly.
			response = response.trim();
			System.out.println("RESPONSE of login====" + response);
		}

		catch (Exception e) {
			// Every failure collapses to "", so a caller cannot tell a network error, a timeout or
			// a missing entity from a server that replied with an empty body.
			e.printStackTrace();
			response = "";
		}

		return response;
	}

	/**
	 * Builds the parse payload as a one-element JSON array wrapping an object with the keys email,
	 * password and loginmode. org.json removes a key whose value is null, so a null argument is
	 * left out of the object rather than sent as null. The object joins the array only after every
	 * put has succeeded. If a put threw, the empty catch would leave the array empty and "[]"
	 * would be sent.
	 */
	public static JSONArray JsonEncodinglogin(String mail, String pass,
			String loginmode) {
		JSONObject obj = new JSONObject();
		JSONArray argsArray = new JSONArray();
		try {

			obj.put("email", mail);
			obj.put("password", pass);
			obj.put("loginmode", loginmode);
			argsArray.put(obj);

		} catch (Exception e) {
		}
		return argsArray;
	}

	/**
	 * Same request flow as login and the same method=login. The payload from JsonEncodingloginfb
	 * identifies the user by an access token and a login id instead of a password. The server
	 * receives an identical method value for every login variant, so only the payload keys and
	 * loginmode distinguish them.
	 */
	public static String loginfb(String name, String access, String mail,
			String logid, String loginmode) throws IllegalStateException,
			ClientProtocolException, IOException {
		try {
			System.out.println("reached login");
			HttpParams httpParameters = new BasicHttpParams();
			HttpConnectionParams
					.setConnectionTimeout(httpParameters, 50000);
			HttpConnectionParams.setSoTimeout(httpParameters, 50000);
			HttpConnectionParams.setTcpNoDelay(httpParameters, true);
			HttpClient client = new DefaultHttpClient(httpParameters);

			HttpPost post = new HttpPost(postURL);
			List<NameValuePair> params = new ArrayList<NameValuePair>();

			// The five arguments are passed straight through. A null access or logid drops that
			// key from the JSON rather than failing here.
			response = JsonEncodingloginfb(name, access, mail, logid, loginmode)
					.toString();

			params.add(new BasicNameValuePair("method", "login"));
			params.add(new BasicNameValuePair("parse", response));
			System.out.println("reached here");
			UrlEncodedFormEntity ent = new UrlEncodedFormEntity(params,
					"UTF-8");
			post.setEntity(ent);

			System.out.println("reached here1");
			HttpResponse responsePOST = client.execute(post);
			HttpEntity resEntity = responsePOST.getEntity();

			response = EntityUtils.toString(resEntity);
			response = response.trim();
			System.out.println("RESPONSE of login====" + response);
		}

		catch (Exception e) {
			e.printStackTrace();
			response = "";
		}

		return response;
	}

	/**
	 * Produces the keys name, accesstoken, email, loginid and loginmode. The argument access goes
	 * under accesstoken and logid under loginid.
	 */
	public static JSONArray JsonEncodingloginfb(String name, String access,
			String mail, String logid, String loginmode) {
		JSONObject obj = new JSONObject();
		JSONArray argsArray = new JSONArray();
		try {
			obj.put("name", name);
			obj.put("accesstoken", access);
			obj.put("email", mail);
			obj.put("loginid", logid);
			obj.put("loginmode", loginmode);
			argsArray.put(obj);

		} catch (Exception e) {
		}
		return argsArray;
	}

	/**
	 * Same flow and method=login as loginfb, but the parameter order is access first, then name,
	 * whereas loginfb takes name first. Both encoders produce the same set of keys, so mixing up
	 * the argument order at a call site swaps the token and the name in the payload.
	 */
	public static String logintwit(String access, String name, String mail,
			String logid, String loginmode) throws IllegalStateException,
			ClientProtocolException, IOException {
		try {
			System.out.println("reached login");
			HttpParams httpParameters = new BasicHttpParams();
			HttpConnectionParams
					.setConnectionTimeout(httpParameters, 50000);
			HttpConnectionParams.setSoTimeout(httpParameters, 50000);
			HttpConnectionParams.setTcpNoDelay(httpParameters, true);
			HttpClient client = new DefaultHttpClient(httpParameters);

			HttpPost post = new HttpPost(postURL);
			List<NameValuePair> params = new ArrayList<NameValuePair>();

			response = JsonEncodinglogintwit(access, name, mail, logid,
					loginmode).toString();

			params.add(new BasicNameValuePair("method", "login"));
			params.add(new BasicNameValuePair("parse", response));
			System.out.println("reached here");
			UrlEncodedFormEntity ent = new UrlEncodedFormEntity(params,
					"UTF-8");
			post.setEntity(ent);

			System.out.println("reached here1");
			HttpResponse responsePOST = client.execute(post);
			HttpEntity resEntity = responsePOST.getEntity();

			response = EntityUtils.toString(resEntity);
			response = response.trim();
			System.out.println("RESPONSE of login====" + response);
		}

		catch (Exception e) {
			e.printStackTrace();
			response = "";
		}

		return response;
	}

	/**
	 * Emits the same five keys as JsonEncodingloginfb; only the argument order differs. Reusing
	 * one encoder in place of the other would need the call's arguments reordered.
	 */
	public static JSONArray JsonEncodinglogintwit(String access, String name,
			String mail, String logid, String loginmode) {
		JSONObject obj = new JSONObject();
		JSONArray argsArray = new JSONArray();
		try {
			obj.put("accesstoken", access);
			obj.put("name", name);
			obj.put("email", mail);
			obj.put("loginid", logid);
			obj.put("loginmode", loginmode);
			argsArray.put(obj);

		} catch (Exception e) {
		}
		return argsArray;
	}

	/**
	 * Login with method=login whose payload carries no token and no password. JsonEncodinglogingp
	 * sends logid under the key googleplusid instead of loginid, and that key is what sets this
	 * variant apart.
	 */
	public static String logingpl(String name, String mail, String logid,
			String loginmode) throws IllegalStateException,
			ClientProtocolException, IOException {
		try {
			System.out.println("reached login");
			HttpParams httpParameters = new BasicHttpParams();
			HttpConnectionParams
					.setConnectionTimeout(httpParameters, 50000);
			HttpConnectionParams.setSoTimeout(httpParameters, 50000);
			HttpConnectionParams.setTcpNoDelay(httpParameters, true);
			HttpClient client = new DefaultHttpClient(httpParameters);

			HttpPost post = new HttpPost(postURL);
			List<NameValuePair> params = new ArrayList<NameValuePair>();

			response = JsonEncodinglogingp(name, mail, logid, loginmode)
					.toString();
			// Logs the outgoing JSON; at this point response does not yet hold any server reply.
			System.out.println("String returned====" + response);

			params.add(new BasicNameValuePair("method", "login"));
			params.add(new BasicNameValuePair("parse", response));
			System.out.println("reached here");
			UrlEncodedFormEntity ent = new UrlEncodedFormEntity(params,
					"UTF-8");
			post.setEntity(ent);

			System.out.println("reached here1");
			HttpResponse responsePOST = client.execute(post);
			HttpEntity resEntity = responsePOST.getEntity();

			// Runs before the reassignment below, so it prints the outgoing JSON still held in
			// response, not the server reply.
			System.out.println("String returned123" + response);
			response = EntityUtils.toString(resEntity);
			response = response.trim();
			System.out.println("RESPONSE of login====" + response);
		}

		catch (Exception e) {
			e.printStackTrace();
			response = "";
		}

		return response;
	}

	/**
	 * Four keys: name, email, googleplusid and loginmode. logid is written under googleplusid.
	 */
	public static JSONArray JsonEncodinglogingp(String name, String mail,
			String logid, String loginmode) {
		JSONObject obj = new JSONObject();
		JSONArray argsArray = new JSONArray();
		try {
			obj.put("name", name);
			obj.put("email", mail);
			obj.put("googleplusid", logid);
			obj.put("loginmode", loginmode);
			argsArray.put(obj);

		} catch (Exception e) {
		}
		return argsArray;
	}

	/**
	 * Posts method=registration with the nine fields from JsonEncodingreg and returns the trimmed
	 * reply, or "" on failure. Nothing is validated locally, so empty strings are sent as they
	 * are, and only null arguments are left out of the payload.
	 */
	public static String register(String Name, String mail, String password,
			String address, String city, String country, String dob,
			String gender, String description) throws IllegalStateException,
			ClientProtocolException, IOException {
		try {
			System.out.println("reached Registration");
			HttpParams httpParameters = new BasicHttpParams();
			HttpConnectionParams
					.setConnectionTimeout(httpParameters, 50000);
			HttpConnectionParams.setSoTimeout(httpParameters, 50000);
			HttpConnectionParams.setTcpNoDelay(httpParameters, true);
			HttpClient client = new DefaultHttpClient(httpParameters);

			HttpPost post = new HttpPost(postURL);
			List<NameValuePair> params = new ArrayList<NameValuePair>();

			// Argument order must match JsonEncodingreg's parameter list exactly. Every parameter
			// is a String, so a swapped pair such as city and country still compiles and is sent
			// under the wrong keys.
			response = JsonEncodingreg(Name, mail, password, address, city,
					country, dob, gender, description).toString();

			// The server action name is registration, not login, even though the form shape is the
			// same.
			params.add(new BasicNameValuePair("method", "registration"));
			params.add(new BasicNameValuePair("parse", response));
			System.out.println("reached here");
			UrlEncodedFormEntity ent = new UrlEncodedFormEntity(params,
					"UTF-8");
			post.setEntity(ent);
			System.out.println("reached here1");
			HttpResponse responsePOST = client.execute(post);
			HttpEntity resEntity = responsePOST.getEntity();

			response = EntityUtils.toString(resEntity);
			response = response.trim();
			System.out.println("RESPONSE of registration====" + response);
		}

		catch (Exception e) {
			e.printStackTrace();
			response = "";
		}

		return response;
	}

	/**
	 * Each argument becomes one key: name, email, password, address, city, country, dob, gender
	 * and description. dob and gender pass through as the caller's strings with no format
	 * conversion here.
	 */
	public static JSONArray JsonEncodingreg(String Name, String mail,
			String password, String address, String city, String country,
			String dob, String gender, String description) {
		JSONArray argsArray = new JSONArray();
		JSONObject obj = new JSONObject();
		try {
			obj.put("name", Name);
			obj.put("email", mail);
			obj.put("password", password);
			obj.put("address", address);
			obj.put("city", city);
			obj.put("country", country);
			obj.put("dob", dob);
			obj.put("gender", gender);
			obj.put("description", description);
			argsArray.put(obj);

		} catch (Exception e) {
		}
		return argsArray;
	}

	public static String FGpass(String mail) throws IllegalStateException,
			ClientProtocolException, IOException {
		try {
			System.out.println("reached login");
			HttpParams httpParameters = new BasicHttpParams();
			HttpConnectionParams
					.setConnectionTimeout(httpParameters, 50000);
			HttpConnectionParams.setSoTimeout(httpParameters, 50000);
			HttpConnectionParams.setTcpNoDelay(httpParameters, true);
			HttpClient client = new DefaultHttpClient(httpParameters);

			HttpPost post = new HttpPost(postURL);
			List<NameValuePair> params = new ArrayList<NameValuePair>();

			// The payload has a single key, so its text is fully predictable, unlike the multi-key
			// payloads, whose key order org.json does not fix.
			response = JsonEncodingfgpass(mail).toString();
			System.out.println("String returned====" + response);

			params.add(new BasicNameValuePair("method", "fpass"));
			params.add(new BasicNameValuePair("parse", response));
			System.out.println("reached here");
			UrlEncodedFormEntity ent = new UrlEncodedFormEntity(params,
					"UTF-8");
			post.setEntity(ent);

			System.out.println("reached here1");
			HttpResponse responsePOST = client.execute(post);
			HttpEntity resEntity = responsePOST.getEntity();

			System.out.println("String returned123" + response);
			response = EntityUtils.toString(resEntity);
			response = response.trim();
			System.out.println("RESPONSE of login====" + response);
		}

		catch (Exception e) {
			e.printStackTrace();
			response = "";
		}

		return response;
	}

	/**
	 * One key, email. A null mail produces [{}], an array holding an empty object.
	 */
	public static JSONArray JsonEncodingfgpass(String mail) {
		JSONObject obj = new JSONObject();
		JSONArray argsArray = new JSONArray();
		try {
			obj.put("email", mail);
			argsArray.put(obj);

		} catch (Exception e) {
		}
		return argsArray;
	}

	/**
	 * Unlike the other calls, this sends only method=getcategories with no parse field and keeps
	 * its reply in a local variable instead of the shared field. It returns null rather than ""
	 * when anything fails, so a caller that uses the result without a null check breaks after a
	 * network error.
	 */
	public static String Cat() throws IllegalStateException,
			ClientProtocolException, IOException {
		// Starting at null is what makes a failed request return null: the catch below does not
		// assign a fallback.
		String result = null;
		try {
			System.out.println("reached states");
			HttpParams httpParameters = new BasicHttpParams();
			HttpConnectionParams
					.setConnectionTimeout(httpParameters, 50000);
			HttpConnectionParams.setSoTimeout(httpParameters, 50000);
			HttpConnectionParams.setTcpNoDelay(httpParameters, true);
			HttpClient client = new DefaultHttpClient(httpParameters);

			HttpPost post = new HttpPost(postURL);
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			// No parse field is added, so the request body is just method=getcategories.
			params.add(new BasicNameValuePair("method", "getcategories"));

			UrlEncodedFormEntity ent = new UrlEncodedFormEntity(params,
					"UTF-8");
			post.setEntity(ent);
			HttpResponse responsePOST = client.execute(post);
			HttpEntity resEntity = responsePOST.getEntity();

			// Runs before result is assigned, so this line always prints null.
			System.out.println("String returned states" + result);
			result = EntityUtils.toString(resEntity);
			result = result.trim();
			System.out.println("RESPONSE of states= ===" + result);

		}

		catch (Exception e) {
			// Only logs the failure. result keeps whatever it held, which is null unless the
			// failure came after the body was read.
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Posts method=getblogmonth_year with only the user id, using the JSON built by
	 * JsonEncodingmybloglist. Returns the trimmed reply, or "" on failure.
	 */
	public static String MyBlogYear(String userid) throws IllegalStateException,
			ClientProtocolException, IOException {
		try {
			System.out.println("reached login");
			HttpParams httpParameters = new BasicHttpParams();
			HttpConnectionParams
					.setConnectionTimeout(httpParameters, 50000);
			HttpConnectionParams.setSoTimeout(httpParameters, 50000);
			HttpConnectionParams.setTcpNoDelay(httpParameters, true);
			HttpClient client = new DefaultHttpClient(httpParameters);

			HttpPost post = new HttpPost(postURL);
			List<NameValuePair> params = new ArrayList<NameValuePair>();

			response = JsonEncodingmybloglist(userid).toString();
			System.out.println("String returned====" + response);

			params.add(new BasicNameValuePair("method", "getblogmonth_year"));
			params.add(new BasicNameValuePair("parse", response));
			System.out.println("reached here");
			UrlEncodedFormEntity ent = new UrlEncodedFormEntity(params,
					"UTF-8");
			post.setEntity(ent);

			System.out.println("reached here1");
			HttpResponse responsePOST = client.execute(post);
			HttpEntity resEntity = responsePOST.getEntity();

			System.out.println("String returned123" + response);
			response = EntityUtils.toString(resEntity);
			response = response.trim();
			System.out.println("RESPONSE of login====" + response);
		}

		catch (Exception e) {
			e.printStackTrace();
			response = "";
		}

		return response;
	}

	/**
	 * One key, userid. The structure is identical to JsonEncodingfriends, JsonEncodingprofile and
	 * the other single-userid encoders.
	 */
	public static JSONArray JsonEncodingmybloglist(String userid) {
		JSONObject obj = new JSONObject();
		JSONArray argsArray = new JSONArray();
		try {
			obj.put("userid", userid);
			argsArray.put(obj);

		} catch (Exception e) {
		}
		return argsArray;
	}

	/**
	 * Posts method=getblogdays with userid and year. It uses the two-argument
	 * JsonEncodingmyblogday overload, while NocatsBlogs uses the four-argument one.
	 */
	public static String MyBlogMonth(String userid, String year)
			throws IllegalStateException, ClientProtocolException, IOException {
		try {
			System.out.println("reached login");
			HttpParams httpParameters = new BasicHttpParams();
			HttpConnectionParams
					.setConnectionTimeout(httpParameters, 50000);
			HttpConnectionParams.setSoTimeout(httpParameters, 50000);
			HttpConnectionParams.setTcpNoDelay(httpParameters, true);
			HttpClient client = new DefaultHttpClient(httpParameters);

			HttpPost post = new HttpPost(postURL);
			List<NameValuePair> params = new ArrayList<NameValuePair>();

			// Java picks the overload by argument count. Passing month and day here as well would
			// select the four-argument payload while still sending method=getblogdays.
			response = JsonEncodingmyblogday(userid, year).toString();
			System.out.println("String returned====" + response);

			params.add(new BasicNameValuePair("method", "getblogdays"));
			params.add(new BasicNameValuePair("parse", response));
			System.out.println("reached here");
			UrlEncodedFormEntity ent = new UrlEncodedFormEntity(params,
					"UTF-8");
			post.setEntity(ent);

			System.out.println("reached here1");
			HttpResponse responsePOST = client.execute(post);
			HttpEntity resEntity = responsePOST.getEntity();

			System.out.println("String returned123" + response);
			response = EntityUtils.toString(resEntity);
			response = response.trim();
			System.out.println("RESPONSE of login====" + response);
		}

		catch (Exception e) {
			e.printStackTrace();
			response = "";
		}

		return response;
	}

	/**
	 * Two-argument overload with the keys userid and year only. The year is sent as the string
	 * given, e.g. "2020" stays the string "2020", not a number.
	 */
	public static JSONArray JsonEncodingmyblogday(String userid, String year) {
		JSONObject obj = new JSONObject();
		JSONArray argsArray = new JSONArray();
		try {
			obj.put("userid", userid);
			obj.put("year", year);
			argsArray.put(obj);

		} catch (Exception e) {
		}
		return argsArray;
	}

	/**
	 * Posts method=getblogsbycategory with userid and categoryid and no date filter. WithcatsBlogs
	 * differs: it sends method=blogsbycategory and adds year, month and day.
	 */
	public static String Catas(String userid, String catid)
			throws IllegalStateException, ClientProtocolException, IOException {
		try {
			System.out.println("reached login");
			HttpParams httpParameters = new BasicHttpParams();
			HttpConnectionParams
					.setConnectionTimeout(httpParameters, 50000);
			HttpConnectionParams.setSoTimeout(httpParameters, 50000);
			HttpConnectionParams.setTcpNoDelay(httpParameters, true);
			HttpClient client = new DefaultHttpClient(httpParameters);

			HttpPost post = new HttpPost(postURL);
			List<NameValuePair> params = new ArrayList<NameValuePair>();

			response = JsonEncodingblogbycat(userid, catid).toString();
			System.out.println("String returned====" + response);

			params.add(new BasicNameValuePair("method", "getblogsbycategory"));
			params.add(new BasicNameValuePair("parse", response));
			System.out.println("reached here");
			UrlEncodedFormEntity ent = new UrlEncodedFormEntity(params,
					"UTF-8");
			post.setEntity(ent);

			System.out.println("reached here1");
			HttpResponse responsePOST = client.execute(post);
			HttpEntity resEntity = responsePOST.getEntity();

			System.out.println("String returned123" + response);
			response = EntityUtils.toString(resEntity);
			response = response.trim();
			System.out.println("RESPONSE of login====" + response);
		}

		catch (Exception e) {
			e.printStackTrace();
			response = "";
		}

		return response;
	}

	/**
	 * The parameter category is written under the key categoryid, the same key WithcatsBlogs uses.
	 */
	public static JSONArray JsonEncodingblogbycat(String userid, String category) {
		JSONObject obj = new JSONObject();
		JSONArray argsArray = new JSONArray();
		try {
			obj.put("userid", userid);
			obj.put("categoryid", category);
			argsArray.put(obj);

		} catch (Exception e) {
		}
		return argsArray;
	}

	/**
	 * Posts method=getblogs filtered by userid and a date passed as separate year, month and day
	 * strings. No category is sent.
	 */
	public static String NocatsBlogs(String userid, String year, String month,
			String day) throws IllegalStateException, ClientProtocolException,
			IOException {
		try {
			System.out.println("reached login");
			HttpParams httpParameters = new BasicHttpParams();
			HttpConnectionParams
					.setConnectionTimeout(httpParameters, 50000);
			HttpConnectionParams.setSoTimeout(httpParameters, 50000);
			HttpConnectionParams.setTcpNoDelay(httpParameters, true);
			HttpClient client = new DefaultHttpClient(httpParameters);

			HttpPost post = new HttpPost(postURL);
			List<NameValuePair> params = new ArrayList<NameValuePair>();

			// This resolves to the four-argument JsonEncodingmyblogday, whose object has userid,
			// year, month and day.
			response = JsonEncodingmyblogday(userid, year, month, day)
					.toString();
			System.out.println("String returned====" + response);

			params.add(new BasicNameValuePair("method", "getblogs"));
			params.add(new BasicNameValuePair("parse", response));
			System.out.println("reached here");
			UrlEncodedFormEntity ent = new UrlEncodedFormEntity(params,
					"UTF-8");
			post.setEntity(ent);

			System.out.println("reached here1");
			HttpResponse responsePOST = client.execute(post);
			HttpEntity resEntity = responsePOST.getEntity();

			System.out.println("String returned123" + response);
			response = EntityUtils.toString(resEntity);
			response = response.trim();
			System.out.println("RESPONSE of login====" + response);
		}

		catch (Exception e) {
			e.printStackTrace();
			response = "";
		}

		return response;
	}

	/**
	 * Four-argument overload. Each date part is a separate string key, so the server receives, for
	 * example, year "2021", month "3" and day "14" exactly as passed, with no zero-padding added
	 * here.
	 */
	public static JSONArray JsonEncodingmyblogday(String userid, String year,
			String month, String day) {
		JSONObject obj = new JSONObject();
		JSONArray argsArray = new JSONArray();
		try {
			obj.put("userid", userid);
			obj.put("year", year);
			obj.put("month", month);
			obj.put("day", day);
			argsArray.put(obj);

		} catch (Exception e) {
		}
		return argsArray;
	}

	/**
	 * Posts method=blogsbycategory with userid, a category value and the year, month and day
	 * strings. Returns the trimmed reply, or "" on failure.
	 */
	public static String WithcatsBlogs(String userid, String cats, String year,
			String month, String day) throws IllegalStateException,
			ClientProtocolException, IOException {
		try {
			System.out.println("reached login");
			HttpParams httpParameters = new BasicHttpParams();
			HttpConnectionParams
					.setConnectionTimeout(httpParameters, 50000);
			HttpConnectionParams.setSoTimeout(httpParameters, 50000);
			HttpConnectionParams.setTcpNoDelay(httpParameters, true);
			HttpClient client = new DefaultHttpClient(httpParameters);

			HttpPost post = new HttpPost(postURL);
			List<NameValuePair> params = new ArrayList<NameValuePair>();

			response = JsonEncodingmyblogcats(userid, cats, year, month, day)
					.toString();
			System.out.println("String returned====" + response);

			params.add(new BasicNameValuePair("method", "blogsbycategory"));
			params.add(new BasicNameValuePair("parse", response));
			System.out.println("reached here");
			UrlEncodedFormEntity ent = new UrlEncodedFormEntity(params,
					"UTF-8");
			post.setEntity(ent);

			System.out.println("reached here1");
			HttpResponse responsePOST = client.execute(post);
			HttpEntity resEntity = responsePOST.getEntity();

			System.out.println("String returned123" + response);
			response = EntityUtils.toString(resEntity);
			response = response.trim();
			System.out.println("RESPONSE of login====" + response);
		}

		catch (Exception e) {
			e.printStackTrace();
			response = "";
		}

		return response;
	}

	/**
	 * cats is sent unchanged as a single string under categoryid. No JSON array is built here,
	 * unlike the ids and emailids payloads elsewhere in this class.
	 */
	public static JSONArray JsonEncodingmyblogcats(String userid, String cats,
			String year, String month, String day) {
		JSONObject obj = new JSONObject();
		JSONArray argsArray = new JSONArray();
		try {
			obj.put("userid", userid);
			obj.put("categoryid", cats);
			obj.put("year", year);
			obj.put("month", month);
			obj.put("day", day);
			argsArray.put(obj);

		} catch (Exception e) {
		}
		return argsArray;
	}

	/**
	 * Posts method=getfriends with only the user id. Returns the trimmed reply, or "" on failure.
	 */
	public static String friends(String userid) throws IllegalStateException,
			ClientProtocolException, IOException {
		try {
			System.out.println("reached login");
			HttpParams httpParameters = new BasicHttpParams();
			HttpConnectionParams
					.setConnectionTimeout(httpParameters, 50000);
			HttpConnectionParams.setSoTimeout(httpParameters, 50000);
			HttpConnectionParams.setTcpNoDelay(httpParameters, true);
			HttpClient client = new DefaultHttpClient(httpParameters);

			HttpPost post = new HttpPost(postURL);
			List<NameValuePair> params = new ArrayList<NameValuePair>();

			response = JsonEncodingfriends(userid).toString();
			System.out.println("String returned====" + response);

			params.add(new BasicNameValuePair("method", "getfriends"));
			params.add(new BasicNameValuePair("parse", response));
			System.out.println("reached here");
			UrlEncodedFormEntity ent = new UrlEncodedFormEntity(params,
					"UTF-8");
			post.setEntity(ent);

			System.out.println("reached here1");
			HttpResponse responsePOST = client.execute(post);
			HttpEntity resEntity = responsePOST.getEntity();

			System.out.println("String returned123" + response);
			response = EntityUtils.toString(resEntity);
			response = response.trim();
			System.out.println("RESPONSE of login====" + response);
		}

		catch (Exception e) {
			e.printStackTrace();
			response = "";
		}

		return response;
	}

	/**
	 * One key, userid. A null userid leaves the object empty and sends [{}].
	 */
	public static JSONArray JsonEncodingfriends(String userid) {
		JSONObject obj = new JSONObject();
		JSONArray argsArray = new JSONArray();
		try {
			obj.put("userid", userid);
			argsArray.put(obj);

		} catch (Exception e) {
		}
		return argsArray;
	}

	/**
	 * Posts method=givecomments with userid, blogid and comment. addcomm further down sends the
	 * same method with the same three keys, so both produce the same request for the same
	 * arguments.
	 */
	public static String addcomment(String userid, String blogid, String comment)
			throws IllegalStateException, ClientProtocolException, IOException {
		try {
			System.out.println("reached login");
			HttpParams httpParameters = new BasicHttpParams();
			HttpConnectionParams
					.setConnectionTimeout(httpParameters, 50000);
			HttpConnectionParams.setSoTimeout(httpParameters, 50000);
			HttpConnectionParams.setTcpNoDelay(httpParameters, true);
			HttpClient client = new DefaultHttpClient(httpParameters);

			HttpPost post = new HttpPost(postURL);
			List<NameValuePair> params = new ArrayList<NameValuePair>();

			response = JsonEncodingmycomm(userid, blogid, comment).toString();
			System.out.println("String returned====" + response);

			params.add(new BasicNameValuePair("method", "givecomments"));
			params.add(new BasicNameValuePair("parse", response));
			System.out.println("reached here");
			UrlEncodedFormEntity ent = new UrlEncodedFormEntity(params,
					"UTF-8");
			post.setEntity(ent);

			System.out.println("reached here1");
			HttpResponse responsePOST = client.execute(post);
			HttpEntity resEntity = responsePOST.getEntity();

			System.out.println("String returned123" + response);
			response = EntityUtils.toString(resEntity);
			response = response.trim();
			System.out.println("RESPONSE of login====" + response);
		}

		catch (Exception e) {
			e.printStackTrace();
			response = "";
		}

		return response;
	}

	/**
	 * Keys userid, blogid and comment. The comment text is placed in the JSON as is, and org.json
	 * escapes any quotes or newlines when the array is turned into text.
	 */
	public static JSONArray JsonEncodingmycomm(String userid, String blogid,
			String comment) {
		JSONObject obj = new JSONObject();
		JSONArray argsArray = new JSONArray();
		try {
			obj.put("userid", userid);
			obj.put("blogid", blogid);
			obj.put("comment", comment);
			argsArray.put(obj);

		} catch (Exception e) {
		}
		return argsArray;
	}
	
	/**
	 * Sends device details with method=passdevicedetails. Returns the trimmed reply, or "" on
	 * failure.
	 */
	public static String gcmstore(String userid,String deviceid,String type,String regid) throws IllegalStateException, ClientProtocolException, IOException
	{
		try {
			System.out.println("reached Registration");
			HttpParams httpParameters = new BasicHttpParams();
			HttpConnectionParams.setConnectionTimeout(
					httpParameters, 50000);
			HttpConnectionParams.setSoTimeout(httpParameters, 50000);
			HttpConnectionParams.setTcpNoDelay(httpParameters, true);
			HttpClient client = new DefaultHttpClient(httpParameters);

			HttpPost post = new HttpPost(postURL);
			List<NameValuePair> params = new ArrayList<NameValuePair>();

			// The argument order here is userid, deviceid, type, regid, which matches
			// JsonEncodinggcm. Since all four are Strings, a swap would compile and go under the
			// wrong keys.
			response = JsonEncodinggcm(userid,deviceid,type,regid).toString();
			System.out.println("String returned====" + response);

			params.add(new BasicNameValuePair("method", "passdevicedetails"));
			params.add(new BasicNameValuePair("parse", response));
			System.out.println("reached registration");
			UrlEncodedFormEntity ent = new UrlEncodedFormEntity(params,
					"UTF-8");
			post.setEntity(ent);

			System.out.println("reached registration1");
			HttpResponse responsePOST = client.execute(post);
			HttpEntity resEntity = responsePOST.getEntity();

			System.out.println("String returned123" + response);
			response = EntityUtils.toString(resEntity);
			response = response.trim();
			System.out.println("RESPONSE of registration====" + response);
		}

		catch (Exception e) {
			e.printStackTrace();
			response = "";
		}

		return response;
	}

	/**
	 * Maps deviceid to devicetoken, type to devicetype and regid to regid. The key names differ
	 * from the parameter names, so the server-side names are the ones in the put calls.
	 */
	public static JSONArray JsonEncodinggcm(String userid, String deviceid, String type,String regid) {
		JSONArray argsArray = new JSONArray();
		JSONObject obj = new JSONObject();
		try {
			obj.put("userid", userid);
			obj.put("devicetoken", deviceid);
			obj.put("regid",regid);
			obj.put("devicetype", type);
			argsArray.put(obj);

		} catch (Exception e) {
		}
		return argsArray;
	}
	//profile module
	
	public static String Profile(String userid) throws IllegalStateException, ClientProtocolException, IOException {
		// Profile posts method=getprofile with only the user id and returns the trimmed reply, or
		// "" on any failure.
		try {
			System.out.println("reached login");
			HttpParams httpParameters = new BasicHttpParams();
			HttpConnectionParams.setConnectionTimeout(
					httpParameters, 50000);
			HttpConnectionParams.setSoTimeout(httpParameters, 50000);
			HttpConnectionParams.setTcpNoDelay(httpParameters, true);
			HttpClient client = new DefaultHttpClient(httpParameters);

			HttpPost post = new HttpPost(postURL);
			List<NameValuePair> params = new ArrayList<NameValuePair>();

			response = JsonEncodingprofile(userid).toString();
			System.out.println("String returned====" + response);

			params.add(new BasicNameValuePair("method", "getprofile"));
			params.add(new BasicNameValuePair("parse", response));
			System.out.println("reached here");
			UrlEncodedFormEntity ent = new UrlEncodedFormEntity(params,
					"UTF-8");
			post.setEntity(ent);

			System.out.println("reached here1");
			HttpResponse responsePOST = client.execute(post);
			HttpEntity resEntity = responsePOST.getEntity();

			System.out.println("String returned123" + response);
			response = EntityUtils.toString(resEntity);
			response = response.trim();
			System.out.println("RESPONSE of login====" + response);
		}

		catch (Exception e) {
			e.printStackTrace();
			response = "";
		}

		return response;
	}

	/**
	 * One key, userid, wrapped in a one-element array like every other payload.
	 */
	public static JSONArray JsonEncodingprofile(String userid) {
		JSONObject obj = new JSONObject();
		JSONArray argsArray = new JSONArray();
		try {
			obj.put("userid", userid);
			argsArray.put(obj);

		} catch (Exception e) {
		}
		return argsArray;
	}
	
	/**
	 * Posts method=editprofile with the same nine fields as register, plus userid taken from the
	 * first parameter user. Every field is sent on each call, and a null argument removes that key
	 * from the payload instead of sending an empty value.
	 */
	public static String editprof(String user,String Name, String mail, String password,
			String address, String city, String country, String dob,
			String gender, String description) throws IllegalStateException,
			ClientProtocolException, IOException {
		try {
			System.out.println("reached Registration");
			HttpParams httpParameters = new BasicHttpParams();
			HttpConnectionParams
					.setConnectionTimeout(httpParameters, 50000);
			HttpConnectionParams.setSoTimeout(httpParameters, 50000);
			HttpConnectionParams.setTcpNoDelay(httpParameters, true);
			HttpClient client = new DefaultHttpClient(httpParameters);

			HttpPost post = new HttpPost(postURL);
			List<NameValuePair> params = new ArrayList<NameValuePair>();

			// Calls the ten-argument JsonEncodingedit. The four-argument overload of the same name
			// builds the blog-edit payload used by editblog.
			response = JsonEncodingedit(user,Name, mail, password, address, city,
					country, dob, gender, description).toString();

			// The method value is editprofile; the form otherwise matches register's.
			params.add(new BasicNameValuePair("method", "editprofile"));
			params.add(new BasicNameValuePair("parse", response));
			System.out.println("reached here");
			UrlEncodedFormEntity ent = new UrlEncodedFormEntity(params,
					"UTF-8");
			post.setEntity(ent);
			System.out.println("reached here1");
			HttpResponse responsePOST = client.execute(post);
			HttpEntity resEntity = responsePOST.getEntity();

			response = EntityUtils.toString(resEntity);
			response = response.trim();
			System.out.println("RESPONSE of registration====" + response);
		}

		catch (Exception e) {
			e.printStackTrace();
			response = "";
		}

		return response;
	}

	/**
	 * Ten-argument overload: userid plus the nine registration keys, in the same key names
	 * register uses, so the server sees one field layout for both.
	 */
	public static JSONArray JsonEncodingedit(String user,String Name, String mail,
			String password, String address, String city, String country,
			String dob, String gender, String description) {
		JSONArray argsArray = new JSONArray();
		JSONObject obj = new JSONObject();
		try {
			obj.put("userid",user);
			obj.put("name", Name);
			obj.put("email", mail);
			obj.put("password", password);
			obj.put("address", address);
			obj.put("city", city);
			obj.put("country", country);
			obj.put("dob", dob);
			obj.put("gender", gender);
			obj.put("description", description);
			argsArray.put(obj);

		} catch (Exception e) {
		}
		return argsArray;
	}
	/**************social update module*************/
	public static String notif(String uesrid) throws IllegalStateException, ClientProtocolException, IOException {
		// notif posts method=getnotifications with the user id through the one-argument
		// JsonEncodingnotification. Returns the trimmed reply, or "" on failure.
		try {
			System.out.println("reached login");
			HttpParams httpParameters = new BasicHttpParams();
			HttpConnectionParams.setConnectionTimeout(
					httpParameters, 50000);
			HttpConnectionParams.setSoTimeout(httpParameters, 50000);
			HttpConnectionParams.setTcpNoDelay(httpParameters, true);
			HttpClient client = new DefaultHttpClient(httpParameters);

			HttpPost post = new HttpPost(postURL);
			List<NameValuePair> params = new ArrayList<NameValuePair>();

			response = JsonEncodingnotification(uesrid).toString();
			System.out.println("String returned====" + response);

			params.add(new BasicNameValuePair("method", "getnotifications"));
			params.add(new BasicNameValuePair("parse", response));
			System.out.println("reached here");
			UrlEncodedFormEntity ent = new UrlEncodedFormEntity(params,
					"UTF-8");
			post.setEntity(ent);

			System.out.println("reached here1");
			HttpResponse responsePOST = client.execute(post);
			HttpEntity resEntity = responsePOST.getEntity();

			System.out.println("String returned123" + response);
			response = EntityUtils.toString(resEntity);
			response = response.trim();
			System.out.println("RESPONSE of login====" + response);
		}

		catch (Exception e) {
			e.printStackTrace();
			response = "";
		}

		return response;
	}

	/**
	 * One-argument overload with the single key userid. changestatus uses the two-argument
	 * overload, which adds ids.
	 */
	public static JSONArray JsonEncodingnotification(String userid) {
		JSONObject obj = new JSONObject();
		JSONArray argsArray = new JSONArray();
		try {
			obj.put("userid", userid);
			argsArray.put(obj);

		} catch (Exception e) {
		}
		return argsArray;
	}
	/**
	 * Posts method=getnotificationcount, the same method value Count sends, but adds an ids array
	 * built by the two-argument JsonEncodingnotification. For example, userid "5" with ids
	 * {"3","9"} gives an object with userid "5" and ids ["3","9"].
	 */
	public static String changestatus(String uesrid,String[] ids) throws IllegalStateException, ClientProtocolException, IOException {
		try {
			System.out.println("reached login");
			HttpParams httpParameters = new BasicHttpParams();
			HttpConnectionParams.setConnectionTimeout(
					httpParameters, 50000);
			HttpConnectionParams.setSoTimeout(httpParameters, 50000);
			HttpConnectionParams.setTcpNoDelay(httpParameters, true);
			HttpClient client = new DefaultHttpClient(httpParameters);
			HttpPost post = new HttpPost(postURL);
			List<NameValuePair> params = new ArrayList<NameValuePair>();

			response = JsonEncodingnotification(uesrid,ids).toString();
			System.out.println("String returned====" + response);

			params.add(new BasicNameValuePair("method", "getnotificationcount"));
			params.add(new BasicNameValuePair("parse", response));
			System.out.println("reached here");
			UrlEncodedFormEntity ent = new UrlEncodedFormEntity(params,
					"UTF-8");
			post.setEntity(ent);

			System.out.println("reached here1");
			HttpResponse responsePOST = client.execute(post);
			HttpEntity resEntity = responsePOST.getEntity();

			System.out.println("String returned123" + response);
			response = EntityUtils.toString(resEntity);
			response = response.trim();
			System.out.println("RESPONSE of login====" + response);
		}

		catch (Exception e) {
			e.printStackTrace();
			response = "";
		}

		return response;
	}
	/**
	 * Arrays.asList wraps the String[] and the JSONArray copies its elements in their original
	 * order. A null ids array throws NullPointerException inside the try, so the object is never
	 * added and "[]" is sent. An empty array sends ids as [].
	 */
	public static JSONArray JsonEncodingnotification(String userid,String[] ids) {
		JSONObject obj = new JSONObject();
		JSONArray argsArray = new JSONArray();
		try {
			obj.put("userid", userid);
			obj.put("ids", new JSONArray(Arrays.asList(ids)));
			argsArray.put(obj);

		} catch (Exception e) {
		}
		return argsArray;
	}
	/**
	 * Posts method=getfollowerslist with only the user id. Returns the trimmed reply, or "" on
	 * failure.
	 */
	public static String followers(String uesrid) throws IllegalStateException, ClientProtocolException, IOException {
		try {
			System.out.println("reached login");
			HttpParams httpParameters = new BasicHttpParams();
			HttpConnectionParams.setConnectionTimeout(
					httpParameters, 50000);
			HttpConnectionParams.setSoTimeout(httpParameters, 50000);
			HttpConnectionParams.setTcpNoDelay(httpParameters, true);
			HttpClient client = new DefaultHttpClient(httpParameters);

			HttpPost post = new HttpPost(postURL);
			List<NameValuePair> params = new ArrayList<NameValuePair>();

			response = JsonEncodingfollowers(uesrid).toString();
			System.out.println("String returned====" + response);

			params.add(new BasicNameValuePair("method", "getfollowerslist"));
			params.add(new BasicNameValuePair("parse", response));
			System.out.println("reached here");
			UrlEncodedFormEntity ent = new UrlEncodedFormEntity(params,
					"UTF-8");
			post.setEntity(ent);

			System.out.println("reached here1");
			HttpResponse responsePOST = client.execute(post);
			HttpEntity resEntity = responsePOST.getEntity();

			System.out.println("String returned123" + response);
			response = EntityUtils.toString(resEntity);
			response = response.trim();
			System.out.println("RESPONSE of login====" + response);
		}

		catch (Exception e) {
			e.printStackTrace();
			response = "";
		}

		return response;
	}

	/**
	 * One key, userid. A null userid yields [{}].
	 */
	public static JSONArray JsonEncodingfollowers(String userid) {
		JSONObject obj = new JSONObject();
		JSONArray argsArray = new JSONArray();
		try {
			obj.put("userid", userid);
			argsArray.put(obj);

		} catch (Exception e) {
		}
		return argsArray;
	}
	
	/**
	 * Posts method=getfollowinglist with only the user id; the request shape is identical to
	 * followers apart from the method value.
	 */
	public static String followings(String uesrid) throws IllegalStateException, ClientProtocolException, IOException {
		try {
			System.out.println("reached login");
			HttpParams httpParameters = new BasicHttpParams();
			HttpConnectionParams.setConnectionTimeout(
					httpParameters, 50000);
			HttpConnectionParams.setSoTimeout(httpParameters, 50000);
			HttpConnectionParams.setTcpNoDelay(httpParameters, true);
			HttpClient client = new DefaultHttpClient(httpParameters);

			HttpPost post = new HttpPost(postURL);
			List<NameValuePair> params = new ArrayList<NameValuePair>();

			response = JsonEncodingfollowings(uesrid).toString();
			System.out.println("String returned====" + response);

			params.add(new BasicNameValuePair("method", "getfollowinglist"));
			params.add(new BasicNameValuePair("parse", response));
			System.out.println("reached here");
			UrlEncodedFormEntity ent = new UrlEncodedFormEntity(params,
					"UTF-8");
			post.setEntity(ent);

			System.out.println("reached here1");
			HttpResponse responsePOST = client.execute(post);
			HttpEntity resEntity = responsePOST.getEntity();

			System.out.println("String returned123" + response);
			response = EntityUtils.toString(resEntity);
			response = response.trim();
			System.out.println("RESPONSE of login====" + response);
		}

		catch (Exception e) {
			e.printStackTrace();
			response = "";
		}

		return response;
	}

	/**
	 * One key, userid, matching JsonEncodingfollowers.
	 */
	public static JSONArray JsonEncodingfollowings(String userid) {
		JSONObject obj = new JSONObject();
		JSONArray argsArray = new JSONArray();
		try {
			obj.put("userid", userid);
			argsArray.put(obj);

		} catch (Exception e) {
		}
		return argsArray;
	}
	
	/**
	 * Posts method=getbookmarks with only the user id to fetch a list. The singular bookmark
	 * method instead sends method=bookmark together with a blogid.
	 */
	public static String bookmarks(String uesrid) throws IllegalStateException, ClientProtocolException, IOException {
		try {
			System.out.println("reached login");
			HttpParams httpParameters = new BasicHttpParams();
			HttpConnectionParams.setConnectionTimeout(
					httpParameters, 50000);
			HttpConnectionParams.setSoTimeout(httpParameters, 50000);
			HttpConnectionParams.setTcpNoDelay(httpParameters, true);
			HttpClient client = new DefaultHttpClient(httpParameters);

			HttpPost post = new HttpPost(postURL);
			List<NameValuePair> params = new ArrayList<NameValuePair>();

			response = JsonEncodingbook(uesrid).toString();
			System.out.println("String returned====" + response);

			params.add(new BasicNameValuePair("method", "getbookmarks"));
			params.add(new BasicNameValuePair("parse", response));
			System.out.println("reached here");
			UrlEncodedFormEntity ent = new UrlEncodedFormEntity(params,
					"UTF-8");
			post.setEntity(ent);

			System.out.println("reached here1");
			HttpResponse responsePOST = client.execute(post);
			HttpEntity resEntity = responsePOST.getEntity();

			System.out.println("String returned123" + response);
			response = EntityUtils.toString(resEntity);
			response = response.trim();
			System.out.println("RESPONSE of login====" + response);
		}

		catch (Exception e) {
			e.printStackTrace();
			response = "";
		}

		return response;
	}

	/**
	 * One key, userid.
	 */
	public static JSONArray JsonEncodingbook(String userid) {
		JSONObject obj = new JSONObject();
		JSONArray argsArray = new JSONArray();
		try {
			obj.put("userid", userid);
			argsArray.put(obj);

		} catch (Exception e) {
		}
		return argsArray;
	}
	/**
	 * Posts method=getblogcomments keyed only by blogid. Unlike most calls here, no user id is
	 * sent.
	 */
	public static String Comments(String blogid) throws IllegalStateException, ClientProtocolException, IOException {
		try {
			System.out.println("reached login");
			HttpParams httpParameters = new BasicHttpParams();
			HttpConnectionParams.setConnectionTimeout(
					httpParameters, 50000);
			HttpConnectionParams.setSoTimeout(httpParameters, 50000);
			HttpConnectionParams.setTcpNoDelay(httpParameters, true);
			HttpClient client = new DefaultHttpClient(httpParameters);

			HttpPost post = new HttpPost(postURL);
			List<NameValuePair> params = new ArrayList<NameValuePair>();

			response = JsonEncodingcomm(blogid).toString();
			System.out.println("String returned====" + response);

			params.add(new BasicNameValuePair("method", "getblogcomments"));
			params.add(new BasicNameValuePair("parse", response));
			System.out.println("reached here");
			UrlEncodedFormEntity ent = new UrlEncodedFormEntity(params,
					"UTF-8");
			post.setEntity(ent);

			System.out.println("reached here1");
			HttpResponse responsePOST = client.execute(post);
			HttpEntity resEntity = responsePOST.getEntity();

			System.out.println("String returned123" + response);
			response = EntityUtils.toString(resEntity);
			response = response.trim();
			System.out.println("RESPONSE of login====" + response);
		}

		catch (Exception e) {
			e.printStackTrace();
			response = "";
		}

		return response;
	}

	/**
	 * One key, blogid. A null blogid sends [{}].
	 */
	public static JSONArray JsonEncodingcomm(String blogid) {
		JSONObject obj = new JSONObject();
		JSONArray argsArray = new JSONArray();
		try {
			obj.put("blogid", blogid);
			argsArray.put(obj);

		} catch (Exception e) {
		}
		return argsArray;
	}

	/**
	 * Posts method=deleteblog with userid and blogid. Returns the trimmed reply, or "" on failure;
	 * the reply text is the only sign of whether the deletion happened.
	 */
	public static String deleteblog(String userid, String blogid) throws IllegalStateException, ClientProtocolException, IOException {
		try {
			System.out.println("reached login");
			HttpParams httpParameters = new BasicHttpParams();
			HttpConnectionParams.setConnectionTimeout(
					httpParameters, 50000);
			HttpConnectionParams.setSoTimeout(httpParameters, 50000);
			HttpConnectionParams.setTcpNoDelay(httpParameters, true);
			HttpClient client = new DefaultHttpClient(httpParameters);

			HttpPost post = new HttpPost(postURL);
			List<NameValuePair> params = new ArrayList<NameValuePair>();

			response = JsonEncodingdelete(userid,blogid).toString();
			System.out.println("String returned====" + response);

			params.add(new BasicNameValuePair("method", "deleteblog"));
			params.add(new BasicNameValuePair("parse", response));
			System.out.println("reached here");
			UrlEncodedFormEntity ent = new UrlEncodedFormEntity(params,
					"UTF-8");
			post.setEntity(ent);

			System.out.println("reached here1");
			HttpResponse responsePOST = client.execute(post);
			HttpEntity resEntity = responsePOST.getEntity();

			System.out.println("String returned123" + response);
			response = EntityUtils.toString(resEntity);
			response = response.trim();
			System.out.println("RESPONSE of login====" + response);
		}

		catch (Exception e) {
			e.printStackTrace();
			response = "";
		}

		return response;
	}

	/**
	 * Keys userid and blogid.
	 */
	public static JSONArray JsonEncodingdelete(String userid, String blogid) {
		JSONObject obj = new JSONObject();
		JSONArray argsArray = new JSONArray();
		try {
			obj.put("userid", userid);
			obj.put("blogid", blogid);
			argsArray.put(obj);

		} catch (Exception e) {
		}
		return argsArray;
	}
	/**
	 * Posts method=editblog with userid, blogid, title and desc through the four-argument
	 * JsonEncodingedit.
	 */
	public static String editblog(String userid,String blogid,String title,String desc) throws IllegalStateException, ClientProtocolException, IOException {
		try {
			System.out.println("reached login");
			HttpParams httpParameters = new BasicHttpParams();
			HttpConnectionParams.setConnectionTimeout(
					httpParameters, 50000);
			HttpConnectionParams.setSoTimeout(httpParameters, 50000);
			HttpConnectionParams.setTcpNoDelay(httpParameters, true);
			HttpClient client = new DefaultHttpClient(httpParameters);

			HttpPost post = new HttpPost(postURL);
			List<NameValuePair> params = new ArrayList<NameValuePair>();

			// Four Strings select the four-argument overload. Passing ten would build a profile
			// payload while still sending method=editblog.
			response = JsonEncodingedit(userid,blogid,title,desc).toString();
			System.out.println("String returned====" + response);

			params.add(new BasicNameValuePair("method", "editblog"));
			params.add(new BasicNameValuePair("parse", response));
			System.out.println("reached here");
			UrlEncodedFormEntity ent = new UrlEncodedFormEntity(params,
					"UTF-8");
			post.setEntity(ent);

			System.out.println("reached here1");
			HttpResponse responsePOST = client.execute(post);
			HttpEntity resEntity = responsePOST.getEntity();

			System.out.println("String returned123" + response);
			response = EntityUtils.toString(resEntity);
			response = response.trim();
			System.out.println("RESPONSE of login====" + response);
		}

		catch (Exception e) {
			e.printStackTrace();
			response = "";
		}

		return response;
	}

	/**
	 * Four-argument overload: desc is written under description, the same key name the profile
	 * payload uses for its own description field.
	 */
	public static JSONArray JsonEncodingedit(String userid,
			String blogid, String title, String desc) {
		JSONObject obj = new JSONObject();
		JSONArray argsArray = new JSONArray();
		try {
			obj.put("userid", userid);
			obj.put("blogid", blogid);
			obj.put("title", title);
			obj.put("description", desc);
			argsArray.put(obj);

		} catch (Exception e) {
		}
		return argsArray;
	}
	/**
	 * Posts method=bookmark with userid and blogid. Returns the trimmed reply, or "" on failure.
	 */
	public static String bookmark(String userid,String blogid) throws IllegalStateException, ClientProtocolException, IOException {
		try {
			System.out.println("reached login");
			HttpParams httpParameters = new BasicHttpParams();
			HttpConnectionParams.setConnectionTimeout(
					httpParameters, 50000);
			HttpConnectionParams.setSoTimeout(httpParameters, 50000);
			HttpConnectionParams.setTcpNoDelay(httpParameters, true);
			HttpClient client = new DefaultHttpClient(httpParameters);

			HttpPost post = new HttpPost(postURL);
			List<NameValuePair> params = new ArrayList<NameValuePair>();

			response = JsonEncodingbooks(userid,blogid).toString();
			System.out.println("String returned====" + response);

			params.add(new BasicNameValuePair("method", "bookmark"));
			params.add(new BasicNameValuePair("parse", response));
			System.out.println("reached here");
			UrlEncodedFormEntity ent = new UrlEncodedFormEntity(params,
					"UTF-8");
			post.setEntity(ent);

			System.out.println("reached here1");
			HttpResponse responsePOST = client.execute(post);
			HttpEntity resEntity = responsePOST.getEntity();

			System.out.println("String returned123" + response);
			response = EntityUtils.toString(resEntity);
			response = response.trim();
			System.out.println("RESPONSE of login====" + response);
		}

		catch (Exception e) {
			e.printStackTrace();
			response = "";
		}

		return response;
	}

	/**
	 * Keys userid and blogid, the same shape as JsonEncodingdelete.
	 */
	public static JSONArray JsonEncodingbooks(String userid, String blogid) {
		JSONObject obj = new JSONObject();
		JSONArray argsArray = new JSONArray();
		try {
			obj.put("userid", userid);
			obj.put("blogid", blogid);
			argsArray.put(obj);

		} catch (Exception e) {
		}
		return argsArray;
	}
	/**
	 * Posts method=givecomments with userid, blogid and comment via JsonEncodingadd, the same
	 * request addcomment builds.
	 */
	public static String addcomm(String user,String blogid,String comm) throws IllegalStateException, ClientProtocolException, IOException {
		try {
			System.out.println("reached login");
			HttpParams httpParameters = new BasicHttpParams();
			HttpConnectionParams.setConnectionTimeout(
					httpParameters, 50000);
			HttpConnectionParams.setSoTimeout(httpParameters, 50000);
			HttpConnectionParams.setTcpNoDelay(httpParameters, true);
			HttpClient client = new DefaultHttpClient(httpParameters);

			HttpPost post = new HttpPost(postURL);
			List<NameValuePair> params = new ArrayList<NameValuePair>();

			response = JsonEncodingadd(user,blogid,comm).toString();
			System.out.println("String returned====" + response);

			params.add(new BasicNameValuePair("method", "givecomments"));
			params.add(new BasicNameValuePair("parse", response));
			System.out.println("reached here");
			UrlEncodedFormEntity ent = new UrlEncodedFormEntity(params,
					"UTF-8");
			post.setEntity(ent);

			System.out.println("reached here1");
			HttpResponse responsePOST = client.execute(post);
			HttpEntity resEntity = responsePOST.getEntity();

			System.out.println("String returned123" + response);
			response = EntityUtils.toString(resEntity);
			response = response.trim();
			System.out.println("RESPONSE of login====" + response);
		}

		catch (Exception e) {
			e.printStackTrace();
			response = "";
		}

		return response;
	}

	/**
	 * Keys userid, blogid and comment, identical to JsonEncodingmycomm.
	 */
	public static JSONArray JsonEncodingadd(String user,
			String blogid, String comm) {
		JSONObject obj = new JSONObject();
		JSONArray argsArray = new JSONArray();
		try {
			obj.put("userid", user);
			obj.put("blogid", blogid);
			obj.put("comment", comm);
			argsArray.put(obj);

		} catch (Exception e) {
		}
		return argsArray;
	}
	/**
	 * Posts method=invitefriends with the user id and a JSON array of the given email addresses.
	 * Returns the trimmed reply, or "" on failure.
	 */
	public static String Invite(String uesrid,String[] email) throws IllegalStateException, ClientProtocolException, IOException {
		try {
			System.out.println("reached login");
			HttpParams httpParameters = new BasicHttpParams();
			HttpConnectionParams.setConnectionTimeout(
					httpParameters, 50000);
			HttpConnectionParams.setSoTimeout(httpParameters, 50000);
			HttpConnectionParams.setTcpNoDelay(httpParameters, true);
			HttpClient client = new DefaultHttpClient(httpParameters);

			HttpPost post = new HttpPost(postURL);
			List<NameValuePair> params = new ArrayList<NameValuePair>();

			response = JsonEncodinginvite(uesrid,email).toString();
			System.out.println("String returned====" + response);

			params.add(new BasicNameValuePair("method", "invitefriends"));
			params.add(new BasicNameValuePair("parse", response));
			System.out.println("reached here");
			UrlEncodedFormEntity ent = new UrlEncodedFormEntity(params,
					"UTF-8");
			post.setEntity(ent);

			System.out.println("reached here1");
			HttpResponse responsePOST = client.execute(post);
			// Printed after the request has been sent. The list's text shows both name-value
			// pairs, method=invitefriends and the parse JSON, right after the URL.
			System.out.println("String returned====" + postURL + params);
			HttpEntity resEntity = responsePOST.getEntity();

			System.out.println("String returned123" + response);
			response = EntityUtils.toString(resEntity);
			response = response.trim();
			System.out.println("RESPONSE of login====" + response);
		}

		catch (Exception e) {
			e.printStackTrace();
			response = "";
		}

		return response;
	}

	/**
	 * Builds an object with userid and emailids. For example, user "7" and emails {"a@x","b@y"}
	 * give an object with userid "7" and emailids ["a@x","b@y"], in the array's original order; an
	 * empty array gives emailids [].
	 */
	public static JSONArray JsonEncodinginvite(String user,String[] emails) {
		JSONObject obj = new JSONObject();
		JSONArray argsArray = new JSONArray();
		try {
			obj.put("userid",user);
			JSONArray jArray = new JSONArray();
			// Copies element by element, so a null entry inside the array is stored as a JSON null
			// element rather than being skipped.
			for (int i = 0; i < emails.length; i++) {
				jArray.put(emails[i]);
			}
			obj.put("emailids",jArray);

			System.out.println("json" + jArray);
			argsArray.put(obj);
			// Returning inside the try gives the same result as falling through. If emails is
			// null, emails.length throws before the object is added, and the catch path returns an
			// empty array, so "[]" is sent.
			return argsArray;

		} catch (Exception e) {
		}
		return argsArray;
	}
	/**
	 * Posts method=friendrequest with userid and friendid. Returns the trimmed reply, or "" on
	 * failure.
	 */
	public static String Accept(String user,String friend) throws IllegalStateException, ClientProtocolException, IOException {
		try {
			System.out.println("reached login");
			HttpParams httpParameters = new BasicHttpParams();
			HttpConnectionParams.setConnectionTimeout(
					httpParameters, 50000);
			HttpConnectionParams.setSoTimeout(httpParameters, 50000);
			HttpConnectionParams.setTcpNoDelay(httpParameters, true);
			HttpClient client = new DefaultHttpClient(httpParameters);

			HttpPost post = new HttpPost(postURL);
			List<NameValuePair> params = new ArrayList<NameValuePair>();

			response = JsonEncodingaccept(user,friend).toString();
			System.out.println("String returned====" + response);

			params.add(new BasicNameValuePair("method", "friendrequest"));
			params.add(new BasicNameValuePair("parse", response));
			System.out.println("reached here");
			UrlEncodedFormEntity ent = new UrlEncodedFormEntity(params,
					"UTF-8");
			post.setEntity(ent);

			System.out.println("reached here1");
			HttpResponse responsePOST = client.execute(post);
			HttpEntity resEntity = responsePOST.getEntity();

			System.out.println("String returned123" + response);
			response = EntityUtils.toString(resEntity);
			response = response.trim();
			System.out.println("RESPONSE of login====" + response);
		}

		catch (Exception e) {
			e.printStackTrace();
			response = "";
		}

		return response;
	}

	/**
	 * The parameter friend is written under friendid.
	 */
	public static JSONArray JsonEncodingaccept(String user,String friend) {
		JSONObject obj = new JSONObject();
		JSONArray argsArray = new JSONArray();
		try {
			obj.put("userid", user);
			obj.put("friendid", friend);
			argsArray.put(obj);

		} catch (Exception e) {
		}
		return argsArray;
	}
	/**
	 * Posts method=getnotificationcount with only the user id. changestatus sends the same method
	 * value with an extra ids array.
	 */
	public static String Count(String userid) throws IllegalStateException, ClientProtocolException, IOException {
		try {
			System.out.println("reached login");
			HttpParams httpParameters = new BasicHttpParams();
			HttpConnectionParams.setConnectionTimeout(
					httpParameters, 50000);
			HttpConnectionParams.setSoTimeout(httpParameters, 50000);
			HttpConnectionParams.setTcpNoDelay(httpParameters, true);
			HttpClient client = new DefaultHttpClient(httpParameters);

			HttpPost post = new HttpPost(postURL);
			List<NameValuePair> params = new ArrayList<NameValuePair>();

			response = JsonEncodingcount(userid).toString();
			System.out.println("String returned====" + response);

			params.add(new BasicNameValuePair("method", "getnotificationcount"));
			params.add(new BasicNameValuePair("parse", response));
			System.out.println("reached here");
			UrlEncodedFormEntity ent = new UrlEncodedFormEntity(params,
					"UTF-8");
			post.setEntity(ent);

			System.out.println("reached here1");
			HttpResponse responsePOST = client.execute(post);
			HttpEntity resEntity = responsePOST.getEntity();

			System.out.println("String returned123" + response);
			response = EntityUtils.toString(resEntity);
			response = response.trim();
			System.out.println("RESPONSE of login====" + response);
		}

		catch (Exception e) {
			e.printStackTrace();
			response = "";
		}

		return response;
	}
	/**
	 * One key, userid, wrapped in a one-element array. A null userid sends [{}].
	 */
	public static JSONArray JsonEncodingcount(String userid) {
		JSONObject obj = new JSONObject();
		JSONArray argsArray = new JSONArray();
		try {
			obj.put("userid", userid);
			argsArray.put(obj);

		} catch (Exception e) {
		}
		return argsArray;
	}

}
