package com.mirarix.youtube.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class VideoCatcherProTest {

	@Test
	public void startOpensOneWindowWithTheSixPanels() throws Exception {
		VideoCatcherPro.main(new String[0]);
		JFrame frame = null;
		for (Frame f : Frame.getFrames()) {
			if (f.isVisible()) {
				assertEquals("only the start window is shown", null, frame);
				frame = (JFrame) f;
			}
		}
		assertEquals("Video Catcher Pro", frame.getTitle());
		JTabbedPane tabs = (JTabbedPane) frame.getContentPane().getComponent(0);
		String[] sTitles = { "YouTube Download", "YouTube Search", "Play/Fav List", "YouTube Upload", "MetaCafe Download", "MP3 To RingTone" };
		assertEquals(sTitles.length, tabs.getTabCount());
		for (int i = 0; i < sTitles.length; i++) {
			assertEquals(sTitles[i], tabs.getTitleAt(i));
			tabs.setSelectedIndex(i);
			JPanel panel = (JPanel) tabs.getComponentAt(i);
			SwingUtilities.invokeAndWait(() -> {});
			assertTrue(sTitles[i] + " shows its controls", panel.isShowing() && panel.getComponentCount() > 5);
		}
		frame.dispose();
	}
}
