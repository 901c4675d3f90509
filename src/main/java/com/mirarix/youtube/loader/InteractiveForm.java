package com.mirarix.youtube.loader;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.TableModel;

/**
 * Panel holding the editable table of URLs to download.
 */
public class InteractiveForm extends JPanel {

	InteractiveTableModel tableModel;
	JTable youtubeTable;

	/**
	 * @param sColumnTitle : Title of the URL column
	 */
	public InteractiveForm(String sColumnTitle) {
		super(new BorderLayout());
		tableModel = new InteractiveTableModel(sColumnTitle);
		youtubeTable = new JTable(tableModel);
		// a URL still being typed is kept when the table loses focus (e.g. Download is pressed)
		youtubeTable.putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
		add(new JScrollPane(youtubeTable), BorderLayout.CENTER);
	}

	public TableModel getTableModel() {
		return tableModel;
	}

	public JTable getYoutubeTable() {
		return youtubeTable;
	}
}
