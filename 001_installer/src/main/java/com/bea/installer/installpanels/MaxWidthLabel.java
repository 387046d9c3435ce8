/*
 * Label whose maximum width is fixed by its constructor argument, so a BoxLayout cannot stretch it
 * wider; the maximum height comes from JLabel.
 */
package com.bea.installer.installpanels;

import java.awt.Dimension;

import javax.swing.JLabel;

class MaxWidthLabel extends JLabel {

	private final int maxWidth;
	private final HomeChooser homeChooser;

	MaxWidthLabel(final HomeChooser homeChooser, final int width, final String text) {

		super(text);
		this.homeChooser = homeChooser;
		this.maxWidth = width;

	}//MaxWidthLabel()

	public Dimension getMaximumSize() {

		return new Dimension(maxWidth, super.getMaximumSize().height);
	}

}//MaxWidthLabel
