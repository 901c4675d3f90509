/*
 * Runs the jobs that reach the video sites against the local server started once per class through
 * StandInSite, which points this JVM's proxy and trust store at it, and checks their results
 * against the data it serves from stubs/site. Downloaded files are compared byte for byte with the
 * .flv files there, read through siteVideo. Jobs started on their own threads are waited for
 * through the static counters of their thread-main classes, each reset to 0 before the job starts
 * and polled with waitFor.
 */
package com.mirarix.youtube.loader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gdata.client.youtube.YouTubeService;
import com.google.gdata.data.youtube.VideoEntry;
import com.google.gdata.data.youtube.VideoFeed;

import java.awt.Component;
import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.table.TableModel;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The jobs that reach YouTube, Google sign-in and MetaCafe, run against stubs/VideoSiteStandIn.java.
 */
public class VideoSiteJobsTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@BeforeClass
	public static void startSite() throws Exception {
		StandInSite.start();
	}

	/**
	 * The bytes the server sends for a video of this id.
	 */
	static byte[] siteVideo(String sId) throws Exception {
		return Files.readAllBytes(new File("stubs/site", sId + ".flv").toPath());
	}

	@Test
	public void searchFillsTitleDescriptionAndViewCountAfterThePlaceholder() {
		// The result list starts with an entry that is no match: "cricket" gives 3 entries, the
		// placeholder then two videos, so the first video is at index 1.
		ArrayList aResult = new YoutubeSearchDownloadThreadMain("cricket").populateResultURL();
		assertEquals(3, aResult.size());
		YouTubeSearchBean bean = (YouTubeSearchBean) aResult.get(1);
		assertEquals("Sachin hits 100 at Sydney", bean.getTitle());
		assertEquals("Tense moments in the final, India v Australia", bean.getDesc());
		// The view count is expected to be read from the feed's statistics element.
		assertEquals(15230, bean.getViewCount());
		assertEquals("Dravid fifty at Lords", ((YouTubeSearchBean) aResult.get(2)).getTitle());

		// A keyword with no match leaves just the placeholder.
		assertEquals(1, new YoutubeSearchDownloadThreadMain("no such keyword").populateResultURL().size());
		// an entry with no description nor statistics is kept
		ArrayList aSunset = new YoutubeSearchDownloadThreadMain("sunset").populateResultURL();
		// The sunset video has no description and no view count, so the server's entry carries
		// neither element, yet the video must still be listed.
		assertEquals(2, aSunset.size());
		assertEquals("Sunset over the bay", ((YouTubeSearchBean) aSunset.get(1)).getTitle());
	}

	@Test
	public void secondSearchEmptiesTheRowsItDoesNotFill() throws Exception {
		JPanel panel = new YoutubeSearchDownloadPanel().getMainPanel();
		ArrayList<JTextField> fields = new ArrayList<>();
		ArrayList<JCheckBox> downloadBoxes = new ArrayList<>();
		// Only direct children of the panel are collected, in the order they were added.
		for (Component component : panel.getComponents()) {
			if (component instanceof JTextField) {
				fields.add((JTextField) component);
			} else if (component instanceof JCheckBox) {
				downloadBoxes.add((JCheckBox) component);
			}
		}
		JButton search = VideoCatcherProTest.find(panel, JButton.class, "Search");
		// fields: folder, keyword, then title, description and view count of each row
		fields.get(1).setText("cricket");
		SwingUtilities.invokeAndWait(search::doClick);
		// Fields 0 and 1 are folder and keyword, then three per row: row 1 uses 2 to 4 and row 2
		// uses 5 to 7, so index 5 is the title of the second result.
		assertEquals("Dravid fifty at Lords", fields.get(5).getText());
		downloadBoxes.get(1).setSelected(true);
		fields.get(1).setText("cat");
		SwingUtilities.invokeAndWait(search::doClick);
		assertEquals("Cat plays the piano", fields.get(2).getText());
		// The three fields are joined, so text left in any of them fails the assert.
		assertEquals("", fields.get(5).getText() + fields.get(6).getText() + fields.get(7).getText());
		// The box ticked before the second search must end both disabled and unticked.
		assertFalse(downloadBoxes.get(1).isEnabled() || downloadBoxes.get(1).isSelected());
	}

	@Test
	public void searchResultsAreDownloadedBehindPurchase() throws Exception {
		YoutubeDownloadThreadMain.nTotalCount = 0;
		YoutubeSearchDownloadThreadMain download = new YoutubeSearchDownloadThreadMain(folder.getRoot().getPath(), "http://www.youtube.com/watch?v=guitarlesson,");
		// One URL in the comma-terminated list gives one result.
		assertEquals(1, download.getSearchResultCount());
		// run is called on the test thread, but the download itself is counted by
		// YoutubeDownloadThreadMain, so its counter is still polled.
		download.run();
		StandInSite.waitFor(YoutubeDownloadThreadMain::getCount, 1);
		assertArrayEquals(siteVideo("guitarlesson"), Files.readAllBytes(new File(folder.getRoot(), "guitarlesson.flv").toPath()));
	}

	@Test
	public void signInChecksThePassword() {
		// The server checks the password against its user list and answers a wrong one with 403.
		assertTrue(new LoginCheck().isValidUser("alice", "wonderland"));
		assertFalse(new LoginCheck().isValidUser("alice", "wrong"));
	}

	@Test
	public void uploadedVideosAreCountedAndFoundUnlessPrivate() throws Exception {
		// The upload sends the bytes of catpiano.flv.
		File video = folder.newFile("holiday.flv");
		Files.write(video.toPath(), siteVideo("catpiano"));
		ArrayList aBeans = new ArrayList();
		for (String sTitle : new String[] { "Seaside holiday", "Secret diary" }) {
			YoutubeUploadBean bean = new YoutubeUploadBean();
			bean.setSUserName("bob");
			bean.setSPassWord("builder");
			bean.setSLocalFilePath(video.getPath());
			bean.setSTitle(sTitle);
			bean.setSDesc("Waves at dawn");
			bean.setSKeywords("beach");
			bean.setSCategory("Comedy");
			// Only the title starting with "Secret" is uploaded as private.
			bean.setPrivate(sTitle.startsWith("Secret"));
			aBeans.add(bean);
		}
		YoutubeUploadThreadMain.nTotalCount = 0;
		new YoutubeUploadThreadMain(aBeans).start();
		StandInSite.waitFor(YoutubeUploadThreadMain::getCount, 2);
		assertEquals(2, YoutubeUploadThreadMain.getCount());

		// "seaside" matches only the first title, giving the placeholder and one video; the
		// private upload is left out of search, so "secret" below gives the placeholder alone.
		ArrayList aResult = new YoutubeSearchDownloadThreadMain("seaside").populateResultURL();
		assertEquals(2, aResult.size());
		assertEquals("Waves at dawn", ((YouTubeSearchBean) aResult.get(1)).getDesc());
		// The category is read from the feed through the GData client, since the result bean holds
		// no category.
		VideoEntry entry = new YouTubeService("test").getFeed(new URL("http://gdata.youtube.com/feeds/api/videos?vq=seaside"), VideoFeed.class).getEntries().get(0);
		assertEquals("Comedy", entry.getMediaGroup().getCategories().get(0).getContent());
		assertEquals(1, new YoutubeSearchDownloadThreadMain("secret").populateResultURL().size());
	}

	@Test
	public void playAndFavListsAreCountedAndDownloaded() throws Exception {
		YouTubePlayFavListDownload lists = new YouTubePlayFavListDownload("alice", "wonderland");
		assertEquals(3, lists.getVideoListCount(true, true));
		String sURLList = lists.getVideoURLList();
		// The list keeps the server's order and ends in a comma.
		assertEquals("http://www.youtube.com/watch?v=sachin100,http://www.youtube.com/watch?v=dravid50,"
				+ "http://www.youtube.com/watch?v=catpiano,", sURLList);

		YoutubeDownloadThreadMain.nTotalCount = 0;
		// With "flv," the files are saved as downloaded, so they can be compared byte for byte.
		new YouTubeFavPlayListThreadMain(sURLList, folder.getRoot().getPath(), "flv,").start();
		StandInSite.waitFor(YoutubeDownloadThreadMain::getCount, 3);
		for (String sId : new String[] { "sachin100", "dravid50", "catpiano" }) {
			assertArrayEquals(siteVideo(sId), Files.readAllBytes(new File(folder.getRoot(), sId + ".flv").toPath()));
		}
	}

	@Test
	public void bulkDownloadSavesEachURLAndCountsOneWithNoVideo() throws Exception {
		InteractiveForm form = new InteractiveForm("YouTube URL");
		TableModel model = form.getTableModel();
		model.setValueAt("http://www.youtube.com/watch?v=sachin100", 0, 0);
		// The second URL uses another youtube.com host; the direct URL is built on the watch
		// page's host, and the server accepts any host ending in youtube.com.
		model.setValueAt("http://uk.youtube.com/watch?v=guitarlesson", 1, 0);
		YoutubeDownloadThreadMain.nTotalCount = 0;
		new YoutubeDownloadThreadMain(form.getYoutubeTable(), folder.getRoot().getPath(), "flv,").start();
		StandInSite.waitFor(YoutubeDownloadThreadMain::getCount, 2);
		assertArrayEquals(siteVideo("sachin100"), Files.readAllBytes(new File(folder.getRoot(), "sachin100.flv").toPath()));
		assertArrayEquals(siteVideo("guitarlesson"), Files.readAllBytes(new File(folder.getRoot(), "guitarlesson.flv").toPath()));

		((InteractiveTableModel) model).clearAllRow();
		// The server answers a watch page for an unknown id with 404, so nothing is saved, yet the
		// job must still be counted.
		model.setValueAt("http://www.youtube.com/watch?v=removed", 0, 0);
		YoutubeDownloadThreadMain.nTotalCount = 0;
		new YoutubeDownloadThreadMain(form.getYoutubeTable(), folder.getRoot().getPath(), "flv,").start();
		StandInSite.waitFor(YoutubeDownloadThreadMain::getCount, 1);
		assertEquals(1, YoutubeDownloadThreadMain.getCount());
		// Only the two earlier .flv files are in the folder.
		assertEquals(2, folder.getRoot().list().length);
	}

	@Test
	public void metaCafeDownloadSavesOwnAndYouTubePoweredVideos() throws Exception {
		InteractiveForm form = new InteractiveForm("MetaCafe URL");
		// The file is expected to be named after the last part of the page URL,
		// dravid_fifty_at_lords.flv.
		form.getTableModel().setValueAt("http://www.metacafe.com/watch/dravid50/dravid_fifty_at_lords/", 0, 0);
		// For an item starting with "yt-" the server returns a page marked Powered by YouTube, so
		// this one is fetched from YouTube.
		form.getTableModel().setValueAt("http://www.metacafe.com/watch/yt-catpiano/cat_plays_the_piano", 1, 0);
		// MetaCafe jobs have their own counter.
		MetaCafeDownloadThreadMain.nTotalCount = 0;
		new MetaCafeDownloadThreadMain(form.getYoutubeTable(), folder.getRoot().getPath(), "flv,").start();
		StandInSite.waitFor(MetaCafeDownloadThreadMain::getCount, 2);
		assertArrayEquals(siteVideo("dravid50"), Files.readAllBytes(new File(folder.getRoot(), "dravid_fifty_at_lords.flv").toPath()));
		assertArrayEquals(siteVideo("catpiano"), Files.readAllBytes(new File(folder.getRoot(), "cat_plays_the_piano.flv").toPath()));
		// a file the site does not serve is no download
		assertNull(new MetaCafeDownloader("http://www.metacafe.com/watch/gone/gone_video/", folder.getRoot().getPath(), "flv,")
				.downloadFile("http://akvideos.metacafe.com/ItemFiles/%5BFrom%20www.metacafe.com%5D%20gone.flv"));
	}
}
