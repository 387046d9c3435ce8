package com.bea.installer.installpanels;

import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.AbstractAction;

/**
 * Hides the browse dialog first, then copies the selected directory into the home field.
 */
class OkAction extends AbstractAction {

	private final HomeChooser homeChooser;

	OkAction(final HomeChooser homeChooser, final String actionName) {

		super(actionName);
		this.homeChooser = homeChooser;

	}//OkAction()

   	public void actionPerformed(ActionEvent e) {

		//copy the chosen directory into the BEA home text field
		homeChooser.dialog.hide();
		File gotfile = homeChooser.fc.getSelectedFile();
		// With no selection the home field is left unchanged.
		if (gotfile != null) { homeChooser.m_beaHomeTextField.setText(gotfile.getPath());}
	}


}//OkAction
