/*
 * Converts every file whose name ends in "flv" under a source path into one or more video or audio
 * formats, running an external converter program once per requested format. run walks the tree
 * through visitAllFiles, which passes each match to convertFlashFile. That method splits the
 * comma-separated format list and builds a command line per format, using the NTSC and PAL flags
 * only for "mpg". Two InputHandler threads drain each child's output while the thread waits for
 * the child. isDone stays null during the walk, turns "No" on any failure and becomes "Yes" in run
 * only if it is still null.
 */
package com.mirarix.youtube.loader;

import java.io.File;
import java.io.InputStream;
import java.util.StringTokenizer;

public class SearchFileConverter extends Thread{
	
	String sSourcePath;
	String sDestFileType;
	String sDestPath;
	String sSourceFileName = null;
	String sDestFileName = null;
	String sSourceFileType = null;
	/**
	 * Read by getConvertStatus; nothing resets "No", so one failed format marks the whole run as
	 * failed.
	 */
	String isDone = null;
	boolean isNTSCSelected;
	boolean isPALSelected;
	
	public String getConvertStatus(){
		return isDone;
	}
	
	public SearchFileConverter(String sSourcePath,String sDestFileType,String sDestPath, boolean isNTSCSelected, boolean isPALSelected)
	{
		this.sSourcePath = sSourcePath;
		this.sDestFileType = sDestFileType;
		// A separator is appended here, and each command line adds another before the output file
		// name.
		this.sDestPath = sDestPath + File.separator;
		this.isNTSCSelected = isNTSCSelected;
		this.isPALSelected = isPALSelected;
	}
	
	private String getSourceFileName(String sSourcePath){

	// Strips directory and extension, e.g. "/clips/intro.flv" gives "intro"; a name with no dot
	// makes lastIndexOf return -1 and substring throw.
	return sSourcePath.substring( sSourcePath.lastIndexOf( File.separator ) + 1, sSourcePath.lastIndexOf( "." ) );
	}
	
	private String getSourceFileType(String sSourcePath)
	{		
	return sSourcePath.substring(sSourcePath.lastIndexOf(".")+1);
	}
	
	// Walks the given path recursively and converts every flv file found
	private  void visitAllFiles(File dir) {
		try
		{
			if(dir==null || !dir.exists())
			{
				// A path missing from disk is still passed to the converter when its name ends in
				// "flv".
				if(dir.getName().endsWith("flv"))
				{
				convertFlashFile(dir.getPath());
				}
			}
			else
			{
			if (dir.isDirectory()) {
				String[] children = dir.list();
				if(children!=null)
				{
				for (int i=0; i<children.length; i++) {
					// Each child is visited recursively in the order dir.list returns them, so
					// nested folders are converted too.
					visitAllFiles(new File(dir, children[i]));
				}
				}
			} else {
				try{
				// The check is case-sensitive and needs no dot, so "CLIP.FLV" is skipped.
				if(dir.getName().endsWith("flv"))
				{					
					convertFlashFile(dir.getPath());
				}
				}
				catch (Exception e) {
					System.out.println("Failed to convert the file:"+dir.getName()+ "with the message:" +e.getMessage());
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
		// Reached only after the whole walk; a "No" set during conversion is kept.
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
                // Copies byte by byte until the child closes the stream, so the pipe never fills
                // and stalls the child.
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
	
	private void convertFlashFile(String sSourceFilePath)
	{
		Process process = null;
		// For example "mp4,3gp" yields two tokens, so each source file is converted twice, one
		// process after the other.
		StringTokenizer st = new StringTokenizer(sDestFileType,",");

	
		String sSourceName = getSourceFileName(sSourceFilePath);
		
		while(st.hasMoreTokens()){
			String sTempFileType = st.nextToken();
			try
			{
				if(sTempFileType.equalsIgnoreCase("mp3")){
					process = Runtime.getRuntime().exec(new String[]{"VideoConverter.exe","-i",sSourceFilePath,"-ar","44100","-ab","160","-ac","2",sDestPath+File.separator+sSourceName+".mp3"});
					}
				else if(sTempFileType.equalsIgnoreCase("mp4")){ 
					process = Runtime.getRuntime().exec(new String[]{"VideoConverter.exe","-i",sSourceFilePath,"-ar","22050",sDestPath+File.separator+sSourceName+".mp4"});}
				else if(sTempFileType.equalsIgnoreCase("wmv")){ 
					process = Runtime.getRuntime().exec(new String[]{"VideoConverter.exe","-i",sSourceFilePath,sDestPath+File.separator+sSourceName+".wmv"});
					}
				else if(sTempFileType.equalsIgnoreCase("mov")){ 
					process = Runtime.getRuntime().exec(new String[]{"VideoConverter.exe","-i",sSourceFilePath,sDestPath+File.separator+sSourceName+".mov"});
					}
				else if(sTempFileType.equalsIgnoreCase("avi")){ 
					process = Runtime.getRuntime().exec(new String[]{"VideoConverter.exe","-i",sSourceFilePath,"-vcodec","msmpeg4v2",sDestPath+File.separator+sSourceName+".avi"});
					}
				else if(sTempFileType.equalsIgnoreCase("3gp")){ 
					process = Runtime.getRuntime().exec(new String[]{"VideoConverter.exe","-i",sSourceFilePath,"-s","qcif","-vcodec","h263","-acodec","libfaac","-ac","1","-ar","8000","-r","25","-ab","32","-y",sDestPath+File.separator+sSourceName+".3gp"});
					}
				else if(sTempFileType.equalsIgnoreCase("mpg")){ 
					// NTSC wins when both flags are set, and NTSC is also the choice when neither
					// is, so PAL is used only when isPALSelected is true and isNTSCSelected false.
					if(isNTSCSelected){
						process = Runtime.getRuntime().exec(new String[]{"VideoConverter.exe","-i",sSourceFilePath,"-target","ntsc-dvd","-aspect","4:3",sDestPath+File.separator+sSourceName+".mpg"});
					}
					else if(isPALSelected)
					{
						process = Runtime.getRuntime().exec(new String[]{"VideoConverter.exe","-i",sSourceFilePath,"-target","pal-dvd","-aspect","4:3",sDestPath+File.separator+sSourceName+".mpg"});
					}
					else{ process = Runtime.getRuntime().exec(new String[]{"VideoConverter.exe","-i",sSourceFilePath,"-target","ntsc-dvd","-aspect","4:3",sDestPath+File.separator+sSourceName+".mpg"});}
					}
				
				// nothing to answer: the converter does not wait on its input
				process.getOutputStream().close();
				// Both streams are drained on separate threads because waitFor below blocks this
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
				// continues with the next format.
				isDone = "No";
				e.printStackTrace();
			}
		}
		
	}

}
