/*
 * Resolves a video page to a direct media address and saves the media as an .flv file, which
 * FileConverter can then process. The constructor derives sTitle from the last path segment of the
 * page address, and that title names the saved file. getDirectDownloadURL fetches the page through
 * getContents. It then either hands a found id to YouTubeDownload or builds an address from an
 * encoded marker. downloadFile streams that address to disk, and run chains these steps on this
 * thread and bumps the shared MetaCafeDownloadThreadMain.nTotalCount under a lock on that class.
 */
package com.mirarix.youtube.loader;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

public class MetaCafeDownloader extends Thread {
	String sMetaCafeURL = null;

	String sDestPath = null;

	String sTitle = null;

	/**
	 * Comma-separated format list such as "FLV,MP3"; run treats the values "dummy" and "flv,"
	 * specially, comparing them ignoring case.
	 */
	String sSelectedFileList = null;

	FileConverter convert = null;

	/**
	 * getTitle runs last and also strips one trailing slash from sMetaCafeURL, so the stored page
	 * address can differ from the argument.
	 */
	public MetaCafeDownloader(String sMetaCafeURL, String sDestPath, String sSelectedFileList) {
		this.sMetaCafeURL = sMetaCafeURL;
		this.sDestPath = sDestPath;
		this.sSelectedFileList = sSelectedFileList;
		this.sTitle = getTitle();
	}

	/**
	 * Runs the fetch and the download on the calling thread without starting the thread, so no
	 * conversion happens and the shared counter is untouched.
	 */
	public static void main(String[] args) {
		MetaCafeDownloader cafe = new MetaCafeDownloader(
				"http://www.metacafe.com/watch/yt-kPWRVlCPBxU/sachin_hit_100_1st_final_ind_v_aus_at_sydney_tense_moments/",
				"C:\\Users\\sampleuser\\Desktop\\Test", "FLV,MP3"
				);
		String sDirURL = cafe.getDirectDownloadURL();
		cafe.downloadFile(sDirURL);
	}

	/**
	 * Adds one to nTotalCount when the download fails, when it succeeds with "flv," alone, or
	 * after FileConverter.convertFile returns. A successful download with the list "dummy" leaves
	 * the count unchanged.
	 */
	@Override
	public void run() {
		String sTempPath = null;
		String sTempDirectURL = getDirectDownloadURL();
		if(sTempDirectURL != null) {
			sTempPath = downloadFile(sTempDirectURL);
		}
		System.out.println("Download completed for url:");
		if(sTempPath == null) {
			synchronized(MetaCafeDownloadThreadMain.class) { MetaCafeDownloadThreadMain.nTotalCount++; }//failed to download from metacafe	
		} else if(!sSelectedFileList.equalsIgnoreCase("dummy")) {
			//download and convert
			if(!sSelectedFileList.equalsIgnoreCase("flv,")) {
				convert = new FileConverter(sTempPath, sSelectedFileList, sDestPath, true, false);
				convert.convertFile();
				synchronized(MetaCafeDownloadThreadMain.class) { MetaCafeDownloadThreadMain.nTotalCount++; }	//downloaded and converted			
			} else {
				synchronized(MetaCafeDownloadThreadMain.class) { MetaCafeDownloadThreadMain.nTotalCount++; }	//downloaded, flv only so no conversion
			}
		}
		System.out.println("MetaCafeDownloadThreadMain nTotalCount:" + MetaCafeDownloadThreadMain.nTotalCount);
	}

	/**
	 * Takes the last path segment: "a/watch/42/name/" loses its trailing slash and yields "name".
	 * Only a single trailing slash is removed.
	 */
	private String getTitle() {
		if(sMetaCafeURL.endsWith("/")) {
			sMetaCafeURL = sMetaCafeURL.substring(0, sMetaCafeURL.length() - 1);
		}
		return sMetaCafeURL.substring(sMetaCafeURL.lastIndexOf("/") + 1);
	}

	/**
	 * Copies sUrl into sDestPath/sTitle.flv in 1024-byte chunks and returns that path, or null on
	 * any failure. A null sUrl is sent to the same failure path by throwing.
	 */
	public String downloadFile(String sUrl) {
		OutputStream out = null;
		URLConnection conn = null;
		InputStream in = null;
		boolean isSucce = true;
		String sTemp = null;
		try {
			if(sUrl == null) {
				throw new Exception();
			}
			URL url = new URL(sUrl);
			sTemp = sDestPath + File.separator + sTitle + ".flv";
			out = new BufferedOutputStream(new FileOutputStream(sDestPath + File.separator + sTitle + ".flv"));
			conn = url.openConnection();
			in = conn.getInputStream();
			byte[] buffer = new byte[1024];
			int numRead;
			while ((numRead = in.read(buffer)) != -1) {
				out.write(buffer, 0, numRead);
			}
			return sTemp;
		} catch (Exception exception) {
			isSucce = false;
			exception.printStackTrace();
			System.out.println("Exception caught in downloadFile()." + "Failed to download youtube video with the message:" + exception.getMessage());
		} finally {
			try {
				if (in != null) {
				in.close();
			}
			if (out != null) {
				out.close();
			}
		}catch (IOException ioe) {
		} }
		return isSucce ? sTemp : null;
	}

	/**
	 * Reads the page into one string with line breaks dropped. Returns an id, an embed fragment,
	 * or null when no marker matches or any exception occurs. The User-Agent header is sent empty.
	 */
	private String getContents() {
		StringBuffer sContents = new StringBuffer();
		String line = null;
		String sReturnString = null;
		try {
			URL url = new URL(sMetaCafeURL);
			URLConnection connection = url.openConnection();
			connection.setRequestProperty("User-Agent", "");
			InputStream in = connection.getInputStream();
			BufferedReader in1 = new BufferedReader(new InputStreamReader(in));
			while ((line = in1.readLine()) != null) {
				sContents.append(line);
			}
			in1.close();
			String wholeStr = sContents.toString();
			// Skips "fplayer/yt" plus the one character after it and keeps the text up to the next
			// slash: "…fplayer/yt-abc12/x" gives "abc12". Without that marker it returns null,
			// without trying the embed branch.
			if(wholeStr.indexOf("Powered by YouTube") >= 0){
				if(wholeStr.indexOf("fplayer/yt") >= 0){
					int nStart = wholeStr.indexOf("fplayer/yt");
					wholeStr = wholeStr.substring(nStart + 11);
					int nEnd = wholeStr.indexOf("/");
					sReturnString = wholeStr.substring(0, nEnd);
				}
				return sReturnString;
			}
			// Returns everything from the start of the embed tag up to, but not including, the
			// first closing embed tag.
			if(wholeStr.indexOf("<embed quality=\"high\" name=\"fpObj\"") >= 0) {
				int nStart = wholeStr.indexOf("<embed quality=\"high\" name=\"fpObj\"");
				int nEnd = wholeStr.indexOf("</embed>");
				sReturnString = wholeStr.substring(nStart, nEnd);
			}
			return sReturnString;
		} catch (MalformedURLException mue) {
			System.out.println("MalformedURLException caught in getContents()." + "Failed to download youtube video with the message:" + mue.getMessage());
		} catch (IOException ioe) {
			System.out.println("IOException caught in getContents()." + "Failed to download youtube video with the message:" + ioe.getMessage());
		} catch (Exception e) {
			System.out.println("Exception caught in getContents()." + "Failed to download youtube video with the message:" + e.getMessage());
		}
		return sReturnString;
	}

	/**
	 * Text without the encoded marker is treated as an id and resolved through
	 * YouTubeDownload.getDirectURL. Otherwise the text between the 11-character marker and
	 * "&gdaKey" is appended to a fixed prefix. Returns null when the page yields nothing or
	 * "&gdaKey" is absent.
	 */
	private String getDirectDownloadURL() {
		String sDirect = null;
		String sYouTubeURL = null;
		String sWholeContent = getContents();
		if(sWholeContent == null) {
			return null;
		}
		if(sWholeContent.indexOf("com%255D%25") == -1){
			sYouTubeURL = "http://uk.youtube.com/watch?v=" + sWholeContent;
			YouTubeDownload you = new YouTubeDownload(sYouTubeURL,"","");
			return you.getDirectURL();
		} else {
			int nStart = sWholeContent.indexOf("com%255D%25");
			int nEnd =  -1;
			String sStart = "http://akvideos.metacafe.com/ItemFiles/%5BFrom%20www.metacafe.com%5D%";
			String sEnd = null;
			if(nStart >= 0) {
				sWholeContent = sWholeContent.substring(nStart);
				nEnd = sWholeContent.indexOf("&gdaKey");
				if(nEnd >= 0) {
					sEnd = sWholeContent.substring(11, nEnd);
					sDirect = sStart + sEnd;
				}
			}
			return sDirect;
		}
	}
}
