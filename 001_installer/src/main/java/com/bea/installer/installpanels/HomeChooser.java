/*
 * Builds and runs an installer panel where the user picks a home directory, either from a list of
 * known homes or by typing or browsing for a new one, and turns that choice into installer
 * variables. setupUI builds the widgets once. Listeners keep the text field, the list and a
 * derived product-directory label in step, and the browse, OK, cancel and reset actions in this
 * package reach back into the shared fields fc, dialog, outermost and m_beaHomeTextField. When the
 * user moves on, okToContinue calls okToGoAhead, which validates the path, reorders the
 * known-homes list and reads the registry in the chosen directory through
 * checkPreviousInstallation before the variables are written.
 */
package com.bea.installer.installpanels;

import com.bea.installer.InstallerGuiData;
import com.bea.installer.InstallerIACustomPanel;
import com.bea.installer.Validator;
import com.bea.installer.registry.ProdRegistryDep;
import com.bea.installer.registry.Registry;
import com.bea.installer.registry.ReleaseEntry;
import com.zerog.ia.api.pub.CustomCodePanelProxy;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.util.StringTokenizer;

import javax.swing.Action;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.text.Document;

public class HomeChooser extends InstallerIACustomPanel {
	//---------------------------------------------------------
	// HomeChooser
	// This is the user interface for installer panel beahomes.
	//
	//---------------------------------------------------------

	boolean m_firsttime = true;
	/**
	 * Maximum width of this panel, taken on first setup. The text field and label are sized to
	 * this width minus 60.
	 */
	int maximumWidth;

	JTextField m_beaHomeTextField;
	JTextField m_weblogicHomeField;
	JLabel m_weblogicHome;
	JButton m_browseButton;
	JButton m_resetButton;

	JLabel m_errmsg;
	/**
	 * Default home proposed when no known homes exist; the reset action also restores this value.
	 */
	String m_BEAHOME0;
	
	JList m_beahomeList;
	DefaultListModel listModel;
	JScrollPane m_beahomeListScrollPane;
	Runtime runtime = Runtime.getRuntime();
	/**
	 * Set by checkPreviousInstallation. okToGoAhead proceeds only when both this flag and that
	 * method's result are true.
	 */
	boolean goahead = false;
	/**
	 * Semicolon-separated list of known homes. It is read on first setup, rebuilt by okToGoAhead
	 * with the chosen home moved to the front, and then published by okToContinue as BEAHOMES_NEW.
	 */
	String beahomes;
	String m_platform;
	/**
	 * fc and dialog are created anew by BrowseAction on each click and read by OkAction and
	 * CancelAction. outermost is the panel the dialog is placed against and the start of its
	 * owner-frame lookup.
	 */
	JFileChooser fc;
	JDialog dialog;
	JPanel outermost;
    /**
     * Chosen install bundle. A name starting with Sample makes okToGoAhead skip every check.
     */
    String bundle;
    String m_productDir;
    /**
     * Copied into C_CHOOSE_PRODUCT_DIRECTORY by okToContinue; setupUI resets it to true each time
     * it runs.
     */
    boolean m_chooseProductDirectory=true;
    String productname, productversion;
  
	/**
	 * Runs each time the panel is shown. The substituted variables are refreshed on every call,
	 * but the widgets are built only on the first one, so later calls keep what the user typed.
	 * Any failure is printed and the method still returns true.
	 */
	public boolean setupUI(CustomCodePanelProxy ccppProxy) {

		try {
			Init(ccppProxy);
			m_platform = ccppProxy.substitute("$PLATFORM$");

			//fetch $PRODUCT_DIR$ to be used to create m_weblogicHome text label
			//by appending to $BEAHOME$
			m_productDir = ccppProxy.substitute("$PRODUCT_DIR$");
            bundle = ccppProxy.substitute("$CHOSEN_INSTALL_BUNDLE_1$");
            // checkPreviousInstallation clears it again where the previous directory is kept
            m_chooseProductDirectory=true;
						
			if (m_firsttime == true) {
				// Computed once, on first display, so a later reset returns to this value even if
				// the variables change.
				m_BEAHOME0 = M_ccpp.substitute("$BEAHOME_PARENT$$/$bea");
				m_firsttime = false;
				int width;
				JPanel creation;
				JPanel innerleft;
				JPanel content;
				JPanel selection;
				JPanel instructions;
				JPanel errorPanel;
				JPanel contentOptionPanel;
				JPanel rightOptionPanel;
				JPanel wlh;

				width = this.getMaximumSize().width;
				maximumWidth = width;

				outermost = new JPanel();
				outermost.setAlignmentX(Component.CENTER_ALIGNMENT);
				outermost.setBorder(m_loweredBorder);

				content = new JPanel();
				content.setAlignmentX(Component.CENTER_ALIGNMENT);
				content.setLayout(new BoxLayout(content, BoxLayout.Y_AXIS));

				contentOptionPanel = new JPanel();
				contentOptionPanel.setLayout(new BoxLayout(contentOptionPanel, BoxLayout.Y_AXIS));

				JComponent jc =
					new JLabel(getString("Installer.BeaHome.BeaHomeTitle"));
				jc.setFont(InstallerGuiData.bigBoldFont);
				jc.setForeground(Color.black);

				//creation of a blank string to be used to set error message
				m_errmsg = new JLabel(getString("Installer.BlankLine"));

				//creation of radio buttons and added to panel creation
				JRadioButton jb1 =
					new JRadioButton(getString("Installer.BeaHome.RadioButton.CreateNew"));
				JRadioButton jb2 =
					new JRadioButton(getString("Installer.BeaHome.RadioButton.UseExisting"));
				ButtonGroup bg = new ButtonGroup();
				bg.add(jb1);
				bg.add(jb2);
				jb2.setSelected(true);
				creation = new JPanel();
				creation.setLayout(new BoxLayout(creation, BoxLayout.X_AXIS));
				creation.setAlignmentX(Component.RIGHT_ALIGNMENT);
				
				innerleft = new JPanel();
				innerleft.setLayout(new BoxLayout(innerleft, BoxLayout.Y_AXIS));
				innerleft.add(jb1);
				innerleft.add(jb2);
				innerleft.setBorder(m_loweredBorder);
				creation.add(innerleft);
				
				//creation of $BEAHOMES$ list which is the right part
				//of panel creation
				selection = new JPanel();
				selection.setMaximumSize(new Dimension(maximumWidth,getMaximumSize().height));
				selection.setLayout(new BoxLayout(selection, BoxLayout.Y_AXIS));

				listModel = new DefaultListModel();
                beahomes = M_ccpp.substitute("$BEAHOMES$").trim();
				if ((beahomes != null) && !beahomes.equals("")) {
					// Known homes arrive as one ';'-separated string: '/a;/b' gives two list
					// entries, and StringTokenizer skips empty pieces such as the gap in '/a;;/b'.
					StringTokenizer st = new StringTokenizer(beahomes, ";");
					while (st.hasMoreTokens()) {
						listModel.addElement(new String(st.nextToken()));
					}//while
				}//if
				
				m_beahomeList = new JList(listModel);
				m_beahomeList.setVisibleRowCount(3);
				m_beahomeList.addListSelectionListener(new listListener());
				
				//control the size of list
				m_beahomeList.setFixedCellWidth(220);
				selection.add(new JScrollPane(m_beahomeList));
				selection.setBorder(m_loweredBorder);
				creation.add(Box.createRigidArea(InstallerIACustomPanel.HGAP10));
				creation.add(selection);
				
				// An empty list model means there are no known homes, so "use existing" is
				// disabled and the text field starts with the default home.
				if (listModel.isEmpty()){
					jb1.setSelected(true);
					jb2.setEnabled(false);
					m_beaHomeTextField = createTextField(m_BEAHOME0, maximumWidth - 60);
					}
				else {
					// The list has no selection yet, so the field starts empty; it is filled when
					// index 0 is selected further down.
					m_beaHomeTextField = createTextField((String) m_beahomeList.getSelectedValue(), maximumWidth - 60);
				}//else
				// From here on every change to the field, whether typed, browsed, reset or copied
				// from the list, rewrites the product-directory label.
				m_beaHomeTextField.getDocument().addDocumentListener(new BeaHomeListener());

				//creation of panel instructions
				instructions = new JPanel();
				instructions.setLayout(new BoxLayout(instructions, BoxLayout.Y_AXIS));
				instructions.setAlignmentX(Component.RIGHT_ALIGNMENT);
				JLabel jl =
					new JLabel(getString("Installer.BeaHome.TextFieldPrompt"));
				instructions.add(jl);

				instructions.add(m_beaHomeTextField);
				
				this.addVerticalSpace(contentOptionPanel, 10);
				
				//creation of button reset and browse
				rightOptionPanel = new JPanel();
				rightOptionPanel.setLayout(new BoxLayout(rightOptionPanel, BoxLayout.X_AXIS));
				rightOptionPanel.setAlignmentX(Component.RIGHT_ALIGNMENT);
				
				m_resetButton = createResetButton();
				m_browseButton = createNewBeahomeButton();
				
				ButtonSelectionListener jbw = new ButtonSelectionListener();
				jb1.addItemListener(jbw);
				jb2.addItemListener(jbw);
				
				JLabel tmpWlh = new JLabel(getString("Installer.BeaHome.WebLogicHome.Label"));
				String homeText = m_beaHomeTextField.getText().trim();
				// The label is the home plus the product directory, with a separator added only
				// when the home lacks one. For example, '/opt/bea' with product dir 'prod' gives
				// '/opt/bea/prod' where the separator is '/'.
				String presentName = homeText.endsWith(File.separator) ? (homeText+m_productDir):(homeText+File.separator+m_productDir);
				m_weblogicHome = createLabel(presentName, maximumWidth - 60);
				m_weblogicHome.setFont(InstallerGuiData.boldFont12);
				wlh = new JPanel();
				wlh.setLayout(new BoxLayout(wlh, BoxLayout.X_AXIS));
				wlh.setAlignmentX(Component.RIGHT_ALIGNMENT);
				wlh.add(tmpWlh);
				wlh.add(Box.createRigidArea(InstallerIACustomPanel.HGAP10));
				wlh.add(m_weblogicHome);
				// The starting enabled state is set directly because both radio buttons got their
				// selection before ButtonSelectionListener was attached, so no item event applies
				// it.
				if (listModel.isEmpty()) {
					m_browseButton.setEnabled(true);
					m_resetButton.setEnabled(true);
					m_beaHomeTextField.setEnabled(true);
					m_beahomeList.setEnabled(false);
					jb1.setSelected(true);
				}//if (listModel.isEmpty())
				else {
					m_browseButton.setEnabled(false);
					m_resetButton.setEnabled(false);
					// Selecting the first home fires listListener, which copies it into the text
					// field and label. This step must stay after m_beaHomeTextField,
					// m_weblogicHome and m_errmsg exist, because the listener writes all three.
					m_beahomeList.setSelectedIndex(0);
					m_beahomeList.setEnabled(true);
					m_beaHomeTextField.setEnabled(false);
					jb2.setSelected(true);
				}//else

				//outermost construction
				outermost.setLayout(new BoxLayout(outermost, BoxLayout.Y_AXIS));
				outermost.setAlignmentX(Component.CENTER_ALIGNMENT);
				this.add(outermost);

				JPanel jp = new JPanel();
				jp.add(jc);
				outermost.add(jp);
				outermost.add(content);

				//add(content Panel)
				content.add(contentOptionPanel);

				//construction of contentOption Panel
				contentOptionPanel.add(creation);
				contentOptionPanel.add(Box.createRigidArea(InstallerIACustomPanel.VGAP5));
				contentOptionPanel.add(instructions);
				contentOptionPanel.add(Box.createRigidArea(InstallerIACustomPanel.VGAP5));
				contentOptionPanel.add(rightOptionPanel);

				rightOptionPanel.add(m_browseButton);
				rightOptionPanel.add(Box.createRigidArea(InstallerIACustomPanel.HGAP20));
				rightOptionPanel.add(m_resetButton);
				rightOptionPanel.add(Box.createRigidArea(InstallerIACustomPanel.HGAP30));

				//error message part of the panel
				errorPanel = new JPanel();
				errorPanel.add(m_errmsg);
				outermost.add(errorPanel);

			}//if m_firsttime==true

		} catch (Throwable _err) {_err.printStackTrace();}
		return true;
	}//setupUI()

	/**
	 * Called when the user tries to leave the panel; returning false keeps them on it.
	 * BEAHOMES_NEW, BEAHOME and C_CHOOSE_PRODUCT_DIRECTORY are written only after okToGoAhead
	 * passes. For a Sample bundle, beahomes is still the list read on first setup.
	 */
	public boolean okToContinue(){
		//modify user_install_dir: the default, which the registry check in okToGoAhead replaces
		// where it finds a directory
		M_ccpp.setVariable("USER_INSTALL_DIR",m_beaHomeTextField.getText().trim());
		if(okToGoAhead()) {
			M_ccpp.setVariable("BEAHOMES_NEW", beahomes);
			M_ccpp.setVariable("BEAHOME", m_beaHomeTextField.getText().trim());
			// False after the user chose to continue over a previous installation.
			if (m_chooseProductDirectory) {
				M_ccpp.setVariable("C_CHOOSE_PRODUCT_DIRECTORY", "true");
			}
			else { 
				M_ccpp.setVariable("C_CHOOSE_PRODUCT_DIRECTORY", "false");
			}
			return true;
		}
		else { return false;}
	}
	/**
	 * Decides whether the installer may go on. A Sample bundle passes at once. Otherwise the
	 * derived product directory must pass allFieldsAreValid, the home must not name an existing
	 * regular file, and checkPreviousInstallation must return true with goahead left true. Errors
	 * appear in m_errmsg in red, and any exception gives the not-valid message and false.
	 */
	public boolean okToGoAhead(){
				
		//if sample is being selected, return true
		if(bundle.startsWith("Sample")) return true;
		try{
			String beahomedir = m_beaHomeTextField.getText().trim();

			//check that the chosen directory is valid
			if (!allFieldsAreValid()) {return false;}

			File FchooseBH = new File(beahomedir);

			// Both a missing path and an existing directory pass this test; only an existing
			// regular file is refused.
			if (!FchooseBH.isFile()){
				//set variables
				M_ccpp.setVariable("BEAHOME", beahomedir);
				m_errmsg.setText(getString("Installer.BlankLine"));
									
				//update the orderlist
				beahomes = M_ccpp.substitute("$BEAHOMES$");
				// match whole ';'-separated entries only
				int existingposition = (";" + beahomes + ";").indexOf(";" + beahomedir + ";");
                // Padding both ends with ';' makes the match index equal to the entry's start in
                // the unpadded string. With beahomes '/a;/b;/c' and home '/b', the index is 3 and
                // endIndex is 5. Deleting 3 to 6 leaves '/a;/c', and the result is '/b;/a;/c'. For
                // the last entry, endIndex becomes the length and delete clamps the end.
                if (existingposition >= 0) {
					int endIndex = beahomes.indexOf(";",existingposition);
                    if (endIndex < 0) endIndex = beahomes.length();
					StringBuffer bht = new StringBuffer(beahomes);
                    bht.delete(existingposition, endIndex+1);
					beahomes = beahomedir + ";" + bht.toString();
				}//if existingposition >= 0
				else beahomes = beahomedir + ";" + beahomes;
                
                // at this point, determine whether there is a previous registry available.  
                if (checkPreviousInstallation(beahomedir)&&goahead) return true; else return false;
			}
			else {
				m_errmsg.setText(getString("Installer.ErrMsg.BeaHomeBadPath"));
				m_errmsg.setForeground(Color.red);
				return false;
			}//else 
		} 
        catch (Exception e) { 
        	e.printStackTrace();
			m_errmsg.setText(getString("Installer.ErrMsg.BeaHomeNotValid"));
			m_errmsg.setForeground(Color.red);
			return false;
		}//catch
	}
    //---------------------------------------------------------------------
	// CLASSES AND SUPPORTING METHODS
	//---------------------------------------------------------------------

	public void actionPerformed(ActionEvent e) {

	}
	public class updateInputField implements ActionListener {
		public void actionPerformed(ActionEvent e) {
		}
	}

	/**
	 * Tells the two radio buttons apart by comparing their text with the same resource strings
	 * used to label them. Create-new enables typing, browse and reset and locks the list.
	 * Use-existing does the reverse and copies the list selection into the text field.
	 */
	class ButtonSelectionListener implements ItemListener {
		public void itemStateChanged(ItemEvent e) {
			JRadioButton jb = (JRadioButton)e.getSource();
			if (jb.getText().equals(getString("Installer.BeaHome.RadioButton.CreateNew"))) {
				m_beahomeList.setEnabled(false);
					
				m_beaHomeTextField.setEnabled(true);
				m_browseButton.setEnabled(true);
				m_resetButton.setEnabled(true);
			
			}//if jb.getTxt().equals(CreateNew)
			else if (jb.getText().equals(getString("Installer.BeaHome.RadioButton.UseExisting"))){
				m_beahomeList.setEnabled(true);
				m_beaHomeTextField.setEnabled(false);
				m_browseButton.setEnabled(false);
				m_resetButton.setEnabled(false);
				//retrieve selected item in m_beahomeList into m_beaHomeTextField
				String retrievebh = (String) m_beahomeList.getSelectedValue();
				//set m_beaHomeTextField
				m_beaHomeTextField.setText(retrievebh);
			}//else if jb.getText.equals(UseExisting)
		}
	}

	/**
	 * Starts the chooser at the typed home when that path exists and preselects it, so OK with no
	 * further choice returns that path. Otherwise the chooser opens in its default directory.
	 */
	public JFileChooser createFileChooser() {
		JFileChooser resultFC = new JFileChooser();
		resultFC.setControlButtonsAreShown(false);
	
		File currentDir = new File(m_beaHomeTextField.getText().trim());
		if (currentDir.exists()) {
			resultFC.setCurrentDirectory(currentDir);
			resultFC.setSelectedFile(currentDir);
		}
		return(resultFC);
	}

	public JButton createNewBeahomeButton() {
		return(createButton(new BrowseAction(this, getString("Installer.FileChooser.Browse"))));
	}//createNewBeahomeButton()

	public JButton createResetButton(){
		return(createButton(new ResetAction(this, getString("Installer.resetButtonText"))));
	}
	
	/**
	 * The width becomes the field's fixed maximum width, so BoxLayout cannot stretch it across the
	 * panel.
	 */
	public JTextField createTextField(String text, int width) {
		int localWidth = width;
		return(new MaxWidthTextField(this, localWidth, text));
	}//createTextField()

	/**
	 * The width is fixed as the label's maximum, as with createTextField.
	 */
	public JLabel createLabel(String text, int width) {
		int localWidth = width;
		return(new MaxWidthLabel(this, localWidth, text));
	}

	public JButton createButton(Action action) {
		return(new MaxWidthButton(this, action));
	}//createButton()

	public Action createOKAction() {
		return(new OkAction(this, getString("Installer.BeaHome.FileChooser.OK")));
	}

	public Action createCancelAction() {
		return(new CancelAction(this, getString("Installer.BeaHome.FileChooser.Cancel")));
	}
	
	/**
	 * Copies the picked home into the text field, shows the derived product directory and clears
	 * any error. A cleared selection (null) leaves everything unchanged. The text change also
	 * fires BeaHomeListener, which sets the same label again.
	 */
	class listListener implements ListSelectionListener {
		public void valueChanged (ListSelectionEvent e){
			JList jl = (JList)e.getSource();
			String extractedone = (String) jl.getSelectedValue();
			if (extractedone == null) return;
			m_beaHomeTextField.setText(extractedone);
			String presentName1 = extractedone.endsWith(File.separator) ? (extractedone+m_productDir):(extractedone+File.separator+m_productDir);
			m_weblogicHome.setText(presentName1);
			m_errmsg.setText(getString("Installer.BlankLine"));

		}//public void valueChanged(e)
	}//class listListener
	
	/**
	 * All three callbacks do the same work: they read the whole document, trim it, and rebuild the
	 * label as home, separator and product directory, leaving out the separator when the path
	 * already ends in one. Failures are printed and ignored.
	 */
	public class BeaHomeListener implements DocumentListener{
		public void changedUpdate(DocumentEvent e){
			try {
				Document beahome = e.getDocument();
				File beahomechoosen = new File(beahome.getText(0,beahome.getLength()).trim());
				String wwheader=File.separator;
				if(beahomechoosen.getPath().endsWith(File.separator)) {wwheader="";}
				m_weblogicHome.setText(beahomechoosen.getPath()+wwheader+ m_productDir);
			} catch (Throwable _err) {_err.printStackTrace();}
		}//changedUpdate()
		public void insertUpdate(DocumentEvent e){
			try{
				Document beahome = e.getDocument();
				File beahomechoosen = new File(beahome.getText(0,beahome.getLength()).trim());
				String wwheader=File.separator;
				if(beahomechoosen.getPath().endsWith(File.separator)) {wwheader="";}
				m_weblogicHome.setText(beahomechoosen.getPath()+wwheader+m_productDir);
			} catch (Throwable _err) {_err.printStackTrace();}
		}//insertUpdate()
		public void removeUpdate(DocumentEvent e){
			try {
				Document beahome = e.getDocument();
				File beahomechoosen = new File(beahome.getText(0,beahome.getLength()).trim());
				String wwheader = File.separator;
				if (beahomechoosen.getPath().endsWith(File.separator)) {wwheader="";}
				m_weblogicHome.setText(beahomechoosen.getPath()+wwheader+m_productDir);
			} catch (Throwable _err) {_err.printStackTrace();}
		}//removeUpdate()
	}//BeaHomeListener class
	
    /**
     * Reads the registry kept under the chosen home and sets USER_INSTALL_DIR,
     * C_CHOOSE_PRODUCT_DIRECTORY and goahead from the entry for this product name and version. The
     * result is false only when the user picks Cancel. Every other path ends with goahead true,
     * except Exit, which ends the process, and any failure caught at the end also lets the install
     * continue.
     */
    public boolean checkPreviousInstallation(String beahomedir) {
    	boolean checkingresults=true;
        goahead=false;
        try {
            File installdir = new File(beahomedir);
            productname = (String) M_ccpp.getVariable("PRODUCT_NAME");
            productversion = (String) M_ccpp.getVariable("PRODUCT_VERSION");
            // check registry for previous installations
            String iType = M_ccpp.substitute("$InstallerType$"); // variable used to distinguish if this is a patch install
			Registry myreg;
			String INSTALLDIR, STATUS;
			try {
				// If the registry cannot be read for this directory,
				// let the installer continue.
				myreg = new Registry(beahomedir,false);
	            ReleaseEntry.setRegistry(myreg);
	            ReleaseEntry resource = new ReleaseEntry(productname,productversion);
	            INSTALLDIR = resource.getAttribute("InstallDir");
	            STATUS = resource.getAttribute("Status");
        	} catch (Throwable t) {
        		goahead=true;
        		return(true);
        	}
            // A service pack install with an installed entry skips the prompt and falls through to
            // the last branch, which installs under the chosen home.
            if (STATUS.equals("installed") && !iType.equals("Service Pack")) {
                // prompt user
                String[] options = {"Continue", "Cancel", "Exit"};
                M_ccpp.setVariable("PREVIOUS_INSTALLDIR", INSTALLDIR);
                String message=this.getString("RegistryAccess.versiondetected");
                message = M_ccpp.substitute(message);
                // showOptionDialog returns the index of the chosen option, 0 to 2 here, or -1 when
                // the dialog is closed. The default case treats -1 as continue, but without taking
                // the previous directory.
                int answer = JOptionPane.showOptionDialog(outermost, message, "Previous Installation Found", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
                switch(answer) {
                   case 0:
                        // continue
                        M_ccpp.setVariable("USER_INSTALL_DIR", INSTALLDIR);
                        // m_chooseProductDirectory false makes okToContinue publish false again
                        // after this method returns.
                        M_ccpp.setVariable("C_CHOOSE_PRODUCT_DIRECTORY","false");
                        m_chooseProductDirectory=false;
                        goahead=true;
                        checkingresults=true;
                        break;
                   case 1:
                        // cancel
                        checkingresults=false;
                        break;
                   // Exit ends the JVM at once with status -1; nothing after this runs.
                   case 2:
                        // exit
                        runtime.exit(-1);
                        break;
                   default:
                        goahead=true;
                        checkingresults=true;
                }
                // Runs after every answer that returns, Cancel included; its failures are ignored.
                checkDependency(myreg);
              }
              else if(STATUS.equals("uninstalled")) {
                     // An uninstalled entry reuses its recorded directory but lets the user choose
                     // the product directory again.
                     M_ccpp.setVariable("USER_INSTALL_DIR",INSTALLDIR);
                     M_ccpp.setVariable("C_CHOOSE_PRODUCT_DIRECTORY","true");
                     goahead=true;
                     checkingresults=true;
                 }
              
			        else
			        {
                    // no matching registry entry: install under the chosen directory
			           M_ccpp.setVariable("USER_INSTALL_DIR", installdir.getAbsolutePath()+File.separator+ m_productDir);
			           // The install path uses the absolute form of the home, so a relative 'bea'
			           // under working directory '/tmp' with product dir 'prod' becomes
			           // '/tmp/bea/prod'.
			           M_ccpp.setVariable("C_CHOOSE_PRODUCT_DIRECTORY","true");
			           goahead=true;
			           checkingresults=true;
			        }
            }
        catch(Throwable e) { goahead=true; checkingresults=true;}
        return(checkingresults);
    }
	public void uninstall (UninstallerProxy uninstallerProxy)
	throws InstallException {}
	
	public java.lang.String getInstallStatusMessage() {
		return "install message";
	}
	public java.lang.String getUninstallStatusMessage() {
		return "uninstall message";
	}

    /**
     * Asks ProdRegistryDep to validate this product's dependencies against the registry read in
     * checkPreviousInstallation. It relies on productname and productversion having been set
     * there, and any Throwable is caught and ignored.
     */
    void checkDependency(Registry resource) {
        try {
            ProdRegistryDep dependency = new ProdRegistryDep(resource);
            dependency.validateDependencies(productname,productversion,null,null,null);
        }
        catch (Throwable e) {}
    }

	/**
	 * Validates the derived product directory shown in the label, not the typed home, through
	 * Validator.isDirectoryValid. A false result or any Throwable shows the must-be-valid message
	 * in red and puts focus back in the text field.
	 */
	boolean allFieldsAreValid() {

		m_beaHomeTextField.getText().trim();
		String userInstallDir = m_weblogicHome.getText().trim();
		try
		{
			if (Validator.isDirectoryValid(userInstallDir))
				return true;
		}
		catch(Throwable _err) {}
		m_errmsg.setText(getString("Installer.ErrMsg.BeaHomeMustBeValidPath"));
		m_errmsg.setForeground(Color.red);
		m_beaHomeTextField.requestFocus();
		return false;
	}
	

	
}//HomeChooser
