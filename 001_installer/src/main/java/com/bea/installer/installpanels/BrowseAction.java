/*
 * Opens a modal dialog in which the user browses for a home directory. The dialog is built around
 * a file chooser whose own buttons are hidden and replaced by OK and cancel buttons from
 * HomeChooser. The chooser and dialog are stored on HomeChooser so that those two actions can read
 * the selection and close the dialog.
 */
package com.bea.installer.installpanels;

import com.bea.installer.InstallerIACustomPanel;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

class BrowseAction extends AbstractAction {

	private final HomeChooser homeChooser;

	BrowseAction(final HomeChooser homeChooser, final String actionName) {

		super(actionName);
		this.homeChooser = homeChooser;

	}//BrowseAction()

   	/**
   	 * Each click builds a new chooser and dialog. show() on the modal dialog blocks until OK or
   	 * cancel hides it. Any failure along the way is printed, and the click then does nothing more.
   	 */
   	public void actionPerformed(ActionEvent e) {

		
		try {
			     homeChooser.fc = homeChooser.createFileChooser();
                            homeChooser.fc.setControlButtonsAreShown(false);

			      JPanel cc = new JPanel();
			       cc.setLayout(new BoxLayout(cc, BoxLayout.Y_AXIS));
			       cc.setAlignmentX(Component.RIGHT_ALIGNMENT);
			       homeChooser.addVerticalSpace(cc, 5);
                               
                            homeChooser.fc.setControlButtonsAreShown(false);
                            cc.add(homeChooser.fc);
			    
			       Container bottom = new JPanel();
			       bottom.setLayout(new BoxLayout(bottom, BoxLayout.X_AXIS));
			       bottom.add(homeChooser.createButton(homeChooser.createOKAction()));
			       bottom.add(Box.createRigidArea(InstallerIACustomPanel.HGAP10));
			       bottom.add(homeChooser.createButton(homeChooser.createCancelAction()));
			       cc.add(bottom);
			       homeChooser.addVerticalSpace(cc, 5);
			       
			
			// The dialog's owner is the Frame that contains the panel, found by walking up the
			// component tree from outermost. The Frame class is looked up once and cached in
			// frameClass.
			Frame appFrame = (Frame)SwingUtilities.getAncestorOfClass(frameClass == null ? (frameClass = classForName("java.awt.Frame")) : frameClass, homeChooser.outermost);
		
			homeChooser.dialog = new JDialog(appFrame, "BEA Home Selection" , true);
			homeChooser.dialog.getContentPane().add(cc,"Center");
			homeChooser.dialog.pack();
			homeChooser.dialog.setLocationRelativeTo(homeChooser.outermost);
			homeChooser.dialog.show();
	
		} catch (Throwable _err) {_err.printStackTrace();}
	}//actionPerformed()

	private static Class frameClass;

	
	/**
	 * Turns a missing class into a NoClassDefFoundError, so callers need no checked exception.
	 */
	static Class classForName(String name) {

		try {

			return(Class.forName(name));

		} catch (ClassNotFoundException cfe) {

			throw new NoClassDefFoundError(cfe.getMessage());
		}
	}


}//BrowseAction
