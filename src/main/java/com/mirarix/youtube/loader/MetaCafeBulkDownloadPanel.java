/*
 * Builds the MetaCafe bulk-download window: a destination-folder field with a Browse chooser, a
 * remember-me check box saved to a text file in the working directory, an InteractiveForm table
 * for URLs, seven output-format check boxes, and Download, Clear and Exit buttons. The constructor
 * creates, places and wires every component with absolute positions. main then makes mainPanel the
 * content pane and shows the frame. Most components are added first to the original content pane
 * and then to mainPanel, so they end up inside mainPanel. The Download button only shows a
 * message.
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
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * This class is used to download the video from MetaCafe
 * 
 *
 */
public class MetaCafeBulkDownloadPanel extends JFrame {
	/**
	 * makeDialogVisible dereferences this field, so it must hold a dialog before that method is
	 * called.
	 */
	JDialog dialog = null;
	JPanel mainPanel = new JPanel();
	JTable metaCafeTable = null;

	public MetaCafeBulkDownloadPanel() {
		super("Video Catcher Pro");
		// setting fixed size of the frame
		setSize(700, 490);
		mainPanel.setSize(700, 700);

		// tell the app to exit when the x is pressed
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		Container c = getContentPane();
		mainPanel.setBackground(new Color(51,51,51));
		c.setBackground(new Color(3, 113, 211));
		// With null layouts every component needs explicit setBounds; a component added without
		// bounds keeps zero size and does not appear.
		mainPanel.setLayout(null);
		// c is the frame's first content pane. main replaces it with mainPanel, so what is shown
		// is whatever ends up in mainPanel.
		c.setLayout(null);

		// lable texts
		String sDownloadAsTest = "<html><FONT name=Arial COLOR=#CCCCFF size=3><b>Download As...</b></FONT></html>";
		JLabel downloadAsLabel = new JLabel(sDownloadAsTest);
		// header objects
		JLabel headerLabel = new JLabel("", new ImageIcon("images/logo.jpg"),
				SwingConstants.CENTER);
		JLabel videoDownloadLabel = new JLabel("", new ImageIcon(
				"images/VideoDownload.png"), SwingConstants.CENTER);
		ImageIcon theIcon;
		// Holds the seven format check boxes. It keeps its default FlowLayout, so they wrap inside
		// its 540x35 bounds.
		JPanel CheckPanel = new JPanel();
		CheckPanel.setBackground(new Color(204, 204, 255));
		theIcon = new ImageIcon("images/footer1.jpg");
		JButton logoLabel = new JButton("", theIcon);
		logoLabel.setBorder(null);

		String sRemTest = "<html><FONT name=Arial COLOR=#CCCCFF size=3><b>Remember me on this computer.</b></FONT></html>";
		JLabel remLabel = new JLabel(sRemTest);
		
		String sClearCache = "<html><FONT name=Arial COLOR=#CCCCFF size=3><b>Clear Cache After Download.</b></FONT></html>";
		JLabel clearCacheLabel = new JLabel(sClearCache);

		String sSourceText = "<html><FONT name=Arial COLOR=#CCCCFF size=3><b>Destination Folder :</b></FONT></html>";
		JLabel source = new JLabel(sSourceText);

		
		String sYoutubeText ="<html><FONT name=Arial COLOR=#CCCCFF size=3><b>MetaCafe URL :</b></FONT></html>";
		JLabel youtubeURL = new JLabel(sYoutubeText);
		
		// text area
		final JTextField sourceFile = new JTextField(10);
		sourceFile.requestFocus();
		final JTextField youTubeTxt = new JTextField(30);
		

		// buttons
		String sourceDirButtonText = "<html><FONT name=Arial COLOR=#323232 size=3><b>Browse</b></FONT></html>";
		String zipButtonText = "<html><FONT name=Arial COLOR=#323232 size=3><b>Download</b></FONT></html>";
		String exitButtonText = "<html><FONT name=Arial COLOR=#323232 size=3><b>Exit</b></FONT></html>";
		String clearButtonText = "<html><FONT name=Arial COLOR=#323232 size=3><b>Clear</b></FONT></html>";
		String youtubeButtonText = "<html><FONT name=Arial COLOR=#323232 size=3><b>MetaCafe Download</b></FONT></html>";
		
		JButton sourceDirButton = new JButton(sourceDirButtonText);
		final JButton zipButton = new JButton(zipButtonText);
		final JButton exitButton = new JButton(exitButtonText);
		final JButton clearButton = new JButton(clearButtonText);
		final JButton youTubeButton = new JButton(youtubeButtonText);
		
		
		final JCheckBox remCheckBox;
		final JCheckBox clearCacheCheckBox;

		String sCheckBoxColorFront ="<html><FONT name=Arial COLOR=#323232 size=3><b>";
		String sCheckBoxColorRear ="</b></FONT></html>";
		// Flash starts selected, and the Clear handler restores exactly this state: Flash on, all
		// others off.
		final JCheckBox check = new JCheckBox(sCheckBoxColorFront+"Flash"+sCheckBoxColorRear, true);
		check.setBorderPaintedFlat(false);
		CheckPanel.add(check);
		final JCheckBox check1 = new JCheckBox(sCheckBoxColorFront+"MP3"+sCheckBoxColorRear);
		check1.setBorderPaintedFlat(false);
		CheckPanel.add(check1);
		final JCheckBox check2 = new JCheckBox(sCheckBoxColorFront+"Ipod Video"+sCheckBoxColorRear);
		CheckPanel.add(check2);
		final JCheckBox check3 = new JCheckBox(sCheckBoxColorFront+"Windows Media"+sCheckBoxColorRear);
		check3.setBorderPaintedFlat(false);
		CheckPanel.add(check3);
		final JCheckBox check4 = new JCheckBox(sCheckBoxColorFront+"Quicktime"+sCheckBoxColorRear);
		CheckPanel.add(check4);
		final JCheckBox check5 = new JCheckBox(sCheckBoxColorFront+"DVD"+sCheckBoxColorRear);
		check5.setBorderPaintedFlat(true);
		CheckPanel.add(check5);
		final JCheckBox check6 = new JCheckBox(sCheckBoxColorFront+"Mobile"+sCheckBoxColorRear);
		check6.setBorderPaintedFlat(true);
		CheckPanel.add(check6);

		remCheckBox = new JCheckBox(sCheckBoxColorFront+"Remember me on this computer."+sCheckBoxColorRear);
		remCheckBox.setBorderPainted(false);
		remCheckBox.setBorderPaintedFlat(false);
		
		clearCacheCheckBox = new JCheckBox(sCheckBoxColorFront+"Clear Cache After Download."+sCheckBoxColorRear);
		clearCacheCheckBox.setBorderPainted(false);
		clearCacheCheckBox.setBorderPaintedFlat(false);
		
		// set the default path if file is there
		BufferedReader in = null;
		// Restores the saved folder from the first line of the remember-me file. This runs before
		// the item listener is attached, so ticking the box here does not rewrite the file. An
		// empty file gives null from readLine, which leaves the field blank and the box unticked.
		try {
			in = new BufferedReader(new FileReader("VideoDownloadRememberme.txt"));
			String s = null;
			if ((s = in.readLine()) != null) {
				sourceFile.setText(s);
				remCheckBox.setSelected(true);
			}
			in.close();
		} catch (Exception e) {
			// If the FileReader constructor failed, for example because the file is missing, in is
			// still null. close then throws NullPointerException, which the inner catch absorbs.
			try {
				in.close();
			} catch (Exception e1) {
			}
		}

		// The Clear handler casts this form's table model to InteractiveTableModel, so the form
		// must keep returning that model type.
		final InteractiveForm interForm = new InteractiveForm("MetaCafe URL");
		JPanel interPanel = interForm;
		interPanel.setBounds(150,160,500,200);
		
		// vertical label alignment
		downloadAsLabel.setBounds(150, 380, 120, 20);
		CheckPanel.setBounds(150, 410, 540, 35);
		c.add(CheckPanel);
		// An AWT component has only one parent. The second add moves CheckPanel out of c into
		// mainPanel, and the same holds for every component added to both.
		mainPanel.add(CheckPanel);
		// vertical textbox alignment
		headerLabel.setBounds(200, 10, 340, 100);
		source.setBounds(140, 100, 120, 20);
		sourceFile.setBounds(250, 100, 220, 20);

		sourceDirButton.setBounds(485, 100, 100, 20);

		// The box is only 20 pixels wide, so its own HTML text is clipped. The visible caption
		// comes from remLabel placed beside it.
		remCheckBox.setBounds(250, 130, 20, 15);
		remLabel.setBounds(275, 130, 200, 15);
		
		clearCacheCheckBox.setBounds(460, 160, 20, 15);
		clearCacheLabel.setBounds(485, 160, 200, 15);
		zipButton.setBounds(322, 490, 130, 20);
		exitButton.setBounds(260, 550, 90, 20);
		clearButton.setBounds(425, 550, 90, 20);

		// ItemListener
		ItemListener itemListener = new ItemListener() {
			public void itemStateChanged(ItemEvent itemEvent) {
				int state = itemEvent.getStateChange();

				if (state == ItemEvent.SELECTED) {
					if (sourceFile.getText().equals("")) {
						JOptionPane.showMessageDialog(new Frame(),
								"Please select source path.", "Input error",
								JOptionPane.ERROR_MESSAGE);
						sourceFile.requestFocus();
						remCheckBox.setSelected(false);
						return;
					}
					FileWriter writer = null;
					try {
						// Passing false overwrites the file, so it only ever holds the latest
						// path, with no trailing newline.
						writer = new FileWriter("VideoDownloadRememberme.txt",
								false);
						writer.append(sourceFile.getText());
					} catch (IOException ioe) {
						remCheckBox.setSelected(false);// not saved
					} finally {
						if (writer != null) {
							try {
								writer.close();
							} catch (IOException ioe) {
							}
						}
					}
				}
				// The file is deleted and recreated empty rather than left missing. Either way the
				// next startup finds no line and leaves the box unticked.
				if (state == ItemEvent.DESELECTED) {
					File newFile = null;
					try {
						newFile = new File("VideoDownloadRememberme.txt");
						if (newFile.exists()) {
							newFile.delete();
							newFile.createNewFile();
						}
					} catch (IOException ioe) {
					}
					// The box is already deselected here, so this call changes no state and fires
					// no further event.
					remCheckBox.setSelected(false);
				}
			}
		};
		remCheckBox.addItemListener(itemListener);

		// Exit
		exitButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				System.exit(0);
			}
		});
		
		youTubeButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				
			}
		});

		// Clear
		clearButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				// Clear resets the folder, the format boxes and the URL table. It does not touch
				// the remember-me box or its file.
				sourceFile.setText("");
				
				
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
				
				InteractiveTableModel dm = (InteractiveTableModel)interForm.getTableModel();
				dm.clearAllRow();
				sourceFile.requestFocus();
			}
		});

		// sourceDirButton
		sourceDirButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				JFileChooser chooser = new JFileChooser();
				chooser.setFileSelectionMode(chooser.DIRECTORIES_ONLY);
				// The dialog blocks until closed. Only an approved choice overwrites the field, so
				// cancelling keeps the existing text.
				int option = chooser.showOpenDialog(MetaCafeBulkDownloadPanel.this);
				if (option == chooser.APPROVE_OPTION) {
					sourceFile.setText(chooser.getSelectedFile().getPath());
				}
			}
		});
		
		zipButton.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent ae){
				// This is the button's only action; no download thread is started from this
				// window.
				JOptionPane.showMessageDialog(new Frame(), "You need to purchase Video Scraper Plus to avail this feature", "Input error", JOptionPane.ERROR_MESSAGE);
			}
		});

		// add labels to the panel
		// row 1
		c.add(headerLabel);

		// row 2
		c.add(source);
		c.add(sourceFile);
		c.add(sourceDirButton);

		// row 6
		c.add(zipButton);

		// row 7
		c.add(exitButton);
		c.add(clearButton);

		// row 8
		c.add(logoLabel);

		// add components to the mainPanel
		// row1
		mainPanel.add(videoDownloadLabel);
		mainPanel.add(headerLabel);

		// row 2
		mainPanel.add(source);
		mainPanel.add(sourceFile);
		mainPanel.add(sourceDirButton);
		mainPanel.add(remCheckBox);
		mainPanel.add(remLabel);

		// row 6
		mainPanel.add(zipButton);

		// row 7
		mainPanel.add(exitButton);
		mainPanel.add(clearButton);

		// row 8
		mainPanel.add(logoLabel);
		mainPanel.add(interPanel);
		mainPanel.add(downloadAsLabel);
		
	}

	public static void main(String[] args) {
		MetaCafeBulkDownloadPanel sfc = new MetaCafeBulkDownloadPanel();
		// The content pane must be swapped before setVisible, otherwise the frame shows the
		// original pane, which has lost most of its components to mainPanel.
		sfc.setContentPane(sfc.getMainPanel());
		sfc.setVisible(true);
	}

	public JPanel getMainPanel() {
		return mainPanel;
	}

	private void makeDialogVisible() {
		dialog.setVisible(true);
	}

	/**
	 * Blocks the calling thread for 5000 ms. If that is the Swing event thread, the window stops
	 * repainting and responding for that time.
	 */
	private void longRunningTask() {
		try {
			Thread.sleep(5000);
		} catch (InterruptedException ie) {
			ie.printStackTrace();
		}
	}

	/**
	 * Same as longRunningTask with a caller-chosen delay. A negative value makes Thread.sleep
	 * throw IllegalArgumentException, and an interrupt ends the wait early after printing the
	 * trace.
	 */
	private void longRunningTask1(int nMilliSeconds) {
		try {
			Thread.sleep(nMilliSeconds);
		} catch (InterruptedException ie) {
			ie.printStackTrace();
		}
	}
}
