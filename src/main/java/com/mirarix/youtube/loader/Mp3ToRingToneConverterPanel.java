/*
 * Builds a fixed-size window of absolutely positioned Swing controls for choosing an MP3 file and
 * a destination folder, with format checkboxes. A "remember" checkbox stores the destination text
 * in VideoConverterRememberme.txt in the working directory, and the constructor reads it back at
 * start. Most controls are added first to the content pane and then to mainPanel. A Swing
 * component has a single parent, so those controls end up only in mainPanel, which getMainPanel
 * exposes. The Convert button only shows a purchase notice.
 */
package com.mirarix.youtube.loader;

import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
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
import javax.swing.JTextField;

public class Mp3ToRingToneConverterPanel extends JFrame {

	JDialog dialog = null;

	JPanel mainPanel = new JPanel();

	String sHtml = "<html><object width=\"416\" height=\"337\"><param name=\"movie\" value=\"http://www.youtube.com/cp/vjVQa1PpcFNycdwgCrlkQy25hixB2lC-uiIieNC3r4c=\"></param><embed src=\"http://www.youtube.com/cp/vjVQa1PpcFNycdwgCrlkQy25hixB2lC-uiIieNC3r4c=\" type=\"application/x-shockwave-flash\" width=\"416\" height=\"337\"></embed></object></html>";

	/**
	 * Both the frame and mainPanel are 700x490 with null layouts, so each child appears only at
	 * the bounds set on it.
	 */
	public Mp3ToRingToneConverterPanel() {
		super("Video Catcher Pro");
		setSize(700, 490);
		mainPanel.setSize(700, 490);
		setDefaultCloseOperation(EXIT_ON_CLOSE);
		Container c = getContentPane();
		// The panel background is dark grey (0x33 per channel) and the content pane is blue.
		mainPanel.setBackground(new Color(0x33, 0x33, 0x33));
		c.setBackground(new Color(0x3, 0x71, 0xd3));
		mainPanel.setLayout(null);
		c.setLayout(null);

		String labelText = "<html><FONT name=Arial COLOR=Blue size=5><b><i><U>Camtasia Downloader</U></i></b></FONT></html>";
		JLabel headerLabel = new JLabel("", new ImageIcon("images/logo.jpg"), JLabel.CENTER);
		JLabel videoConverterLabel = new JLabel("", new ImageIcon("images/VideoConverter.png"), JLabel.CENTER);
		// CheckPanel keeps its default flow layout, so the seven format boxes wrap left to right
		// inside its 470x35 bounds.
		JPanel CheckPanel = new JPanel();
		CheckPanel.setBackground(new Color(204,204,255));
		JPanel CheckPanel1 = new JPanel();
		CheckPanel1.setBackground(new Color(204,204,255));

		ImageIcon theIcon = new ImageIcon("images/footer1.jpg");
		// The footer image is a borderless button; the mouse listener below makes it act as a
		// link.
		JButton logoLabel = new JButton("", theIcon);
		logoLabel.setBorder(null);

		String sSourceFolderText = "<html><FONT name=Arial COLOR=#CCCCFF size=3><b>Source Folder :</b></FONT></html>";
		JLabel sourceFolder = new JLabel(sSourceFolderText);

		String sSourceText = "<html><FONT name=Arial COLOR=#CCCCFF size=3><b>Destination Folder :</b></FONT></html>";
		JLabel source = new JLabel(sSourceText);

		String sMp3FileText = "<html><FONT name=Arial COLOR=#CCCCFF size=3><b>MP3 File :</b></FONT></html>";
		JLabel sMp3FileLabel = new JLabel(sMp3FileText);

		JTextField flvDirText = new JTextField(10);
		JTextField sourceFile = new JTextField(10);
		JTextField mp3FileText = new JTextField(35);

		String sourceDirButtonText = "<html><FONT name=Arial COLOR=#323232 size=3><b>Browse</b></FONT></html>";
		String mp3FileButtonText = "<html><FONT name=Arial COLOR=#323232 size=3><b>Browse</b></FONT></html>";
		String zipButtonText = "<html><FONT name=Arial COLOR=#323232 size=3><b>Download</b></FONT></html>";
		String exitButtonText = "<html><FONT name=Arial COLOR=#323232 size=3><b>Exit</b></FONT></html>";
		String clearButtonText = "<html><FONT name=Arial COLOR=#323232 size=3><b>Clear</b></FONT></html>";

		String youtubeButtonText = "<html><FONT name=Arial COLOR=#323232 size=3><b>Convert</b></FONT></html>";

		JButton sourceDirButton = new JButton(sourceDirButtonText);
		JButton mp3FileButton = new JButton(mp3FileButtonText);
		JButton zipButton = new JButton(zipButtonText);
		JButton exitButton = new JButton(exitButtonText);
		JButton clearButton = new JButton(clearButtonText);
		JButton youTubeButton = new JButton(youtubeButtonText);

		String sCheckBoxColorFront = "<html><FONT name=Arial COLOR=#323232 size=3><b>";
		String sCheckBoxColorRear = "</b></FONT></html>";

		// Only MP3 starts enabled and selected; the other six formats are created disabled, and
		// Clear re-enables and reselects MP3.
		JCheckBox check = new JCheckBox(sCheckBoxColorFront + "MP3(64kb)"
				+ sCheckBoxColorRear, true);
		check.setBorderPaintedFlat(false);
		CheckPanel.add(check);
		JCheckBox check1 = new JCheckBox(sCheckBoxColorFront + "WAV    "
				+ sCheckBoxColorRear);
		check1.setBorderPaintedFlat(false);
		check1.setEnabled(false);
		CheckPanel.add(check1);
		JCheckBox check2 = new JCheckBox(sCheckBoxColorFront + "MMF    "
				+ sCheckBoxColorRear);
		check2.setEnabled(false);
		CheckPanel.add(check2);
		JCheckBox check3 = new JCheckBox(sCheckBoxColorFront + "AAC    "
				+ sCheckBoxColorRear);
		check3.setEnabled(false);
		check3.setBorderPaintedFlat(false);
		CheckPanel.add(check3);
		JCheckBox check4 = new JCheckBox(sCheckBoxColorFront + "OGG    "
				+ sCheckBoxColorRear);
		check4.setEnabled(false);
		CheckPanel.add(check4);
		JCheckBox check5 = new JCheckBox(sCheckBoxColorFront + "WMA    "
				+ sCheckBoxColorRear);
		check5.setEnabled(false);
		check5.setBorderPaintedFlat(true);
		CheckPanel.add(check5);
		JCheckBox check6 = new JCheckBox(sCheckBoxColorFront + "M4A"
				+ sCheckBoxColorRear);
		check6.setEnabled(false);
		check6.setBorderPaintedFlat(true);
		CheckPanel.add(check6);
		// remLabel carries the readable text, because remCheckBox is given only 20x15 bounds,
		// enough for little more than the box.
		String sRemTest = "<html><FONT name=Arial COLOR=#CCCCFF size=3><b>Remember me on this computer.</b></FONT></html>";
		JLabel remLabel = new JLabel(sRemTest);
		JCheckBox remCheckBox = new JCheckBox(sCheckBoxColorFront + "Remember me on this computer." + sCheckBoxColorRear);
		remCheckBox.setBorderPainted(false);
		remCheckBox.setBorderPaintedFlat(false);

		// Restores a remembered destination from the file's first line only. The box is selected
		// before its item listener is attached, so restoring does not rewrite the file.
		BufferedReader in = null;
		try
		{
			in = new BufferedReader(new FileReader("VideoConverterRememberme.txt"));
			String s = null;
			if ((s = in.readLine()) != null) {
				sourceFile.setText(s);
				remCheckBox.setSelected(true);
			}
			in.close();
		}
		catch(Exception e)
		{
			// A missing or unreadable file leaves the field empty and the box cleared. The inner
			// catch swallows any failure while closing, including when the reader was never
			// created.
			try{
				in.close();
			}catch(Exception e1){

			}
		}

		CheckPanel.setBounds(140, 280, 470, 35);
		CheckPanel1.setBounds(590, 200, 100, 35);

		c.add(CheckPanel);

		mainPanel.add(CheckPanel);

		// Rows sit at y=150 (MP3 file), 200 (destination) and 220 (remember), with labels at
		// x=135, fields at 250 and Browse buttons at 485. The Convert button, footer and
		// Exit/Clear buttons follow at y=370, 400 and 440.
		headerLabel.setBounds(180, 10, 340, 100);
		videoConverterLabel.setBounds(20, 10, 130, 100);
		sMp3FileLabel.setBounds(135, 150, 120, 20);
		mp3FileText.setBounds(250, 150, 220, 20);
		mp3FileButton.setBounds(485, 150, 100, 20);
		source.setBounds(135, 200, 120, 20);
		sourceFile.setBounds(250, 200, 220, 20);
		sourceDirButton.setBounds(485, 200, 100, 20);
		remCheckBox.setBounds(225, 220, 20, 15);
		remLabel.setBounds(250, 220, 200, 15);
		exitButton.setBounds(230, 440, 90, 20);
		clearButton.setBounds(395, 440, 90, 20);
		youTubeButton.setBounds(280, 370, 150, 20);
		logoLabel.setBounds(250, 400, 200, 40);

		// Shows a hand cursor on hover; a click calls openBrowser and prints any exception instead
		// of letting it reach the event thread.
		logoLabel.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent me) {
				logoLabel.setCursor(new Cursor(Cursor.HAND_CURSOR));
			}

			public void mouseExited(MouseEvent me) {
				logoLabel.setCursor(Cursor.getDefaultCursor());
			}

			public void mouseClicked(MouseEvent me) {

				try {
					openBrowser();
				} catch (Exception e) {
					System.out.println(e);
				}
			}

		});

		// Selecting the box saves the current destination text; deselecting it leaves the file
		// empty.
		ItemListener itemListener = new ItemListener() {
			public void itemStateChanged(ItemEvent itemEvent) {
				int state = itemEvent.getStateChange();
				// An empty destination cancels the selection, and setSelected(false) fires this
				// listener again with DESELECTED, which empties the file.
				if (state == ItemEvent.SELECTED) {
					if (sourceFile.getText().equals("")) {
						JOptionPane.showMessageDialog(new Frame(),"Please select source path.", "Input error", JOptionPane.ERROR_MESSAGE);
						sourceFile.requestFocus();
						remCheckBox.setSelected(false);
						return;
					}
					FileWriter writer = null;
					try {
						// Opened with append set to false, so the file holds only the latest path.
						// A write failure clears the box, which also runs the DESELECTED branch.
						writer = new FileWriter("VideoConverterRememberme.txt", false);
						writer.append(sourceFile.getText());
					} catch (IOException e) {
						remCheckBox.setSelected(false);// not saved
					}
					finally {
						if (writer != null) {
							try {
								writer.close();
							}
							catch (IOException e)
							{
							}
						}
					}
				}

				// Deletes and recreates an existing file instead of removing it, so the file stays
				// present but empty and the constructor's readLine returns null.
				if (state == ItemEvent.DESELECTED) {
					File newFile = null;
					try {
						newFile = new File("VideoConverterRememberme.txt");
						if (newFile.exists()) {
							newFile.delete();
							newFile.createNewFile();
						}
					} catch (IOException e) {
					}

					// The box is already deselected at this point, so this call raises no further
					// event.
					remCheckBox.setSelected(false);
				}
			}
		};

		remCheckBox.addItemListener(itemListener);

		exitButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				System.exit(0);
			}
		});

		youTubeButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				JOptionPane.showMessageDialog(new Frame(),"You need to purchase Video Scraper Plus to avail this feature", "Input error", JOptionPane.ERROR_MESSAGE);
			}
		});

		// Clear resets only the destination field and the MP3 box; the MP3 path and the stored
		// file are kept.
		clearButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				sourceFile.setText("");
				sourceFile.requestFocus();
				check.setEnabled(true);
				check.setSelected(true);
			}
		});

		// Allows directories only; a cancelled dialog leaves the field unchanged.
		sourceDirButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				JFileChooser chooser = new JFileChooser();
				chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
				int option = chooser.showOpenDialog(Mp3ToRingToneConverterPanel.this);
				if (option == JFileChooser.APPROVE_OPTION) {
					sourceFile.setText(chooser.getSelectedFile().getPath());
				}
			}

		});

		// Accepts files or directories and copies the chosen path as is.
		mp3FileButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				JFileChooser chooser = new JFileChooser();
				chooser.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
				int option = chooser.showOpenDialog(Mp3ToRingToneConverterPanel.this);
				if (option == JFileChooser.APPROVE_OPTION) {
					mp3FileText.setText(chooser.getSelectedFile().getPath());
				}
			}

		});

		zipButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
			}
		});

		c.add(headerLabel);
		c.add(source);
		c.add(sourceFile);
		c.add(sourceDirButton);
		c.add(exitButton);
		c.add(clearButton);
		c.add(sMp3FileLabel);
		c.add(mp3FileText);
		c.add(youTubeButton);
		c.add(logoLabel);

		// Adding these to mainPanel moves them out of the content pane, which keeps only
		// logoLabel; CheckPanel moved the same way above.
		mainPanel.add(videoConverterLabel);
		mainPanel.add(headerLabel);
		mainPanel.add(source);
		mainPanel.add(mp3FileButton);
		mainPanel.add(sourceFile);
		mainPanel.add(sourceDirButton);
		mainPanel.add(remCheckBox);
		mainPanel.add(remLabel);
		mainPanel.add(zipButton);
		mainPanel.add(exitButton);
		mainPanel.add(clearButton);
		mainPanel.add(sMp3FileLabel);
		mainPanel.add(mp3FileText);
		mainPanel.add(youTubeButton);
	}

	/**
	 * Returns the panel that holds nearly all the controls, so another container can show it.
	 */
	public JPanel getMainPanel() {
		return mainPanel;
	}

	/**
	 * Runs a fixed Windows browser executable with the vendor page. If launching it throws, it
	 * tries a second fixed executable and reports only a failure of that second attempt.
	 */
	private void openBrowser()
	{
		try {
			String command = "C:\\Program Files\\Internet Explorer\\IEXPLORE.EXE http://vendor-site.example";
			java.lang.Runtime.getRuntime().exec(command); 
		} catch (Exception exc) {
			try
			{
				String command1 = "C:\\Program Files\\Mozilla Firefox\\firefox.exe http://vendor-site.example";
				java.lang.Runtime.getRuntime().exec(command1);
			}
			catch(Exception e1)
			{
				System.out.println("Problem while open the browser with the message. " + e1.getMessage());
			}
		}
	}

	private void makeDialogVisible() {
		dialog.setVisible(true);
	}

	/**
	 * Blocks the calling thread for 5000 ms; an interrupt prints the trace and ends the wait
	 * early.
	 */
	private void longRunningTask() {
		try {
			Thread.sleep(5000);
		} catch (InterruptedException ie) {
			ie.printStackTrace();
		}
	}

	/**
	 * Same wait with a caller-given length; a negative value makes Thread.sleep throw
	 * IllegalArgumentException, which this catch does not handle.
	 */
	private void longRunningTask1(int nMilliSeconds) {
		try {
			Thread.sleep(nMilliSeconds);
		} catch (InterruptedException ie) {
			ie.printStackTrace();
		}
	}
}
