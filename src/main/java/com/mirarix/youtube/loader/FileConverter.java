package com.mirarix.youtube.loader;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.StringTokenizer;

/**
 * This Class is used to convert the downloaded video to various format
 * 
 *
 */
public class FileConverter {
	String sSourcePath;
	String sSourceFileName = null;
	String sDestFileName = null;
	String sSourceFileType = null;
	String sCurrentDir = System.getProperty("user.home");
	String sDestFileType;
	String sDestPath;
	/**
	 * Stays null until convertFile ends. It then holds "Yes", or "No" if any target exited nonzero
	 * or threw.
	 */
	String isDone = null;
	boolean isNTSCSelected;
	boolean isPALSelected;

	public String getConvertStatus(){
		return isDone;
	}
		
	
	/**
	 * Contructor: This constructor is used to initialize all the parameters
	 * @param sSourcePath :  Path of the source file
	 * @param sDestFileType : Type of the destination file
	 * @param sDestPath : Path of the destination file
	 * @param isNTSCSelected : NTSC or not
	 * @param isPALSelected : PAL or not
	 */
	public FileConverter(String sSourcePath, String sDestFileType,
			String sDestPath,boolean isNTSCSelected,boolean isPALSelected) {
		this.sSourcePath = sSourcePath;
		this.sDestFileType = sDestFileType;
		this.sDestPath = sDestPath+File.separator;
		// The source path must have a '.' after its last separator, or getSourceFileName throws
		// StringIndexOutOfBoundsException from this constructor.
		sSourceFileName = getSourceFileName(sSourcePath);
		sSourceFileType = getSourceFileType(sSourcePath);
		this.isNTSCSelected = isNTSCSelected;
		this.isPALSelected = isPALSelected;
	}

	/**
	 * 
	 * 
	 * @param sName : Name of the file to remove white space
	 * @return Return the file name removed blank space with _
	 */
	private String removeBlankSpace(String sName) {
		while (sName.indexOf(" ") != -1) {
			sName = sName.replace(" ", "_");
		}
		return sName;
	}

	
	/***
	 * use to get the name of the source file
	 * @param sSrcPath : source file location
	 * @return name of the source file
	 */
	private String getSourceFileName(String sSrcPath) {
		// Text between the last separator and the last dot: "C:\v\clip.flv" gives "clip".
		return sSrcPath.substring(sSrcPath.lastIndexOf(File.separator) + 1, sSrcPath
				.lastIndexOf("."));
	}

	/***
	 * use to get the type of the source file
	 * @param sSrcPath : source file location
	 * @return type of the source file
	 */
	private String getSourceFileType(String sSrcPath) {
		// Text after the last dot only: "clip.tar.gz" gives "gz".
		return sSrcPath.substring(sSrcPath.lastIndexOf(".") + 1);
	}

	/*
	 * copy to the local system
	 */
	private void copyToLoacl(String source, String dest) {
		OutputStream out = null;
		InputStream in = null;
		try {
			out = new BufferedOutputStream(new FileOutputStream(dest));
			in = new FileInputStream(source);

			byte[] buffer = new byte[1024];
			int numRead;
			while ((numRead = in.read(buffer)) != -1) {
				// Only numRead bytes are written, because the last read usually fills just part of
				// the buffer.
				out.write(buffer, 0, numRead);
			}
		} catch (Exception exception) {
			exception.printStackTrace();
		} finally {
			try {
				if (in != null) {
					in.close();
				}
				if (out != null) {
					out.close();
				}
			} catch (IOException ioe) {
			}
		}
	}
	/**
	 * This method is used to delete the temporary files from the system.
	 */
	public void deleteFile() {
		if (new File(sSourcePath).exists()) {
			new File(sSourcePath).delete();
		}
	}

	/**
	 * This method is used to convert the file to various format supported by VideoConverter
	 *
	 */
	public void convertFile() {
		Process process = null;
		StringTokenizer st = new StringTokenizer(sDestFileType, ",");
		while (st.hasMoreTokens()) {
			String sTempFileType = st.nextToken();
			try {
				if (sTempFileType.equalsIgnoreCase("mp3")) {

					process = Runtime.getRuntime().exec(
							"VideoConverter.exe -i \""
									+ sSourcePath
									+ "\" -ar 44100 -ab 160 -ac 2 \""
									+ sDestPath
									+ File.separator
									+ sSourceFileName
									+ ".mp3"
									+ "\"");
				} else if (sTempFileType.equalsIgnoreCase("mp4")) {
					process = Runtime
							.getRuntime().exec(
									"VideoConverter.exe -i \""
											+ sSourcePath
											+ "\" -ar 22050 \""
											+ sDestPath
											+ File.separator
											+ sSourceFileName
											+ ".mp4"
											+ "\"");
				} else if (sTempFileType.equalsIgnoreCase("wmv")) {

					process = Runtime.getRuntime().exec(
							"VideoConverter.exe -i \"" + sSourcePath + "\" \""
									+ sDestPath + File.separator + sSourceFileName
									+ ".wmv" + "\"");
				} else if (sTempFileType.equalsIgnoreCase("mov")) {

					process = Runtime.getRuntime().exec(
							"VideoConverter.exe -i \"" + sSourcePath + "\" \""
									+ sDestPath + File.separator + sSourceFileName
									+ ".mov" + "\"");
				} else if (sTempFileType.equalsIgnoreCase("3gp")) {
					process = Runtime
							.getRuntime()
							.exec(
									"VideoConverter.exe -i \""
											+ sSourcePath
											+ "\" -s qcif -vcodec h263 -acodec libfaac -ac 1 -ar 8000 -r 25 -ab 32 -y \""
											+ sDestPath + File.separator
											+ sSourceFileName + ".3gp" + "\"");

				} else if (sTempFileType.equalsIgnoreCase("mpg")) {
					// NTSC wins when both NTSC and PAL are set, and is also used when neither is
					// set.
					if(isNTSCSelected)
					{
						process = Runtime.getRuntime().exec("VideoConverter.exe -i \""+sSourcePath+"\" -target ntsc-dvd -aspect 4:3 \""+sDestPath+File.separator+sSourceFileName+".mpg"+"\"");
					}else if(isPALSelected){
						process = Runtime.getRuntime().exec("VideoConverter.exe -i \""+sSourcePath+"\" -target pal-dvd -aspect 4:3 \""+sDestPath+File.separator+sSourceFileName+".mpg"+"\"");
					}
					else{
						process = Runtime.getRuntime().exec("VideoConverter.exe -i \""+sSourcePath+"\" -target ntsc-dvd -aspect 4:3 \""+sDestPath+File.separator+sSourceFileName+".mpg"+"\"");
					}
					
				} else {
					// no conversion for this type, such as flv, the downloaded file itself
					continue;
				}
				// nothing to answer: the converter does not wait on its input
				process.getOutputStream().close();

				// Both output pipes are drained on their own threads. If either pipe filled up,
				// the converter would block and waitFor would never return.
				InputHandler errorHandler = new InputHandler(process
						.getErrorStream(), "Error Stream");
				errorHandler.start();

				InputHandler inputHandler = new InputHandler(process
						.getInputStream(), "Output Stream");
				inputHandler.start();
				// A nonzero exit marks the whole run "No", and later successes do not reset it.
				if (process.waitFor() != 0) {
					isDone = "No";
				}
			} catch (Exception ex) {
				isDone = "No";
				ex.printStackTrace();

			}
		}
		// "Yes" also results when no listed type needed a converter.
		if (isDone == null) {
			isDone = "Yes";
		}
		// no process is started when no known target type was given
		if (process != null) {
			// Only the exit code of the last converter started is reported.
			System.out.println("exit code: " + process.exitValue());
		}
	}

	/**
	 * Copies one converter stream byte by byte to standard output until end of stream, then closes
	 * it. Both handlers share System.out, so their output can interleave.
	 */
	class InputHandler extends Thread {
		InputStream input_;

		InputHandler(InputStream input, String name) {
			super(name);
			input_ = input;
		}

		public void run() {
			try {
				int c;
				while ((c = input_.read()) != -1)
					System.out.write(c);
				input_.close();
			} catch (Throwable t) {
				t.printStackTrace();
			}
		}
	}

}
