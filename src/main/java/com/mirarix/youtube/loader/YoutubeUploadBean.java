/*
 * Holds the data for one video upload: account name and password, local file path, title,
 * description, keywords, category and a privacy flag. These are exposed through plain getters and
 * setters with no checks. Category defaults to "Autos" and the privacy flag to false; every other
 * field stays null until set.
 */
package com.mirarix.youtube.loader;

/**
 * <p>Title: YoutubeUploadBean.java </p>
 * <p>Description: Bean file for youTube video uploading. </p>
 */
public class YoutubeUploadBean {
	
	    String sUserName = null;
		String sPassWord = null;
		String sLocalFilePath = null;
		String sTitle = null;
		String sDesc = null;
		String sKeywords = null;
		String sCategory = "Autos";
	    boolean isPrivate = false;
	    
		/**
		 * The isPrivate/setPrivate pair follows the boolean JavaBeans pattern, so introspection
		 * sees a property named "private".
		 */
		public boolean isPrivate() {
			return isPrivate;
		}
		public void setPrivate(boolean isPrivate) {
			this.isPrivate = isPrivate;
		}
		public String getSCategory() {
			return sCategory;
		}
		public void setSCategory(String category) {
			sCategory = category;
		}
		public String getSDesc() {
			return sDesc;
		}
		public void setSDesc(String desc) {
			sDesc = desc;
		}
		public String getSKeywords() {
			return sKeywords;
		}
		public void setSKeywords(String keywords) {
			sKeywords = keywords;
		}
		public String getSLocalFilePath() {
			return sLocalFilePath;
		}
		public void setSLocalFilePath(String localFilePath) {
			sLocalFilePath = localFilePath;
		}
		public String getSPassWord() {
			return sPassWord;
		}
		public void setSPassWord(String passWord) {
			sPassWord = passWord;
		}
		public String getSTitle() {
			return sTitle;
		}
		public void setSTitle(String title) {
			sTitle = title;
		}
		public String getSUserName() {
			return sUserName;
		}
		public void setSUserName(String userName) {
			sUserName = userName;
		}
		
		
}
