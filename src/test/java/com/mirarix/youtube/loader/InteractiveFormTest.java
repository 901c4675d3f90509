/*
 * Checks the URL table's rule of always ending in one empty row, first through the model alone and
 * then in a shown frame, where a URL still in the cell editor has to be committed once focus moves
 * to another field.
 */
package com.mirarix.youtube.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.awt.BorderLayout;

import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class InteractiveFormTest {

	@Test
	public void enteredURLAddsAnEmptyRowAndClearLeavesOne() {
		InteractiveForm form = new InteractiveForm("YouTube URL");
		InteractiveTableModel model = (InteractiveTableModel) form.getTableModel();
		assertEquals(1, model.getRowCount());
		// Rows go 1, then 2 after row 0 is filled, then 3 after row 1 is filled.
		model.setValueAt("http://www.youtube.com/watch?v=a", 0, 0);
		model.setValueAt("http://www.youtube.com/watch?v=b", 1, 0);
		assertEquals(3, model.getRowCount());
		assertNull(model.getValueAt(2, 0));
		// editing a URL above the last row adds none
		model.setValueAt("http://www.youtube.com/watch?v=c", 0, 0);
		assertEquals(3, model.getRowCount());
		model.clearAllRow();
		assertEquals(1, model.getRowCount());
		assertNull(model.getValueAt(0, 0));
	}

	@Test
	public void urlMidEditCountsOnceFocusLeaves() throws Exception {
		InteractiveForm form = new InteractiveForm("YouTube URL");
		JTable table = form.getYoutubeTable();
		JTextField other = new JTextField();
		JFrame frame = new JFrame();
		// The frame is built and the edit started on the event thread.
		SwingUtilities.invokeAndWait(() -> {
			frame.add(form, BorderLayout.CENTER);
			frame.add(other, BorderLayout.SOUTH);
			frame.setSize(400, 300);
			frame.setVisible(true);
			table.editCellAt(0, 0);
			((JTextField) table.getEditorComponent()).setText("http://www.youtube.com/watch?v=a");
			table.getEditorComponent().requestFocus();
		});
		// Focus changes arrive asynchronously, so the test sleeps to let the window show and each
		// focus request take effect.
		Thread.sleep(500);
		SwingUtilities.invokeAndWait(() -> other.requestFocus());
		Thread.sleep(500);
		// An empty task on the event thread runs only after the events queued before it, so the
		// commit caused by the focus loss has finished.
		SwingUtilities.invokeAndWait(() -> {});
		// Two rows: the committed URL and the empty row it added.
		assertEquals(2, table.getRowCount());
		assertEquals("http://www.youtube.com/watch?v=a", table.getValueAt(0, 0));
		frame.dispose();
	}
}
