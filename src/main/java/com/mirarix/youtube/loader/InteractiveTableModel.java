package com.mirarix.youtube.loader;

import javax.swing.table.DefaultTableModel;

/**
 * Table model of the URL table: one column of URLs, always ending in one empty row
 * where the next URL is typed.
 */
public class InteractiveTableModel extends DefaultTableModel {

	public InteractiveTableModel(String sColumnTitle) {
		super(new Object[] { sColumnTitle }, 1);
	}

	/**
	 * A URL entered into the last row adds a new empty row after it.
	 */
	public void setValueAt(Object value, int row, int column) {
		super.setValueAt(value, row, column);
		if (row == getRowCount() - 1 && value != null && !value.toString().trim().equals("")) {
			addRow(new Object[] { null });
		}
	}

	/**
	 * Removes every URL, leaving just the empty row.
	 */
	public void clearAllRow() {
		setRowCount(0);
		addRow(new Object[] { null });
	}
}
