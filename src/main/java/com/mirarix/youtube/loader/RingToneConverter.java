/*
 * Converts every file whose name ends in "mp3" under a source path into one or more audio formats,
 * running an external converter program once per requested format. run walks the tree through
 * visitAllFiles, which hands each match to convertMp3File. That method splits the comma-separated
 * format list and builds one command line per format. For each one it drains the child's output
 * with two InputHandler threads and waits for the child to exit. isDone is the only shared result:
 * it stays null while work is in progress, becomes "No" on a failed conversion, and is set to
 * "Yes" by run only if nothing failed.
 */
package com.mirarix.youtube.loader;

import java.io.File;
import java.io.InputStream;
import java.util.StringTokenizer;

public class RingToneConverter extends Thread{
	
	String sSourcePath;
	String sDestFileType;
	String sDestPath;
	String sSourceFileName = null;
	String sDestFileName = null;
	String sSourceFileType = null;
	/**
	 * Read by getConvertStatus; once "No" is written nothing resets it, so a single failed format
	 * marks the whole run as failed.
	 */
	String isDone = null;
	boolean isNTSCSelected;
	boolean isPALSelected;
	
	public String getConvertStatus(){
		return isDone;
	}
	
	public RingToneConverter(String sSourcePath,String sDestFileType,String sDestPath, boolean isNTSCSelected, boolean isPALSelected)
	{
		this.sSourcePath = sSourcePath;
		this.sDestFileType = sDestFileType;
		// A separator is appended here, and every command line adds another before the output file
		// name.
		this.sDestPath = sDestPath + File.separator;
		this.isNTSCSelected = isNTSCSelected;
		this.isPALSelected = isPALSelected;
	}
	
	private String getSourceFileName(String sSourcePath){

	// Strips directory and extension, e.g. "/music/song.mp3" gives "song"; a name with no dot
	// makes lastIndexOf return -1 and substring throw.
	return sSourcePath.substring( sSourcePath.lastIndexOf( File.separator ) + 1, sSourcePath.lastIndexOf( "." ) );
	}
	
	private String getSourceFileType(String sSourcePath)
	{		
	return sSourcePath.substring(sSourcePath.lastIndexOf(".")+1);
	}
	
	// Walks the given path recursively and converts every mp3 file found
	private  void visitAllFiles(File dir) {
		try
		{
			if(dir==null || !dir.exists())
			{
				// A path that does not exist on disk is still handed to the converter when its
				// name ends in "mp3".
				if(dir.getName().endsWith("mp3"))
				{
				convertMp3File(dir.getPath());
				}
			}
			else
			{
			if (dir.isDirectory()) {
				String[] children = dir.list();
				if(children!=null)
				{
				// Each child is visited recursively in the order dir.list returns them, so nested
				// folders are converted too.
				for (int i=0; i<children.length; i++) {
					visitAllFiles(new File(dir, children[i]));
				}
				}
			} else {
				try{
				// The check is case-sensitive and needs no dot, so "SONG.MP3" is skipped while
				// "remp3" would be picked up.
				if(dir.getName().endsWith("mp3"))
				{					
					convertMp3File(dir.getPath());
				}
				}
				catch (Exception e) {
					System.out.println("Failed to convert the MP\u00a3 file:"+dir.getName()+ "with the message:" +e.getMessage());
				}
			}
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	
	public void run(){

		
		try
		{
			File directory = new File(sSourcePath);
			visitAllFiles(directory);
			 
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		// Reached only after the whole walk; a "No" recorded by convertMp3File is kept rather than
		// replaced.
		if(isDone == null)
		{
			isDone = "Yes";
		}
		
	}
	
	// Copies a process stream to standard output so the process does not block
	class  InputHandler extends Thread
    {
        InputStream input_;
        InputHandler(InputStream input, String name)
        {
            super(name);
            input_ = input;
        }

        public void run()
        {
            try
            {
                int c;
                // Reads one byte at a time until the child closes the stream, which keeps the pipe
                // from filling and stalling the child.
                while((c = input_.read()) != -1)
                {
                   System.out.write(c);
                }
                input_.close();
            }
            catch(Throwable t)
            {
                t.printStackTrace();
            }
        }
    }
	
	private void convertMp3File(String sSourceFilePath)
	{
		Process process = null;
		// For example "mp3,wav" yields two tokens, so each source file is converted twice, one
		// process after the other.
		StringTokenizer st = new StringTokenizer(sDestFileType,",");

	
		String sSourceName = getSourceFileName(sSourceFilePath);
		
		while(st.hasMoreTokens()){
			String sTempFileType = st.nextToken();
			try
			{
				if(sTempFileType.equalsIgnoreCase("mp3")){
					process = Runtime.getRuntime().exec(new String[]{"VideoConverter.exe","-i",sSourceFilePath,"-acodec","libmp3lame","-ac","2","-ab","64",sDestPath+File.separator+sSourceName+".mp3"});
				}
				else if(sTempFileType.equalsIgnoreCase("wav")){ 
					process = Runtime.getRuntime().exec(new String[]{"VideoConverter.exe","-i",sSourceFilePath,sDestPath+File.separator+sSourceName+".wav"});}
				else if(sTempFileType.equalsIgnoreCase("mmf")){
					process = Runtime.getRuntime().exec(new String[]{"VideoConverter.exe","-i",sSourceFilePath,"-y","-ab","128","-ar","44100","-ac","1","-f","mmf",sDestPath+File.separator+sSourceName+".mmf"});
				}
				else if(sTempFileType.equalsIgnoreCase("aac")){
					process = Runtime.getRuntime().exec(new String[]{"VideoConverter.exe","-i",sSourceFilePath,"-acodec","libfaac","-ab","128k",sDestPath+File.separator+sSourceName+".aac"});
				}
				else if(sTempFileType.equalsIgnoreCase("ogg")){
					process = Runtime.getRuntime().exec(new String[]{"VideoConverter.exe","-i",sSourceFilePath,"-acodec","vorbis","-aq","20","-ar","22050",sDestPath+File.separator+sSourceName+".ogg"});
				}
				else if(sTempFileType.equalsIgnoreCase("wma")){ 
					process = Runtime.getRuntime().exec(new String[]{"VideoConverter.exe","-i",sSourceFilePath,sDestPath+File.separator+sSourceName+".wma"});}
				else if(sTempFileType.equalsIgnoreCase("m4a")){ 
					process = Runtime.getRuntime().exec(new String[]{"VideoConverter.exe","-i",sSourceFilePath,"-acodec","libfaac","-ac","2","-ab","128",sDestPath+File.separator+sSourceName+".m4a"});}
			
				// nothing to answer: the converter does not wait on its input
				process.getOutputStream().close();
				// Both streams are drained on their own threads because waitFor below blocks this
				// thread until the child exits.
				InputHandler errorHandler = new InputHandler(process.getErrorStream(), "Error Stream");
				errorHandler.start();
				InputHandler inputHandler = new InputHandler(process.getInputStream(), "Output Stream");
				inputHandler.start();
				// A non-zero exit code counts as failure; the handler threads are not joined, so
				// their output may still be printing afterwards.
				if(process.waitFor() != 0)
				{
					isDone = "No";
				}
			
			
			
			}
			catch(Exception e) 
			{
				// Any exception for one format, including a failed exec, is recorded and the loop
				// moves on to the next format.
				isDone = "No";
				e.printStackTrace();
			}
		}
		
	}

}
