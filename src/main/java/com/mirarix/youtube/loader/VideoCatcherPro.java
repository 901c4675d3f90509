/*
 * Builds the program's one window: main fills a tabbed pane with the main panel of six panel
 * objects, puts it in a frame, then sizes and shows it.
 */
package com.mirarix.youtube.loader;

import javax.swing.JFrame;
import javax.swing.JTabbedPane;

/**
 * Start of Video Catcher Pro: one window with a tab for each panel.
 */
public class VideoCatcherPro {

	public static void main(String[] args) {
		JFrame frame = new JFrame("Video Catcher Pro");
		// Closing the window exits the whole program.
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		JTabbedPane tabbedPane = new JTabbedPane();
		// Tabs appear in the order of these calls, and only each panel's getMainPanel result is
		// kept.
		tabbedPane.addTab("YouTube Download", new YoutubeBulkDownloadPanel().getMainPanel());
		tabbedPane.addTab("YouTube Search", new YoutubeSearchDownloadPanel().getMainPanel());
		tabbedPane.addTab("Play/Fav List", new YouTubeFavPlayListDownloadPanel().getMainPanel());
		tabbedPane.addTab("YouTube Upload", new YoutubeBulkUploadPanel().getMainPanel());
		tabbedPane.addTab("MetaCafe Download", new MetaCafeBulkDownloadPanel().getMainPanel());
		tabbedPane.addTab("MP3 To RingTone", new Mp3ToRingToneConverterPanel().getMainPanel());
		frame.getContentPane().add(tabbedPane);
		frame.setSize(880, 720);
		// Shown last, after all tabs are added and the size is set.
		frame.setVisible(true);
	}
}
