/*
 * Closes the browse dialog without touching the text field, so the chooser's selection is dropped
 * and the modal show in BrowseAction returns.
 */
package com.bea.installer.installpanels;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class CancelAction extends AbstractAction {

	private final HomeChooser homeChooser;

	CancelAction(final HomeChooser homeChooser, final String actionName) {

		super(actionName);
		this.homeChooser = homeChooser;

	}//CancelAction()

   	public void actionPerformed(ActionEvent e) {

		homeChooser.dialog.hide();


	}


}//CancelAction
