package com.mirarix.youtube.loader;

import java.io.File;

import javax.swing.JTable;

/**
 * <p>Title: YoutubeDownloadThreadMain.java </p>
 * <p>Description: Main thread for Youtube bulk download. </p>
 */
public class YoutubeDownloadThreadMain extends Thread {
	JTable youtubeTabel;
	String sDestFolder;
	String sSelectedFileList;
	/**
	 * Static, so every instance and the panel's polling loop share one counter.
	 */
	public static int nTotalCount = 0;

	public YoutubeDownloadThreadMain(JTable youtubeTabel, String sDestFolder, String sSelectedFileList) {
		this.youtubeTabel = youtubeTabel;
		this.sDestFolder = sDestFolder;
		this.sSelectedFileList = sSelectedFileList;
	}

    /*
     * To get the current status of the running thread when download is inprogress
     */
	public static int getCount() {
    	return nTotalCount;
  	}
	
	@Override
	public void run() {
		// Each run starts the count from zero, dropping any value left by an earlier batch.
		nTotalCount = 0;
        // Skips the table's last row. Each URL gets its own download thread, and run returns
        // without waiting for them.
        for(int i=0; i<youtubeTabel.getRowCount()-1; i++){
        	System.out.println("YoutTube URL:"+youtubeTabel.getValueAt(i, 0));
        	YouTubeDownload youDown = new YouTubeDownload(youtubeTabel.getValueAt(i, 0).toString(), sDestFolder+File.separator, sSelectedFileList);
        	youDown.start();
        }
	}

}
