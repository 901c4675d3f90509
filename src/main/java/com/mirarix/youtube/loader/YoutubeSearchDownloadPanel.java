/*
 * Builds a Swing window where a keyword search fills ten fixed result rows and a chosen
 * destination folder can be kept between runs in a text file. The constructor creates every
 * component, restores the remembered folder, places components by absolute bounds, wires the
 * listeners and then adds most components to mainPanel. main then installs mainPanel as the
 * content pane and shows the frame. The listeners reach the constructor's local components by
 * closure and share the search results through the sSearchResult field. The ten rows get their
 * text only from the search and clear handlers, and only the search handler enables their download
 * boxes.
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
import java.util.ArrayList;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;

/**
 * Top-level frame. All widgets are locals of the constructor, and the anonymous listeners use them
 * as captured effectively final variables, so any new handler that needs them must be declared
 * inside the constructor.
 */
public class YoutubeSearchDownloadPanel extends JFrame {

	/**
	 * Starts null; makeDialogVisible shows it, so it must be assigned before that call.
	 */
	JDialog dialog = null;
	/**
	 * Panel with a null layout that main installs as the content pane. A component shows in the
	 * window only if it is added here and given bounds.
	 */
	JPanel mainPanel = new JPanel();
	JTable youtubeTabel = null;
	/**
	 * Raw list that the search handler fills from populateResultURL. The handler skips element 0
	 * and casts elements 1 to 10 to YouTubeSearchBean for rows 1 to 10.
	 */
	ArrayList sSearchResult = null;
	public YoutubeSearchDownloadPanel() {
		super("Video Catcher Pro");
		setSize(700, 490);
		// Once main makes mainPanel the content pane, the root pane's layout sizes it to the
		// frame, so this 700 by 700 size does not hold after that.
		mainPanel.setSize(700, 700);
		
		// Closing the window ends the JVM, the same as the Exit button.
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		Container c = getContentPane();
		mainPanel.setBackground(new Color(51, 51, 51));
		c.setBackground(new Color(3, 113, 211));
		// With null layouts nothing is sized automatically: every component needs setBounds, or it
		// keeps a zero size and is not seen.
		mainPanel.setLayout(null);
		c.setLayout(null);
 
		// Swing renders label and button text that begins with <html> as HTML, which is how each
		// caption gets its colour and bold weight without setting fonts.
		String sDownloadAsTest = "<html>" + "<FONT name=Arial COLOR=#CCCCFF size=3><b>"
		+ "Download As..." + "</b></FONT></html>";
 
 

		 
		JLabel downloadAsLabel = new JLabel(sDownloadAsTest);
		 
		// Image paths are relative to the working directory. ImageIcon does not throw for a
		// missing file; the label just shows no image.
		JLabel headerLabel = new JLabel("", new ImageIcon("images/logo.jpg"),JLabel.CENTER);
		JLabel videoDownloadLabel = new JLabel("", new ImageIcon("images/VideoDownload.png"),JLabel.CENTER );
		 
		// Holds the output format boxes in the panel's default flow layout; Flash starts ticked.
		JPanel CheckPanel = new JPanel();
		CheckPanel.setBackground(new Color(204, 204, 255));

		ImageIcon theIcon = new ImageIcon("images/footer1.jpg");
		JButton logoLabel = new JButton("", theIcon);
		 
		// Removing the border makes the footer image look like a plain picture rather than a
		// button.
		logoLabel.setBorder(null);
		String sRemTest = "<html>" + "<FONT name=Arial COLOR=#CCCCFF size=3><b>"
		+ "Remember me on this computer." + "</b></FONT></html>";

		 
		JLabel remLabel = new JLabel(sRemTest);
		 
		String sClearCache = "<html>" + "<FONT name=Arial COLOR=#CCCCFF size=3><b>"
		+ "Clear Cache After Download." + "</b></FONT></html>";
		 
		JLabel clearCacheLabel = new JLabel(sClearCache);

		String sSourceText = "<html>" + "<FONT name=Arial COLOR=#CCCCFF size=3><b>"
		+ "Destination Folder :" + "</b></FONT></html>";

		JLabel source = new JLabel(sSourceText);
		String sSearchKeyword = "<html>" + "<FONT name=Arial COLOR=#CCCCFF size=3><b>"
		+ "Search KeyWord  :" + "</b></FONT></html>";

		JLabel sSearchKeyWordLabel = new JLabel(sSearchKeyword);

		// Keyword that the search handler passes to YoutubeSearchDownloadThreadMain.
		JTextField searchKeyWordTxt = new JTextField(10);
		// Destination folder path. It is filled from the remember file or the Browse dialog, and
		// written back to that file when the remember box is ticked.
		JTextField sourceFile = new JTextField(10);
		sourceFile.requestFocus();
		JTextField zipFile = new JTextField(30);
		
		 
		String sourceDirButtonText = "<html>"
				+ "<FONT name=Arial COLOR=#323232 size=3><b>" + "Browse" + "</b></FONT></html>";
		 
		String searchButtonText = "<html>"
		+ "<FONT name=Arial COLOR=#323232 size=3><b>" + "Search" + "</b></FONT></html>";
		 
		String zipButtonText = "<html>"
			+ "<FONT name=Arial COLOR=#323232 size=3><b>" + "Download" + "</b></FONT></html>";

		String exitButtonText = "<html>" + "<FONT name=Arial COLOR=#323232 size=3><b>"
		+ "Exit" + "</b></FONT></html>";


		String clearButtonText = "<html>" + "<FONT name=Arial COLOR=#323232 size=3><b>"
		+ "Clear" + "</b></FONT></html>";
		 
		String youtubeButtonText = "<html>" + "<FONT name=Arial COLOR=#323232 size=3><b>"
		+ "Youtube Download" + "</b></FONT></html>";

		JButton sourceDirButton = new JButton(sourceDirButtonText);
		JButton searchButton = new JButton(searchButtonText);
		 
		JButton zipButton = new JButton(zipButtonText);
		JButton exitButton = new JButton(exitButtonText);
		JButton clearButton = new JButton(clearButtonText);
		 
		JButton youTubeButton = new JButton(youtubeButtonText);
		
		// Front and rear halves wrapped around each checkbox caption to give it the HTML styling.
		String sCheckBoxColorFront = "<html>" + "<FONT name=Arial COLOR=#323232 size=3><b>";
		String sCheckBoxColorRear = "</b></FONT></html>";
		 
		 
		JCheckBox check = new JCheckBox(sCheckBoxColorFront+"Flash"+sCheckBoxColorRear,true);
			check.setBorderPaintedFlat(false);
			CheckPanel.add(check);
		JCheckBox check1 = new JCheckBox(sCheckBoxColorFront+"MP3"+sCheckBoxColorRear);
			check1.setBorderPaintedFlat(false);	CheckPanel.add(check1);
		JCheckBox check2 = new JCheckBox(sCheckBoxColorFront+"Ipod Video"+sCheckBoxColorRear);
		CheckPanel.add(check2);
		JCheckBox check3 = new JCheckBox(sCheckBoxColorFront+"Windows Media"+sCheckBoxColorRear);
			check3.setBorderPaintedFlat(false);
		CheckPanel.add(check3);

		JCheckBox check4 = new JCheckBox(sCheckBoxColorFront+"Quicktime"+sCheckBoxColorRear);
		CheckPanel.add(check4);
		 JCheckBox check5 = new JCheckBox(sCheckBoxColorFront+"DVD"+sCheckBoxColorRear);
			check5.setBorderPaintedFlat(true);
		CheckPanel.add(check5);
		JCheckBox check6 = new JCheckBox(sCheckBoxColorFront+"Image"+sCheckBoxColorRear);
			check6.setBorderPaintedFlat(true);
		 
		String sNumber = "<html>" + "<FONT name=Arial COLOR=#CCCCFF size=3><b>"
		+ "S.No" + "</b></FONT></html>";
		JLabel sNumberLabel = new JLabel(sNumber);
		 
		String sTitle = "<html>" + "<FONT name=Arial COLOR=#CCCCFF size=3><b>"
		+ "Title" + "</b></FONT></html>";
		JLabel sTitleLabel = new JLabel(sTitle);
		 
		String sDesc = "<html>" + "<FONT name=Arial COLOR=#CCCCFF size=3><b>"
		+ "Desc" + "</b></FONT></html>";
		JLabel sDescLabel = new JLabel(sDesc);
		 
		String sViewCount = "<html>" + "<FONT name=Arial COLOR=#CCCCFF size=3><b>"
		+ "View Count" + "</b></FONT></html>";
		JLabel sViewCountWordLabel = new JLabel(sViewCount);
		 
		String sDownload = "<html>" + "<FONT name=Arial COLOR=#CCCCFF size=3><b>"
		+ "Download" + "</b></FONT></html>";
		JLabel sDownoloadLabel = new JLabel(sDownload);
		 
		// Row 1 of ten identical rows: a number label, three read-only text fields and a download
		// box. setEditable(false) lets the user select and scroll the text but not change it.
		String sNumber1 = "<html>" + "<FONT name=Arial COLOR=#CCCCFF size=3><b>"
		+ "1." + "</b></FONT></html>";
		JLabel sNumberLabel1 = new JLabel(sNumber1);
		 JTextField title1Txt = new JTextField();
		 JTextField desc1Txt = new JTextField();
		 JTextField viewCount1Txt = new JTextField();
		 JCheckBox downloadCheckBox1 = new JCheckBox();
		 // Only the box mark is drawn, and it is disabled so nothing can be ticked until a search
		 // puts a result in this row.
		 downloadCheckBox1.setBorderPainted(false);
		 downloadCheckBox1.setBorderPaintedFlat(false);
		 downloadCheckBox1.setEnabled(false);
		 
		 
		 title1Txt.setEditable(false);
		 desc1Txt.setEditable(false);
		 viewCount1Txt.setEditable(false);
		
		String sNumber2 = "<html>" + "<FONT name=Arial COLOR=#CCCCFF size=3><b>"
		+ "2." + "</b></FONT></html>";
		JLabel sNumberLabel2 = new JLabel(sNumber2);
		 JTextField title2Txt = new JTextField();
		 JTextField desc2Txt = new JTextField();
		 JTextField viewCount2Txt = new JTextField();
		 JCheckBox downloadCheckBox2 = new JCheckBox();
		 downloadCheckBox2.setBorderPainted(false);
		 downloadCheckBox2.setBorderPaintedFlat(false);
		 downloadCheckBox2.setEnabled(false);
		 
		 
		 title2Txt.setEditable(false);
		 desc2Txt.setEditable(false);
		 viewCount2Txt.setEditable(false);
		
		String sNumber3 = "<html>" + "<FONT name=Arial COLOR=#CCCCFF size=3><b>"
		+ "3." + "</b></FONT></html>";
		JLabel sNumberLabel3 = new JLabel(sNumber3);
		 JTextField title3Txt = new JTextField();
		 JTextField desc3Txt = new JTextField();
		 JTextField viewCount3Txt = new JTextField();
		 JCheckBox downloadCheckBox3 = new JCheckBox();
		 downloadCheckBox3.setBorderPainted(false);
		 downloadCheckBox3.setBorderPaintedFlat(false);
		 downloadCheckBox3.setEnabled(false);
		 
		 
		 title3Txt.setEditable(false);
		 desc3Txt.setEditable(false);
		 viewCount3Txt.setEditable(false);
		
		String sNumber4 = "<html>" + "<FONT name=Arial COLOR=#CCCCFF size=3><b>"
		+ "4." + "</b></FONT></html>";
		JLabel sNumberLabel4 = new JLabel(sNumber4);
		 JTextField title4Txt = new JTextField();
		 JTextField desc4Txt = new JTextField();
		 JTextField viewCount4Txt = new JTextField();
		 JCheckBox downloadCheckBox4 = new JCheckBox();
		 downloadCheckBox4.setBorderPainted(false);
		 downloadCheckBox4.setBorderPaintedFlat(false);
		 downloadCheckBox4.setEnabled(false);
		 
		 
		 title4Txt.setEditable(false);
		 desc4Txt.setEditable(false);
		 viewCount4Txt.setEditable(false);
		
		String sNumber5 = "<html>" + "<FONT name=Arial COLOR=#CCCCFF size=3><b>"
		+ "5." + "</b></FONT></html>";
		JLabel sNumberLabel5 = new JLabel(sNumber5);
		 JTextField title5Txt = new JTextField();
		 JTextField desc5Txt = new JTextField();
		 JTextField viewCount5Txt = new JTextField();
		 JCheckBox downloadCheckBox5 = new JCheckBox();
		 downloadCheckBox5.setBorderPainted(false);
		 downloadCheckBox5.setBorderPaintedFlat(false);
		 downloadCheckBox5.setEnabled(false);
		 
		 
		 title5Txt.setEditable(false);
		 desc5Txt.setEditable(false);
		 viewCount5Txt.setEditable(false);
		
		String sNumber6 = "<html>" + "<FONT name=Arial COLOR=#CCCCFF size=3><b>"
		+ "6." + "</b></FONT></html>";
		JLabel sNumberLabel6 = new JLabel(sNumber6);
		 JTextField title6Txt = new JTextField();
		 JTextField desc6Txt = new JTextField();
		 JTextField viewCount6Txt = new JTextField();
		 JCheckBox downloadCheckBox6 = new JCheckBox();
		 downloadCheckBox6.setBorderPainted(false);
		 downloadCheckBox6.setBorderPaintedFlat(false);
		 downloadCheckBox6.setEnabled(false);
		 
		 
		 title6Txt.setEditable(false);
		 desc6Txt.setEditable(false);
		 viewCount6Txt.setEditable(false);
	
		String sNumber7 = "<html>" + "<FONT name=Arial COLOR=#CCCCFF size=3><b>"
		+ "7." + "</b></FONT></html>";
		JLabel sNumberLabel7 = new JLabel(sNumber7);
		 JTextField title7Txt = new JTextField();
		 JTextField desc7Txt = new JTextField();
		 JTextField viewCount7Txt = new JTextField();
		 JCheckBox downloadCheckBox7 = new JCheckBox();
		 downloadCheckBox7.setBorderPainted(false);
		 downloadCheckBox7.setBorderPaintedFlat(false);
		 downloadCheckBox7.setEnabled(false);
		 
		 
		 title7Txt.setEditable(false);
		 desc7Txt.setEditable(false);
		 viewCount7Txt.setEditable(false);
	
		String sNumber8 = "<html>" + "<FONT name=Arial COLOR=#CCCCFF size=3><b>"
		+ "8." + "</b></FONT></html>";
		JLabel sNumberLabel8 = new JLabel(sNumber8);
		 JTextField title8Txt = new JTextField();
		 JTextField desc8Txt = new JTextField();
		 JTextField viewCount8Txt = new JTextField();
		 JCheckBox downloadCheckBox8 = new JCheckBox();
		 downloadCheckBox8.setBorderPainted(false);
		 downloadCheckBox8.setBorderPaintedFlat(false);
		 downloadCheckBox8.setEnabled(false);
		 
		 
		 title8Txt.setEditable(false);
		 desc8Txt.setEditable(false);
		 viewCount8Txt.setEditable(false);
		
		String sNumber9 = "<html>" + "<FONT name=Arial COLOR=#CCCCFF size=3><b>"
		+ "9." + "</b></FONT></html>";
		JLabel sNumberLabel9 = new JLabel(sNumber9);
		 JTextField title9Txt = new JTextField();
		 JTextField desc9Txt = new JTextField();
		 JTextField viewCount9Txt = new JTextField();
		 JCheckBox downloadCheckBox9 = new JCheckBox();
		 downloadCheckBox9.setBorderPainted(false);
		 downloadCheckBox9.setBorderPaintedFlat(false);
		 downloadCheckBox9.setEnabled(false);
		 
		 
		 title9Txt.setEditable(false);
		 desc9Txt.setEditable(false);
		 viewCount9Txt.setEditable(false);
		
		String sNumber10 = "<html>" + "<FONT name=Arial COLOR=#CCCCFF size=3><b>"
		+ "10." + "</b></FONT></html>";
		JLabel sNumberLabel10 = new JLabel(sNumber10);
		 JTextField title10Txt = new JTextField();
		 JTextField desc10Txt = new JTextField();
		 JTextField viewCount10Txt = new JTextField();
		 JCheckBox downloadCheckBox10 = new JCheckBox();
		 downloadCheckBox10.setBorderPainted(false);
		 downloadCheckBox10.setBorderPaintedFlat(false);
		 downloadCheckBox10.setEnabled(false);
		 
		 
		 title10Txt.setEditable(false);
		 desc10Txt.setEditable(false);
		 viewCount10Txt.setEditable(false);
		
		 // Ticking this box runs the listener below, which saves sourceFile's text; unticking it
		 // empties the saved file.
		 JCheckBox remCheckBox = new JCheckBox(sCheckBoxColorFront+"Remember me on this computer."+sCheckBoxColorRear);
		 remCheckBox.setBorderPainted(false);
		 remCheckBox.setBorderPaintedFlat(false);
		 JCheckBox clearCacheCheckBox = new JCheckBox(sCheckBoxColorFront+"Clear Cache After Download."+sCheckBoxColorRear);
		 clearCacheCheckBox.setBorderPainted(false);
		 clearCacheCheckBox.setBorderPaintedFlat(false);
		
			// Restores the remembered folder: the first line of VideoDownloadRememberme.txt in the
			// working directory goes into sourceFile and ticks remCheckBox. The box is ticked
			// before its listener is added further down, so this restore does not rewrite the
			// file.
			BufferedReader in = null;
			try {
				
				in = new BufferedReader(new FileReader("VideoDownloadRememberme.txt"));

				String s = null;
				// An empty file gives null here, which is how an unticked remember box persists
				// across runs. Example: a file holding the line videos/out shows videos/out as the
				// folder with the box ticked; an empty file leaves the folder blank and the box
				// unticked.
				if ((s = in.readLine()) != null) {
					sourceFile.setText(s);
					remCheckBox.setSelected(true);
				}
				in.close();
			} catch (Exception e) {
				try {
					in.close();
				} catch (Exception cl) {
				}
			}

		InteractiveForm interForm = new InteractiveForm("");
		JPanel interPanel = interForm;
		
		interPanel.setBounds(150, 160, 500, 200);
		
		// Positions of the top block; x and y are pixels from the container's top-left corner.
		downloadAsLabel.setBounds(150, 380, 120, 20);
		CheckPanel.setBounds(150, 410, 480, 35);
 		c.add(CheckPanel);
 		
 		
		headerLabel.setBounds(200, 0, 340, 100);
		
		source.setBounds(160, 100, 120, 20);
		sourceFile.setBounds(280, 100, 220, 20);
 		sourceDirButton.setBounds(520, 100, 100, 20);
 		
 		sSearchKeyWordLabel.setBounds(160, 135, 120, 20);
		searchKeyWordTxt.setBounds(280, 135, 220, 20);
		searchButton.setBounds(520, 135, 100, 20);
		
		
		// Column headers at y 185, one line above the first row.
		sNumberLabel.setBounds(10,185,50,20);
 		sTitleLabel.setBounds(160,185,200,20);
 		sDescLabel.setBounds(410,185,300,20);
 		sViewCountWordLabel.setBounds(620,185,100,20);
 		sDownoloadLabel.setBounds(720,185,80,20);
 		
 		
 		
 		// Rows are 30 pixels apart: row n sits at y = 210 + 30 × (n − 1), so row 4 is at 300 and
 		// row 10 at 480. Columns are number at x 15, title at 70 (200 wide), description at 290
 		// (290 wide), view count at 615 and download box at 740.
 		sNumberLabel1.setBounds(15,210,30,20);
 		title1Txt.setBounds(70,210,200,20);
 		desc1Txt.setBounds(290,210,290,20);
 		viewCount1Txt.setBounds(615,210,80,20);
 		downloadCheckBox1.setBounds(740,210,20,20);
 		
 		sNumberLabel2.setBounds(15,240,30,20);
 		title2Txt.setBounds(70,240,200,20);
 		desc2Txt.setBounds(290,240,290,20);
 		viewCount2Txt.setBounds(615,240,80,20);
 		downloadCheckBox2.setBounds(740,240,20,20);
 		
 		sNumberLabel3.setBounds(15,270,30,20);
 		title3Txt.setBounds(70,270,200,20);
 		desc3Txt.setBounds(290,270,290,20);
 		viewCount3Txt.setBounds(615,270,80,20);
 		downloadCheckBox3.setBounds(740,270,20,20);
 		
 		
 		sNumberLabel4.setBounds(15,300,30,20);
 		title4Txt.setBounds(70,300,200,20);
 		desc4Txt.setBounds(290,300,290,20);
 		viewCount4Txt.setBounds(615,300,80,20);
 		downloadCheckBox4.setBounds(740,300,20,20);
 		
 		sNumberLabel5.setBounds(15,330,30,20);
 		title5Txt.setBounds(70,330,200,20);
 		desc5Txt.setBounds(290,330,290,20);
 		viewCount5Txt.setBounds(615,330,80,20);
 		downloadCheckBox5.setBounds(740,330,20,20);
 		
 		sNumberLabel6.setBounds(15, 360, 30, 20);
 		title6Txt.setBounds(70, 360, 200, 20);
 		desc6Txt.setBounds(290, 360, 290, 20);
 		viewCount6Txt.setBounds(615, 360, 80, 20);
 		downloadCheckBox6.setBounds(740, 360, 20, 20);
 		
 		sNumberLabel7.setBounds(15, 390, 30, 20);
 		title7Txt.setBounds(70, 390, 200, 20);
 		desc7Txt.setBounds(290, 390, 290, 20);
 		viewCount7Txt.setBounds(615, 390, 80, 20);
 		downloadCheckBox7.setBounds(740, 390, 20, 20);
 		
 		sNumberLabel8.setBounds(15, 420, 30, 20);
 		title8Txt.setBounds(70, 420, 200, 20);
 		desc8Txt.setBounds(290, 420, 290, 20);
 		viewCount8Txt.setBounds(615, 420, 80, 20);
 		downloadCheckBox8.setBounds(740, 420, 20, 20);
 		
 		sNumberLabel9.setBounds(15, 450, 30, 20);
 		title9Txt.setBounds(70, 450, 200, 20);
 		desc9Txt.setBounds(290, 450, 290, 20);
 		viewCount9Txt.setBounds(615, 450, 80, 20);
 		downloadCheckBox9.setBounds(740, 450, 20, 20);
 		
 		sNumberLabel10.setBounds(15, 480, 30, 20);
 		title10Txt.setBounds(70, 480, 200, 20);
 		desc10Txt.setBounds(290, 480, 290, 20);
 		viewCount10Txt.setBounds(615, 480, 80, 20);
 		downloadCheckBox10.setBounds(740, 480, 20, 20);
 		
 		
 		remCheckBox.setBounds(250,130,20,15);
 		remLabel.setBounds(275,130,200,15);
		
 		clearCacheCheckBox.setBounds(460, 160, 20, 15);
 		clearCacheLabel.setBounds(485, 160, 200, 15);
		// Download button sits under the rows, with Exit and Clear side by side below it at y 590.
		zipButton.setBounds(322, 530, 130, 20);
 		exitButton.setBounds(260, 590, 90, 20);
 		clearButton.setBounds(425, 590, 90, 20);
		 
 		// One listener handles both directions for the remember box. On SELECTED with an empty
 		// folder it reports the error and unticks the box, which re-enters this listener as
 		// DESELECTED. Otherwise it overwrites the file with the folder text.
 		ItemListener itemListener = new ItemListener() {
			public void itemStateChanged(ItemEvent itemEvent) {
				int state = itemEvent.getStateChange();
				if (state == ItemEvent.SELECTED) {
					// equals("") only catches an empty field; a folder made of spaces passes and
					// is saved as typed.
					if (sourceFile.getText().equals("")) {
						JOptionPane.showMessageDialog(new Frame(),
								"Please select source path.", "Input error",
								JOptionPane.ERROR_MESSAGE);
						sourceFile.requestFocus();
						// Setting the box to false here fires a DESELECTED event, so the branch
						// below also runs and empties any saved file before this return.
						remCheckBox.setSelected(false);
						return;
					} else {
						FileWriter writer = null;
						try {
							// append=false truncates the file, so it holds just the current folder
							// text with no newline. At the next start, readLine returns that text
							// as the whole first line.
							writer = new FileWriter(
									"VideoDownloadRememberme.txt", false);
							writer.append(sourceFile.getText());
						} catch (IOException e) {
						} finally {
							// writer stays null if the FileWriter constructor threw, hence the
							// check; close flushes the written text to disk.
							if (writer != null)
								try {
									writer.close();
								} catch (IOException e) {
								}
						}

					}
				}
				// Unticking replaces an existing file with an empty one, so the next start reads
				// null and restores nothing. If there was no file, none is created.
				if (state == ItemEvent.DESELECTED) {
					File newFile = null;
					try {
						newFile = new File("VideoDownloadRememberme.txt");
						if (newFile.exists()) {
							newFile.delete();
							newFile.createNewFile();
						}
					} catch (IOException e) {
					}
					// The box is already false when the event is DESELECTED, so this call fires no
					// new event, and the recursion started by the SELECTED branch ends here.
					remCheckBox.setSelected(false);
				}
			}
		};
		remCheckBox.addItemListener(itemListener);
	 
		// Adding ActionListener To Exit Button 
		exitButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent ae) {
				// Ends the JVM at once, like closing the window. The remember file is written only
				// by the remember listener, so nothing is saved here.
				System.exit(0);
			}
		});
		youTubeButton.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent ae) {

				
			}
		});
		// Adding ActionListener To Clear Button 
		clearButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent ae) {
				// Returns the form to its start state, except for the remember file and box.
				// Folder and keyword are emptied, each of the ten rows is blanked, and each
				// download box is unticked and disabled until the next search fills its row.
				sourceFile.setText("");
				sourceFile.requestFocus();
				searchKeyWordTxt.setText("");
				title1Txt.setText("");
				desc1Txt.setText("");
				viewCount1Txt.setText("");
				downloadCheckBox1.setEnabled(false);
				downloadCheckBox1.setSelected(false);
				
				
				title2Txt.setText("");
				desc2Txt.setText("");
				viewCount2Txt.setText("");
				downloadCheckBox2.setEnabled(false);
				downloadCheckBox2.setSelected(false);
				
				title3Txt.setText("");
				desc3Txt.setText("");
				viewCount3Txt.setText("");
				downloadCheckBox3.setEnabled(false);
				downloadCheckBox3.setSelected(false);
				
				title4Txt.setText("");
				desc4Txt.setText("");
				viewCount4Txt.setText("");
				downloadCheckBox4.setEnabled(false);
				downloadCheckBox4.setSelected(false);
				
				title5Txt.setText("");
				desc5Txt.setText("");
				viewCount5Txt.setText("");
				downloadCheckBox5.setEnabled(false);
				downloadCheckBox5.setSelected(false);
				
				title6Txt.setText("");
				desc6Txt.setText("");
				viewCount6Txt.setText("");
				downloadCheckBox6.setEnabled(false);
				downloadCheckBox6.setSelected(false);
				
				title7Txt.setText("");
				desc7Txt.setText("");
				viewCount7Txt.setText("");
				downloadCheckBox7.setEnabled(false);
				downloadCheckBox7.setSelected(false);
				
				title8Txt.setText("");
				desc8Txt.setText("");
				viewCount8Txt.setText("");
				downloadCheckBox8.setEnabled(false);
				downloadCheckBox8.setSelected(false);
				
				title9Txt.setText("");
				desc9Txt.setText("");
				viewCount9Txt.setText("");
				downloadCheckBox9.setEnabled(false);
				downloadCheckBox9.setSelected(false);
				
				title10Txt.setText("");
				desc10Txt.setText("");
				viewCount10Txt.setText("");
				downloadCheckBox10.setEnabled(false);
				downloadCheckBox10.setSelected(false);
			}
			
		});

		sourceDirButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent ae) {
				// Directory-only chooser, modal to this frame. The path is copied only when the
				// user approves, so Cancel keeps the current folder. The remember file is not
				// updated here even if its box is ticked.
				JFileChooser chooser = new JFileChooser();
				chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
				int option = chooser.showOpenDialog(YoutubeSearchDownloadPanel.this);
				if (option == JFileChooser.APPROVE_OPTION) {
					sourceFile.setText(chooser.getSelectedFile().getPath());
				}
			}
		});
		
		searchButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent ae) {
				
				// An empty keyword stops the search with an error before any lookup. Unticking
				// remCheckBox here also runs its listener, which empties the remember file.
				if (searchKeyWordTxt.getText().equals("")) {
					JOptionPane.showMessageDialog(new Frame(),
							"Please supply the search keyword for download.", "Input error",
							JOptionPane.ERROR_MESSAGE);
					sourceFile.requestFocus();
					remCheckBox.setSelected(false);
					return;
				} 
				// populateResultURL runs on the event dispatch thread, so the window neither
				// repaints nor takes input until it returns. Its list replaces the previous one in
				// sSearchResult.
				YoutubeSearchDownloadThreadMain searchVideo = new YoutubeSearchDownloadThreadMain(searchKeyWordTxt.getText());
				sSearchResult = searchVideo.populateResultURL();
				YouTubeSearchBean bean = null;
				// empty the rows of the previous search
				for (JTextField field : new JTextField[] { title1Txt, desc1Txt, viewCount1Txt, title2Txt, desc2Txt, viewCount2Txt,
						title3Txt, desc3Txt, viewCount3Txt, title4Txt, desc4Txt, viewCount4Txt, title5Txt, desc5Txt, viewCount5Txt,
						title6Txt, desc6Txt, viewCount6Txt, title7Txt, desc7Txt, viewCount7Txt, title8Txt, desc8Txt, viewCount8Txt,
						title9Txt, desc9Txt, viewCount9Txt, title10Txt, desc10Txt, viewCount10Txt }) {
					// A null tooltip removes the previous hover text, so rows beyond a shorter new
					// result list come up fully blank.
					field.setText("");
					field.setToolTipText(null);
				}
				// Disabling every box first means that, after this search, only the rows it fills
				// are enabled.
				for (JCheckBox downloadCheckBox : new JCheckBox[] { downloadCheckBox1, downloadCheckBox2, downloadCheckBox3, downloadCheckBox4,
						downloadCheckBox5, downloadCheckBox6, downloadCheckBox7, downloadCheckBox8, downloadCheckBox9, downloadCheckBox10 }) {
					downloadCheckBox.setEnabled(false);
					downloadCheckBox.setSelected(false);
				}
				
				
				// Element 0 is never shown, so at least two elements are needed. Example: a list
				// of 4 fills rows 1 to 3 and leaves rows 4 to 10 blank and disabled. A list of 15
				// fills all ten rows, and indexes 11 to 14 match no case.
				if(sSearchResult.size()>1){
					for(int i=1;i<sSearchResult.size();i++){
					// The loop index is the row number, so element i goes to row i. A switch picks
					// the fields because each row is a separate local variable.
					switch(i){
					
					case 1:
					 bean = (YouTubeSearchBean)sSearchResult.get(i);
					 title1Txt.setText(bean.getTitle());
					 desc1Txt.setText(bean.getDesc());
					 // String.valueOf turns the view count into text whatever its type. The
					 // tooltips repeat all three values, so text too long for its field can be
					 // read in full.
					 viewCount1Txt.setText(String.valueOf(bean.getViewCount()));
					 title1Txt.setToolTipText(bean.getTitle());
					 desc1Txt.setToolTipText(bean.getDesc());
					 viewCount1Txt.setToolTipText(String.valueOf(bean.getViewCount()));
					 downloadCheckBox1.setEnabled(true);
					 
					 
					 // setText leaves the caret after the inserted text; moving it back to 0
					 // scrolls each field to show the start of a long title or description.
					 title1Txt.setCaretPosition(0);
					 desc1Txt.setCaretPosition(0);
					 viewCount1Txt.setCaretPosition(0);
					
					
					
					
					break;
					case 2:
						 bean = (YouTubeSearchBean)sSearchResult.get(i);
						 title2Txt.setText(bean.getTitle());
						 desc2Txt.setText(bean.getDesc());
						 viewCount2Txt.setText(String.valueOf(bean.getViewCount()));
						 title2Txt.setToolTipText(bean.getTitle());
						 desc2Txt.setToolTipText(bean.getDesc());
						 viewCount2Txt.setToolTipText(String.valueOf(bean.getViewCount()));
						 
						 
						 title2Txt.setCaretPosition(0);
						 desc2Txt.setCaretPosition(0);
						 viewCount2Txt.setCaretPosition(0);
						 downloadCheckBox2.setEnabled(true);
					break;
					case 3:
						 bean = (YouTubeSearchBean)sSearchResult.get(i);
						 title3Txt.setText(bean.getTitle());
						 desc3Txt.setText(bean.getDesc());
						 viewCount3Txt.setText(String.valueOf(bean.getViewCount()));
						 title3Txt.setToolTipText(bean.getTitle());
						 desc3Txt.setToolTipText(bean.getDesc());
						 viewCount3Txt.setToolTipText(String.valueOf(bean.getViewCount()));
						 
						 
						 title3Txt.setCaretPosition(0);
						 desc3Txt.setCaretPosition(0);
						 viewCount3Txt.setCaretPosition(0);
						 downloadCheckBox3.setEnabled(true);
					break;
					case 4:
						 bean = (YouTubeSearchBean)sSearchResult.get(i);
						 title4Txt.setText(bean.getTitle());
						 desc4Txt.setText(bean.getDesc());
						 viewCount4Txt.setText(String.valueOf(bean.getViewCount()));
						 title4Txt.setToolTipText(bean.getTitle());
						 desc4Txt.setToolTipText(bean.getDesc());
						 viewCount4Txt.setToolTipText(String.valueOf(bean.getViewCount()));
					
					
						 title4Txt.setCaretPosition(0);
						 desc4Txt.setCaretPosition(0);
						 viewCount4Txt.setCaretPosition(0);
						 downloadCheckBox4.setEnabled(true);
					break;
					case 5:
						 bean = (YouTubeSearchBean)sSearchResult.get(i);
						 title5Txt.setText(bean.getTitle());
						 desc5Txt.setText(bean.getDesc());
						 viewCount5Txt.setText(String.valueOf(bean.getViewCount()));
						 title5Txt.setToolTipText(bean.getTitle());
						 desc5Txt.setToolTipText(bean.getDesc());
						 viewCount5Txt.setToolTipText(String.valueOf(bean.getViewCount()));
					
						 title5Txt.setCaretPosition(0);
						 desc5Txt.setCaretPosition(0);
						 viewCount5Txt.setCaretPosition(0);
						 downloadCheckBox5.setEnabled(true);
					break;
					case 6:
						 bean = (YouTubeSearchBean)sSearchResult.get(i);
						 title6Txt.setText(bean.getTitle());
						 desc6Txt.setText(bean.getDesc());
						 viewCount6Txt.setText(String.valueOf(bean.getViewCount()));
						 title6Txt.setToolTipText(bean.getTitle());
						 desc6Txt.setToolTipText(bean.getDesc());
						 viewCount6Txt.setToolTipText(String.valueOf(bean.getViewCount()));
						
						
						 title6Txt.setCaretPosition(0);
						 desc6Txt.setCaretPosition(0);
						 viewCount6Txt.setCaretPosition(0);
						 downloadCheckBox6.setEnabled(true);
					break;
					case 7:
						 bean = (YouTubeSearchBean)sSearchResult.get(i);
						 title7Txt.setText(bean.getTitle());
						 desc7Txt.setText(bean.getDesc());
						 viewCount7Txt.setText(String.valueOf(bean.getViewCount()));
						 title7Txt.setToolTipText(bean.getTitle());
						 desc7Txt.setToolTipText(bean.getDesc());
						 viewCount7Txt.setToolTipText(String.valueOf(bean.getViewCount()));
						
		 
						 title7Txt.setCaretPosition(0);
						 desc7Txt.setCaretPosition(0);
						 viewCount7Txt.setCaretPosition(0);
						 downloadCheckBox7.setEnabled(true);
					break;
					case 8:
						 bean = (YouTubeSearchBean)sSearchResult.get(i);
						 title8Txt.setText(bean.getTitle());
						 desc8Txt.setText(bean.getDesc());
						 viewCount8Txt.setText(String.valueOf(bean.getViewCount()));
						 title8Txt.setToolTipText(bean.getTitle());
						 desc8Txt.setToolTipText(bean.getDesc());
						 viewCount8Txt.setToolTipText(String.valueOf(bean.getViewCount()));
						
						
						 title8Txt.setCaretPosition(0);
						 desc8Txt.setCaretPosition(0);
						 viewCount8Txt.setCaretPosition(0);
						 downloadCheckBox8.setEnabled(true);
					break;
					case 9:
						 bean = (YouTubeSearchBean)sSearchResult.get(i);
						 title9Txt.setText(bean.getTitle());
						 desc9Txt.setText(bean.getDesc());
						 viewCount9Txt.setText(String.valueOf(bean.getViewCount()));
						 title9Txt.setToolTipText(bean.getTitle());
						 desc9Txt.setToolTipText(bean.getDesc());
						 viewCount9Txt.setToolTipText(String.valueOf(bean.getViewCount()));
					
						 title9Txt.setCaretPosition(0);
						 desc9Txt.setCaretPosition(0);
						 viewCount9Txt.setCaretPosition(0);
						 downloadCheckBox9.setEnabled(true);
					break;
					case 10:
						 bean = (YouTubeSearchBean)sSearchResult.get(i);
						 title10Txt.setText(bean.getTitle());
						 desc10Txt.setText(bean.getDesc());
						 viewCount10Txt.setText(String.valueOf(bean.getViewCount()));
						 title10Txt.setToolTipText(bean.getTitle());
						 desc10Txt.setToolTipText(bean.getDesc());
						 viewCount10Txt.setToolTipText(String.valueOf(bean.getViewCount()));
						
						
						 title10Txt.setCaretPosition(0);
						 desc10Txt.setCaretPosition(0);
						 viewCount10Txt.setCaretPosition(0);
						 downloadCheckBox10.setEnabled(true);
					break;
					
					}
				
				}
					// A row whose bean had an empty title was still enabled by the switch; these
					// checks disable its box again. Example: if element 3 has title "", row 3
					// shows its description but box 3 stays disabled.
					if(title1Txt.getText().equals("")){
						downloadCheckBox1.setEnabled(false);
					}
					if(title2Txt.getText().equals("")){
						downloadCheckBox2.setEnabled(false);
					}
					if(title3Txt.getText().equals("")){
						downloadCheckBox3.setEnabled(false);
					}
					if(title4Txt.getText().equals("")){
						downloadCheckBox4.setEnabled(false);
					}
					if(title5Txt.getText().equals("")){
						downloadCheckBox5.setEnabled(false);
					}
					if(title6Txt.getText().equals("")){
						downloadCheckBox6.setEnabled(false);
					}
					if(title7Txt.getText().equals("")){
						downloadCheckBox7.setEnabled(false);
					}
					if(title8Txt.getText().equals("")){
						downloadCheckBox8.setEnabled(false);
					}
					if(title9Txt.getText().equals("")){
						downloadCheckBox9.setEnabled(false);
					}
					if(title10Txt.getText().equals("")){
						downloadCheckBox10.setEnabled(false);
					}
					
				}else{
					// Reached for a list of zero or one elements. The rows were already blanked
					// above, and the keyword is cleared and focused for a new try.
					JOptionPane.showMessageDialog(new Frame(),
							"Please supply valid search keyword", "Input error",
							JOptionPane.ERROR_MESSAGE);
					searchKeyWordTxt.setText("");
					searchKeyWordTxt.requestFocus();
					
				}
							
			}
		});
		 
			zipButton.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent ae) {
					// The Download button only shows this message and returns; no download happens
					// from this handler, whatever boxes are ticked.
					JOptionPane.showMessageDialog(new Frame(),
							"You need to purchase Video Scraper Plus to avail this feature", "Input error",
							JOptionPane.ERROR_MESSAGE);
					return;
					 
								
				}
			});

		 //     Adding Swing Component To Container

		c.add(headerLabel);
 		// A Swing component has one parent at a time, so components added to c here move when the
 		// same component is added to mainPanel below. CheckPanel is added only to c, which main
 		// replaces with mainPanel.
 		c.add(source);
 		c.add(sourceFile);
 		c.add(sourceDirButton);
		c.add(zipButton);
 		c.add(exitButton);
 		c.add(clearButton);

 		c.add(logoLabel);
		// mainPanel has no layout manager, so each component added here relies on the bounds set
		// earlier.
		mainPanel.add(videoDownloadLabel);
		mainPanel.add(headerLabel);
		mainPanel.add(source);
		mainPanel.add(sourceFile);
		mainPanel.add(sourceDirButton);
		mainPanel.add(zipButton);
		mainPanel.add(exitButton);
		mainPanel.add(clearButton);
 		mainPanel.add(sSearchKeyWordLabel);
 		mainPanel.add(searchKeyWordTxt);
		mainPanel.add(logoLabel);
 		mainPanel.add(sNumberLabel);
 		mainPanel.add(sTitleLabel);
 		mainPanel.add(sDescLabel);
 		mainPanel.add(sViewCountWordLabel);
 		mainPanel.add(sDownoloadLabel);
 		mainPanel.add(searchButton);
 		
 		mainPanel.add(sNumberLabel1);
 		mainPanel.add(title1Txt);
 		mainPanel.add(desc1Txt);
 		mainPanel.add(viewCount1Txt); 
 		mainPanel.add(downloadCheckBox1);
 		
 		mainPanel.add(sNumberLabel2);
 		mainPanel.add(title2Txt);
 		mainPanel.add(desc2Txt);
 		mainPanel.add(viewCount2Txt); 
 		mainPanel.add(downloadCheckBox2);
 		
 		mainPanel.add(sNumberLabel3);
 		mainPanel.add(title3Txt);
 		mainPanel.add(desc3Txt);
 		mainPanel.add(viewCount3Txt); 
 		mainPanel.add(downloadCheckBox3); 
 		
 		
 		mainPanel.add(sNumberLabel4);
 		mainPanel.add(title4Txt);
 		mainPanel.add(desc4Txt);
 		mainPanel.add(viewCount4Txt); 
 		mainPanel.add(downloadCheckBox4);
 		
 		mainPanel.add(sNumberLabel5);
 		mainPanel.add(title5Txt);
 		mainPanel.add(desc5Txt);
 		mainPanel.add(viewCount5Txt); 
 		mainPanel.add(downloadCheckBox5);
 		
 		mainPanel.add(sNumberLabel6);
 		mainPanel.add(title6Txt); 
 		mainPanel.add(desc6Txt);
 		mainPanel.add(viewCount6Txt); 
 		mainPanel.add(downloadCheckBox6);
 		
 		mainPanel.add(sNumberLabel7);
 		mainPanel.add(title7Txt);
 		mainPanel.add(desc7Txt);
 		mainPanel.add(viewCount7Txt); 
 		mainPanel.add(downloadCheckBox7);
 		
 		mainPanel.add(sNumberLabel8); 
 		mainPanel.add(title8Txt);
 		mainPanel.add(desc8Txt);
 		mainPanel.add(viewCount8Txt); 
 		mainPanel.add(downloadCheckBox8);
 		
 		mainPanel.add(sNumberLabel9); 
 		mainPanel.add(title9Txt);
 		mainPanel.add(desc9Txt);
 		mainPanel.add(viewCount9Txt); 
 		mainPanel.add(downloadCheckBox9);
 		
 		mainPanel.add(sNumberLabel10);
 		mainPanel.add(title10Txt);
 		mainPanel.add(desc10Txt);
 		mainPanel.add(viewCount10Txt); 
 		mainPanel.add(downloadCheckBox10);
 		
	}

	public static void main(String args[]) {
		// Construction runs the whole constructor, including the remember-file read, before the
		// frame is shown. setContentPane then swaps the default pane for mainPanel so the rows and
		// buttons appear.
		YoutubeSearchDownloadPanel sfc = new YoutubeSearchDownloadPanel(); 
		sfc.setContentPane(sfc.getMainPanel());
		sfc.setVisible(true);
		
	}

	/**
	 * Returns the field's own panel, which main passes to setContentPane.
	 */
	public JPanel getMainPanel() {
		return mainPanel;
	}
	/**
	 * Shows the shared dialog; a null field makes this throw NullPointerException.
	 */
	private void makeDialogVisible() {
		dialog.setVisible(true);
	}
	/**
	 * Blocks the calling thread for five seconds; on the event dispatch thread that freezes the
	 * window for that time. An interrupt ends the sleep early, prints the stack trace and returns
	 * normally.
	 */
	private void longRunningTask()
	{
	    try {
	        Thread.sleep(5000);
	    } catch (InterruptedException e) {
	        e.printStackTrace();
	    }
	}
	/**
	 * Same as longRunningTask with the delay given in milliseconds. A negative value makes
	 * Thread.sleep throw IllegalArgumentException, which is not caught here.
	 */
	private void longRunningTask1(int nMilliSeconds)
	{
	    try {
	        Thread.sleep(nMilliSeconds);
	    } catch (InterruptedException e) {
	        e.printStackTrace();
	    }
	}

}
