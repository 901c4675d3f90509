/*
 * Tests the conversion jobs end to end: each test builds its input in a JUnit temporary folder,
 * either a tone made by ffmpeg or .flv files copied from stubs/site, runs a converter on the test
 * thread through run() or convertFile(), and then checks the expected output files. Each converter
 * test converts a second time into the same destination, where the 60-second timeout turns a job
 * that stops to wait for an answer into a failure. The download test instead starts the local
 * server through StandInSite and polls the static counter of YoutubeDownloadThreadMain.
 */
package com.mirarix.youtube.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.swing.table.TableModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The conversion jobs, run through stubs/VideoConverter.exe and ffmpeg.
 */
public class ConverterJobsTest {

	/**
	 * TemporaryFolder gives every test a fresh folder and deletes it afterwards, so the second
	 * conversions here only meet files written by the same test.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Runs an external tool with stderr merged into stdout and returns what it printed.
	 */
	static String run(String... command) throws Exception {
		Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
		// The output is read to its end before waitFor, so a tool that prints a lot cannot stall
		// on a full pipe; the text then serves as the failure message when the exit code is not 0.
		String sOutput = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		assertEquals(sOutput, 0, process.waitFor());
		return sOutput;
	}

	/**
	 * Only a non-zero length is checked, not the content; File.length gives 0 for a missing file
	 * as well, so a file that was never written fails here too.
	 */
	static void assertConverted(File file) {
		assertTrue(file + " written", file.length() > 0);
	}

	@Test(timeout = 60000)
	public void ringToneConverterConvertsEachMp3InTheFolder() throws Exception {
		File source = folder.newFolder("music");
		File dest = folder.newFolder("ringtones");
		// Makes a one-second 440 Hz sine tone with the lavfi input; "-v error" keeps ffmpeg quiet
		// unless it fails.
		run("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "sine=frequency=440", "-t", "1", new File(source, "tune.mp3").getPath());
		// Format lists end in a comma, as in "flv," elsewhere: here an mp3 and a wav are expected
		// for each mp3 in the folder.
		RingToneConverter converter = new RingToneConverter(source.getPath(), "mp3,wav,", dest.getPath(), false, false);
		converter.run();
		assertEquals("Yes", converter.getConvertStatus());
		assertConverted(new File(dest, "tune.mp3"));
		assertConverted(new File(dest, "tune.wav"));
		// converting again into the same folder does not wait for an answer
		new RingToneConverter(source.getPath(), "mp3,", dest.getPath(), false, false).run();
		assertConverted(new File(dest, "tune.mp3"));
	}

	@Test(timeout = 60000)
	public void searchFileConverterConvertsEachFlvUnderTheFolder() throws Exception {
		// newFolder with two names makes videos/cricket; catpiano is copied one level up into
		// videos, and the job is given videos, so the files found cover both the folder itself and
		// a subfolder.
		File source = folder.newFolder("videos", "cricket");
		File dest = folder.newFolder("converted");
		Files.copy(new File("stubs/site/sachin100.flv").toPath(), new File(source, "sachin100.flv").toPath());
		Files.copy(new File("stubs/site/catpiano.flv").toPath(), new File(source.getParentFile(), "catpiano.flv").toPath());
		new SearchFileConverter(source.getParent(), "mp3,avi,", dest.getPath(), false, false).run();
		for (String sName : new String[] { "sachin100", "catpiano" }) {
			assertConverted(new File(dest, sName + ".mp3"));
			assertConverted(new File(dest, sName + ".avi"));
		}
		// converting again into the same folder does not wait for an answer
		new SearchFileConverter(source.getPath(), "mp3,", dest.getPath(), false, false).run();
		assertConverted(new File(dest, "sachin100.mp3"));
	}

	@Test
	public void downloadedVideoIsConvertedBesideIt() throws Exception {
		StandInSite.start();
		InteractiveForm form = new InteractiveForm("YouTube URL");
		TableModel model = form.getTableModel();
		// Filling row 0 makes the model add an empty row, so the table the download thread reads
		// holds one URL and a blank.
		model.setValueAt("http://www.youtube.com/watch?v=dravid50", 0, 0);
		// The counter is static and shared with the other download tests, so it is reset before
		// this job starts.
		YoutubeDownloadThreadMain.nTotalCount = 0;
		// With "flv,mp3," the download is also handed to a FileConverter writing into the same
		// folder, which is why an mp3 is expected beside the flv.
		new YoutubeDownloadThreadMain(form.getYoutubeTable(), folder.getRoot().getPath(), "flv,mp3,").start();
		// waitFor gives up after 30 seconds without failing; the file checks below then fail
		// instead.
		StandInSite.waitFor(YoutubeDownloadThreadMain::getCount, 1);
		assertConverted(new File(folder.getRoot(), "dravid50.flv"));
		assertConverted(new File(folder.getRoot(), "dravid50.mp3"));
	}

	@Test(timeout = 60000)
	public void dvdConversionFollowsThePalChoice() throws Exception {
		File dest = folder.newFolder("dvd");
		String sSource = new File("stubs/site/guitarlesson.flv").getAbsolutePath();
		// The test name and the 576-line check below expect the last argument, true, to choose
		// PAL.
		FileConverter converter = new FileConverter(sSource, "mpg,", dest.getPath(), false, true);
		converter.convertFile();
		assertEquals("Yes", converter.getConvertStatus());
		File mpg = new File(dest, "guitarlesson.mpg");
		assertConverted(mpg);
		// ffprobe prints only the height of the video stream; nw=1:nk=1 drops the section wrapper
		// and the key name.
		String sHeight = run("ffprobe", "-v", "error", "-select_streams", "v", "-show_entries", "stream=height", "-of", "default=nw=1:nk=1", mpg.getPath());
		assertEquals("576", sHeight.trim());
		// converting again into the same folder does not wait for an answer, and tells it wrote nothing
		FileConverter again = new FileConverter(sSource, "mpg,", dest.getPath(), false, true);
		again.convertFile();
		// A repeated conversion must report "No" because it wrote nothing.
		assertEquals("No", again.getConvertStatus());
	}
}
