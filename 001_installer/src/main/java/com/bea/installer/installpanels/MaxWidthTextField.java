/*
 * Text field capped at the maximum width given to its constructor, which keeps it from filling the
 * BoxLayout row; the maximum height is JTextField's own.
 */
package com.bea.installer.installpanels;

import java.awt.Dimension;

import javax.swing.JTextField;

class MaxWidthTextField extends JTextField {

	private final int maxWidth;
	private final HomeChooser homeChooser;

	MaxWidthTextField(final HomeChooser homeChooser, final int width, final String text) {

		super(text);
		this.homeChooser = homeChooser;
		this.maxWidth = width;

	}//MaxWidthTextField()

	public Dimension getMaximumSize() {

		return new Dimension(maxWidth, super.getMaximumSize().height);
	}

}//MaxWidthTextField
