/*
 * Thread that splits a comma-separated URL list and starts one YouTubeDownload thread per URL.
 * Each gets the destination folder with a trailing separator and the selected format list. run
 * resets the shared static nTotalCount and returns without waiting for those threads.
 */
package com.mirarix.youtube.loader;

import java.io.File;
import java.util.StringTokenizer;

public class YouTubeFavPlayListThreadMain extends Thread {
	public static int nTotalCount = 0;
	String sVideoList;
	String sDestFolder;
	String sSelectedFileList;   

	public YouTubeFavPlayListThreadMain(String sVideoList,String sDestFolder,String sSelectedFileList){
			this.sVideoList = sVideoList;
			this.sDestFolder = sDestFolder;
			this.sSelectedFileList = sSelectedFileList;
	}
	
	public static int getCount(){
		return nTotalCount;
	}
	public void run(){
		  nTotalCount = 0;
		  // StringTokenizer skips empty tokens, so a trailing comma or doubled comma creates no
		  // download.
		  StringTokenizer str = new StringTokenizer(sVideoList,",");
		  while(str.hasMoreTokens()){
				String sTempURL = str.nextToken();
				System.out.println("YoutTube URL:"+sTempURL);
				YouTubeDownload youDown = new YouTubeDownload(sTempURL,sDestFolder+File.separator, sSelectedFileList);
				youDown.start();
		  }
        
       
	 }
}
