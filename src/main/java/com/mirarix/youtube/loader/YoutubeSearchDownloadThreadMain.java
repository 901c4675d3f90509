/*
 * Runs YouTube video searches and starts bulk downloads. The keyword constructor feeds
 * populateResultURL, which queries the YouTube GData video feed for up to 10 entries ordered by
 * relevance and returns search beans with an empty placeholder bean at index 0. The
 * folder-and-URL-list constructor is used by run. run starts one YouTubeDownload per
 * comma-separated URL after resetting the static nTotalCount, which getCount exposes for polling.
 */
package com.mirarix.youtube.loader;

import com.google.gdata.client.youtube.YouTubeQuery;
import com.google.gdata.client.youtube.YouTubeService;
import com.google.gdata.data.media.mediarss.MediaPlayer;
import com.google.gdata.data.youtube.VideoEntry;
import com.google.gdata.data.youtube.VideoFeed;
import com.google.gdata.data.youtube.YouTubeMediaGroup;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.StringTokenizer;

/**
 * <p>Title: YoutubeSearchDownloadThreadMain.java </p>
 * <p>Description: Main thread for Youtube search and download. </p>
 */
public class YoutubeSearchDownloadThreadMain extends Thread {
	String sDestFolder;
	String sFinalURLList;
	String sSearchKeyword;
	int nSearchResultCount = 0;
	/**
	 * Filled either from the tokens of the URL list passed to the constructor or by
	 * populateResultURL, which appends each result's player URL.
	 */
	ArrayList sResultURL = new ArrayList();
	public static int nTotalCount = 0;
    
	public YoutubeSearchDownloadThreadMain(String sDestFolder, String sFinalURLList) {
		this.sDestFolder = sDestFolder;
		this.sFinalURLList = sFinalURLList;
		// StringTokenizer skips empty tokens, so "a,,b" yields 2 URLs and nSearchResultCount is 2.
		sResultURL.addAll(Collections.list(new StringTokenizer(sFinalURLList, ",")));
		nSearchResultCount = sResultURL.size();
	}
	
	public YoutubeSearchDownloadThreadMain(String sSearchKeyword) {
		this.sSearchKeyword = sSearchKeyword;
	}
	
	public int getSearchResultCount(){
		return this.nSearchResultCount;
	}
	
	public static void main(String[] args){
		new YoutubeSearchDownloadThreadMain("test", "dravid");
	}
	/*
	 * Get the search result for the Youtube video(s)
	 */
	public ArrayList populateResultURL() {
		ArrayList aSearchResult = new ArrayList();
		YouTubeSearchBean dummyBean1 = new YouTubeSearchBean();
		// The placeholder keeps index 0 empty, so the first real result is at index 1 and i starts
		// there.
		aSearchResult.add(0, dummyBean1);
		
		int i = 1;
		try {
			YouTubeSearchBean searchBean = null;	
	       
	        YouTubeService myService = new YouTubeService("gdataSample-YouTube-1");  
	        YouTubeQuery query = new YouTubeQuery(new URL("http://gdata.youtube.com/feeds/api/videos"));  
	        query.setOrderBy(YouTubeQuery.OrderBy.RELEVANCE);  
	        query.setIncludeRacy(true); 
	        query.setVideoQuery(sSearchKeyword);
	        query.setMaxResults(10); 
	        VideoFeed videoFeed = myService.query(query, VideoFeed.class);   
	        
	        Iterator itr = videoFeed.getEntries().iterator();  
	        VideoEntry entry = null;
	        YouTubeMediaGroup mediaGroup = null;
	        MediaPlayer mediaPlayer =null;
	        
	        while (itr.hasNext()) {
	        	searchBean = new YouTubeSearchBean();	
	       
	        	entry = (VideoEntry) itr.next();
	        
	        	System.out.println("Title:"+entry.getTitle().getPlainText());
	          
	        	searchBean.setTitle(entry.getTitle().getPlainText());
	          
	        	if (entry.getStatistics() != null) {
	        		// The view count is a long narrowed to int, so counts beyond the int range
	        		// wrap around.
	        		searchBean.setViewCount((int)entry.getStatistics().getViewCount());
	        	}
	          
	        	mediaGroup = entry.getMediaGroup();

	    		if (mediaGroup != null && mediaGroup.getDescription() != null) {
	    			searchBean.setDesc(mediaGroup.getDescription().getPlainTextContent());
	    		}

	    		if (mediaGroup != null) {  
	        	  mediaPlayer = mediaGroup.getPlayer(); 
	        	  sResultURL.add(mediaPlayer.getUrl());
	        	  searchBean.setUrl(mediaPlayer.getUrl());
	        	  System.out.println("Youtube Search Result URL:"+mediaPlayer.getUrl());
	          }
	        	// Beans are added in feed order. An entry without a media group is still added,
	        	// with no URL.
	        	aSearchResult.add(i, searchBean);
	        	i++;
	        }
		}catch(Exception e){
			e.printStackTrace();
		}
		
		return aSearchResult;
	}
	
	
/*
 * To get the current status of the running thread when download is inprogress
 *
 */
	public static int getCount() {
    	return nTotalCount;
  	}
	
	/*
	 * Loop through the final search results URL and start a download for each URL.
	 */
	public void run() {
		// The shared counter is zeroed before the downloads start, so pollers of getCount start
		// from 0.
		nTotalCount = 0;
        StringTokenizer st = new StringTokenizer(sFinalURLList, ",");
        while(st.hasMoreTokens()) {
        
        	// Each token is passed as a URL, and the destination folder gets a trailing path
        	// separator.
        	YouTubeDownload youDown = new YouTubeDownload(st.nextToken(), sDestFolder+File.separator, "dummy");
        	youDown.start();
        }
	}

}
