/*
 * Appends a caller-supplied video URL to a fixed query string, fetches that page after a
 * one-second pause, and echoes every response line to standard output.
 */
package com.mirarix.youtube.loader;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;

public class ClibnabberUtil {

	String sDestFolder;
	String sIndexURL = "http://clipnabber.com/mini.php?mode=2&txt1=";
	
	public ClibnabberUtil(String sUrl,String sDestFolder){
		this.sDestFolder = sDestFolder;
		// The URL is appended as given, so "abc" yields a request ending in txt1=abc.
		sIndexURL +=sUrl;
	}

	public static void main(String[] args) {
	}
	private String getDownloadURL(){
		String sDownloadURL =null;
		String line = null;
		try {
            URL url = new URL(sIndexURL);
            URLConnection connection = url.openConnection();
            connection.setRequestProperty("User-Agent", "");
            InputStream in = connection.getInputStream();
            Thread.sleep(1000);
            BufferedReader in1 = new BufferedReader(
                                    new InputStreamReader(in));
 
              // Reads until end of stream; println adds a second line break after the "\n".
              while ((line = in1.readLine()) != null) {
                System.out.println(line+"\n");
              }

        } catch (Exception e) {
           
        }
		// Any exception above is swallowed, and the caller gets this value either way.
		return sDownloadURL;
	}
}
