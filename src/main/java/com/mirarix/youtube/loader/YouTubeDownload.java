package com.mirarix.youtube.loader;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * This class downloads one YouTube video as flv, and converts it to the selected formats
 */
public class YouTubeDownload extends Thread {
	String sYouTubeURL = null;

	String sDestPath = null;

	String sSelectedFileList = null;

	String sVideoId = null;

	FileConverter convert = null;

	/**
	 * @param sYouTubeURL : Watch page URL of the video
	 * @param sDestPath : Destination folder to save the file
	 * @param sSelectedFileList : List of file formats selected for conversion
	 */
	public YouTubeDownload(String sYouTubeURL, String sDestPath, String sSelectedFileList) {
		this.sYouTubeURL = sYouTubeURL;
		this.sDestPath = sDestPath;
		this.sSelectedFileList = sSelectedFileList;
	}

	@Override
	public void run() {
		String sTempPath = null;
		String sTempDirectURL = getDirectURL();
		if(sTempDirectURL != null) {
			sTempPath = downloadFile(sTempDirectURL);
		}
		System.out.println("Download completed for url:" + sYouTubeURL);
		// The comparison is to "flv," with its comma, so flv alone keeps the downloaded file
		// unconverted, and "dummy" skips conversion too. A failed fetch leaves sTempPath null and
		// also skips it.
		if(sTempPath != null && !sSelectedFileList.equalsIgnoreCase("dummy") && !sSelectedFileList.equalsIgnoreCase("flv,")) {
			//download and convert
			convert = new FileConverter(sTempPath, sSelectedFileList, sDestPath, true, false);
			convert.convertFile();
		}
		//downloaded, converted or failed: the panel waits for every URL to be counted
		synchronized(YoutubeDownloadThreadMain.class) {
			// The ++ reads and then writes, so two threads finishing together could be counted
			// once without the lock.
			YoutubeDownloadThreadMain.nTotalCount++;
		}
		System.out.println("YoutubeDownloadThreadMain nTotalCount:" + YoutubeDownloadThreadMain.nTotalCount);
	}

	/**
	 * Reads the video id and token from the watch page
	 * @return the direct URL of the flv file, or null
	 */
	public String getDirectURL() {
		String sContents = getContents();
		if(sContents == null) {
			return null;
		}
		// Kept in a field because downloadFile names the file after it. For example, "video_id":
		// "sachin100" on the page gives sachin100.flv.
		sVideoId = getArgument(sContents, "\"video_id\": \"");
		String sToken = getArgument(sContents, "\"t\": \"");
		if(sVideoId == null || sToken == null) {
			return null;
		}
		try {
			// Keeps the watch page's host, so uk.youtube.com stays uk.youtube.com. The token must
			// be the one read from this page, paired with this video id.
			return "http://" + new URL(sYouTubeURL).getHost() + "/get_video?video_id=" + sVideoId + "&t=" + sToken;
		} catch (IOException ioe) {
			return null;
		}
	}

	private String getArgument(String sContents, String sName) {
		int nStart = sContents.indexOf(sName);
		if(nStart == -1) {
			return null;
		}
		// Cuts off the text before the value. A value with no closing quote gives null.
		sContents = sContents.substring(nStart + sName.length());
		int nEnd = sContents.indexOf("\"");
		return nEnd == -1 ? null : sContents.substring(0, nEnd);
	}

	private String getContents() {
		StringBuffer sContents = new StringBuffer();
		String line = null;
		try {
			URLConnection connection = new URL(sYouTubeURL).openConnection();
			connection.setRequestProperty("User-Agent", "");
			try (BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream()))) {
				while ((line = in.readLine()) != null) {
					// Lines are joined without newlines. The markers are searched in one line, so
					// this does no harm.
					sContents.append(line);
				}
			}
			return sContents.toString();
		} catch (Exception e) {
			System.out.println("Exception caught in getContents()." + "Failed to download youtube video with the message:" + e.getMessage());
		}
		return null;
	}

	private String downloadFile(String sUrl) {
		OutputStream out = null;
		InputStream in = null;
		// One file per video id in the destination folder, so downloading the same id again
		// overwrites it.
		String sTemp = new File(sDestPath, sVideoId + ".flv").getPath();
		try {
			in = new URL(sUrl).openConnection().getInputStream();
			out = new BufferedOutputStream(new FileOutputStream(sTemp));
			byte[] buffer = new byte[1024];
			int numRead;
			while ((numRead = in.read(buffer)) != -1) {
				out.write(buffer, 0, numRead);
			}
			// The finally block runs before this value reaches the caller, so the buffered output
			// is flushed and closed by then.
			return sTemp;
		} catch (Exception exception) {
			System.out.println("Exception caught in downloadFile()." + "Failed to download youtube video with the message:" + exception.getMessage());
		} finally {
			try {
				if (in != null) {
					in.close();
				}
				if (out != null) {
					out.close();
				}
			} catch (IOException ioe) {
			}
		}
		return null;
	}
}
