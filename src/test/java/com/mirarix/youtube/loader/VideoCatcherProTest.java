/*
 * Starts the program's windows through their main methods and drives them through their Swing
 * components, which the recursive find helper locates, checking the start window's six tabs, the
 * download panel shown on its own, and the panel's Browse and Clear buttons. For Browse, a second
 * thread polls every window until a file chooser is showing and then approves a folder on the
 * event thread, while the test thread waits for the click to finish.
 */
package com.mirarix.youtube.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.io.File;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class VideoCatcherProTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * The first component of the type under the container, whose text (for a button) holds sText.
	 */
	static <T extends Component> T find(Container container, Class<T> type, String sText) {
		// Searches depth first and returns the first match in component order; a non-null sText is
		// only valid for button types, since a match is cast to AbstractButton to read its text.
		for (Component component : container.getComponents()) {
			if (type.isInstance(component) && (sText == null || ((AbstractButton) component).getText().contains(sText))) {
				return type.cast(component);
			}
			T found = component instanceof Container ? find((Container) component, type, sText) : null;
			if (found != null) {
				return found;
			}
		}
		// Null when nothing under the container matches.
		return null;
	}

	@Test
	public void startOpensOneWindowWithTheSixPanels() throws Exception {
		VideoCatcherPro.main(new String[0]);
		JFrame frame = null;
		// Frame.getFrames also lists frames left over from earlier tests after they were disposed,
		// so only visible frames count, and a second visible one fails the test.
		for (Frame f : Frame.getFrames()) {
			if (f.isVisible()) {
				assertEquals("only the start window is shown", null, frame);
				frame = (JFrame) f;
			}
		}
		assertEquals("Video Catcher Pro", frame.getTitle());
		// The tabs are expected to be the first component of the content pane.
		JTabbedPane tabs = (JTabbedPane) frame.getContentPane().getComponent(0);
		String[] sTitles = { "YouTube Download", "YouTube Search", "Play/Fav List", "YouTube Upload", "MetaCafe Download", "MP3 To RingTone" };
		assertEquals(sTitles.length, tabs.getTabCount());
		for (int i = 0; i < sTitles.length; i++) {
			assertEquals(sTitles[i], tabs.getTitleAt(i));
			tabs.setSelectedIndex(i);
			JPanel panel = (JPanel) tabs.getComponentAt(i);
			// Flushing the event queue after selecting a tab lets the panel become showing before
			// isShowing is checked.
			SwingUtilities.invokeAndWait(() -> {});
			assertTrue(sTitles[i] + " shows its controls", panel.isShowing() && panel.getComponentCount() > 5);
		}
		frame.dispose();
	}

	@Test
	public void downloadPanelStartedAloneShowsItsControls() throws Exception {
		YoutubeBulkDownloadPanel.main(new String[0]);
		Frame shown = null;
		// Keeps the last visible frame in the order getFrames lists them.
		for (Frame f : Frame.getFrames()) {
			shown = f.isVisible() ? f : shown;
		}
		assertTrue(find(shown, JButton.class, "Download").isShowing());
		shown.dispose();
	}

	@Test
	public void browseFillsTheFolderAndClearEmptiesTheTab() throws Exception {
		JPanel panel = new YoutubeBulkDownloadPanel().getMainPanel();
		// With a null text the first text field found is taken to be the folder field.
		JTextField sourceFile = find(panel, JTextField.class, null);
		InteractiveForm form = find(panel, InteractiveForm.class, null);
		File dir = folder.getRoot();
		Thread chooserUser = new Thread(() -> {
			JFileChooser chooser = null;
			// Busy-waits until some showing window holds a JFileChooser; a window that is not
			// showing keeps the previous value.
			while (chooser == null) {
				for (Window window : Window.getWindows()) {
					chooser = window.isShowing() ? find(window, JFileChooser.class, null) : chooser;
				}
			}
			JFileChooser shown = chooser;
			// The selection and approval run on the event thread, as Swing components expect.
			SwingUtilities.invokeLater(() -> {
				shown.setSelectedFile(dir);
				shown.approveSelection();
			});
		});
		chooserUser.start();
		// invokeAndWait returns only after the click handler has returned, so the assert after it
		// sees the path the handler wrote.
		SwingUtilities.invokeAndWait(() -> find(panel, JButton.class, "Browse").doClick());
		assertEquals(dir.getPath(), sourceFile.getText());

		// Filling row 0 leaves two rows, so Clear has to take the table back to a single row.
		form.getTableModel().setValueAt("http://www.youtube.com/watch?v=a", 0, 0);
		SwingUtilities.invokeAndWait(() -> find(panel, JButton.class, "Clear").doClick());
		assertEquals("", sourceFile.getText());
		assertEquals(1, form.getYoutubeTable().getRowCount());
	}
}
