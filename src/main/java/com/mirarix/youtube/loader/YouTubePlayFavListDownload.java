/*
 * Fetches a user's YouTube GData playlist and favourites feeds and appends each video's page URL
 * to sVideoURLList, each followed by a comma. It returns how many URLs the string holds.
 * getVideoURLList then hands the string to consumers that split on commas. Repeat calls append to
 * the existing list rather than replacing it, so earlier URLs are counted again.
 */
package com.mirarix.youtube.loader;

import com.google.gdata.client.youtube.YouTubeService;
import com.google.gdata.data.extensions.FeedLink;
import com.google.gdata.data.media.mediarss.MediaGroup;
import com.google.gdata.data.media.mediarss.MediaPlayer;
import com.google.gdata.data.youtube.PlaylistEntry;
import com.google.gdata.data.youtube.PlaylistFeed;
import com.google.gdata.data.youtube.PlaylistLinkEntry;
import com.google.gdata.data.youtube.PlaylistLinkFeed;
import com.google.gdata.data.youtube.VideoEntry;
import com.google.gdata.data.youtube.VideoFeed;

import java.net.URL;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

public class YouTubePlayFavListDownload {
	
	String sUserName;
	String sPassword;
	int nTotalNumberOfVideos = 0;
	String sVideoURLList = "";
	StringTokenizer str = null; 

	public YouTubePlayFavListDownload(String sUserName,String sPassword){
		this.sUserName = sUserName;
		this.sPassword = sPassword;
	}
	public String getVideoURLList(){
		return sVideoURLList;
	}
	public int getVideoListCount(boolean isPlayListSelected,boolean isFavListSelected){
			// The user name is joined into the feed paths as given, with no encoding.
			String sPlayListURL = "http://gdata.youtube.com/feeds/api/users/"+sUserName+"/playlists";
			String sFavListURL = "http://gdata.youtube.com/feeds/api/users/"+sUserName+"/favorites";
		try {
		
		      YouTubeService service = new YouTubeService("YOUR_CLIENT_ID","YOUR_DEVELOPER_KEY");
		      // Credentials are set before any getFeed call, so every feed request below is
		      // authenticated; a login failure jumps straight to the catch.
		      service.setUserCredentials(sUserName, sPassword);
			  if(isPlayListSelected){
			      // Playlists take two levels: this feed lists the playlists, and each one's
			      // FeedLink is fetched for its videos.
			      PlaylistLinkFeed playlistLinkFeed = service.getFeed(new URL(sPlayListURL),PlaylistLinkFeed.class);
				  List  aplayList = playlistLinkFeed.getEntries();
				  Iterator itr = aplayList.iterator();
			      while(itr.hasNext()){
					  PlaylistLinkEntry linkEntry  = (PlaylistLinkEntry) itr.next();
					  FeedLink feedLink = linkEntry.getFeedLink();
					  PlaylistFeed playlistFeed = service.getFeed(new URL(feedLink.getHref()), PlaylistFeed.class);
					  List finalList = playlistFeed.getEntries();
				      Iterator it1 = finalList.iterator();
					  while(it1.hasNext()){
						  PlaylistEntry pentr = (PlaylistEntry)it1.next();
						  // A trailing comma follows every URL; for two videos the string becomes
						  // "u1,u2,".
						  sVideoURLList += pentr.getHtmlLink().getHref()+",";
						  System.out.println("\tPlaylist URL: "+ pentr.getHtmlLink().getHref());
					  }
						  
				   }
			  }
			  if(isFavListSelected){
					  VideoFeed videoFeed = service.getFeed(new URL(sFavListURL), VideoFeed.class);
					  List videoEntries = videoFeed.getEntries();
					  Iterator itr = videoEntries.iterator();
					  while(itr.hasNext()){
					    VideoEntry linkEntry = (VideoEntry) itr.next();
					    MediaGroup mediaGroup = linkEntry.getMediaGroup();
					    // Favourites without a media group add nothing to the list.
					    if(mediaGroup != null){
					     MediaPlayer mediaPlayer = mediaGroup.getPlayer();
					     sVideoURLList += mediaPlayer.getUrl()+",";
					     System.out.println("Fav List Url:"+ mediaPlayer.getUrl());
					    }  
					   }

					
			 	 }
			}

		 catch (Exception  e) {
			// Any failure stops collection, but URLs already gathered stay and are still counted
			// below.
			e.printStackTrace();
		}
		// The trailing empty token is ignored, so "u1,u2," counts as 2 and an empty list counts as
		// 0.
		str = new StringTokenizer(sVideoURLList,",");
		return str.countTokens();
	
	
   }
}
