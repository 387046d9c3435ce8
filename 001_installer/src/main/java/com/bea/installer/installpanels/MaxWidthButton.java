/*
 * Button whose maximum width is fixed at 100 pixels, so BoxLayout rows keep it at that width
 * instead of stretching it; its height is the button's default maximum.
 */
package com.bea.installer.installpanels;

import java.awt.Dimension;

import javax.swing.Action;
import javax.swing.JButton;

class MaxWidthButton extends JButton {

	private final HomeChooser homeChooser;

	MaxWidthButton(final HomeChooser homeChooser, final Action action) {

		super(action);
		this.homeChooser = homeChooser;

	}//MaxWidthButton()

	public Dimension getMaximumSize() {

		return new Dimension(100, super.getMaximumSize().height);
	}

}//MaxWidthButton
