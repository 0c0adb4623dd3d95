/*
 * Turns JSON responses from the server into static fields that screens read back through getters.
 * Each parse method resets a status string and reads the top-level "status" key. Only when that
 * key is "1" does it fill its fields, usually as parallel arrays indexed alike. It returns that
 * status, or "" when the text is not JSON. A parse method must run before its getters, since
 * getters return whatever the last call stored, and the next call of the same parser replaces it.
 * All state is static and shared by every caller.
 */
package com.renladex.parser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Parser {
	static String user_id;
	static String loginstatus;
	static String status1 = null;
	static String status;
	static String statuss;
	static String couns;
	static int lengths = 0;
	/**
	 * Shared sizes and loop counters; length is overwritten by every array parser, so it reflects
	 * only the last one run.
	 */
	static int length = 0;
	/**
	 * Number of day slots MyBlogsday reads for every month, whatever the length of that month's
	 * days array.
	 */
	static int len = 31;
	static int cou = 0;
	static int count = 0;
	static int counts = 0;
	static String year[];

	static String months[];

	static List<String> mon;
	static List<String> manu;
	/**
	 * Filled by MyBlogsday: maper maps a month index such as "0" to its list of day strings, and
	 * mapu maps the same index to the count of non-empty days.
	 */
	static HashMap<String, List<String>> maper = new HashMap<String, List<String>>();
	static HashMap<String, String> mapu = new HashMap<String, String>();
	static String canse;
	static int lens = 0;
	/**
	 * Filled by myblogs: maps holds one map whose keys join a field prefix, a blog index and a
	 * comment index.
	 */
	static ArrayList<HashMap<String, String>> maps = new ArrayList<HashMap<String, String>>();
	static HashMap<String, String> map = new HashMap<String, String>();

	static String reguser_id;
	static String regmessage;
	static String blogid[];
	static String title[];
	static String videourl[];
	static String thumpnail[];
	static String description[];
	static String date[];
	static String friendname[];
	static String friendid[];
	static String comment[];
	static String logmode[];
	static String name[];
	static String commdate[];
	static int loginarrayln;
	static String categoryids[];
	static String categories[];
	static String categoriesid[];
	static String thumbnails[];
	static String viewcounts[];
	static String comments = null;
	static String messages;
	static String ids[];
	static String mess[];
	static String dats[];
	static String mos = null;
	static String blogids[];
	static String titles[];
	static String categorys[];
	static String descript[];
	static String dates[];
	static String videourls[];
	static String viewcou[];
	static String countro[];
	static String ido[];
	static String namo[];
	static String emailo[];
	static String addro[];
	static String cito[];
	static String dobs[];
	static String gens[];
	static String des[];
	static String commen[];
	static String comname[];
	static String comdate[];

	/**
	 * Filled by MyBlogsday as one row per month with exactly len columns.
	 */
	static String[][] day;
	static String[] mons;
	
	static String massi = null;
	
	static String moss = null;
	

	static String emails[];
	static String names[];
	static String password[];
	static String address[];
	static String city[];
	static String country[];
	static String dob[];
	static String gender[];
	static String descriptions[];


	static String mass = null;

	/**
	 * Returns the status string and, on "1", also stores "userid" for getUserId; on any other
	 * status or a parse failure, user_id keeps its value from the last successful login.
	 */
	public static String Login(String result) {
		loginstatus = "";
		try {
			JSONObject jObject = new JSONObject(result);

			System.out.println("Reached inside parser login");
			loginstatus = jObject.optString("status");

			if (loginstatus.equals("1")) {

				user_id = jObject.optString("userid");

				System.out.println(user_id+ "id==");

			} else if (loginstatus.equals("0")) {

				// The error text is read and dropped; a missing key throws, the catch absorbs it,
				// and the status already set is still returned.
				new JSONObject(result).getString("error");

			}

		} catch (Exception e) {
		}

		return loginstatus;

	}

	public static String getUserId() {

		// Returns the id saved by the last Login with status "1", or null if no login has
		// succeeded yet.
		System.out.println("sguhsjid from parser" + user_id);

		return user_id;

	}

	/**
	 * Same status contract as Login, but on "1" it saves the new account's "id" for getRegId.
	 */
	public static String registration(String result) {
		status = "";

		try {
			JSONObject jObject = new JSONObject(result);

			System.out.println("Reached inside parser registration");

			status = jObject.optString("status");

			if (status.equals("1")) {
				reguser_id = jObject.optString("id");

			}

			else if (status.equals("0")) {

			}

		} catch (Exception e) {
		}

		return status;

	}

	public static String getRegId() {

		return reguser_id;

	}

	public static String Forgot(String result) {
		// Only reports the status; no other field is written.
		statuss = "";
		try {
			JSONObject jObject = new JSONObject(result);

			System.out.println("Reached inside parser login");
			statuss = jObject.optString("status");

			if (statuss.equals("1")) {

			}

			else if (statuss.equals("0")) {

				new JSONObject(result).getString("error");

			}

		} catch (Exception e) {
		}

		return statuss;

	}

	public static String Count(String result) {
		// Shares loginstatus with Login, so each overwrites the other's last status; on "1" it
		// saves the value under the key "notifications count", which contains a space.
		loginstatus = "";
		try {
			JSONObject jObject = new JSONObject(result);

			System.out.println("Reached inside parser login");
			loginstatus = jObject.optString("status");

			if (loginstatus.equals("1")) {

				couns = jObject.optString("notifications count");

			}

			else if (loginstatus.equals("0")) {

				new JSONObject(result).getString("error");

			}

		} catch (Exception e) {
		}

		return loginstatus;

	}

	public static String getCounts() {

		return couns;

	}

	public static String Cato(String result) {
		// Fills categories and categoriesid as parallel arrays, so index i of each belongs to the
		// same entry.
		status = "";

		try {
			JSONObject jObject = new JSONObject(result);

			System.out.println("Reached inside parser registration");

			status = jObject.optString("status");

			if (status.equals("1")) {

				JSONArray jArray = jObject.optJSONArray("categories");
				// If the response lacks the categories array, optJSONArray gives null and this
				// line throws; the catch then returns status "1" with the arrays left from the
				// previous call.
				length = jArray.length();

				categories = new String[length];
				categoriesid = new String[length];

				for (int i = 0; i < length; i++) {
					categories[i] = jArray.getJSONObject(i)
							.optString("category").toString();
					categoriesid[i] = jArray.getJSONObject(i).optString("id")
							.toString();

				}

			}

			else if (status.equals("0")) {
			}

		} catch (Exception e) {

		}

		return status;

	}

	/**
	 * Getters hand out the stored arrays themselves, so changing an element changes what later
	 * getter calls return.
	 */
	public static String[] getCatid() {

		return categoriesid;

	}

	public static String[] getCats() {

		return categories;

	}

	public static String MyBlogs(String result) {
		status = "";

		try {
			JSONObject jObject = new JSONObject(result);

			System.out.println("Reached inside parser registration");
			status = jObject.optString("status");

			if (status.equals("1")) {
				JSONArray jArray = jObject.optJSONArray("years");
				lengths = jArray.length();
				year = new String[lengths];
			

				for (int i = 0; i < lengths; i++) {
					// optString gives the text form of each entry, so numeric years come back as
					// strings.
					year[i] = jArray.optString(i).toString();


				}

			}

			else if (status.equals("0")) {

			}

		} catch (Exception e) {

		}
		return status;

	}

	public static String[] getyear() {

		return year;

	}

	public static String MyBlogsday(String result) {
		// Reads "monthdays" into a months-by-len grid of day strings, then builds the two lookup
		// maps keyed by month index.
		status = "";
		try {
			JSONObject jObject = new JSONObject(result);

			status = jObject.optString("status");

			if (status.equals("1")) {
				// Fresh maps are made on each successful call, so maps handed out earlier by
				// getmat or getmatur keep their old contents.
				maper = new HashMap<String, List<String>>();
				mapu = new HashMap<String, String>();
				JSONArray jArray = jObject.optJSONArray("monthdays");
				length = jArray.length();
				months = new String[length];
				// Every month gets exactly len slots: a shorter days array leaves the tail as ""
				// because optString returns an empty string past the end, and entries beyond len
				// are never read.
				day = new String[length][len];
				// mons is one buffer reused for every month, so after the loop it holds the last
				// month's days.
				mons = new String[len];

				for (count = 0; count < length; count++) {
					// cou is reset per month so each entry in mapu counts only that month's days.
					cou = 0;

					months[count] = jArray.getJSONObject(count).optString("month");

					JSONArray comm = jArray.getJSONObject(count).getJSONArray(
							"days");
					for (counts = 0; counts < len; counts++) {
						day[count][counts] = comm.optString(counts);
						String da = comm.optString(counts);
						System.out.println("da"+da);
					
						mons[counts] = da;

					}
					System.out.println("hai");
					System.out.println("hai");
					
					// count the non-empty days of this month
					for (int v = 0; v < mons.length; v++) {
						if (mons[v].equals("") || mons[v].equals(null)) {
							
						} else {
							cou++;
						}

					}
					System.out.println("nar" + cou);
					// Arrays.asList gives a view backed by mons, so mon changes when the next
					// month overwrites the buffer.
					mon = Arrays.asList(mons);
					// For days ["3","17"] in the first month, slots 0 and 1 hold those values and
					// the other 29 hold "", so cou ends at 2 and mapu gets "0" -> "2".
					canse = Integer.toString(count);
					String cor = Integer.toString(cou);
					mapu.put(canse, cor);
					

				}

				// Runs after every month is read; each key is the month index as text and each
				// value a fixed-size list backed by that month's row in day.
				for (int l = 0; l < day.length; l++) {

					String lo = Integer.toString(l);

					manu = Arrays.asList(day[l]);
					maper.put(lo, manu);

				}

			}

			else if (status.equals("0")) {

			}

		} catch (Exception e) {

		}
		System.out.println("sizes" + mapu);
		System.out.println("mont" + months);
		System.out.println("maper" + maper);
		return status;
	}

	public static String[][] getdays() {

		return day;

	}

	public static String[] getmonths() {

		return months;

	}

	public static HashMap<String, List<String>> getmat() {

		return maper;

	}
	public static HashMap<String, String> getmatur() {

		return mapu;

	}

	public static String myblogs(String result) {
		// Fills the blog arrays in parallel, one entry per blog, and gathers every blog's comments
		// into the single shared map.
		status = "";

		try {
			JSONObject jObject = new JSONObject(result);

			System.out.println("Reached inside parser registration");
			status = jObject.optString("status");

			if (status.equals("1")) {
				// Both collections are cleared in place, so the same list and map objects are
				// reused across calls.
				maps.clear();
				map.clear();
			JSONArray jArray = jObject.optJSONArray("blogs");
				length = jArray.length();

				blogid = new String[length];
				title = new String[length];
				description = new String[length];
				date = new String[length];
				videourl = new String[length];
				thumpnail = new String[length];
				viewcounts = new String[length];
				
				for (int i = 0; i < length; i++) 
				{

					blogid[i] = jArray.getJSONObject(i).optString("blogid").toString();
					title[i] = jArray.getJSONObject(i).optString("title").toString();
					description[i] = jArray.getJSONObject(i).optString("description").toString();
					date[i] = jArray.getJSONObject(i).optString("date").toString();
					videourl[i] = jArray.getJSONObject(i).optString("videourl").toString();
					thumpnail[i] = jArray.getJSONObject(i).optString("thumbnail").toString();
					viewcounts[i] = jArray.getJSONObject(i).optString("viewcounts").toString();

				
						// getJSONArray throws when a blog has no "comments" key; the catch then
						// ends parsing, leaving later blog slots null and skipping maps.add.
						JSONArray comm = jArray.getJSONObject(i).getJSONArray("comments");
						
						lens = comm.length();
					
						// These arrays are reallocated for each blog, so after the loop they hold
						// only the last blog's comments, while the map keeps all of them.
						comment = new String[lens];
						name = new String[lens];
						commdate = new String[lens];
						
						String can = Integer.toString(i);
						
						for(int j=0;j<lens;j++){
							 
							comment[j] = comm.getJSONObject(j).optString("comment").toString();
							name[j] = comm.getJSONObject(j).optString("name").toString();
							commdate[j] = comm.getJSONObject(j).optString("comment_date").toString();
							
							 String cans = Integer.toString(j);
							 // Keys join prefix, blog index and comment index as text: blog 1,
							 // comment 0 stores "comment10", "title10" with the commenter's name,
							 // and "date10".
							 map.put("comment" + can +j, comment[j]);
							
							 map.put("title" + can +cans, name[j]);
								map.put("date" + can +cans, commdate[j]);
						
						}

			}
				// Added once after the loop, so maps holds a single element, the shared map with
				// every blog's comments.
				maps.add(map);
				System.out.println("mpas"+maps);

			}

			else if (status.equals("0")) {

			}

		} catch (Exception e) {

		}

		return status;
	}
	public static String[] getblogid() {

		return blogid;

	}

	public static String[] gettitle() {

		return title;

	}
	public static String[] getdescription() {

		return description;

	}
	public static String[] getdat() {

		return date;

	}
	public static String[] getvideourl() {

		return videourl;

	}
	public static String[] getthumpnail() {

		return thumpnail;

	}
	
	public static String[] getcounts() {

		return viewcounts;

	}

	public static String friends(String result) {
		// Fills friendid and friendname in parallel; index i in both describes one friend.
		status = "";

		try {
			JSONObject jObject = new JSONObject(result);

			status = jObject.optString("status");

			if (status.equals("1")) {

				JSONArray jArray = jObject.optJSONArray("friends");
				length = jArray.length();
				friendid = new String[length];
				friendname = new String[length];
			
				for (int i = 0; i < length; i++) {

					friendid[i] = jArray.getJSONObject(i).optString("friend_id").toString();
					friendname[i] = jArray.getJSONObject(i).optString("name").toString();
					
				}

			}

			else if (status.equals("0")) {

			}

		} catch (Exception e) {

		}

		return status;
	}

	public static String[] getfriendid() {

		return friendid;

	}

	public static String[] getfriendname() {

		return friendname;

	}

	public static String Addcomments(String result) {
		// On "1" it keeps the server's message for getcomments; other outcomes leave the previous
		// message in place.
		status = "";
		try {
			JSONObject jObject = new JSONObject(result);

			System.out.println("Reached inside parser registration");

			status = jObject.optString("status");

			if (status.equals("1")) {
				comments = jObject.optString("message");
			}

			else if (status.equals("0")) {
				new JSONObject(result).getString("error");

			}

		} catch (Exception e) {

		}

		return status;

	}

	public static String getcomments() {

		return comments;

	}
	
	///myprofile////
	public static String Myprofile(String result) {
		// Fills nine parallel arrays, one slot per entry of "userdetails", so a single profile
		// gives arrays of length one.
		status = "";
		try {
			JSONObject jObject = new JSONObject(result);

			System.out.println("Reached inside parser registration");

			status = jObject.optString("status");

			if (status.equals("1")) {
				
				JSONArray jArray = jObject.optJSONArray("userdetails");
          
				length = jArray.length();
				names = new String[length];
				emails = new String[length];
				password = new String[length];
				address = new String[length];
				city = new String[length];
				country = new String[length];
				dob = new String[length];
				gender = new String[length];
				descriptions = new String[length];
			
				
				for (int i = 0; i < length; i++) {

					names[i] = jArray.getJSONObject(i).optString("name").toString();
					emails[i] = jArray.getJSONObject(i).optString("email").toString();
					password[i] = jArray.getJSONObject(i).optString("password").toString();
					address[i] = jArray.getJSONObject(i).optString("address").toString();
					city[i]=jArray.getJSONObject(i).optString("city").toString();
					country[i]=jArray.getJSONObject(i).optString("country").toString();
					dob[i]=jArray.getJSONObject(i).optString("dob").toString();
					gender[i]=jArray.getJSONObject(i).optString("gender").toString();
					descriptions[i]=jArray.getJSONObject(i).optString("description").toString();
					
				}
				
			}

			else if (status.equals("0")) {
				

			}

		} catch (Exception e) {

		}

		return status;

	}

	public static String[] getname() {
		return names;

	}

	public static String[] getemail() {
		return emails;
	}

	public static String[] getaddress() {
		return address;
	}
	
	public static String[] getpassword() {
		return password;
	}
	
	public static String[] getcity() {
		return city;
	}
	
	public static String[] getcountry() {
		return country;
	}
	
	public static String[] getdob() {
		return dob;
	}
	
	public static String[] getgender() {
		return gender;
	}
	
	public static String[] getdescriptions() {
		return descriptions;
	}


	public static String editprofile(String result) {
		// On "1" it stores the message for getmessages; any other status leaves the previous
		// message.
		status = "";
		try {
			JSONObject jObject = new JSONObject(result);

			System.out.println("Reached inside parser registration");

			status = jObject.optString("status");

			if (status.equals("1")) {

				messages = jObject.optString("message");

			}

			else if (status.equals("0")) {

			}

		} catch (Exception e) {

		}

		return status;

	}

	public static String getmessages() {

		return messages;

	}

	public static String notify(String result) {
		// Fills ids, mess and dats as parallel arrays from "notifications", so one index gives the
		// id, text and date of one notification.
		status = "";

		try {
			JSONObject jObject = new JSONObject(result);

			System.out.println("Reached inside parser registration");
			status = jObject.optString("status");

			if (status.equals("1")) {

				JSONArray jArray = jObject.optJSONArray("notifications");
				length = jArray.length();

				ids = new String[length];
				mess = new String[length];
				dats = new String[length];

				for (int i = 0; i < length; i++) {

					ids[i] = jArray.getJSONObject(i).optString("id")
							.toString();
					mess[i] = jArray.getJSONObject(i).optString("message")
							.toString();
					dats[i] = jArray.getJSONObject(i).optString("date_added")
							.toString();

				}

			}

			else if (status.equals("0")) {

			}

		} catch (Exception e) {

		}

		return status;

	}

	public static String[] getids() {

		return ids;

	}

	public static String[] getmess() {

		return mess;

	}

	public static String[] getdats() {

		return dats;

	}

	public static String changestatus(String result) {
		// On "1" it keeps the message for getmos; otherwise mos keeps its earlier value.
		status = "";
		try {
			JSONObject jObject = new JSONObject(result);

			System.out.println("Reached inside parser registration");

			status = jObject.optString("status");

			if (status.equals("1")) {

				mos = jObject.optString("message");

			}

			else if (status.equals("0")) {

			}

		} catch (Exception e) {

		}

		return status;

	}

	public static String getmos() {

		return mos;

	}
	//followers///////
	public static String Followers(String result) {
		// Reads the same "friends" key as friends, but with follower fields, into ten parallel
		// arrays separate from friendid and friendname.
		status = "";
		try {
			JSONObject jObject = new JSONObject(result);

			System.out.println("Reached inside parser registration");

			status = jObject.optString("status");

			if (status.equals("1")) {

				JSONArray jArray = jObject.optJSONArray("friends");
				length = jArray.length();

				ido = new String[length];
				namo = new String[length];
				emailo = new String[length];
				addro = new String[length];
				cito = new String[length];
				countro = new String[length];
				dobs = new String[length];
				gens = new String[length];
				des = new String[length];
				logmode = new String[length];

				for (int i = 0; i < length; i++) {

					ido[i] = jArray.getJSONObject(i).optString("followerid")
							.toString();
					namo[i] = jArray.getJSONObject(i).optString("name")
							.toString();
					emailo[i] = jArray.getJSONObject(i).optString("email")
							.toString();
					addro[i] = jArray.getJSONObject(i).optString("address")
							.toString();
					cito[i] = jArray.getJSONObject(i).optString("city")
							.toString();
					countro[i] = jArray.getJSONObject(i).optString("country")
							.toString();
					dobs[i] = jArray.getJSONObject(i).optString("dob")
							.toString();
					gens[i] = jArray.getJSONObject(i).optString("gender")
							.toString();
					des[i] = jArray.getJSONObject(i).optString("description")
							.toString();
					// The "loginmode" value is kept per follower and returned by getmodes.
					logmode[i] = jArray.getJSONObject(i)
							.optString("loginmode").toString();

				}

			}

			else if (status.equals("0")) {

			}

		} catch (Exception e) {

		}

		return status;

	}

	public static String[] getido() {

		return ido;

	}

	public static String[] getnamo() {

		return namo;

	}

	public static String[] getemailo() {

		return emailo;

	}

	public static String[] getaddro() {

		return addro;

	}

	public static String[] getcito() {

		return cito;

	}

	public static String[] getcountro() {

		return countro;

	}

	public static String[] getdobs() {

		return dobs;

	}

	public static String[] getgeno() {

		return gens;

	}

	public static String[] getdisc() {

		return des;

	}

	public static String[] getmodes() {

		return logmode;

	}

	//bookmarks/////
	public static String Bookmark(String result) {
		// Fills nine parallel arrays from "bookmarks"; they are separate from the arrays myblogs
		// fills, so bookmarks and the user's own blogs can be held at the same time.
		status = "";

		try {
			JSONObject jObject = new JSONObject(result);

			System.out.println("Reached inside parser registration");
			status = jObject.optString("status");

			if (status.equals("1")) {

				JSONArray jArray = jObject.optJSONArray("bookmarks");
				length = jArray.length();

				blogids = new String[length];
				titles = new String[length];
				categoryids = new String[length];
				categorys = new String[length];
				descript = new String[length];
				dates = new String[length];
				videourls = new String[length];
				thumbnails = new String[length];
				viewcou = new String[length];

				for (int i = 0; i < length; i++) {

					blogids[i] = jArray.getJSONObject(i).optString("blogid")
							.toString();
					titles[i] = jArray.getJSONObject(i).optString("title")
							.toString();
					categoryids[i] = jArray.getJSONObject(i)
							.optString("categoryid").toString();
					categorys[i] = jArray.getJSONObject(i)
							.optString("category").toString();

					descript[i] = jArray.getJSONObject(i)
							.optString("description").toString();
					dates[i] = jArray.getJSONObject(i).optString("date")
							.toString();
					videourls[i] = jArray.getJSONObject(i).optString("videourl")
							.toString();
					thumbnails[i] = jArray.getJSONObject(i)
							.optString("thumbnail").toString();
					viewcou[i] = jArray.getJSONObject(i)
							.optString("viewcounts").toString();

				}

			}

			else if (status.equals("0")) {

			}

		} catch (Exception e) {

		}

		return status;

	}

	public static String[] getblogids() {

		return blogids;

	}

	public static String[] gettitles() {

		return titles;

	}

	public static String[] getcategoryids() {

		return categoryids;

	}

	public static String[] getcategorys() {

		return categorys;

	}

	public static String[] getdescript() {

		return descript;

	}

	public static String[] getdates() {

		return dates;

	}

	public static String[] getvideourls() {

		return videourls;

	}

	public static String[] getthumbnails() {

		return thumbnails;

	}
	
	public static String[] getviewcou() {

		return viewcou;

	}

	public static String Commen(String result) {
		// Parses a standalone comment list into commen, comname and comdate, which are separate
		// from the per-blog comment arrays myblogs writes.
		status = "";

		try {
			JSONObject jObject = new JSONObject(result);

			System.out.println("Reached inside parser registration");
			status = jObject.optString("status");

			if (status.equals("1")) {

				JSONArray jArray = jObject.optJSONArray("comments");
				length = jArray.length();

				commen = new String[length];
				comname = new String[length];
				comdate = new String[length];

				for (int i = 0; i < length; i++) {

					commen[i] = jArray.getJSONObject(i).optString("comment")
							.toString();
					comname[i] = jArray.getJSONObject(i).optString("name")
							.toString();
					comdate[i] = jArray.getJSONObject(i)
							.optString("comment_date").toString();

				}

			}

			else if (status.equals("0")) {

			}

		} catch (Exception e) {

		}

		return status;

	}

	public static String[] getcomm() {

		return commen;

	}

	public static String[] getcommname() {

		return comname;

	}

	public static String[] getcommdate() {

		return comdate;

	}

	
	///delete blog////
	
	public static String deleteblog(String result) {
		// deleteblog, editblog, addcom, invite and Accept share one pattern: the status goes into
		// loginstatus, shared with Login and Count, and on "1" the message is kept in a field of
		// their own for its getter.
		loginstatus = "";
		try {
			JSONObject jObject = new JSONObject(result);

			System.out.println("Reached inside parser login");
			loginstatus = jObject.optString("status");

			if (loginstatus.equals("1")) {

				massi = jObject.optString("message");

			}

			else if (loginstatus.equals("0")) {

				new JSONObject(result)
						.getString("error");

			}

		} catch (Exception e) {
		}

		return loginstatus;

	}

	public static String getdelstat() {

		return massi;

	}
	/////edit blog///
	public static String editblog(String result) {
		loginstatus = "";
		try {
			JSONObject jObject = new JSONObject(result);

			System.out.println("Reached inside parser login");
			loginstatus = jObject.optString("status");

			if (loginstatus.equals("1")) {

				edmess = jObject.optString("message");

			}

			else if (loginstatus.equals("0")) {

				new JSONObject(result)
						.getString("error");

			}

		} catch (Exception e) {
		}

		return loginstatus;

	}

	/**
	 * Declared after the method that writes it; static fields are visible throughout the class
	 * wherever they appear.
	 */
	static String edmess;

	public static String getedblog() {

		return edmess;

	}
	
	
	//add comment///
	public static String addcom(String result) {
		loginstatus = "";
		try {
			JSONObject jObject = new JSONObject(result);

			System.out.println("Reached inside parser login");
			loginstatus = jObject.optString("status");

			if (loginstatus.equals("1")) {

				addcom = jObject.optString("message");

			}

			else if (loginstatus.equals("0")) {

				new JSONObject(result)
						.getString("error");

			}

		} catch (Exception e) {
		}

		return loginstatus;

	}

	/**
	 * This field and the addcom method share a name, which Java allows because fields and methods
	 * are looked up separately.
	 */
	static String addcom;

	public static String getaddcom() {

		return addcom;

	}
	
	///invite followers////
	
	public static String invite(String result) {
		loginstatus = "";
		try {
			JSONObject jObject = new JSONObject(result);

			System.out.println("Reached inside parser login");
			loginstatus = jObject.optString("status");

			if (loginstatus.equals("1")) {

				moss = jObject.optString("message");

			}

			else if (loginstatus.equals("0")) {

				new JSONObject(result)
						.getString("error");

			}

		} catch (Exception e) {
		}

		return loginstatus;

	}

	public static String getinvitestat() {

		return moss;

	}
	
	///acceptfriend//////
	
	public static String Accept(String result) {
		loginstatus = "";
		try {
			JSONObject jObject = new JSONObject(result);

			System.out.println("Reached inside parser login");
			loginstatus = jObject.optString("status");

			if (loginstatus.equals("1")) {

				// Kept for getaccept; a failed or non-"1" response leaves the earlier message.
				mass = jObject.optString("message");

			}

			else if (loginstatus.equals("0")) {

				new JSONObject(result)
						.getString("error");

			}

		} catch (Exception e) {
		}

		return loginstatus;

	}

	public static String getaccept() {

		return mass;

	}

}
