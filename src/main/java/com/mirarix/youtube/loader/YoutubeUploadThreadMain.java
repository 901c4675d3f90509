/*
 * Starts one upload thread per bean in the given list and holds a shared counter that those
 * threads raise as each upload ends.
 */
package com.mirarix.youtube.loader;

import java.util.ArrayList;
import java.util.Iterator;

public class YoutubeUploadThreadMain extends Thread {

	/**
	 * Raised once per finished upload thread, whether its upload succeeded or threw.
	 */
	public static int nTotalCount = 0;
	ArrayList aWholeList = null;

	// Constructor
	public YoutubeUploadThreadMain(ArrayList aWholeList) {
		this.aWholeList = aWholeList;
	}

	// getCount
	public static int getCount() {
		return nTotalCount;
	}

	// run Method: starts one upload thread per bean
	public void run() {
		Iterator itr = aWholeList.iterator();
		while (itr.hasNext()) {

			YoutubeUploadUtil uploadUtil = new YoutubeUploadUtil((YoutubeUploadBean) itr.next());
			uploadUtil.start();
		}
	}

}
