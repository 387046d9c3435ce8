/*
 * Shows an installer panel where the user picks the product installation directory, either by
 * typing it or through a modal directory chooser, and writes the choice into installer variables
 * when the user moves on. setupUI reads installer variables into fields on every call, builds the
 * widgets only on its first call, and then resets the text field to the value read from
 * $USER_INSTALL_DIR$. Edits to the text field reach BeaHomeListener, which copies the typed path
 * into the label next to it. okToContinue validates through okToGoAhead and allFieldsAreValid and,
 * on success, sets USER_INSTALL_DIR and USER_INSTALL_DIR_FORWARD.
 */
package com.bea.installer.installpanels;

import com.bea.installer.InstallerGuiData;
import com.bea.installer.InstallerIACustomPanel;
import com.bea.installer.Validator;
import com.bea.installer.registry.ProdRegistryDep;
import com.bea.installer.registry.Registry;
import com.zerog.ia.api.pub.CustomCodePanelProxy;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.Document;

public class ProductDirectoryChooser extends InstallerIACustomPanel {

	/**
	 * Guards the one-time widget build in setupUI; later calls reuse the components that already
	 * exist.
	 */
	boolean m_firsttime  = true;
	JList m_beahomeList;
	JScrollPane m_beahomeListScrollPane;
	JPanel outermost;
	JTextField m_beaHomeTextField;
	JTextField m_weblogicHomeField;
	JLabel m_weblogicHome;
	JButton m_browseButton;
	JButton m_resetButton;
	int maximumWidth;
	JLabel m_errmsg;

	/**
	 * Directory read from $USER_INSTALL_DIR$ on each setupUI call; the reset button and each
	 * setupUI call put it back into the text field.
	 */
	String m_PRODUCT_DIRECTORY0;

	DefaultListModel listModel;
	Runtime runtime = Runtime.getRuntime();
	boolean goahead = false;
	String beahomes;
	String m_platform;
	/**
	 * Shared by the browse action and the OK and Cancel actions: the browse action assigns fc and
	 * dialog before showing the dialog, then OK or Cancel hides it, and OK also reads the
	 * selection from fc.
	 */
	JDialog dialog;
	JFileChooser fc;
	
	String bundle, m_productDir, beahome, productname, productversion;
	
	
	public boolean setupUI(CustomCodePanelProxy ccpp) {

		try {
			
			Init(ccpp);

			// Installer variables are read again on every call, so values changed by earlier
			// panels are picked up even when the widgets already exist.
			m_platform = ccpp.substitute("$PLATFORM$");
			m_productDir = ccpp.substitute("$USER_INSTALL_DIR$");
			m_PRODUCT_DIRECTORY0 = m_productDir;
			bundle = ccpp.substitute("$CHOSEN_INSTALL_BUNDLE_1$");			
			beahome = ccpp.substitute("$BEAHOME$");
			
			
			if (m_firsttime) {
				m_firsttime = false;

				// The text field and the result label are capped at this width minus 60 pixels so
				// that they stay inside the panel.
				maximumWidth = getMaximumSize().width;
				outermost = new JPanel();
				outermost.setAlignmentX(JPanel.CENTER_ALIGNMENT);
				outermost.setBorder(InstallerIACustomPanel.m_loweredBorder);

				JPanel centerPieceBorder = new JPanel();
				centerPieceBorder.setAlignmentX(JPanel.CENTER_ALIGNMENT);
				centerPieceBorder.setLayout(
					new BoxLayout(centerPieceBorder, BoxLayout.Y_AXIS));

				JPanel centerPiece = new JPanel();
				centerPiece.setLayout(new BoxLayout(centerPiece, BoxLayout.Y_AXIS));

				JLabel jc1 = new JLabel(getString("Installer.Product.ProductDirectoryTitle"));
				jc1.setFont(InstallerGuiData.bigBoldFont);
				jc1.setForeground(Color.black);
				m_errmsg = new JLabel(getString("Installer.BlankLine"));
					
				// BEA HOME TEXT FIELD
				m_beaHomeTextField =
					createTextField(m_PRODUCT_DIRECTORY0, maximumWidth - 60);
				// Registered before the text is reset at the end of setupUI, and m_weblogicHome
				// exists before that reset, so the reset already updates the label.
				m_beaHomeTextField.getDocument().addDocumentListener(new BeaHomeListener());

				JPanel beaHomeParbent = new JPanel();
				beaHomeParbent.setLayout(
					new BoxLayout(beaHomeParbent, BoxLayout.Y_AXIS));
				beaHomeParbent.setAlignmentX(beaHomeParbent.RIGHT_ALIGNMENT);

				JLabel beaHomeLabel =
					new JLabel(getString("Installer.ProductDirectory.TextFieldPrompt"));
				beaHomeParbent.add(beaHomeLabel);
				beaHomeParbent.add(m_beaHomeTextField);
				
				// BROWSE BUTTON
				addVerticalSpace(centerPiece, 10);
				JPanel actionButtons = new JPanel();
				actionButtons.setLayout(new BoxLayout(actionButtons, BoxLayout.X_AXIS));
				actionButtons.setAlignmentX(actionButtons.RIGHT_ALIGNMENT);

				m_resetButton = createResetButton();
				m_browseButton = createNewBeahomeButton();
				
				JLabel weblogicHomeLabel =
					new JLabel(getString("Installer.BeaHome.WebLogicHome.Label"));
				String weblogicHometext =
					m_beaHomeTextField.getText().trim();
				// Joins the field text and m_productDir with exactly one separator: text that
				// already ends in the separator gets none added.
				if (weblogicHometext.endsWith(File.separator))
					weblogicHometext = weblogicHometext + m_productDir;
				else
					weblogicHometext = weblogicHometext + File.separator + m_productDir;
				m_weblogicHome = createLabel(weblogicHometext, maximumWidth - 60);
				m_weblogicHome.setFont(InstallerGuiData.boldFont12);
					
				JPanel weblogicPanel = new JPanel();
				weblogicPanel.setLayout(new BoxLayout(weblogicPanel, BoxLayout.X_AXIS));
				weblogicPanel.setAlignmentX(weblogicPanel.RIGHT_ALIGNMENT);
				weblogicPanel.add(weblogicHomeLabel);
				weblogicPanel.add(Box.createRigidArea(InstallerIACustomPanel.HGAP10));
				weblogicPanel.add(m_weblogicHome);

				outermost.setLayout(new BoxLayout(outermost, BoxLayout.Y_AXIS));
				outermost.setAlignmentX(outermost.CENTER_ALIGNMENT);
				add(outermost);

				JPanel header = new JPanel();
				header.add(jc1);
				outermost.add(header);
				outermost.add(centerPieceBorder);
				centerPieceBorder.add(centerPiece);

				centerPiece.add(Box.createRigidArea(InstallerIACustomPanel.VGAP5));
				centerPiece.add(beaHomeParbent);
				centerPiece.add(Box.createRigidArea(InstallerIACustomPanel.VGAP5));
				centerPiece.add(actionButtons);
				
				actionButtons.add(m_browseButton);
				actionButtons.add(Box.createRigidArea(InstallerIACustomPanel.HGAP20));
				actionButtons.add(m_resetButton);
				
				actionButtons.add(Box.createRigidArea(InstallerIACustomPanel.HGAP30));
				
				JPanel reporter = new JPanel();
				reporter.add(m_errmsg);
				outermost.add(reporter);

			}
			// Runs on every call and discards anything typed on an earlier visit; through
			// BeaHomeListener it also replaces the label text with the plain path.
			m_beaHomeTextField.setText(m_PRODUCT_DIRECTORY0);

		} catch (Throwable e) {
			e.printStackTrace();
		}
		return true;
	}

	public boolean okToContinue() {

		if (okToGoAhead()) {
			// USER_INSTALL_DIR receives the trimmed text with native separators, before the
			// Windows conversion below.
			String user_install_dir = m_beaHomeTextField.getText().trim();
			M_ccpp.setVariable("USER_INSTALL_DIR",user_install_dir);
  	  // On Windows each backslash (char 0x5c) becomes a forward slash, so C:\bea\wl becomes
  	  // C:/bea/wl; on other systems the forward variable equals the native one.
  	  if (System.getProperty("os.name").startsWith("Win")) {
    		short pathsep = 0x5c;
		    user_install_dir = user_install_dir.replace((char)pathsep,'/');
		  }            
 	    M_ccpp.setVariable("USER_INSTALL_DIR_FORWARD", user_install_dir);
      return (true);
    }
    else {
    	return (false);
    }    
 }

	public boolean okToGoAhead() {
		// Bundles whose name starts with "Sample" skip directory validation entirely. bundle is
		// set only in setupUI, so setupUI must have run before this is called.
		if (bundle.startsWith("Sample")) {			
			return true;
		}
		try {
			String BeaHome		= m_beaHomeTextField.getText();
			File beaHomeFile	= new File (BeaHome);

				if (allFieldsAreValid()) {
					return true;
				}
				else {
					return false;
				}
		}
		catch (Exception e) {
			e.printStackTrace();
			m_errmsg.setText(getString("Installer.ErrMsg.BeaHomeNotValid"));
			m_errmsg.setForeground(Color.red);
			return false;
		}
	}

	public void actionPerformed(final java.awt.event.ActionEvent event) {

	}
		
	public class updateInputField
		implements ActionListener {

		public void actionPerformed(final ActionEvent event) {

		}
	}

	/**
	 * Builds a chooser that accepts only directories and hides its own buttons, because the browse
	 * dialog supplies OK and Cancel. If the typed path exists, the chooser opens on it and
	 * preselects it; otherwise it opens in the chooser's default directory.
	 */
	public JFileChooser createFileChooser() {
		JFileChooser fileChooser = new JFileChooser();
		fileChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		fileChooser.setControlButtonsAreShown(false);
		File beaHome = new File(m_beaHomeTextField.getText().trim());
		if (beaHome.exists()) {
			fileChooser.setCurrentDirectory(beaHome);
			fileChooser.setSelectedFile(beaHome);
		}
		return fileChooser;
	}

	public JButton createNewBeahomeButton() {
		return createButton(new AbstractAction(getString("Installer.FileChooser.Browse")) {
			// Builds a new chooser and a new modal dialog on each click; show blocks until OK or
			// Cancel hides the dialog. The owner frame is found by walking up from outermost.
			public void actionPerformed(java.awt.event.ActionEvent e) {
				try{
					fc = createFileChooser();
					fc.setControlButtonsAreShown(false);
					
					JPanel centerPiece = new JPanel();
					centerPiece.setLayout(new BoxLayout(centerPiece, BoxLayout.Y_AXIS));
					centerPiece.setAlignmentX(centerPiece.RIGHT_ALIGNMENT);

					addVerticalSpace(centerPiece, 5);
					fc.setControlButtonsAreShown(false);
					centerPiece.add(fc);

					JPanel controlPanel = new JPanel();
					controlPanel.setLayout(new BoxLayout(controlPanel, BoxLayout.X_AXIS));

					controlPanel.add(createButton(createOKAction()));

					controlPanel.add(Box.createRigidArea(InstallerIACustomPanel.HGAP10));

					controlPanel.add(createButton(createCancelAction()));
					
					centerPiece.add(controlPanel);
					addVerticalSpace(centerPiece, 5);

					Frame	frame =	(Frame)SwingUtilities.getAncestorOfClass( Frame.class, outermost );
					dialog = new JDialog(frame, "Product Directory Selection", true);
					dialog.getContentPane().add(centerPiece, BorderLayout.CENTER);
					dialog.pack();
					dialog.setLocationRelativeTo(outermost);
					dialog.show();
				}catch(Throwable t){
					t.printStackTrace();
				}
			}
		});
	}

	public JButton createResetButton() {
		return createButton(new AbstractAction(getString("Installer.resetButtonText")) {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				// Restores the directory read from $USER_INSTALL_DIR$ by the latest setupUI call;
				// the listener then refreshes the label.
				m_beaHomeTextField.setText(m_PRODUCT_DIRECTORY0);
			}
		});
	}

	/**
	 * Keeps the field's own maximum height but limits its maximum width, so a BoxLayout does not
	 * stretch it across the whole panel.
	 */
	public JTextField createTextField(String text, final int width) {
		return new JTextField(text) {
			public Dimension getMaximumSize() {
				return new Dimension(width, super.getMaximumSize().height);
			}
		};
	}

	/**
	 * Same width cap as createTextField, applied to a label.
	 */
	public JLabel createLabel(String text, final int width) {
		return new JLabel(text) {
			public Dimension getMaximumSize() {
				return new Dimension(width, super.getMaximumSize().height);
			}

		};
	}

	/**
	 * Buttons are capped at 100 pixels wide, whatever their label.
	 */
	public JButton createButton(Action a) {
		return new JButton(a) {
			public Dimension getMaximumSize() {
				return new Dimension(100, super.getMaximumSize().height);
			}
		};
	}
	
	public Action createOKAction() {
		return new AbstractAction(getString("Installer.BeaHome.FileChooser.OK")) {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				// The dialog is hidden first. A null selection leaves the text field unchanged;
				// otherwise the selected path replaces the text and fires BeaHomeListener.
				dialog.hide();
				File newBeaHome = fc.getSelectedFile();
				if (newBeaHome != null) {
					m_beaHomeTextField.setText(newBeaHome.getPath());
				}
			}
		};
	}
	
	
	public Action createCancelAction() {
		return new AbstractAction(getString("Installer.BeaHome.FileChooser.Cancel")) {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				dialog.hide();
			}
		};
	}
	

	/**
	 * Mirrors every change to the text field into m_weblogicHome. Each handler reads the whole
	 * document, trims it and shows it as a File path, printing and ignoring any failure.
	 */
	public class BeaHomeListener implements DocumentListener {

		public void changedUpdate(DocumentEvent event) {
			try {
				Document doc = event.getDocument();
				File beaHomeFile = new File(doc.getText(0, doc.getLength()).trim());
				m_weblogicHome.setText(beaHomeFile.getPath());
				
			}
			catch (Throwable t) {
				t.printStackTrace();
			}
		}

		public void insertUpdate(DocumentEvent event) {
			try {
				Document doc = event.getDocument();
				File beaHomeFile = new File(doc.getText(0, doc.getLength()).trim());
				String weblogicHome = beaHomeFile.getPath() + (beaHomeFile.getPath().endsWith(File.separator) ? "" : File.separator) + m_productDir;
				m_weblogicHome.setText(beaHomeFile.getPath());
			}
			catch (Throwable t) {
				t.printStackTrace();
			}
		}

		public void removeUpdate(DocumentEvent event) {
			try {
				Document doc = event.getDocument();
				File beaHomeFile = new File(doc.getText(0, doc.getLength()).trim());
				String weblogicHome = beaHomeFile.getPath() + (beaHomeFile.getPath().endsWith(File.separator) ? "" : File.separator) + m_productDir;
				m_weblogicHome.setText(beaHomeFile.getPath());
			}
			catch (Throwable t) {
				t.printStackTrace();
			}
		}
	}

	public void uninstall(UninstallerProxy uip) throws InstallException {

	}

	public String getInstallStatusMessage() {

		return "install message";
	}

	public String getUninstallStatusMessage() {
		return "uninstall message";
	}

	void checkDependency(Registry rdr) {
		try {
			ProdRegistryDep pr = new ProdRegistryDep(rdr);
			pr.validateDependencies(productname, productversion, null, null,null);
		} catch (Throwable t) {
			// dependency problems are ignored
		}
	}

	/**
	 * Trims the field and asks Validator whether it names a usable directory. A false answer or
	 * any throwable from the check shows a red message and moves focus back to the field so the
	 * user can correct it.
	 */
	boolean allFieldsAreValid() {
		String userInstallDir = m_beaHomeTextField.getText().trim();
		try {
			if (Validator.isDirectoryValid(userInstallDir)) {
				return true;
			}
		} catch (Throwable ioe) {
			// treated as an invalid directory below
		}
		m_errmsg.setText(getString("Installer.ErrMsg.BeaHomeMustBeValidPath"));
		m_errmsg.setForeground(Color.red);
		m_beaHomeTextField.requestFocus();
		return false;
	}
	
	/**
	 * Compares absolute paths as plain strings with no canonicalization: relative paths resolve
	 * against the working directory, a/../b does not match b, and paths that differ only in letter
	 * case never match.
	 */
	boolean isSameFile(String file1, String file2) {
		return (new File(file1).getAbsolutePath().equals(new File(file2).getAbsolutePath()));
	}
	

}
