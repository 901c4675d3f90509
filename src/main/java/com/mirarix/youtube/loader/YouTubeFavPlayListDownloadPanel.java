/*
 * Builds a Swing window, using absolute positioning, that collects a user name, password, playlist
 * and favourites choices, a destination folder and output-format check boxes. While it is being
 * built, it reads the first line of VideoDownloadRememberme.txt into the user name field and ticks
 * the remember box. Ticking that box later writes the user name back to the file, and unticking it
 * empties the file. Browse fills the folder field, Clear restores the defaults, Exit ends the JVM,
 * and Download only shows an error dialog. main must show mainPanel as the content pane, because
 * every component is added there and none to the frame's own pane.
 */
package com.mirarix.youtube.loader;

import java.awt.Color;
import java.awt.Container;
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
import javax.swing.JPasswordField;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class YouTubeFavPlayListDownloadPanel extends JFrame {



	/**
	 * Starts null, so it must be assigned before makeDialogVisible is called or that call throws
	 * NullPointerException.
	 */
	JDialog dialog = null;
	JPanel mainPanel = new JPanel();
	JTable youtubeTabel = null;

	public YouTubeFavPlayListDownloadPanel() {
		super("YouTubeFavPlayListDownload");
		setSize(700, 490);
		mainPanel.setSize(700, 700);
		setDefaultCloseOperation(EXIT_ON_CLOSE);
		Container c = getContentPane();

		mainPanel.setBackground(new Color(51,51,51));
		c.setBackground(new Color(3,113,211));
		// With a null layout each component is sized and placed only by its own setBounds call;
		// without one it keeps zero size and does not appear.
		mainPanel.setLayout(null);
		c.setLayout(null);
		String[] cateory = {"Cars&Vehicles","Comedy","Education","Entertainment","Film&Animation","Gaming","Howto&Style","Music","News&Politics","Non-profits&Activism","People&Blogs","Pets&Animals","Science&Technology","Sport","Travel&Events"};


		String sDownloadAsTest = "<html><FONT name=Arial COLOR=#CCCCFF size=3><b>Download As...</b></FONT></html>";
		JLabel downloadAsLabel = new JLabel (sDownloadAsTest);
		JLabel headerLabel = new JLabel( "",new ImageIcon( "images/logo.jpg"),SwingConstants.CENTER);
		JLabel videoDownloadLabel = new JLabel( "",new ImageIcon( "images/VideoDownload.png"),SwingConstants.CENTER);


		JPanel CheckPanel = new JPanel();
		CheckPanel.setBackground(new Color(204,204,255));

		ImageIcon theIcon = new ImageIcon("images/footer1.jpg");

		JButton logoLabel = new JButton ("",theIcon);
		logoLabel.setBorder(null);

		String sRemTest="<html><FONT name=Arial COLOR=#CCCCFF size=3><b>Remember me on this computer.</b></FONT></html>";
		JLabel sRem = new JLabel(sRemTest);

		String sClearCache="<html><FONT name=Arial COLOR=#CCCCFF size=3><b>Clear Cache After Download.</b></FONT></html>";
		JLabel sClCache  = new JLabel(sClearCache);


		String sYoutubeUserName="<html><FONT name=Arial COLOR=#CCCCFF size=3><b>User Name :</b></FONT></html>";
		JLabel sYouTubeUserNameLabel = new JLabel(sYoutubeUserName);
		JTextField userNameTxt = new JTextField(10);
		userNameTxt.requestFocus();



		String sYoutubePassword ="<html><FONT name=Arial COLOR=#CCCCFF size=3><b>Password :</b></FONT></html>";
		JLabel sYouTubePasswordLabel = new JLabel (sYoutubePassword);
		JPasswordField passwordTxt = new JPasswordField(10);
		// Each typed character is shown as '*' while getPassword still returns the real
		// characters.
		passwordTxt.setEchoChar('*');


		String sSourceText = "<html><FONT name=Arial COLOR=#CCCCFF size=3><b>Destination Folder :</b></FONT></html>";
		JLabel source = new JLabel (sSourceText);
		JTextField sourceFile = new JTextField(10);

		
		
		String sourceDirButtonText = "<html><FONT name=Arial COLOR=#323232 size=3><b>Browse</b></FONT></html>";
		
		String uploadButtonText = "<html><FONT name=Arial COLOR=#323232 size=3><b>Download</b></FONT></html>";
		String exitButtonText = "<html><FONT name=Arial COLOR=#323232 size=3><b>Exit</b></FONT></html>";
		String clearButtonText = "<html><FONT name=Arial COLOR=#323232 size=3><b>Clear</b></FONT></html>";
		String youtubeButtonText = "<html><FONT name=Arial COLOR=#323232 size=3><b>Youtube Download</b></FONT></html>";
		    
		JButton sourceDirButton = new JButton (sourceDirButtonText);
		JButton uploadButton = new JButton (uploadButtonText);
		JButton exitButton = new JButton (exitButtonText);
		JButton clearButton = new JButton (clearButtonText);
		JButton youtubeButton = new JButton (youtubeButtonText);

	    // These two halves wrap each check box caption in HTML, so "Flash" renders bold in dark
	    // grey at font size 3.
	    String sCheckBoxColorFront = "<html><FONT name=Arial COLOR=#323232 size=3><b>";
		String sCheckBoxColorRear = "</b></FONT></html>";


		// Declared final so the anonymous listeners below can use them; other captured locals such
		// as userNameTxt must stay effectively final or the listeners stop compiling.
		final JCheckBox remCheckBox  = new JCheckBox(sCheckBoxColorFront + "Remember me on this computer." + sCheckBoxColorRear);
		remCheckBox.setBorderPainted(false);
		remCheckBox.setBorderPaintedFlat(false);
		final JCheckBox clearCacheCheckBox = new JCheckBox(sCheckBoxColorFront + "Clear Cache After Download." + sCheckBoxColorRear);
		clearCacheCheckBox.setBorderPainted(false);
		clearCacheCheckBox.setBorderPaintedFlat(false);
		String sDownloadPlayListTest = "<html><FONT name=Arial COLOR=#CCCCFF size=3><b>Download Play List</b></FONT></html>";
		JLabel downloadPlayList = new JLabel (sDownloadPlayListTest);
		// Both list boxes start ticked, the same state the Clear button restores.
		final JCheckBox playListCheck = new JCheckBox(sCheckBoxColorFront + "Download Play List" + sCheckBoxColorRear,true);
		playListCheck.setBorderPaintedFlat(false);
		String sDownloadFavListTest = "<html><FONT name=Arial COLOR=#CCCCFF size=3><b>Download Fav List</b></FONT></html>";
		JLabel downloadFavavList = new JLabel (sDownloadFavListTest);
		final JCheckBox favListCheck = new JCheckBox(sCheckBoxColorFront + "Download Fav List" + sCheckBoxColorRear,true);
		favListCheck.setBorderPaintedFlat(false);
		// Flash starts ticked and the other six formats start unticked; Clear restores exactly
		// this pattern.
		final JCheckBox check = new JCheckBox(sCheckBoxColorFront + "Flash" + sCheckBoxColorRear,true);
		check.setBorderPaintedFlat(false);
		// CheckPanel keeps JPanel's default FlowLayout, so the format boxes flow in a row inside
		// its bounds rather than needing their own setBounds.
		CheckPanel.add(check);
		final JCheckBox check1 = new JCheckBox(sCheckBoxColorFront + "MP3" + sCheckBoxColorRear);
		check1.setBorderPaintedFlat(false);
		CheckPanel.add(check1);
		final JCheckBox check2 = new JCheckBox(sCheckBoxColorFront + "Ipod Video" + sCheckBoxColorRear);
		CheckPanel.add(check2);
		final JCheckBox check3 = new JCheckBox(sCheckBoxColorFront + "Windows Media" + sCheckBoxColorRear);
		check3.setBorderPaintedFlat(false);
		CheckPanel.add(check3);
		final JCheckBox check4 = new JCheckBox(sCheckBoxColorFront +"Quicktime"+ sCheckBoxColorRear);
		CheckPanel.add(check4);
		final JCheckBox check5 = new JCheckBox(sCheckBoxColorFront + "DVD" + sCheckBoxColorRear);
		check5.setBorderPaintedFlat(true);
		CheckPanel.add(check5);
		final JCheckBox check6 = new JCheckBox(sCheckBoxColorFront + "Mobile" + sCheckBoxColorRear);
		check6.setBorderPaintedFlat(true);
		CheckPanel.add(check6);
		// A missing or unreadable file is silently ignored. If FileReader fails, in is still null,
		// so the close in the catch throws NullPointerException, which the inner catch absorbs.
		BufferedReader in  = null;
		try{
			in    = new BufferedReader (new FileReader("VideoDownloadRememberme.txt"));

			String s = null;
			// Only the first line is used; an empty file leaves the field blank and the box
			// unticked.
			if ((s = in.readLine()) != null) {
				userNameTxt.setText(s);
				// This runs before the item listener is attached, so restoring the tick does not
				// rewrite the file.
				remCheckBox.setSelected(true);
			}

			in.close();
		}catch(Exception e){
			try{
				in.close();
			}catch(Exception exception){

			}

		}


		headerLabel.setBounds(200,20,340,100);
		sYouTubeUserNameLabel.setBounds(240,150,90,20);
		userNameTxt.setBounds(310,150,180,20);
		sYouTubePasswordLabel.setBounds(240,190,90,20);
		passwordTxt.setBounds(310,190,180,20);
		playListCheck.setBounds(210, 250, 140, 20);
		favListCheck.setBounds(430,250, 140, 20);
		source.setBounds(140, 340, 120, 20);
		sourceFile.setBounds(260, 340, 240, 20);
		sourceDirButton.setBounds(540, 340, 100, 20);
		downloadAsLabel.setBounds(150,390,120, 20);
		CheckPanel.setBounds(130,420,540,35);
		uploadButton.setBounds(320,500,130,20);
		exitButton.setBounds(210,560,90,20);
		clearButton.setBounds(465,560,90,20);
		// Ticking with an empty user name shows an error and unticks the box. That fires
		// DESELECTED, which empties the remember file.
		ItemListener itemListener = new ItemListener() {
			  public void itemStateChanged(ItemEvent itemEvent) {
			     int state = itemEvent.getStateChange();
			     if (state == ItemEvent.SELECTED) {

			    	if(userNameTxt.getText().equals("")){
			    		JOptionPane.showMessageDialog(new Frame(), "Please select source path.", "Input error", JOptionPane.ERROR_MESSAGE);
			    		userNameTxt.requestFocus();
			    		remCheckBox.setSelected(false);
			    		return ;
			    	}
			    	FileWriter writer = null;

			    	try {
			    		// Passing false overwrites the file, so it holds only the current user
			    		// name with no line break, which is what the readLine at startup expects.
			    		writer = new FileWriter("VideoDownloadRememberme.txt",false);
			    		writer.append(userNameTxt.getText());
			    	} catch (IOException e){
			    	}finally{
			    		if (writer != null) {
			    			try {
			    				writer.close();
			    			} catch (IOException e){}
			    		}
			    	}


			     }
			     // Deleting and recreating the file leaves it empty, so on the next start readLine
			     // returns null and the box stays unticked. Nothing happens if the file never
			     // existed.
			     if (state == ItemEvent.DESELECTED){
			    	File newFile = null;
			    	try{
			    		newFile = new File("VideoDownloadRememberme.txt");
			    		if(newFile.exists()){
			    			newFile.delete();
			    			newFile.createNewFile ();
			    		}

			    	}catch(IOException io){
			    	}

			    	// The box is already deselected here, so this fires no further event.
			    	remCheckBox.setSelected(false);

			     }

			  }
			};
			remCheckBox.addItemListener(itemListener);
			exitButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				System.exit(0);
			}});

		// Resets every field and box to its startup default. Focus goes to sourceFile and then to
		// userNameTxt, so the user name field ends up focused.
		clearButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					check.setEnabled(true);
					check1.setEnabled(true);
					check2.setEnabled(true);
					check3.setEnabled(true);
					check4.setEnabled(true);
					check5.setEnabled(true);
					check6.setEnabled(true);
					check.setSelected(true);
					check1.setSelected(false);
					check2.setSelected(false);
					check3.setSelected(false);
					check4.setSelected(false);
					check5.setSelected(false);
					check6.setSelected(false);
					userNameTxt.setText("");
					passwordTxt.setText("");
					playListCheck.setSelected(true);
					favListCheck.setSelected(true);
					sourceFile.setText("");
					sourceFile.requestFocus();
					userNameTxt.requestFocus();
				}});

		sourceDirButton.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent ae) {
						JFileChooser chooser = new JFileChooser();
						// Only folders can be chosen; cancelling or closing the dialog leaves the
						// field's current text unchanged.
						chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
						int option = chooser.showOpenDialog(YouTubeFavPlayListDownloadPanel.this);
						if(option == JFileChooser.APPROVE_OPTION){
							sourceFile.setText(chooser.getSelectedFile().getPath());
						}
				   }});

		
		// No download starts from this panel; the button only reports an error dialog.
		uploadButton.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent ae) {

						JOptionPane.showMessageDialog(new Frame(), "You need to purchase Video Scraper Plus to avail this feature", "Input error", JOptionPane.ERROR_MESSAGE);
					}
		});
		mainPanel.add(videoDownloadLabel);
		mainPanel.add(headerLabel);
		mainPanel.add(sYouTubeUserNameLabel);
		mainPanel.add(userNameTxt);
		mainPanel.add(sYouTubePasswordLabel);
		mainPanel.add(passwordTxt);
		mainPanel.add(playListCheck);
		mainPanel.add(favListCheck);
		mainPanel.add(downloadAsLabel);
		mainPanel.add(CheckPanel);
		mainPanel.add(source);
		mainPanel.add(sourceFile);
		mainPanel.add(sourceDirButton);
		mainPanel.add(uploadButton);
		mainPanel.add(exitButton);
		mainPanel.add(clearButton);

	}

	public static void main(String args[]) {

		YouTubeFavPlayListDownloadPanel sfc = new YouTubeFavPlayListDownloadPanel();
		// Replaces the frame's original content pane, so the background colour and null layout set
		// on it in the constructor no longer show.
		sfc.setContentPane(sfc.getMainPanel());
		sfc.setVisible(true);
	}



	/**
	 * Returns the panel that holds every component; main installs it as the content pane.
	 */
	public JPanel getMainPanel() {

		return mainPanel;

	}

	// Displays the dialog //
	private void makeDialogVisible() {

		dialog.setVisible(true);

	}

	// Sleep for 5 seconds //
	private void longRunningTask() {

		// An interrupt is printed and swallowed, so the caller cannot see it and the thread's
		// interrupt flag is left cleared.
		try {

			Thread.sleep( 5000);

		} catch (InterruptedException e) {

			e.printStackTrace();

		}

	}

	/**
	 * Blocks the calling thread for the given milliseconds; on the Swing event thread this freezes
	 * the window. A negative value makes Thread.sleep throw IllegalArgumentException, which is not
	 * caught.
	 */
	private void longRunningTask1(int nMilliSeconds) {

		try {

			Thread.sleep( nMilliSeconds);

		} catch (InterruptedException e) {

			e.printStackTrace();

		}

	}

}
