/*
 * Builds a Swing window where the user picks a destination folder, enters video URLs in an
 * editable table form and chooses output formats. Download checks these inputs, starts a
 * YoutubeDownloadThreadMain and shows a modal progress dialog. A second thread polls that class's
 * static counter until it equals the number of URL rows. It then resets the counter, closes the
 * dialog, reports success and resets the form. The destination folder is kept across runs in
 * VideoDownloadRememberme.txt through the remember-me checkbox, and main must install getMainPanel
 * as the content pane to show this layout.
 */
package com.mirarix.youtube.loader;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRootPane;
import javax.swing.JTable;
import javax.swing.JTextField;

/**
 * <p>Title: Bulk download of YouTube video files </p>
 */
public class YoutubeBulkDownloadPanel extends JFrame {

  /**
   * Created anew by each Download click, shown by makeDialogVisible on its own thread, and hidden
   * and disposed by the polling thread once the downloads are counted.
   */
  JDialog dialog = null;
  JPanel mainPanel = new JPanel();
  /**
   * Refreshed from the InteractiveForm at the start of every Download click, so it always reflects
   * the rows currently in the form.
   */
  JTable youtubeTabel = null;

  public YoutubeBulkDownloadPanel() {
    super("Video Catcher Pro");
    setSize(700, 490);
    mainPanel.setSize(700, 700);
    setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

    Container c = getContentPane();
    mainPanel.setBackground(new Color(51, 51,51));
 	c.setBackground(new Color(3, 113,211));
 	
 	
 	// With null layouts, each child is drawn only at the bounds set with setBounds; a child
 	// without bounds has zero size.
 	mainPanel.setLayout(null);
 	c.setLayout(null);
 	String sDownloadAsTest = "<html><FONT name=Arial COLOR=#CCCCFF size=3><b>Download As...</b></FONT></html>";
 	JLabel downloadAsLabel = new JLabel(sDownloadAsTest);
    JLabel headerLabel = new JLabel("",	new ImageIcon("images/logo.jpg"), JLabel.CENTER);
    JLabel videoDownloadLabel = new JLabel("", new ImageIcon("images/VideoDownload.png"), JLabel.CENTER);
    JPanel CheckPanel = new JPanel();
    CheckPanel.setBackground(new Color(204,204,255));
    ImageIcon theIcon = new ImageIcon("images/footer1.jpg");
	JButton logoLabel = new JButton("",theIcon);
	logoLabel.setBorder(null);
	String sRemTest = "<html><FONT name=Arial COLOR=#CCCCFF size=3><b>Remember me on this computer.</b></FONT></html>";
	JLabel remLabel = new JLabel(sRemTest);
	String sClearCache = "<html><FONT name=Arial COLOR=#CCCCFF size=3><b>Clear Cache After Download.</b></FONT></html>";
 	JLabel clearCacheLabel = new JLabel(sClearCache);
 	String sSourceText = "<html><FONT name=Arial COLOR=#CCCCFF size=3><b>Destination Folder :</b></FONT></html>";
 	JLabel source = new JLabel(sSourceText);
 	String sYoutubeText = "<html><FONT name=Arial COLOR=#CCCCFF size=3><b>Youtube URL :</b></FONT></html>";
 	JLabel youtubeText = new JLabel(sYoutubeText);

 	
 	// Holds the destination folder path; it is read by the Download handler and the remember-me
 	// listener and filled by Browse or by the saved file.
 	JTextField sourceFile = new JTextField(10);
 	sourceFile.requestFocus();
	JTextField youtubeFile = new JTextField(30);
	String sourceDirButtonText = "<html><FONT name=Arial COLOR=#323232 size=3><b>Browse</b></FONT></html>";
	String zipButtonText = "<html><FONT name=Arial COLOR=#323232 size=3><b>Download</b></FONT></html>";
	String exitButtonText = "<html><FONT name=Arial COLOR=#323232 size=3><b>Exit</b></FONT></html>";
	String clearButtonText = "<html><FONT name=Arial COLOR=#323232 size=3><b>Clear</b></FONT></html>";
	String youtubeButtonText = "<html><FONT name=Arial COLOR=#323232 size=3><b>Youtube Download</b></FONT></html>";
	JButton sourceDirButton = new JButton(sourceDirButtonText);
	JButton zipButton = new JButton(zipButtonText);
	JButton exitButton = new JButton(exitButtonText);
	JButton clearButton = new JButton(clearButtonText);
	JButton youTubeButton = new JButton(youtubeButtonText);
	

	String sCheckBoxColorFront = "<html><FONT name=Arial COLOR=#323232 size=3><b>";
	String sCheckBoxColorRear = "</b></FONT></html>";
	// Only Flash starts enabled and selected and the other formats are disabled, so by default the
	// format list sent to the download thread is just "flv,".
	JCheckBox check = new JCheckBox(sCheckBoxColorFront + "Flash" + sCheckBoxColorRear, true);
	check.setBorderPaintedFlat(false);
	CheckPanel.add(check);
	JCheckBox check1 = new JCheckBox(sCheckBoxColorFront + "MP3" + sCheckBoxColorRear);
	check1.setBorderPaintedFlat(false);
	check1.setEnabled(false);
	CheckPanel.add(check1);
	JCheckBox check2 = new JCheckBox(sCheckBoxColorFront + "Ipod Video" + sCheckBoxColorRear);
	CheckPanel.add(check2);
	check2.setEnabled(false);
	JCheckBox check3 = new JCheckBox(sCheckBoxColorFront + "Windows Media" + sCheckBoxColorRear);
	check3.setBorderPaintedFlat(false);
	check3.setEnabled(false);
	CheckPanel.add(check3);
	JCheckBox check4 = new JCheckBox(sCheckBoxColorFront + "Quicktime" + sCheckBoxColorRear);
	check4.setEnabled(false);
	CheckPanel.add(check4);
	JCheckBox check5 = new JCheckBox(sCheckBoxColorFront + "DVD" + sCheckBoxColorRear);
	check5.setBorderPaintedFlat(true);
	check5.setEnabled(false);
	CheckPanel.add(check5);
	JCheckBox check6 = new JCheckBox(sCheckBoxColorFront + "Mobile" + sCheckBoxColorRear);
	check6.setBorderPaintedFlat(true);
	check6.setEnabled(false);
	CheckPanel.add(check6);

	final JCheckBox remCheckBox = new JCheckBox(sCheckBoxColorFront + "Remember me on this computer." + sCheckBoxColorRear);
	remCheckBox.setBorderPainted(false);
	remCheckBox.setBorderPaintedFlat(false);
	
	JCheckBox clearCacheCheckBox = new JCheckBox(sCheckBoxColorFront + "Clear Cache After Download." + sCheckBoxColorRear);
	clearCacheCheckBox.setBorderPainted(false);
	clearCacheCheckBox.setBorderPaintedFlat(false);

	// Only the first line of the saved file is used. If the file is missing, the FileReader
	// constructor throws and the field stays empty. The checkbox is selected here before its
	// listener is registered, so this does not rewrite the file.
	BufferedReader in = null;
	try{
		in = new BufferedReader(new FileReader("VideoDownloadRememberme.txt"));
		String s = null;
		//Read pre-saved remember me data from file if any
		if ((s = in.readLine())!=null) {
			sourceFile.setText(s);
			remCheckBox.setSelected(true);
		}
		in.close();
	}catch(Exception e){try{in.close();}catch(Exception e1){}}
	// The form supplies the URL table and its model; its panel is placed into mainPanel with
	// absolute bounds like the other components.
	InteractiveForm interForm = new InteractiveForm("YouTube URL");
	JPanel interPanel = interForm;

	
	interPanel.setBounds(150, 160, 500, 200);
	downloadAsLabel.setBounds(150, 380, 120, 20);
	CheckPanel.setBounds(150 , 410 ,540,35);
	c.add(CheckPanel);
	// An AWT component has only one parent, so adding CheckPanel to mainPanel takes it out of the
	// content pane it was just added to.
	mainPanel.add(CheckPanel);
	
	
	
	headerLabel.setBounds(200 , 10, 340, 100);
	source.setBounds(140, 100, 120, 20);
	sourceFile.setBounds(250, 100, 220, 20);
	sourceDirButton.setBounds(485, 100, 100, 20);
	remCheckBox.setBounds(250, 130, 20, 15);
	remLabel.setBounds(275, 130, 200, 15);
	
	clearCacheCheckBox.setBounds(460, 160, 20, 15);
	clearCacheLabel.setBounds(485, 160, 200, 15);
	
	zipButton.setBounds(322, 490, 130, 20);
	exitButton.setBounds(260, 550, 90,20);
	clearButton.setBounds(425, 550, 90,20);
	
	//Remember me checkbox actions
	ItemListener itemListener  = new ItemListener() {
        // Checking the box saves the current path. Unchecking it empties the saved file, so the
        // next start leaves the path field blank and the box unchecked.
        public void itemStateChanged(ItemEvent itemEvent) {
          int state = itemEvent.getStateChange();
          //If remember me has been checkmarked
          if (state == ItemEvent.SELECTED) {
              //If no source has been selected, show error
              if(sourceFile.getText().equals("")) {
                 // Unchecking the box from inside this handler re-enters the listener with
                 // DESELECTED, which also empties the saved file.
                 JOptionPane.showMessageDialog(new Frame(),"Please select source path.", "Input error", JOptionPane.ERROR_MESSAGE);
                 sourceFile.requestFocus();
                 remCheckBox.setSelected(false);
                 return;
              }
              FileWriter writer = null;
              try{
                //Overwrite data in file
                writer = new FileWriter("VideoDownloadRememberme.txt", false);
                writer.append(sourceFile.getText());//Write source path to file
                }catch(IOException e){
                  // The uncheck also fires the DESELECTED branch, so a failed save leaves an empty
                  // file rather than a partial one.
                  remCheckBox.setSelected(false);//Not saved
                } finally{if (writer != null) try{writer.close();}catch(IOException e){}
               }
          }
          //If remember me has been un-checkmarked
          if (state == ItemEvent.DESELECTED) {
            try{
              File newFile = new File("VideoDownloadRememberme.txt");
              //Empty the file by deleting and recreating it
              if(newFile.exists()) {
               // Deleting and recreating leaves an empty file, for which readLine returns null at
               // the next start. If the file never existed, nothing is created.
               newFile.delete();//Delete already existing file
               newFile.createNewFile();
               }
            }catch(IOException e){
            }
            // The box is already deselected when this branch runs, so this call changes no state
            // and fires no further event.
            remCheckBox.setSelected(false);
          }
        }
    };
    //Add ItemListener for remember me check box
    remCheckBox.addItemListener(itemListener);

		//Button Exit - Terminate application
		exitButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				System.exit(0);
			}
		});


	youTubeButton.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent ae) {
		}
	});



		//Button Clear - Clears the entered contents from form
		clearButton.addActionListener(new ActionListener() {
			// Restores the start-up state: Flash enabled and selected, every other format disabled
			// and cleared, the path blank and all URL rows removed through the table model.
			public void actionPerformed(ActionEvent ae) {
				sourceFile.setText("");
				check.setEnabled(true);
				check1.setEnabled(false);
				check2.setEnabled(false);
				check3.setEnabled(false);
				check4.setEnabled(false);
				check5.setEnabled(false);
				check6.setEnabled(false);
				check.setSelected(true);
				check1.setSelected(false);
				check2.setSelected(false);
				check3.setSelected(false);
				check4.setSelected(false);
				check5.setSelected(false);
				check6.setSelected(false);
				// getTableModel must return an InteractiveTableModel here, or the cast throws
				// ClassCastException.
				InteractiveTableModel dm = (InteractiveTableModel) interForm.getTableModel();
				dm.clearAllRow();
				sourceFile.requestFocus();
			}
		});

		//Button Source Directory. Shows source directory selection dialog.
		sourceDirButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				JFileChooser chooser = new JFileChooser();
        		chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        		// The chooser is owned by this frame. Cancelling or closing it leaves the current
        		// path unchanged.
        		int option = chooser.showOpenDialog(YoutubeBulkDownloadPanel.this);
        		//Selected source path to the field 'Source' if 'Ok' pressed
        		if (option == JFileChooser.APPROVE_OPTION) {
          			sourceFile.setText(chooser.getSelectedFile().getPath());
        		}
			}
		});

		//Button Download Button - Download files as per format entered
		zipButton.addActionListener(new ActionListener() {
		    public void actionPerformed(ActionEvent ae) {
		    	youtubeTabel = interForm.getYoutubeTable();
				// Each failed check below also unchecks remember-me, which through its listener
				// empties the saved path file.
				if(sourceFile.getText().equals("")) {
	  			   	JOptionPane.showMessageDialog(new Frame(),"Please select the folder to save downloaded files.","Input error",JOptionPane.ERROR_MESSAGE);
	  			   	sourceFile.requestFocus();
	  			   	remCheckBox.setSelected(false);
	   		 	return;
	   		}

	   		if(!check.isSelected() && !check1.isSelected() && !check2.isSelected() && !check3.isSelected() && !check4.isSelected() && !check5.isSelected() && !check6.isSelected()){
	   			JOptionPane.showMessageDialog(new Frame(),"Please select the downloaded format.","Input error",JOptionPane.ERROR_MESSAGE);
				sourceFile.requestFocus();
				remCheckBox.setSelected(false);
			 	return;
	   		}

	   		// The code counts the table's last row as not holding a URL, so a table with one row
	   		// has no URL to download. Temp and the download thread both subtract this row as well.
	   		if(youtubeTabel.getRowCount() == 1){
				JOptionPane.showMessageDialog(new Frame(),"Please enter the youtube URL for download.","Input error",JOptionPane.ERROR_MESSAGE);
				sourceFile.requestFocus();
				remCheckBox.setSelected(false);
			 	return;
	   		}

	   		// Extensions are appended in checkbox order, each followed by a comma. For example,
	   		// Flash and MP3 together give "flv,mp3,". Flash assigns rather than appends, which is
	   		// only safe because it is tested first.
	   		String sSelectedFileList = new String();

	   		if(check.isSelected())
	   			sSelectedFileList = "flv,";

	   		if(check1.isSelected())
	   			sSelectedFileList = sSelectedFileList + "mp3,";

	   		if(check2.isSelected())
	   			sSelectedFileList = sSelectedFileList + "mp4,";

	   		if(check3.isSelected())
	   			sSelectedFileList = sSelectedFileList + "wmv,";

	   		if(check4.isSelected())
	   			sSelectedFileList = sSelectedFileList + "mov,";

	   		if(check5.isSelected())
	   			sSelectedFileList = sSelectedFileList + "mpg,";

	   		if(check6.isSelected())
	   			sSelectedFileList = sSelectedFileList + "3gp,";

	   		System.out.println("Number of rows:"+youtubeTabel.getRowCount());

			// Number of URL rows: a table with 3 rows gives 2. The polling thread waits until the
			// download counter reaches this value.
			final int Temp = youtubeTabel.getRowCount()-1;

			// Three or more URLs show the message and clear the table before any download thread
			// is started.
			if(Temp > 2){
				JOptionPane.showMessageDialog(new Frame(),"You can't download more than 2 videos with the trial version","Input error",JOptionPane.ERROR_MESSAGE);
				InteractiveTableModel dm = (InteractiveTableModel) interForm.getTableModel();
				dm.clearAllRow();
				return;
			}

			// The thread resets the shared counter to 0 when it runs and starts one
			// YouTubeDownload per URL row.
			final YoutubeDownloadThreadMain mainThread = new YoutubeDownloadThreadMain(youtubeTabel, sourceFile.getText(), sSelectedFileList);

			mainThread.start();

			// The range is 0 to 1000; the empty string painted on the bar hides the default
			// percentage text.
			final JProgressBar pb = new JProgressBar(0, 1000);
			pb.setPreferredSize(new Dimension(175, 20));
      		pb.setString("");
			pb.setStringPainted(true);
			pb.setValue(0);

			JLabel label = new JLabel("Please wait..");

			JPanel center_panel = new JPanel();
			center_panel.add(label);
		    center_panel.add(pb);

		   	// A modal dialog's setVisible(true) does not return until the dialog is hidden, so it
		   	// is shown from the separate thread below rather than in this handler.
		   	dialog = new JDialog((Frame)null,"Downloading YouTube Video(s)..");
		   	dialog.setModal(true);
		   	dialog.setUndecorated(true);
		   	dialog.getRootPane().setWindowDecorationStyle(JRootPane.PLAIN_DIALOG);
		   	dialog.getContentPane().add(center_panel, BorderLayout.CENTER);
        	dialog.pack();
		    dialog.setLocationRelativeTo(null);
        	// This fixed position overrides the centring done on the line above.
        	dialog.setLocation(400, 320);
			// The user cannot close the dialog; only the polling thread hides and disposes it.
			dialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);

		   	(new Thread(new Runnable() {
   				public void run() {
    				makeDialogVisible();
   				}
  			})).start();

  			(new Thread(new Runnable() {
   				public void run() {
    				 // Waits one second before the first poll.
    				 longRunningTask1(1000);
    				 //Advance the progress bar until all downloads have reported completion
    				 int j = 1;
    				 // Each pass sleeps Temp times 2000 ms, for example 4 s for 2 URLs, and
    				 // advances the bar by 7 of its 1000 units. j climbs 1, 8, … 995, then becomes
    				 // 1002 and stops growing. The bar's range model caps the shown value at 1000.
    				 while(YoutubeDownloadThreadMain.getCount() != Temp) {
     					pb.setValue(j);
     					if( j <= 997){
     						j += 7;
     					}
     					longRunningTask1(Temp*2000);
     				 }
   		    			// The counter is static and shared by all instances, so it is zeroed here
   		    			// so the next Download starts counting from 0.
   		    			YoutubeDownloadThreadMain.nTotalCount = 0;

   		    	 dialog.setVisible(false);
   		    	 dialog.dispose();

			   	// After success the form is reset as Clear does. The saved remember-me file is
			   	// left untouched.
			   	JOptionPane.showMessageDialog(new Frame(),"Video(s) downloaded successfully.","",JOptionPane.INFORMATION_MESSAGE);
					check.setEnabled(true);
					check1.setEnabled(false);
					check2.setEnabled(false);
					check3.setEnabled(false);
					check4.setEnabled(false);
					check5.setEnabled(false);
					check6.setEnabled(false);
					check.setSelected(true);
					check1.setSelected(false);
					check2.setSelected(false);
					check3.setSelected(false);
					check4.setSelected(false);
					check5.setSelected(false);
					check6.setSelected(false);
					sourceFile.setText("");
					InteractiveTableModel dm = (InteractiveTableModel) interForm.getTableModel();
					dm.clearAllRow();
					sourceFile.requestFocus();
    			}
   		   })).start(); //Finish downloading videos

		} // actionPerformed
	}); // ActionListener

		// Components added to the content pane here are moved into mainPanel by the later add
		// calls, because a component can have only one parent.
		c.add(headerLabel);
	
		c.add(source);
		c.add(sourceFile);
		c.add(sourceDirButton);
		
		c.add(zipButton);
		c.add(exitButton);
		c.add(clearButton);
		c.add(logoLabel);

		
		mainPanel.add(videoDownloadLabel);
		mainPanel.add(headerLabel);
		
		mainPanel.add(source);
		mainPanel.add(sourceFile);
		mainPanel.add(sourceDirButton);
		mainPanel.add(remCheckBox);
		mainPanel.add(remLabel);
		mainPanel.add(zipButton);
		mainPanel.add(exitButton);
		mainPanel.add(clearButton);
		mainPanel.add(logoLabel);
		mainPanel.add(interPanel);
		mainPanel.add(downloadAsLabel);
	}

	public static void main(String[] args) {
		// mainPanel replaces the frame's content pane, so the pane coloured in the constructor is
		// no longer shown.
		YoutubeBulkDownloadPanel sfc = new YoutubeBulkDownloadPanel();
		sfc.setContentPane(sfc.getMainPanel());
		sfc.setVisible(true);
	}

	public JPanel getMainPanel() {
		return mainPanel;
	}

	/**
	 *   Shows progress bar message box for progress.
	 */
	private void makeDialogVisible() {
    		// Blocks the calling thread until the polling thread hides the modal dialog.
    		dialog.setVisible(true);
  	}

	/**
	 * Simulating a long running task.
	 */
  		private void longRunningTask() {
    		try {
     			Thread.sleep(5000);
    		} catch (InterruptedException e) {
     			e.printStackTrace();
    		}
  	}
  	/**
  	 * Interruption prints the stack trace and returns early, so the caller's wait may be shorter
  	 * than nMilliSeconds.
  	 */
  	private void longRunningTask1(int nMilliSeconds) {
    		try {
     			Thread.sleep(nMilliSeconds);
    		} catch (InterruptedException e) {
     			e.printStackTrace();
    		}
  	}
}
