/*
 * Each test first signs up or puts data on the server when the screen needs it. It then opens the
 * screen directly with start and checks what the screen shows and what it opens next. Some screens
 * read state that must be in place before they open, such as Model.myblog, or a blog id found by
 * parsing a web service answer with Parser. Network checks turn the connection off with
 * Screens.network and back on before the test queries the server again.
 */
package com.renladex.vlog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.renladex.netconnect.Web_Service;
import com.renladex.parser.Parser;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Screens that nothing in the app opens, started with the inputs their code reads. */
@RunWith(RobolectricTestRunner.class)
public class UnlinkedScreensTest {

	static Activity start(Class<? extends Activity> screen, String... extras) {
		Intent intent = new Intent(Host.app(), screen);
		// Extras come as name-value pairs: ("com", "Nice one", "nam", "Kim") puts com and nam. An
		// odd count throws ArrayIndexOutOfBoundsException at the last name.
		for (int i = 0; i < extras.length; i += 2) {
			intent.putExtra(extras[i], extras[i + 1]);
		}
		return Host.open(intent);
	}

	@Test
	public void myblogtabHostsByDateAndByCategory() throws Exception {
		Screens.signUp("Ivy", Screens.newMail("ivy"), "pw");
		myblogtab tabs = (myblogtab) start(myblogtab.class);
		assertEquals(Arrays.asList("By Date", "By Category"), Host.texts(tabs.getTabWidget()));
		assertEquals(MyBlog.class, tabs.getLocalActivityManager().getCurrentActivity().getClass());
		assertTrue(tabs.getTabWidget().getChildTabViewAt(0).isSelected());
		// Switching the tab makes the tab host start the second tab's screen through
		// LocalActivityManager, which replaces the current activity.
		tabs.getTabHost().setCurrentTab(1);
		Host.idle();
		assertEquals(MyBlogCategory.class, tabs.getLocalActivityManager().getCurrentActivity().getClass());
	}

	@Test
	public void myBlogCategoryShowsThePickerAtOnceAndListsTheChosenCategorysYears() throws Exception {
		VlogTest.upload(Screens.signUp("Jo", Screens.newMail("jo"), "pw"), "Soup", "Food", "soup video");
		Activity screen = start(MyBlogCategory.class);
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		Screens.pick("Food");
		assertEquals(Arrays.asList(VlogTest.YEAR), Host.texts(screen.findViewById(R.id.mybloglist)));
		// A second fresh screen is opened so the picker shows again, this time with the network
		// off before picking.
		screen = start(MyBlogCategory.class);
		Screens.network(false);
		Screens.pick("Food");
		assertEquals("No Internet Connectivity", Screens.toast());
	}

	@Test
	public void myBlogFullShowsARowPerEntry() throws Exception {
		// The static model array must be set before the screen is created, because the rows come
		// from it.
		Model.myblog = new String[] { "2025", "2026" };
		Activity screen = start(MyBlogFUll.class);
		assertEquals(Arrays.asList("2025", "2026"), Host.texts(screen.findViewById(R.id.blo)));
	}

	@Test
	public void myBlogCommentsShowsTheNameAndDateInTheirPlaces() throws Exception {
		Activity screen = start(MyBlogComments.class, "com", "Nice one", "nam", "Kim", "date", "2026-12-01");
		// The name and date share one row, joined by two spaces.
		assertEquals(Arrays.asList("Nice one", "Kim  2026-12-01"), Host.texts(screen.findViewById(R.id.blogcoms)));
	}

	@Test
	public void myfriendBlogCommentsSendsAReviewThenOpensTheVlog() throws Exception {
		VlogTest.upload(Screens.signUp("Lu", Screens.newMail("lu"), "pw"), "Dunes", "Travel", "dune video");
		// Parser keeps parsed results in static fields, so getblogid reads this parse: the vlog
		// uploaded today.
		Parser.myblogs(Web_Service.NocatsBlogs(Screens.userId(), VlogTest.YEAR, VlogTest.MONTH, VlogTest.DAY));
		String blogid = Parser.getblogid()[0];
		Activity screen = start(MyfriendBlogComments.class, "com", "Windy", "nam", "Mo", "date", "2026-12-02",
				"blogid", blogid);
		assertEquals(Arrays.asList("Windy", "Mo  2026-12-02"), Host.texts(screen.findViewById(R.id.blogcoms)));
		Screens.tap(screen, R.id.imageViewdrpdwn);
		Dialog dialog = Screens.dialog();
		Host.click(dialog.findViewById(R.id.ks));
		assertEquals("please enter the comments first", Screens.toast());
		((EditText) dialog.findViewById(R.id.revss)).setText("So golden");
		Host.click(dialog.findViewById(R.id.ks));
		assertEquals("Comment added", Screens.toast());
		// A sent comment starts FreindBlogDetail; offline, nothing is started.
		Intent next = shadowOf(Host.app()).getNextStartedActivity();
		assertEquals(FreindBlogDetail.class.getName(), next.getComponent().getClassName());
		Screens.network(false);
		Screens.tap(screen, R.id.imageViewdrpdwn);
		dialog = Screens.dialog();
		((EditText) dialog.findViewById(R.id.revss)).setText("Still golden");
		Host.click(dialog.findViewById(R.id.ks));
		assertEquals("No Internet Connectivity", Screens.toast());
		assertNull(shadowOf(Host.app()).getNextStartedActivity());
		Screens.network(true);
		// The server's first comment is the one sent online, credited to the signed-in user.
		Parser.Commen(Web_Service.Comments(blogid));
		assertEquals("So golden", Parser.getcomm()[0]);
		assertEquals("Lu", Parser.getcommname()[0]);
	}

	@Test
	public void freindBlogDetailShowsTheVlogAndOpensPlayAndComments() throws Exception {
		Host.server();
		Activity screen = start(FreindBlogDetail.class, "blogid", "7", "title", "Lake", "description", "Calm water",
				"date", "2026-12-03", "videourl", "http://127.0.0.1:9/files/7.mp4", "thumpnail",
				"http://127.0.0.1:9/files/7.jpg", "viewcounts", "null");
		assertEquals("Lake", Screens.text(screen, R.id.title));
		assertEquals("2026-12-03", Screens.text(screen, R.id.date));
		// The viewcounts extra "null" is shown as "0".
		assertEquals("0", Screens.text(screen, R.id.viewcount));
		Screens.tap(screen, R.id.imageButton);
		assertEquals(VideoViewActivity.class, Host.next().getClass());
		// Play sets Model.path to the videourl extra before VideoViewActivity opens.
		assertEquals("http://127.0.0.1:9/files/7.mp4", Model.path);
		Screens.tap(screen, R.id.commms);
		Intent comments = shadowOf(Host.app()).getNextStartedActivity();
		assertEquals(Comments.class.getName(), comments.getComponent().getClassName());
		assertEquals("7", comments.getStringExtra("blogid"));
	}
}
