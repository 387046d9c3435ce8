/*
 * Puts the default home computed on first setup back in the text field; the field's document
 * listener then refreshes the product-directory label.
 */
package com.bea.installer.installpanels;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class ResetAction extends AbstractAction {

	private final HomeChooser homeChooser;

	ResetAction(final HomeChooser homeChooser, final String actionName) {

		super(actionName);
		this.homeChooser = homeChooser;

	}//ResetAction()

   	public void actionPerformed(ActionEvent e) {

		homeChooser.m_beaHomeTextField.setText(homeChooser.m_BEAHOME0);
	}


}//ResetAction
