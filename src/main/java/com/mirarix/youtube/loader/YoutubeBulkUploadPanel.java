/*
 * Builds a Swing window for a user name, a password and a grid of per-video rows (file path,
 * title, description, keywords, category, private flag), with Browse, Upload, Clear and Exit
 * buttons. The constructor creates each component and places it by fixed coordinates on the
 * null-layout mainPanel. It wires the listeners and then adds the components, and main installs
 * that panel as the content pane before showing the frame. Of the eight laid-out rows, only row 1
 * starts enabled. A text file in the working directory holds a remembered user name: it is read
 * once during construction and rewritten or emptied by the remember check box's listener.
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
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class YoutubeBulkUploadPanel extends JFrame {
  /**
   * The content pane is replaced with mainPanel before the frame is shown, so the background and
   * null layout set on the default content pane in the constructor do not apply to the visible
   * window; only mainPanel's settings do.
   */
  public static void main(String[] args) {
    YoutubeBulkUploadPanel sfc = new YoutubeBulkUploadPanel();
    sfc.setContentPane(sfc.getMainPanel());
    sfc.setVisible(true);
  }

  /**
   * Shown by makeDialogVisible; it starts null and must be assigned a dialog before that method is
   * called.
   */
  JDialog dialog = null;

  JPanel mainPanel = new JPanel();

  JTable youtubeTabel = null;

  /**
   * Everything is built in one pass: create components, read the remembered user name, set bounds,
   * attach listeners, then add to mainPanel. A component only appears if it is both given bounds
   * and added in the final block.
   */
  public YoutubeBulkUploadPanel() {
    super("YoutubeBulkUpload");
    // The frame is 700 by 490 pixels while mainPanel places rows down to y=520 and buttons at
    // y=590; with null layouts nothing grows the window to fit its contents.
    setSize(700, 490);
    mainPanel.setSize(700,700);
    setDefaultCloseOperation(EXIT_ON_CLOSE);

    Container c = getContentPane();
    mainPanel.setBackground(new Color(51, 51, 51));
    c.setBackground(new Color(3, 113, 211));
    // With a null layout, setBounds is the only thing that sizes and places a child, and a child
    // never given bounds keeps a zero size and is not seen.
    mainPanel.setLayout(null);
    c.setLayout(null);
    // Shared by every category combo box; each JComboBox built from an array gets its own model,
    // so selecting in one row does not affect another, and index 0 is the initial choice.
    String[] cateory = {"Cars&Vehicles", "Comedy", "Education", "Entertainment", "Film&Animation", "Gaming", "Howto&Style", "Music", "News&Politics", "Non-profits&Activism", "People&Blogs", "Pets&Animals", "Science&Technology", "Sport", "Travel&Events"};

    // To add labels

    String sDownloadAsTest = "<html><FONT name=Arial COLOR=#CCCCFF size=3><b>Download As...</b></FONT></html>";
    JLabel sDownloadAsTestLabel = new JLabel(sDownloadAsTest);
    // ImageIcon resolves these relative image paths against the working directory; a missing file
    // yields an empty icon rather than an exception.
    JLabel headerLabel = new JLabel("", new ImageIcon("images/logo.jpg"), SwingConstants.CENTER);
    
    JLabel videoDownloadLabel = new JLabel("", new ImageIcon("images/VideoDownload.png"), SwingConstants.CENTER);
    JPanel CheckPanel = new JPanel();
    CheckPanel.setBackground(new Color(204, 204, 255));
    ImageIcon theIcon = new ImageIcon("images/footer1.jpg");
    JButton logoLabel = new JButton("", theIcon);
    logoLabel.setBorder(null);
    String sRemTest = "<html><FONT name=Arial COLOR=#CCCCFF size=3><b>Remember me on this computer.</b></FONT></html>";
    JLabel remLabel = new JLabel(sRemTest);
    String sClearCache = "<html><FONT name=Arial COLOR=#CCCCFF size=3><b>Clear Cache After Download.</b></FONT></html>";
    JLabel clearCacheLabel = new JLabel(sClearCache);
    
    String sYoutubeUserName = "<html><FONT name=Arial COLOR=#CCCCFF size=3><b>User Name :</b></FONT></html>";
    JLabel sYouTubeUserNameLabel = new JLabel(sYoutubeUserName);
    JTextField userNameTxt = new JTextField(10);
    userNameTxt.requestFocus();
    
    String sYoutubePassword = "<html><FONT name=Arial COLOR=#CCCCFF size=3><b>Password :</b></FONT></html>";
    JLabel sYouTubePasswordLabel = new JLabel(sYoutubePassword);
    JPasswordField passwordTxt = new JPasswordField(10);
    // Typed characters are shown as asterisks; the text itself is kept unchanged in the field.
    passwordTxt.setEchoChar('*');
    
    String sFile = "<html><FONT name=Arial COLOR=#CCCCFF size=3><b>File</b></FONT></html>";
    JLabel sFileLabel = new JLabel(sFile);
    String sTitle = "<html><FONT name=Arial COLOR=#CCCCFF size=3><b>Title</b></FONT></html>";
    JLabel sTitleLabel = new JLabel(sTitle);
    String sDesc = "<html><FONT name=Arial COLOR=#CCCCFF size=3><b>Desc</b></FONT></html>";
    JLabel sDescLabel = new JLabel(sDesc);
    String sKeyWord = "<html><FONT name=Arial COLOR=#CCCCFF size=3><b>KeyWord</b></FONT></html>";
    JLabel sKeyWordLabel = new JLabel(sKeyWord);
    String sCategory = "<html><FONT name=Arial COLOR=#CCCCFF size=3><b>Category</b></FONT></html>";
    JLabel sCategoryLabel = new JLabel(sCategory);
    String sPrivate = "<html><FONT name=Arial COLOR=#CCCCFF size=3><b>Private</b></FONT></html>";
    JLabel sPrivateLabel = new JLabel(sPrivate);

    // Row 1: each row is the same group of seven controls (path field, Browse button, title,
    // description, keywords, category, private box), and only this row is left enabled.
    JTextField file1Txt = new JTextField();
    String file1DirButtonText = "<html><FONT name=Arial COLOR=#323232 size=3><b>Browse</b></FONT></html>";
    JButton file1DirButton = new JButton(file1DirButtonText);
    JTextField title1Txt = new JTextField();
    JTextArea desc1Txt = new JTextArea();
    JTextField keyword1Txt = new JTextField();
    JComboBox comboBox1 = new JComboBox(cateory);
    JCheckBox private1CheckBox = new JCheckBox();
    private1CheckBox.setBorderPainted(false);
    private1CheckBox.setBorderPaintedFlat(false);
    
    JTextField file2Txt = new JTextField();
    String file2DirButtonText = "<html><FONT name=Arial COLOR=#323232 size=3><b>Browse</b></FONT></html>";
    JButton file2DirButton = new JButton(file2DirButtonText);
    JTextField title2Txt = new JTextField();
    JTextArea desc2Txt = new JTextArea();
    JTextField keyword2Txt = new JTextField();
    JComboBox comboBox2 = new JComboBox(cateory);
    JCheckBox private2CheckBox = new JCheckBox();
    private2CheckBox.setBorderPainted(false);
    private2CheckBox.setBorderPaintedFlat(false);
    // Rows 2 to 8 are created disabled; making one usable means enabling all seven of its controls
    // together, since they are switched off one by one here.
    file2DirButton.setEnabled(false);
    file2Txt.setEnabled(false);
    title2Txt.setEnabled(false);
    desc2Txt.setEnabled(false);
    keyword2Txt.setEnabled(false);
    comboBox2.setEnabled(false);
    private2CheckBox.setEnabled(false);
    
    JTextField file3Txt = new JTextField();
    String file3DirButtonText = "<html><FONT name=Arial COLOR=#323232 size=3><b>Browse</b></FONT></html>";
    JButton file3DirButton = new JButton(file3DirButtonText);
    JTextField title3Txt = new JTextField();
    JTextArea desc3Txt = new JTextArea();
    JTextField keyword3Txt = new JTextField();
    JComboBox comboBox3 = new JComboBox(cateory);
    JCheckBox private3CheckBox = new JCheckBox();
    private3CheckBox.setBorderPainted(false);
    private3CheckBox.setBorderPaintedFlat(false);
    file3DirButton.setEnabled(false);
    file3Txt.setEnabled(false);
    title3Txt.setEnabled(false);
    desc3Txt.setEnabled(false);
    keyword3Txt.setEnabled(false);
    comboBox3.setEnabled(false);
    private3CheckBox.setEnabled(false);
    
    JTextField file4Txt = new JTextField();
    String file4DirButtonText = "<html><FONT name=Arial COLOR=#323232 size=3><b>Browse</b></FONT></html>";
    JButton file4DirButton = new JButton(file4DirButtonText);
    JTextField title4Txt = new JTextField();
    JTextArea desc4Txt = new JTextArea();
    JTextField keyword4Txt = new JTextField();
    JComboBox comboBox4 = new JComboBox(cateory);
    JCheckBox private4CheckBox = new JCheckBox();
    private4CheckBox.setBorderPainted(false);
    private4CheckBox.setBorderPaintedFlat(false);
    file4DirButton.setEnabled(false);
    file4Txt.setEnabled(false);
    title4Txt.setEnabled(false);
    desc4Txt.setEnabled(false);
    keyword4Txt.setEnabled(false);
    comboBox4.setEnabled(false);
    private4CheckBox.setEnabled(false);
    
    JTextField file5Txt = new JTextField();
    String file5DirButtonText = "<html><FONT name=Arial COLOR=#323232 size=3><b>Browse</b></FONT></html>";
    JButton file5DirButton = new JButton(file5DirButtonText);
    JTextField title5Txt = new JTextField();
    JTextArea desc5Txt = new JTextArea();
    JTextField keyword5Txt = new JTextField();
    JComboBox comboBox5 = new JComboBox(cateory);
    JCheckBox private5CheckBox = new JCheckBox();
    private5CheckBox.setBorderPainted(false);
    private5CheckBox.setBorderPaintedFlat(false);
    file5DirButton.setEnabled(false);
    file5Txt.setEnabled(false);
    title5Txt.setEnabled(false);
    desc5Txt.setEnabled(false);
    keyword5Txt.setEnabled(false);
    comboBox5.setEnabled(false);
    private5CheckBox.setEnabled(false);
    
        JTextField file6Txt = new JTextField();
    String file6DirButtonText = "<html><FONT name=Arial COLOR=#323232 size=3><b>Browse</b></FONT></html>";
    JButton file6DirButton = new JButton(file6DirButtonText);
    JTextField title6Txt = new JTextField();
    JTextArea desc6Txt = new JTextArea();
    JTextField keyword6Txt = new JTextField();
    JComboBox comboBox6 = new JComboBox(cateory);
    JCheckBox private6CheckBox = new JCheckBox();
    private6CheckBox.setBorderPainted(false);
    private6CheckBox.setBorderPaintedFlat(false);
    file6DirButton.setEnabled(false);
    file6Txt.setEnabled(false);
    title6Txt.setEnabled(false);
    desc6Txt.setEnabled(false);
    keyword6Txt.setEnabled(false);
    comboBox6.setEnabled(false);
    private6CheckBox.setEnabled(false);
        
            JTextField file7Txt = new JTextField();
    String file7DirButtonText = "<html><FONT name=Arial COLOR=#323232 size=3><b>Browse</b></FONT></html>";
    JButton file7DirButton = new JButton(file7DirButtonText);
    JTextField title7Txt = new JTextField();
    JTextArea desc7Txt = new JTextArea();
    JTextField keyword7Txt = new JTextField();
    JComboBox comboBox7 = new JComboBox(cateory);
    JCheckBox private7CheckBox = new JCheckBox();
    private7CheckBox.setBorderPainted(false);
    private7CheckBox.setBorderPaintedFlat(false);
    file7DirButton.setEnabled(false);
    file7Txt.setEnabled(false);
    title7Txt.setEnabled(false);
    desc7Txt.setEnabled(false);
    keyword7Txt.setEnabled(false);
    comboBox7.setEnabled(false);
    private7CheckBox.setEnabled(false);
    
                JTextField file8Txt = new JTextField();
    String file8DirButtonText = "<html><FONT name=Arial COLOR=#323232 size=3><b>Browse</b></FONT></html>";
    JButton file8DirButton = new JButton(file8DirButtonText);
    JTextField title8Txt = new JTextField();
    JTextArea desc8Txt = new JTextArea();
    JTextField keyword8Txt = new JTextField();
    JComboBox comboBox8 = new JComboBox(cateory);
    JCheckBox private8CheckBox = new JCheckBox();
    private8CheckBox.setBorderPainted(false);
    private8CheckBox.setBorderPaintedFlat(false);
    file8DirButton.setEnabled(false);
    file8Txt.setEnabled(false);
    title8Txt.setEnabled(false);
    desc8Txt.setEnabled(false);
    keyword8Txt.setEnabled(false);
    comboBox8.setEnabled(false);
    private8CheckBox.setEnabled(false);

                    JTextField file9Txt = new JTextField();
    String file9DirButtonText = "<html><FONT name=Arial COLOR=#323232 size=3><b>Browse</b></FONT></html>";
    JButton file9DirButton = new JButton(file9DirButtonText);
    JTextField title9Txt = new JTextField();
    JTextArea desc9Txt = new JTextArea();
    JTextField keyword9Txt = new JTextField();
                    
                        JTextField file10Txt = new JTextField();
    String file10DirButtonText = "<html><FONT name=Arial COLOR=#323232 size=3><b>Browse</b></FONT></html>";
    JButton file10DirButton = new JButton(file2DirButtonText);
    JTextField title10Txt = new JTextField();
    JTextArea desc10Txt = new JTextArea();
    JTextField keyword10Txt = new JTextField();
    
    
    // To add buttons  
    String sourceDirButtonText = "<html><FONT name=Arial COLOR=#323232 size=3><b>Browse</b></FONT></html>";
    // Button captions use the same HTML font wrapper as the labels, so the colour and bold style
    // come from the markup, not from button properties.
    String uploadButtonText = "<html><FONT name=Arial COLOR=#323232 size=3><b>Upload</b></FONT></html>";
    String exitButtonText = "<html><FONT name=Arial COLOR=#323232 size=3><b>Exit</b></FONT></html>";
    String clearButtonText = "<html><FONT name=Arial COLOR=#323232 size=3><b>Clear</b></FONT></html>";
    String youtubeButtonText = "<html><FONT name=Arial COLOR=#323232 size=3><b>Youtube Download</b></FONT></html>";
    
    JButton sourceDirButton = new JButton(sourceDirButtonText);
    JButton uploadButton = new JButton(uploadButtonText);
    JButton exitButton = new JButton(exitButtonText);
    JButton clearButton = new JButton(clearButtonText);
    JButton YoutubeButton = new JButton(youtubeButtonText);
    
    //To add check box
    String sCheckBoxColorFront = "<html><FONT name=Arial COLOR=#323232 size=3><b>";
    String sCheckBoxColorRear = "</b></FONT></html>";

    JCheckBox remCheckBox = new JCheckBox(sCheckBoxColorFront + "Remember me on this computer." + sCheckBoxColorRear);
    remCheckBox.setBorderPainted(false);
    remCheckBox.setBorderPaintedFlat(false);
    // Built and styled here but never given bounds or added to mainPanel in the block below.
    JCheckBox clearCacheCheckBox = new JCheckBox(sCheckBoxColorFront + "Clear Cache After Download." + sCheckBoxColorRear);
    clearCacheCheckBox.setBorderPainted(false);
    clearCacheCheckBox.setBorderPaintedFlat(false);

    // Check for validate rem me.
    BufferedReader in = null;
    // Only the first line of the file is read; a non-null line fills the user name and ticks the
    // box, while an empty file makes readLine return null and leaves both untouched.
    try {
      in = new BufferedReader(new FileReader("VideoDownloadRememberme.txt"));
      String s = null;

      if ((s = in.readLine()) != null) {
        userNameTxt.setText(s);
        // This runs before the item listener is registered, so ticking the box here raises no
        // event to the listener and does not rewrite the file it was just read from.
        remCheckBox.setSelected(true);
      }
      in.close();
    } catch (Exception e) {
      // If opening the file failed, in is still null and this close throws a NullPointerException,
      // which the inner catch absorbs, so a missing file leaves the form blank.
      try {
        in.close();
      } catch (Exception e1) {
      }
    }

    // Set bounds to all labels,text fields,text area and button
    headerLabel.setBounds(200, 0, 340, 100);

    sYouTubeUserNameLabel.setBounds(240, 100, 90, 20);
    userNameTxt.setBounds(310, 100, 180, 20);
    
    sYouTubePasswordLabel.setBounds(240, 140, 90, 20);
    passwordTxt.setBounds(310, 140, 180, 20);

    // Column header x positions match the row columns below: title 300, description 410, keywords
    // 520, category 630, private 740.
    sFileLabel.setBounds(100, 190, 280, 20);
    sTitleLabel.setBounds(300, 190, 100, 20);
    sDescLabel.setBounds(410, 190, 100, 20);
    sKeyWordLabel.setBounds(520, 190, 100, 20);
    sCategoryLabel.setBounds(630, 190, 100, 20);
    sPrivateLabel.setBounds(740, 190, 50, 20);
    
    // Rows are 40 pixels apart starting at y=240, so row n sits at y = 240 + 40*(n-1); row 8 gives
    // 240 + 280 = 520. Within a row, x runs 10, 200, 300, 410, 520, 630 and 750.
    file1Txt.setBounds(10, 240, 160, 20);
    file1DirButton.setBounds(200, 240, 80, 20);
    title1Txt.setBounds(300, 240, 100, 20);
    desc1Txt.setBounds(410, 240, 100, 20);
    keyword1Txt.setBounds(520, 240, 100, 20);
    comboBox1.setBounds(630, 240, 100, 20);
    private1CheckBox.setBounds(750, 240, 20, 20);
    
    file2Txt.setBounds(10, 280, 160, 20);
    file2DirButton.setBounds(200, 280, 80, 20);
    title2Txt.setBounds(300, 280, 100, 20);
    desc2Txt.setBounds(410, 280, 100, 20);
    keyword2Txt.setBounds(520, 280, 100, 20);
    comboBox2.setBounds(630, 280, 100, 20);
    private2CheckBox.setBounds(750, 280, 20, 20);
    
    file3Txt.setBounds(10, 320, 160, 20);
    file3DirButton.setBounds(200, 320, 80, 20);
    title3Txt.setBounds(300, 320, 100, 20);
    desc3Txt.setBounds(410, 320, 100, 20);
    keyword3Txt.setBounds(520, 320, 100, 20);
    // Row 3's combo box and check box sit at y=322, two pixels lower than the rest of that row at
    // 320.
    comboBox3.setBounds(630, 322, 100, 20);
    private3CheckBox.setBounds(750, 322, 20, 20);
    
    file4Txt.setBounds(10, 360, 160, 20);
    file4DirButton.setBounds(200, 360, 80, 20);
    title4Txt.setBounds(300, 360, 100, 20);
    desc4Txt.setBounds(410, 360, 100, 20);
    keyword4Txt.setBounds(520, 360, 100, 20);
    comboBox4.setBounds(630, 360, 100, 20);
    private4CheckBox.setBounds(750, 360, 20, 20);
    
    file5Txt.setBounds(10, 400, 160, 20);
    file5DirButton.setBounds(200, 400, 80, 20);
    title5Txt.setBounds(300, 400, 100, 20);
    desc5Txt.setBounds(410, 400, 100, 20);
    keyword5Txt.setBounds(520, 400, 100, 20);
    comboBox5.setBounds(630, 400, 100, 20);
    private5CheckBox.setBounds(750, 400, 20, 20);
    
    file6Txt.setBounds(10, 440, 160, 20);
    file6DirButton.setBounds(200, 440, 80, 20);
    title6Txt.setBounds(300, 440, 100, 20);
    desc6Txt.setBounds(410, 440, 100, 20);
    keyword6Txt.setBounds(520, 440, 100, 20);
    comboBox6.setBounds(630, 440, 100, 20);
    private6CheckBox.setBounds(750, 440, 20, 20);
    
    file7Txt.setBounds(10, 480, 160, 20);
    file7DirButton.setBounds(200, 480, 80, 20);
    title7Txt.setBounds(300, 480, 100, 20);
    desc7Txt.setBounds(410, 480, 100, 20);
    keyword7Txt.setBounds(520, 480, 100, 20);
    comboBox7.setBounds(630, 480, 100, 20);
    private7CheckBox.setBounds(750, 480, 20, 20);
    
    file8Txt.setBounds(10, 520, 160, 20);
    file8DirButton.setBounds(200, 520, 80, 20);
    title8Txt.setBounds(300, 520, 100, 20);
    desc8Txt.setBounds(410, 520, 100, 20);
    keyword8Txt.setBounds(520, 520, 100, 20);
    comboBox8.setBounds(630, 520, 100, 20);
    private8CheckBox.setBounds(750, 520, 20, 20);
    
    // Upload is centred under the grid at y=560, with Exit and Clear a row lower on either side.
    uploadButton.setBounds(320, 560, 130, 20);
    exitButton.setBounds(210, 590, 90, 20);
    clearButton.setBounds(465, 590, 90, 20);

    sourceDirButton.setBounds(485, 100, 100, 20);

    // The box is only 20 pixels wide, so its own HTML caption is clipped; remLabel placed just to
    // its right supplies the visible text.
    remCheckBox.setBounds(250, 130, 20, 15);
    remLabel.setBounds(275, 130, 200, 15);

    clearCacheCheckBox.setBounds(460, 160, 20, 15);
    clearCacheLabel.setBounds(485, 160, 200, 15);

    // creating ItemListener object
    ItemListener itemListener = new ItemListener() {
      // itemStateChanged() will be called when a user check or
      // uncheck a check box

      public void itemStateChanged(ItemEvent itemEvent) {
        // the getStateChange() method return state of the changed
        // check box
        int state = itemEvent.getStateChange();
        // A SELECTED event with an empty user name is refused. Unticking the box here fires a
        // DESELECTED event back into this same listener, which empties the file before this return
        // runs.
        if (state == ItemEvent.SELECTED) {
          // to check the source selected is not empty.
          if (userNameTxt.getText().equals("")) {
            JOptionPane.showMessageDialog(new Frame(), "Please select source path.", "Input error", JOptionPane.ERROR_MESSAGE);
            userNameTxt.requestFocus();
            remCheckBox.setSelected(false);
            return;
          }
          // write the user name into VideoDownloadRememberme.txt file
          FileWriter writer = null;

          // Opening with append set to false truncates the file first, so it holds exactly the
          // user name at the moment of ticking, with no line break; later edits to the name are
          // not saved unless the box is ticked again. A write error is swallowed, leaving the box
          // ticked whatever the file holds.
          try {
            writer = new FileWriter("VideoDownloadRememberme.txt", false);
            writer.append(userNameTxt.getText());
          } catch (IOException e) {
          } finally {
            if (writer != null) {
              try {
                writer.close();
              } catch (IOException e) {
              }
            }
          }
        }
        if (state == ItemEvent.DESELECTED) {
          // Deleting and recreating leaves an empty file, so the next startup reads a null first
          // line and starts with the box unticked and the name blank; if no file exists, nothing
          // is created.
          File newFile = null;
          try {
            newFile = new File("VideoDownloadRememberme.txt");
            if (newFile.exists()) {
              newFile.delete();
              newFile.createNewFile();
            }
          } catch (IOException e) {

          }

          // The box is already deselected when this event arrives, so setting it false again
          // changes no state and raises no further event.
          remCheckBox.setSelected(false);
        }
      }
    };

    // To add listeners for the component
    // To register ItemListener with the remember-me check box
    remCheckBox.addItemListener(itemListener);

    // Ends the JVM at once; nothing on the form is saved and the remember file is left as it is.
    exitButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae) {
        System.exit(0);
      }
    });

    // Resets the credentials, the text and private flag of rows 1 and 2, and row 1's category back
    // to index 0. The other rows, the other combo boxes and the remember file are not touched, so
    // a remembered name returns on the next start.
    clearButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae) {
        userNameTxt.setText("");
        passwordTxt.setText("");
        file1Txt.setText("");
        title1Txt.setText("");
        desc1Txt.setText("");
        keyword1Txt.setText("");
        private1CheckBox.setSelected(false);
        file2Txt.setText("");
        title2Txt.setText("");
        desc2Txt.setText("");
        keyword2Txt.setText("");
        private2CheckBox.setSelected(false);
        comboBox1.setSelectedIndex(0);
        userNameTxt.requestFocus();
      }
    });

    // Each click builds a new chooser, so it opens in the default starting directory rather than
    // the last one used. Cancelling or closing the dialog returns a value other than
    // APPROVE_OPTION and leaves the row's path unchanged.
    file1DirButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae) {
        JFileChooser chooser = new JFileChooser();
        chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
        int option = chooser.showOpenDialog(YoutubeBulkUploadPanel.this);
        if (option == JFileChooser.APPROVE_OPTION) {
          file1Txt.setText(chooser.getSelectedFile().getPath());
        }
      }
    });
    
    // Add action listener
    file2DirButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae) {
        JFileChooser chooser = new JFileChooser();
        chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
        int option = chooser.showOpenDialog(YoutubeBulkUploadPanel.this);
        if (option == JFileChooser.APPROVE_OPTION) {
          file2Txt.setText(chooser.getSelectedFile().getPath());
        }
      }
    });
    
    // Add action listener
    file3DirButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae) {
        JFileChooser chooser = new JFileChooser();
        chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
        int option = chooser.showOpenDialog(YoutubeBulkUploadPanel.this);
        if (option == JFileChooser.APPROVE_OPTION) {
          file3Txt.setText(chooser.getSelectedFile().getPath());
        }
      }
    });
    
    // Add action listener
    file4DirButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae) {
        JFileChooser chooser = new JFileChooser();
        chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
        int option = chooser.showOpenDialog(YoutubeBulkUploadPanel.this);
        if (option == JFileChooser.APPROVE_OPTION) {
          file4Txt.setText(chooser.getSelectedFile().getPath());
        }
      }
    });
    
    // Add action listener
    file5DirButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae) {
        JFileChooser chooser = new JFileChooser();
        chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
        int option = chooser.showOpenDialog(YoutubeBulkUploadPanel.this);
        if (option == JFileChooser.APPROVE_OPTION) {
          file5Txt.setText(chooser.getSelectedFile().getPath());
        }
      }
    });
    
    // Add action listener
    file6DirButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae) {
        JFileChooser chooser = new JFileChooser();
        chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
        int option = chooser.showOpenDialog(YoutubeBulkUploadPanel.this);
        if (option == JFileChooser.APPROVE_OPTION) {
          file6Txt.setText(chooser.getSelectedFile().getPath());
        }
      }
    });
    
    // Add action listener
    file7DirButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae) {
        JFileChooser chooser = new JFileChooser();
        chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
        int option = chooser.showOpenDialog(YoutubeBulkUploadPanel.this);
        if (option == JFileChooser.APPROVE_OPTION) {
          file7Txt.setText(chooser.getSelectedFile().getPath());
        }
      }
    });
    
    // Add action listener
    file8DirButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae) {
        JFileChooser chooser = new JFileChooser();
        chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
        int option = chooser.showOpenDialog(YoutubeBulkUploadPanel.this);
        if (option == JFileChooser.APPROVE_OPTION) {
          file8Txt.setText(chooser.getSelectedFile().getPath());
        }
      }
    });

  // Add action listener
    sourceDirButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae) {
        JFileChooser chooser = new JFileChooser();
        chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        int option = chooser.showOpenDialog(YoutubeBulkUploadPanel.this);
        if (option == JFileChooser.APPROVE_OPTION) {
          userNameTxt.setText(chooser.getSelectedFile().getPath());
        }
      }
    });
    
    // Add action listener
    uploadButton.addActionListener(new ActionListener() {
      // Only shows an error dialog, parented to a new Frame; it reads none of the form fields and
      // performs no upload.
      public void actionPerformed(ActionEvent ae) {
        JOptionPane.showMessageDialog(new Frame(), "You need to purchase Video Scraper Plus to avail this feature", "Input error", JOptionPane.ERROR_MESSAGE);
      }
    });

    // Only components added here are part of the window; children added earlier sit at lower
    // indices and are painted above later ones where their bounds overlap.
    mainPanel.add(videoDownloadLabel);
    mainPanel.add(headerLabel);
    mainPanel.add(sYouTubeUserNameLabel);
    mainPanel.add(userNameTxt);
    mainPanel.add(sYouTubePasswordLabel);
    mainPanel.add(passwordTxt);
    mainPanel.add(sFileLabel);
    mainPanel.add(sTitleLabel);
    mainPanel.add(sDescLabel);
    mainPanel.add(sKeyWordLabel);
    mainPanel.add(sCategoryLabel);
    mainPanel.add(sPrivateLabel);
    mainPanel.add(file1Txt);
    mainPanel.add(file1DirButton);
    mainPanel.add(title1Txt);
    mainPanel.add(desc1Txt);
    mainPanel.add(keyword1Txt);
    mainPanel.add(comboBox1);
    mainPanel.add(private1CheckBox);
    mainPanel.add(file2Txt);
    mainPanel.add(file2DirButton);
    mainPanel.add(title2Txt);
    mainPanel.add(desc2Txt);
    mainPanel.add(keyword2Txt);
    mainPanel.add(comboBox2);
    mainPanel.add(private2CheckBox);
    mainPanel.add(file3Txt);
    mainPanel.add(file3DirButton);
    mainPanel.add(title3Txt);
    mainPanel.add(desc3Txt);
    mainPanel.add(keyword3Txt);
    mainPanel.add(comboBox3);
    mainPanel.add(private3CheckBox);
    mainPanel.add(file4Txt);
    mainPanel.add(file4DirButton);
    mainPanel.add(title4Txt);
    mainPanel.add(desc4Txt);
    mainPanel.add(keyword4Txt);
    mainPanel.add(comboBox4);
    mainPanel.add(private4CheckBox);
    mainPanel.add(file5Txt);
    mainPanel.add(file5DirButton);
    mainPanel.add(title5Txt);
    mainPanel.add(desc5Txt);
    mainPanel.add(keyword5Txt);
    mainPanel.add(comboBox5);
    mainPanel.add(private5CheckBox);
        mainPanel.add(file6Txt);
    mainPanel.add(file6DirButton);
    mainPanel.add(title6Txt);
    mainPanel.add(desc6Txt);
    mainPanel.add(keyword6Txt);
    mainPanel.add(comboBox6);
    mainPanel.add(private6CheckBox);
        mainPanel.add(file7Txt);
    mainPanel.add(file7DirButton);
    mainPanel.add(title7Txt);
    mainPanel.add(desc7Txt);
    mainPanel.add(keyword7Txt);
    mainPanel.add(comboBox7);
    mainPanel.add(private7CheckBox);
        mainPanel.add(file8Txt);
    mainPanel.add(file8DirButton);
    mainPanel.add(title8Txt);
    mainPanel.add(desc8Txt);
    mainPanel.add(keyword8Txt);
    mainPanel.add(comboBox8);
    mainPanel.add(private8CheckBox);
    mainPanel.add(uploadButton);
    mainPanel.add(exitButton);
    mainPanel.add(clearButton);
  }

  /**
   * Returns the same panel instance built in the constructor, so it should be called after
   * construction, as main does, and not used in two windows at once.
   */
  public JPanel getMainPanel() {
    return mainPanel;
  }

  /**
   * Requires dialog to be set first, otherwise this throws a NullPointerException; a modal dialog
   * blocks the calling thread until it is closed.
   */
  private void makeDialogVisible() {
    dialog.setVisible(true);
  }

  /**
   * Blocks the calling thread for 5000 milliseconds; called on the Swing event thread, it freezes
   * painting and input for that time. An interrupt ends the wait early, prints the trace, and
   * leaves the thread's interrupt flag cleared.
   */
  private void longRunningTask() {
    try {
      Thread.sleep(5000);
    } catch (InterruptedException e) {
      e.printStackTrace();
    }
  }

  /**
   * Same as longRunningTask with a caller-chosen delay; zero returns almost at once, and a
   * negative value makes Thread.sleep throw IllegalArgumentException, which is not caught here.
   */
  private void longRunningTask1(int nMilliSeconds) {
    try {
      Thread.sleep(nMilliSeconds);
    } catch (InterruptedException e) {
      e.printStackTrace();
    }
  }
}
