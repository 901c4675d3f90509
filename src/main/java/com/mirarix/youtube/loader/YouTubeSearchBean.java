package com.mirarix.youtube.loader;

/**
 * <p>Title: YouTubeSearchBean.java </p>
 * <p>Description: Bean file for one YouTube search result. </p>
 */
public class YouTubeSearchBean {

	String sTitle = null;
	String sDesc = null;
	int nViewCount = 0;
	String sUrl = null;

	public String getTitle() {
		return sTitle;
	}
	public void setTitle(String title) {
		sTitle = title;
	}
	public String getDesc() {
		return sDesc;
	}
	public void setDesc(String desc) {
		sDesc = desc;
	}
	public int getViewCount() {
		return nViewCount;
	}
	public void setViewCount(int viewCount) {
		nViewCount = viewCount;
	}
	public void setUrl(String url) {
		sUrl = url;
	}
}
