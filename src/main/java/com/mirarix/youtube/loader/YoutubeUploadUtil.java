/*
 * Uploads one local video file to YouTube on its own thread, using the credentials, title,
 * keywords, description, category and privacy flag held in the bean. The run method signs in,
 * picks a MIME type from the file name's ending, builds a video entry with a media group and file
 * source, and posts it to the default user's upload feed. The entry that comes back is checked for
 * a draft state, and its processing, rejection or failure reason is printed. Whether the upload
 * succeeds or throws, the shared counter in YoutubeUploadThreadMain is raised once under that
 * class's lock.
 */
package com.mirarix.youtube.loader;

import com.google.gdata.client.youtube.YouTubeService;
import com.google.gdata.data.media.MediaFileSource;
import com.google.gdata.data.media.mediarss.MediaCategory;
import com.google.gdata.data.media.mediarss.MediaDescription;
import com.google.gdata.data.media.mediarss.MediaKeywords;
import com.google.gdata.data.media.mediarss.MediaTitle;
import com.google.gdata.data.youtube.VideoEntry;
import com.google.gdata.data.youtube.YouTubeMediaGroup;
import com.google.gdata.data.youtube.YtPublicationState;
import com.google.gdata.data.youtube.YtStatistics;

import java.io.File;
import java.net.URL;

public class YoutubeUploadUtil extends Thread {

	/**
	 * Set once by the constructor and only read by run; every value sent to the service comes from
	 * it.
	 */
	YoutubeUploadBean bean = null;
	
	
	//Constructor
	public YoutubeUploadUtil(YoutubeUploadBean bean){
		this.bean = bean;
	}
		
	
	
	
//	run Method
	public void run() {

		try {
		    YouTubeService service = new YouTubeService(
		            "YOUR_CLIENT_ID", "YOUR_DEVELOPER_KEY");
		// Signs in with the bean's user name and password before any entry is built; a failed
		// login throws into the catch block, so no upload is attempted.
		service.setUserCredentials(bean.getSUserName(), bean.getSPassWord());
		VideoEntry newEntry = new VideoEntry();
		newEntry.setLocation("Mountain View, CA");
		
		YouTubeMediaGroup mg = newEntry.getOrCreateMediaGroup();
		// Quicktime is the type kept when no listed ending matches, e.g. a path ending in ".mov".
		String sVideoType = "video/quicktime";
		// Determine Media Type
		if (sVideoType != null) {


			// Matching is by case-sensitive suffix only, so "clip.MP4" keeps the default type.
			if(bean.getSLocalFilePath().endsWith("mp4")){
				sVideoType = "video/mp4";
			}else if(bean.getSLocalFilePath().endsWith("3gp")){
				sVideoType = "video/3gpp";
			}else if(bean.getSLocalFilePath().endsWith("avi")){
				sVideoType = "video/avi";
			}else if(bean.getSLocalFilePath().endsWith("mpeg")){
				sVideoType =  "video/mpeg";
			}else if(bean.getSLocalFilePath().endsWith("wmv")){
				sVideoType = "video/x-ms-wmv";
			}else if(bean.getSLocalFilePath().endsWith("wmv")){
				sVideoType = "video/x-ms-wmv";
			}else if(bean.getSLocalFilePath().endsWith("asf")){
				sVideoType = "video/x-ms-asf";
			}
		} // End:if ()
		// Set required YouTube attributes. YouTube uses these attributes to
		// categorize the video.
		MediaCategory category = new MediaCategory(
		        "http://gdata.youtube.com/schemas/2007/categories.cat", bean.getSCategory());
		mg.addCategory(category);

		MediaCategory developerTagCategory = new MediaCategory(
		        "http://gdata.youtube.com/schemas/2007/developertags.cat", "xyzzy");
		mg.addCategory(developerTagCategory);
		mg.setPrivate(bean.isPrivate());

		mg.setTitle(new MediaTitle());
		mg.getTitle().setPlainTextContent(bean.getSTitle());
		mg.setKeywords(new MediaKeywords());
		// The whole keyword string from the bean is added as one single keyword.
		mg.getKeywords().addKeyword(bean.getSKeywords());
		mg.setDescription(new MediaDescription());
		mg.getDescription().setPlainTextContent(bean.getSDesc());

		// Set local media source.
		MediaFileSource ms = new MediaFileSource(new File(
		        bean.getSLocalFilePath()), sVideoType);
		newEntry.setMediaSource(ms);

		// Upload the video to YouTube.
		String uploadUrl = "https://uploads.gdata.youtube.com/feeds/api/users/default/uploads";

		System.out.println("Started for:"+bean.getSTitle());
		YtStatistics statsExt = new YtStatistics();

		// Set the view count to 100,000.
		statsExt.setViewCount(100000L);
		newEntry.setStatistics(statsExt);

		// The returned entry carries the server's view of the video, which is what the draft and
		// state checks below read.
		VideoEntry updatedEntry = service.insert(new URL(uploadUrl),
		        newEntry);

		// If the video is not live yet, report its processing status.
		if (updatedEntry.isDraft()) {
		    System.out.println("Video is not live");

		    YtPublicationState pubState = updatedEntry.getPublicationState();
		    if (pubState.getState() == YtPublicationState.State.PROCESSING) {
		        System.out.println("Video is still being processed.");
		    } else if (pubState.getState() == YtPublicationState.State.REJECTED) {
		        System.out.print("Video has been rejected because: ");
		        System.out.println(pubState.getDescription());
		        System.out.print("For help visit: ");
		        System.out.println(pubState.getHelpUrl());
		    } else if (pubState.getState() == YtPublicationState.State.FAILED) {
		        System.out.print("Video failed uploading because: ");
		        System.out.println(pubState.getDescription());
		        System.out.print("For help visit: ");
		        System.out.println(pubState.getHelpUrl());
		    }
		}
		
		// Taken under the class lock because every upload thread shares this static field.
		synchronized(YoutubeUploadThreadMain.class) { YoutubeUploadThreadMain.nTotalCount++; }
		}catch(Exception e){
			// A failed upload is counted too, so the total matches the number of started threads
			// once all of them have ended.
			synchronized(YoutubeUploadThreadMain.class) { YoutubeUploadThreadMain.nTotalCount++; }
			e.printStackTrace();
			
		}

	}

}
