package com.mirarix.youtube.loader;

import javax.swing.JTable;

/**
 * This class is used to run the actual process of downloading video in seporate thread
 * 
 *
 */
public class MetaCafeDownloadThreadMain extends Thread {

	JTable metaCafeTable;
	String sDestFolder;
	String sSelectedFileList;
	/**
	 * Static, so all instances share it. run resets it to 0 on each start.
	 */
	public static int nTotalCount = 0;

	/**
	 * Constructor is used to set the parameter value
	 * @param metaCafeTable : Table containing the list of url's
	 * @param sDestFolder : Destination folder to save the file
	 * @param sSelectedFileList : List of file formats selected for conversion
	 */
	public MetaCafeDownloadThreadMain(JTable metaCafeTable, String sDestFolder,
			String sSelectedFileList) {
		this.metaCafeTable = metaCafeTable;
		this.sDestFolder = sDestFolder;
		this.sSelectedFileList = sSelectedFileList;

	}
	public static int getCount(){
		return nTotalCount;
	}
	
	/**
	 * Overriding run method
	 */
	public void run() {
		nTotalCount = 0;
		for (int i = 0; i < metaCafeTable.getRowCount()-1; i++) {
			System.out.println("YoutTube URL:"+metaCafeTable.getValueAt(i, 0));
			// Column 0 holds the URL. A null cell throws NullPointerException here, and rows after
			// it are not started.
			MetaCafeDownloader metaCafeDown = new MetaCafeDownloader( metaCafeTable.getValueAt(i,
					0).toString(), sDestFolder, sSelectedFileList);
			metaCafeDown.start();
		}
	}

	
}
