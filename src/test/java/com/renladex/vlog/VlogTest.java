/*
 * End-to-end tests of recording, uploading and finding vlogs, driven through the screens against
 * the server. record fills the camera, camcorder profile and media retriever shadows, so the
 * recorder screen can open a camera, write a file and read its size, length and a frame. upload
 * wraps record with the New Vlog form, and openVlog walks a year, month and day list to a vlog's
 * detail. YEAR, MONTH and DAY are today's date in the form the day lists show, so vlogs uploaded
 * during a test are found under them. Parser and Web_Service are also called directly to check
 * what the server holds.
 */
package com.renladex.vlog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaMetadataRetriever;
import android.media.MediaRecorder;
import android.view.View;
import android.widget.ExpandableListView;

import com.renladex.adapter.MyBlogDaysAdapter;
import com.renladex.netconnect.Web_Service;
import com.renladex.parser.Parser;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

@RunWith(RobolectricTestRunner.class)
public class VlogTest {

	static final String YEAR = new SimpleDateFormat("yyyy").format(new Date());
	/**
	 * The full English month name, whatever the default locale.
	 */
	static final String MONTH = new SimpleDateFormat("MMMM", java.util.Locale.ENGLISH).format(new Date());
	/**
	 * Parsing drops the leading zero, so day "05" becomes "5".
	 */
	static final String DAY = String.valueOf(Integer.parseInt(new SimpleDateFormat("dd").format(new Date())));

	/** Records a video with the chosen camera; the device's part writes the file and its frame. */
	static Activity record(Activity newBlog, int camera, String video) throws Exception {
		for (int id = 0; id < 2; id++) {
			Camera.CameraInfo info = new Camera.CameraInfo();
			// facing takes the camera's own id, so camera 0 faces back and camera 1 faces front
			// (CAMERA_FACING_BACK is 0 and CAMERA_FACING_FRONT is 1).
			info.facing = id;
			ShadowCamera.addCameraInfo(id, info);
		}
		for (int id = 0; id < 2; id++) {
			// each camera has its own 480p profile: the back one 720 wide, the front one 640
			ShadowCamcorderProfile.addProfile(id, CamcorderProfile.QUALITY_480P, ShadowCamcorderProfile.createProfile(
					60, CamcorderProfile.QUALITY_480P, MediaRecorder.OutputFormat.MPEG_4,
					MediaRecorder.VideoEncoder.H264, 2000000, 30, 720 - 80 * id, 480, MediaRecorder.AudioEncoder.AAC,
					96000, 44100, 1));
		}
		Screens.tap(newBlog, R.id.record);
		// camera is a dialog button constant, and the recorder opens whichever camera that button
		// chose; the second test asserts that BUTTON_POSITIVE leads to camera 1.
		Screens.press(camera);
		Activity camcorder = Host.next();
		// The recorder's width must match the profile of the camera actually opened: 720 for
		// camera 0, 640 for camera 1.
		assertEquals(720 - 80 * ShadowCamera.getLastOpenedCameraId(),
				shadowOf(((Camcorder_recorder) camcorder).mediaRecorder).getVideoWidth());
		Screens.tap(camcorder, R.id.mybutton);
		// The first tap starts recording and relabels the button STOP, and Model.path now holds
		// the output file's path.
		assertEquals("STOP", Screens.text(camcorder, R.id.mybutton));
		File file = new File(Model.path);
		// The test writes the file, playing the device's part, and its parent folders may not
		// exist yet.
		file.getParentFile().mkdirs();
		file.deleteOnExit();
		Files.write(file.toPath(), video.getBytes("UTF-8"));
		// The retriever answers for this path with a 64 by 48 size, a 2000 ms length and one frame
		// at 1,000,000 microseconds, which is one second.
		ShadowMediaMetadataRetriever.addMetadata(Model.path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "64");
		ShadowMediaMetadataRetriever.addMetadata(Model.path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "48");
		ShadowMediaMetadataRetriever.addMetadata(Model.path, MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
		ShadowMediaMetadataRetriever.addFrame(Model.path, 1000000, Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888));
		// The second tap stops recording and leaves the recorder; the screen returned is the New
		// Vlog form again.
		Screens.tap(camcorder, R.id.mybutton);
		return Host.next();
	}

	/** From Homepage: a new vlog with a recording, saved and uploaded; returns the Homepage. */
	static Activity upload(Activity home, String title, String category, String video) throws Exception {
		Screens.tap(home, "Add New");
		Activity newBlog = Host.next();
		Screens.type(newBlog, R.id.title, title);
		Screens.type(newBlog, R.id.description, "About " + title);
		Screens.tap(newBlog, R.id.categ);
		Screens.pick(category);
		newBlog = record(newBlog, DialogInterface.BUTTON_NEGATIVE, video);
		Screens.tap(newBlog, R.id.save);
		// Saving uploads at once: the status reads 100% and the success toast shows before
		// Homepage comes back.
		assertEquals("100%", Screens.text(newBlog, R.id.status));
		assertEquals("Successfully Uploaded", Screens.toast());
		return Host.next();
	}

	static String fetch(String url) throws Exception {
		// As in PushTest, "\\A" makes the whole response one token; an empty body makes next()
		// throw NoSuchElementException.
		return new Scanner(new URL(url).openStream()).useDelimiter("\\A").next();
	}

	/** From a screen of years: the year, its month and day, then the vlog's detail. */
	static Activity openVlog(Activity years, String title) {
		Screens.tapRow(years, R.id.mybloglist, YEAR);
		Activity days = Host.next();
		// The days screen's expandable list shows months; tapping the month expands it, so its day
		// row exists to tap.
		Screens.tapRow(days, R.id.expandableListView, MONTH);
		Screens.tapRow(days, R.id.expandableListView, DAY);
		// The day row opens the list of that day's vlogs, which are then matched by title.
		Activity list = Host.next();
		Screens.tapRow(list, R.id.blo, title);
		return Host.next();
	}

	@Test
	public void aRecordedVlogIsUploadedAndFoundByDateAndByCategory() throws Exception {
		Activity home = Screens.signUp("Ann", Screens.newMail("ann"), "pw");
		home = upload(home, "Beach walk", "Travel", "beach video");
		home = upload(home, "Curry night", "Food", "curry video");
		Screens.tap(home, "My Vlogs");
		Activity myBlog = Host.next();
		Activity detail = openVlog(myBlog, "Beach walk");
		assertEquals("About Beach walk", Screens.text(detail, R.id.description));
		assertEquals("0", Screens.text(detail, R.id.viewcount));
		Screens.tap(detail, R.id.imageButton);
		assertEquals(VideoViewActivity.class, Host.next().getClass());
		assertEquals("beach video", fetch(Model.path));
		// The same years screen switches to By Category, and picking Food refills its year list,
		// so openVlog starts from myBlog again.
		Screens.tap(myBlog, "By Category");
		Screens.pick("Food");
		detail = openVlog(myBlog, "Curry night");
		assertEquals("About Curry night", Screens.text(detail, R.id.description));
	}

	@Test
	public void newVlogChecksItsFieldsInOrderAndPlaysTheRecording() throws Exception {
		Activity home = Screens.signUp("Bea", Screens.newMail("bea"), "pw");
		Screens.tap(home, "Add New");
		Activity newBlog = Host.next();
		// Each step fills one more field and saves. An empty form asks for a title, then for a
		// description, a category and a video in that order; the empty first entry fills nothing.
		String[][] steps = { { "", "Please enter your title " }, { "T", "Please enter your description" },
				{ "D", "Please select your category" }, { "Music", "Please take a video" } };
		for (String[] step : steps) {
			if (step[0].equals("T")) {
				Screens.type(newBlog, R.id.title, "T");
			} else if (step[0].equals("D")) {
				Screens.type(newBlog, R.id.description, "D");
			} else if (!step[0].isEmpty()) {
				Screens.tap(newBlog, R.id.categ);
				Screens.pick(step[0]);
			}
			Screens.tap(newBlog, R.id.save);
			assertEquals(step[1], Screens.toast());
		}
		newBlog = record(newBlog, DialogInterface.BUTTON_POSITIVE, "front video");
		assertEquals(1, ShadowCamera.getLastOpenedCameraId());
		// Title and category survive the trip to the recorder and back.
		assertEquals("T", Screens.text(newBlog, R.id.title));
		assertEquals("Music", Screens.text(newBlog, R.id.category));
		// The recording leaves a thumbnail in Model.thumb and shows the play button.
		assertTrue(Model.thumb.length() > 0);
		assertEquals(View.VISIBLE, newBlog.findViewById(R.id.play).getVisibility());
		Screens.tap(newBlog, R.id.play);
		assertEquals(VideoViewActivity.class, Host.next().getClass());
		// the recorder left without the stop button gives the camera back
		Screens.tap(newBlog, R.id.record);
		Screens.press(DialogInterface.BUTTON_NEGATIVE);
		Camcorder_recorder recorder = (Camcorder_recorder) Host.next();
		// Host.last drives the recorder through pause, stop and destroy, as leaving the screen
		// would.
		Host.last.pause().stop().destroy();
		assertTrue(shadowOf(recorder.mCamera).isReleased());
	}

	@Test
	public void myVlogsWithNoNetworkSayItInsteadOfShowingEarlierResults() throws Exception {
		Activity home = upload(Screens.signUp("Hal", Screens.newMail("hal"), "pw"), "Lake", "Travel", "lake video");
		Screens.tap(home, "My Vlogs");
		Activity myBlog = Host.next();
		Screens.network(false);
		Screens.tap(myBlog, "By Category");
		Screens.pick("Travel");
		assertEquals("No Internet Connectivity", Screens.toast());
		Screens.network(true);
		Screens.tap(myBlog, "By Date");
		Screens.tapRow(myBlog, R.id.mybloglist, YEAR);
		Activity days = Host.next();
		Screens.tapRow(days, R.id.expandableListView, MONTH);
		Screens.network(false);
		Screens.tapRow(days, R.id.expandableListView, DAY);
		// A day tap made offline opens no list screen.
		assertNull(Host.next());
		Screens.network(true);
		Screens.tapRow(myBlog, R.id.mybloglist, YEAR);
		Host.next();
		Screens.network(false);
		Screens.tapRow(myBlog, R.id.mybloglist, YEAR);
		// Offline, a year tap still opens the days screen but leaves its list without an adapter,
		// even though an online tap just loaded that year.
		assertNull(((ExpandableListView) Host.next().findViewById(R.id.expandableListView)).getExpandableListAdapter());
		Screens.network(true);
		Screens.tap(myBlog, "By Category");
		Screens.pick("Travel");
		Screens.tapRow(myBlog, R.id.mybloglist, YEAR);
		days = Host.next();
		Screens.tapRow(days, R.id.expandableListView, MONTH);
		Screens.network(false);
		Screens.tapRow(days, R.id.expandableListView, DAY);
		// The category path behaves the same way: offline, the day tap opens nothing.
		assertNull(Host.next());
	}

	@Test
	public void myVlogDetailBookmarksEditsAndDeletesAfterFollowingVlogs() throws Exception {
		Activity home = upload(Screens.signUp("Cal", Screens.newMail("cal"), "pw"), "Hills", "Sports", "hill video");
		Screens.tap(home, "Following Vlogs");
		// Following Vlogs is opened and left with Back first, and Host.next() then gives the
		// screen returned to.
		Host.next().onBackPressed();
		Screens.tap(Host.next(), "My Vlogs");
		Activity detail = openVlog(Host.next(), "Hills");
		assertEquals(View.VISIBLE, detail.findViewById(R.id.imageViewdrop).getVisibility());
		Screens.tap(detail, R.id.imageViewbookmark);
		assertEquals("Bookmarked", Screens.toast());
		Screens.tap(detail, R.id.imageViewdrop);
		// Update checks the title before the description, and each empty field gets its own toast.
		Screens.type(detail, R.id.tito, "");
		Screens.tap(detail, R.id.update);
		assertEquals("Please enter the title", Screens.toast());
		Screens.type(detail, R.id.tito, "Green hills");
		Screens.type(detail, R.id.descript, "");
		Screens.tap(detail, R.id.update);
		assertEquals("Please enter the description", Screens.toast());
		Screens.type(detail, R.id.descript, "Windy");
		Screens.tap(detail, R.id.update);
		assertEquals("Vlog updated", Screens.toast());
		Screens.network(false);
		// Offline, delete only shows a toast; the vlog is still there for the online update that
		// follows.
		Screens.tap(detail, R.id.dels);
		assertEquals("No Internet Connectivity", Screens.toast());
		Screens.network(true);
		Screens.tap(detail, R.id.update);
		assertEquals("Vlog updated", Screens.toast());
		Screens.network(false);
		Screens.tap(detail, R.id.update);
		assertEquals("No Internet Connectivity", Screens.toast());
		Screens.network(true);
		String user = Screens.userId();
		// The server now holds the edited title, read back through Parser's static results.
		Parser.myblogs(Web_Service.NocatsBlogs(user, YEAR, MONTH, DAY));
		assertEquals("Green hills", Parser.gettitle()[0]);
		Screens.tap(detail, R.id.dels);
		assertEquals("Vlog deleted", Screens.toast());
		// With its only vlog deleted, the user's year query parses to "0".
		assertEquals("0", Parser.MyBlogs(Web_Service.MyBlogYear(user)));
	}

	@Test
	public void aFollowerReachesTheVlogsThroughFollowingVlogsWithoutEditing() throws Exception {
		Activity home = upload(Screens.signUp("Dan", Screens.newMail("dan"), "pw"), "Rain", "Other", "rain video");
		home = upload(home, "Tunes", "Music", "tune video");
		String dan = Screens.userId();
		Screens.signOut(home, R.id.imageViewdrpdwn);
		home = Screens.signUp("Eve", Screens.newMail("eve"), "pw");
		// Accept is called with the follower's id first and the owner's second, which puts the
		// owner's row in the follower's friend list.
		Web_Service.Accept(Screens.userId(), dan);
		Screens.tap(home, "Following Vlogs");
		Activity friends = Host.next();
		Screens.tapRow(friends, R.id.friendlist, "Dan");
		Activity years = Host.next();
		Activity detail = openVlog(years, "Rain");
		// A follower's detail hides imageViewdrop, which the owner's detail shows.
		assertEquals(View.GONE, detail.findViewById(R.id.imageViewdrop).getVisibility());
		Screens.network(false);
		// years is the follower's view of the owner's vlogs, and By Category offline only shows a
		// toast.
		Screens.tap(years, "By Category");
		Screens.pick("Music");
		assertEquals("No Internet Connectivity", Screens.toast());
		Screens.network(true);
		Screens.tap(years, "By Category");
		Screens.pick("Music");
		detail = openVlog(years, "Tunes");
		assertEquals("About Tunes", Screens.text(detail, R.id.description));
	}

	@Test
	public void aFollowerCommentsOnAVlogAndFindsItInBookmarks() throws Exception {
		upload(Screens.signUp("Fox", Screens.newMail("fox"), "pw"), "Snow", "Travel", "snow video");
		String fox = Screens.userId();
		Screens.signOut(Host.launch(), R.id.imageViewdrpdwn);
		Activity home = Screens.signUp("Gus", Screens.newMail("gus"), "pw");
		Web_Service.Accept(Screens.userId(), fox);
		Screens.tap(home, "Following Vlogs");
		Activity friends = Host.next();
		Screens.tapRow(friends, R.id.friendlist, "Fox");
		Activity detail = openVlog(Host.next(), "Snow");
		Screens.tap(detail, R.id.commms);
		Activity comments = Host.next();
		Screens.tap(comments, R.id.Addcoms);
		Host.click(Screens.dialog().findViewById(R.id.ks));
		assertEquals("please enter the comments first", Screens.toast());
		((android.widget.EditText) Screens.dialog().findViewById(R.id.revss)).setText("Lovely snow");
		Host.click(Screens.dialog().findViewById(R.id.ks));
		// A sent comment closes the comments screen.
		assertTrue(comments.isFinishing());
		Screens.network(false);
		Screens.tap(detail, R.id.commms);
		// Offline the comments screen still opens but shows a toast; Host.next() takes that
		// screen.
		Host.next();
		assertEquals("No Internet Connectivity", Screens.toast());
		Screens.network(true);
		Screens.tap(detail, R.id.commms);
		comments = Host.next();
		Screens.network(false);
		Screens.tap(comments, R.id.Addcoms);
		((android.widget.EditText) Screens.dialog().findViewById(R.id.revss)).setText("More snow");
		Host.click(Screens.dialog().findViewById(R.id.ks));
		assertEquals("No Internet Connectivity", Screens.toast());
		// A comment that fails offline keeps the comments screen open.
		assertFalse(comments.isFinishing());
		Screens.network(true);
		Screens.tap(detail, R.id.imageViewbookmark);
		assertEquals("Bookmarked", Screens.toast());
		// Bookmarks is reached from a fresh launch, not from the detail.
		Screens.tap(Host.launch(), "Bookmarks");
		Activity bookmarks = Host.next();
		Screens.tapRow(bookmarks, R.id.notify, "Snow");
		Activity bookmark = Host.next();
		assertEquals("About Snow", Screens.text(bookmark, R.id.description));
		assertEquals("0", Screens.text(bookmark, R.id.viewcount));
		Screens.tap(bookmark, R.id.imageButton);
		assertEquals(VideoViewActivity.class, Host.next().getClass());
		assertEquals("snow video", fetch(Model.path));
		Screens.tap(bookmark, R.id.commms);
		comments = Host.next();
		// The comment list shows the comment text, then the commenter's name, two spaces and a
		// date that begins with this year.
		assertEquals(Arrays.asList("Lovely snow"), Host.texts(comments.findViewById(R.id.notify)).subList(0, 1));
		assertTrue(Host.texts(comments.findViewById(R.id.notify)).get(1).startsWith("Gus  " + YEAR));
	}

	@Test
	public void eachMonthShowsItsOwnNumberOfDays() {
		// Two months with three days and one day; the adapter's child count for each group is the
		// length of that month's day list.
		Parser.MyBlogsday("{\"status\":\"1\",\"monthdays\":[{\"month\":\"May\",\"days\":[\"2\",\"9\",\"30\"]},"
				+ "{\"month\":\"June\",\"days\":[\"4\"]}]}");
		MyBlogDaysAdapter adapter = new MyBlogDaysAdapter(Host.app(), Arrays.asList(Parser.getmonths()),
				Parser.getmat(), Parser.getmatur(), Parser.getdays());
		assertEquals(3, adapter.getChildrenCount(0));
		assertEquals(1, adapter.getChildrenCount(1));
	}
}
