/*
 * A Swing installer panel for choosing a home directory, either from a semicolon-separated list of
 * earlier homes or by typing or browsing to a new one. As the home text changes, the listeners
 * keep productHome equal to that home plus the product directory. On leaving the panel,
 * okToGoAhead validates productHome, then checkPreviousInstallation reads the registry in the
 * chosen home for this product name and version. From that entry it sets INSTALL_MODE,
 * USER_INSTALL_DIR and C_CHOOSE_PRODUCT_DIRECTORY. setupUI must run first because it creates every
 * component the other methods and listeners use.
 */
package com.bea.installer.installpanels;

import com.bea.installer.InstallerGuiData;
import com.bea.installer.InstallerIACustomPanel;
import com.bea.installer.Validator;
import com.bea.installer.registry.ProdRegistryDep;
import com.bea.installer.registry.Registry;
import com.bea.installer.registry.ReleaseEntry;
import com.zerog.awt.ZGStandardDialog;
import com.zerog.ia.api.pub.CustomCodePanelProxy;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.util.StringTokenizer;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.filechooser.FileFilter;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;

/**
 * Lives in the installer's custom-panel framework: setupUI is called to show the panel and
 * _okToContinue decides whether the user may leave it, with M_ccpp carrying installer variables in
 * both directions and M_gui supplying the parent frame for dialogs.
 */
public class HomeChooser
    extends InstallerIACustomPanel
{
    // instance variables
    boolean m_firsttime = true;
    JPanel outmostPanel;
    
    JList m_beahomeList;
    JScrollPane m_beahomeListScrollPane;
    JTextField m_beaHomeTextField;
    /**
     * Home text plus m_productDir, rewritten by BeaHomeListener on every edit and by listListener
     * on every selection; allFieldsAreValid checks this value, not the raw home. It stays null
     * until one of those listeners fires.
     */
    String productHome;
    JButton m_browseButton;
    JButton m_resetButton;

    JLabel m_errmsg;
    /**
     * Starting text for a new home when no earlier homes are listed, and the value the reset
     * button puts back.
     */
    String m_beahome = "";
    DefaultListModel listModel;
    /**
     * Written only by checkPreviousInstallation, which clears it on entry; okToGoAhead needs both
     * this flag and that method's return value to be true.
     */
    boolean goahead = false;
    String beahomes;
    JFileChooser fc;
    /**
     * Read from $PRODUCT_DIR$ on every setupUI call, so a later edit or selection uses the current
     * value when building productHome and the default install directory.
     */
    String m_productDir;
    boolean m_chooseProductDirectory = true;  // used by check
    String chosen_install_set;
    String productname;
    String productversion;

    /**
     * This is the Home Selection dialog
     *
     */
    public HomeChooser()
    {
    }


    public String getTitle()
    {
        return getString( "Installer.BeaHome.BeaHomeTitle" );
    }


    public boolean setupUI( CustomCodePanelProxy ccpp )
    {
        // init must come first because it supplies M_ccpp, which the $BEAHOMES$ lookup below uses.
        init( ccpp );

        try
        {
            m_productDir = ccpp.substitute( "$PRODUCT_DIR$" );
            // this can also be set in checkPreviousInstallation,
            // when the previous installation directory is to be kept
            m_chooseProductDirectory = true;

            // Components are built once; later calls only refresh m_productDir and reset
            // m_chooseProductDirectory, so edits and selections survive going back to this panel.
            if ( m_firsttime )
            {
                m_firsttime = false;
                // The text field is capped 60 pixels narrower than this panel's maximum width.
                int width = getMaximumSize().width;
                m_errmsg = new JLabel( getString("Installer.BlankLine") );

                // create action buttons 
                JRadioButton newDir =
                    new JRadioButton( getString("Installer.BeaHome.RadioButton.CreateNew") );
                JRadioButton existingDir =
                    new JRadioButton( getString("Installer.BeaHome.RadioButton.UseExisting") );

                ButtonGroup bg = new ButtonGroup();
                bg.add( newDir );
                bg.add( existingDir );
                existingDir.setSelected( true );

                JPanel supportPanel = new JPanel();
                supportPanel.setLayout( new BoxLayout(supportPanel,BoxLayout.X_AXIS) );
                supportPanel.setAlignmentX( JComponent.RIGHT_ALIGNMENT );

                // create the list of previous installations from $BEAHOMES$
                listModel = new DefaultListModel();
                // Example: "/h1;/h2" gives two list entries. StringTokenizer skips empty tokens,
                // so "/h1;;/h2" also gives two entries. Duplicates are kept.
                beahomes = M_ccpp.substitute("$BEAHOMES$").trim();
                if ( beahomes != null && !beahomes.equals("") )
                {
                    StringTokenizer st = new StringTokenizer(beahomes,
                                                             ";");
                    while ( st.hasMoreTokens() )
                    {
                        listModel.addElement( st.nextToken() );
                    }
                }
                m_beahomeList = new JList( listModel );
                // Registered before setSelectedIndex(0) below, so that call copies the first entry
                // into the text field.
                m_beahomeList.addListSelectionListener( new listListener() );
                JScrollPane m_beahomeListScrollPane = new JScrollPane(m_beahomeList);
                m_beahomeListScrollPane.setBorder(BorderFactory.createEtchedBorder());

                // Caps the radio-button box at the scroll pane's maximum height so the BoxLayout
                // row keeps both the same height; it refers to the local scroll pane declared just
                // above.
                JPanel modePanel = new JPanel() {
                        public Dimension getMaximumSize() {
                            return new Dimension( getPreferredSize().width,
                                                  m_beahomeListScrollPane.getMaximumSize().height );
                        }
                    };
                modePanel.setLayout( new BoxLayout( modePanel, BoxLayout.Y_AXIS ) );
                modePanel.add( Box.createRigidArea(new Dimension(1,10)) );
                modePanel.add( newDir );
                modePanel.add( existingDir );
                modePanel.setBorder(BorderFactory.createTitledBorder
                                    (BorderFactory.createEtchedBorder(),
                                     getString("Installer.BeaHome.HomeTypeBorderTitle"),
                                     TitledBorder.LEADING,
                                     TitledBorder.TOP,
                                     InstallerGuiData.defaultFont));

                supportPanel.add( modePanel );
                supportPanel.add( Box.createRigidArea(new Dimension(10,1)));
                supportPanel.add( m_beahomeListScrollPane );
                // With no earlier homes, "use existing" cannot be chosen and the field starts with
                // m_beahome.
                if ( listModel.getSize() == 0 )
                {
                    newDir.setSelected( true );
                    existingDir.setEnabled( false );
                    m_beaHomeTextField = createTextField( m_beahome, width - 60 );
                }
                else
                {
                    newDir.setSelected( false );
                    existingDir.setEnabled( true );
                    // Nothing is selected yet, so this passes null; the field gets its text once
                    // setSelectedIndex(0) runs below.
                    m_beaHomeTextField = createTextField( (String) m_beahomeList.getSelectedValue(), width - 60 ); // 60 is a padding size 
                }
                
                // Added after the field is created, so the initial text does not set productHome.
                // In the empty-list case productHome stays null until the user types or browses.
                m_beaHomeTextField.getDocument().addDocumentListener( new BeaHomeListener() );

                // load other component, add listener, to create the panel
                JPanel borderPanel = new JPanel();
                borderPanel.setLayout( new BoxLayout(borderPanel,BoxLayout.Y_AXIS) );
                JPanel controlPanel = new JPanel();
                controlPanel.setLayout( new BoxLayout(controlPanel,BoxLayout.X_AXIS) );
            
                m_resetButton = createResetButton();
                m_browseButton = createNewBeahomeButton();
                
                ButtonSelectionListener buttonSelListener = new ButtonSelectionListener();
                newDir.addItemListener( buttonSelListener );
                existingDir.addItemListener( buttonSelListener );

                // Sets which controls are enabled for the starting mode: typing and browsing for a
                // new home, or the list for an existing one. This matches what
                // ButtonSelectionListener sets later.
                if ( listModel.getSize() == 0 )
                { 
                    m_browseButton.setEnabled( true );
                    m_resetButton.setEnabled( true );
                    m_beaHomeTextField.setEnabled( true );
                    m_beahomeList.setEnabled( false );
                    newDir.setSelected( true );
                }
                else
                {
                    m_browseButton.setEnabled( false );
                    m_resetButton.setEnabled( false );
                    // Fires listListener and then BeaHomeListener, which fill the text field and
                    // productHome from the first entry.
                    m_beahomeList.setSelectedIndex( 0 );
                    m_beahomeList.setEnabled( true );
                    m_beaHomeTextField.setEnabled( false );
                    existingDir.setSelected( true );
                }
                
                JPanel spacer = new JPanel();
                spacer.setBackground( getBackground() );
                controlPanel.add(spacer);
                controlPanel.add(m_resetButton);
                controlPanel.add(Box.createRigidArea(new Dimension(5,1)));
                controlPanel.add(m_browseButton);
                borderPanel.add( m_beaHomeTextField );
                borderPanel.add(Box.createRigidArea(new Dimension(1,5)));
                borderPanel.add(controlPanel);
                borderPanel.add(Box.createRigidArea(new Dimension(1,5)));
                borderPanel.add( m_errmsg );
                borderPanel.setBorder(BorderFactory.createTitledBorder
                                      (BorderFactory.createEtchedBorder(),
                                       getString("Installer.BeaHome.HomeDirBorderTitle"),
                                       TitledBorder.LEADING,
                                       TitledBorder.TOP,
                                       InstallerGuiData.defaultFont));

                outmostPanel = new JPanel( new BorderLayout() );
                outmostPanel.add(supportPanel, BorderLayout.CENTER);
                outmostPanel.add(borderPanel, BorderLayout.SOUTH);

                outmostPanel.setBorder( BorderFactory.createEmptyBorder(2,2,2,2) );
                // change background color to the one on the main panel
                outmostPanel.setBackground( getBackground() );
                borderPanel.setBackground( getBackground() );
                controlPanel.setBackground( getBackground() );
                supportPanel.setBackground( getBackground() );
                modePanel.setBackground( getBackground() );
                newDir.setBackground( getBackground() );
                existingDir.setBackground( getBackground() );
                    
                // add the panel to the pane
                add( outmostPanel );
                
                // set fonts
                newDir.setFont( InstallerGuiData.defaultFont );
                existingDir.setFont( InstallerGuiData.defaultFont );
                m_beahomeList.setFont( InstallerGuiData.defaultFont );
                m_resetButton.setFont( InstallerGuiData.defaultFont );
                m_browseButton.setFont( InstallerGuiData.defaultFont );
                m_errmsg.setFont( InstallerGuiData.defaultFont );
            } 
        }
        catch ( Throwable t )
        {
            // Errors are only printed; the method still returns true, so the panel is shown even
            // if it is partly built.
            t.printStackTrace();
        }

        return true;
    }


    /**
     * Publishes BEAHOME. USER_INSTALL_DIR was set in okToGoAhead: the home text, or the directory
     * that checkPreviousInstallation took from the registry.
     */
    protected boolean _okToContinue()
    {
        chosen_install_set = M_ccpp.substitute( "$CHOSEN_INSTALL_SET$" );

        // okToGoAhead may open a modal registry dialog and set USER_INSTALL_DIR, so it runs before
        // the variables are published here.
        if ( okToGoAhead() )
        {
            M_ccpp.setVariable("BEAHOME", m_beaHomeTextField.getText());
            // The flag is false only after checkPreviousInstallation chose to reuse a registry
            // install directory; this publishes it again after whatever that method wrote.
            if ( m_chooseProductDirectory )
            {
                M_ccpp.setVariable( "C_CHOOSE_PRODUCT_DIRECTORY", "true" );
            }
            else
            {
                M_ccpp.setVariable( "C_CHOOSE_PRODUCT_DIRECTORY", "false" );
            }
            return true;
        }
        else
        { 
            return false;
        }
    }


    public boolean okToGoAhead()
    {
        // Read before validation, but validation checks productHome, which the listeners derived
        // from this same text.
        String userhome = m_beaHomeTextField.getText();
        if ( ! allFieldsAreValid() )
        {
            // Replaces the message allFieldsAreValid just set, so the user sees this bad-path
            // text.
            m_errmsg.setText( getString("Installer.ErrMsg.BeaHomeBadPath") );
            return false;
        }
        else
        {
            // USER_INSTALL_DIR is set to the home as a default first, so that
            // checkPreviousInstallation can overwrite it with a registry or derived directory.
            M_ccpp.setVariable("BEAHOME", userhome);
            // the default, which checkPreviousInstallation replaces where the registry gives one
            M_ccpp.setVariable("USER_INSTALL_DIR", userhome);
            System.out.println( "okToGoAhead USER_INSTALL_DIR="+ userhome );
            // Clears any earlier error before the registry check, which may show its own dialog.
            m_errmsg.setText( getString("Installer.BlankLine") );

            // check for existing installation
            if ( checkPreviousInstallation( userhome ) && goahead )
            {
                return true;
            }
            else return false;
        }
    }


    /**
     * Builds a directory-only open dialog; the filter lists only directories the process can both
     * read and write.
     */
    public JFileChooser createFileChooser( String dialogTitle, String okbuttonlabel )
    {
        JFileChooser fc = new JFileChooser();
        
        fc.setDialogType( JFileChooser.OPEN_DIALOG);
        fc.setDialogTitle( dialogTitle );
        fc.setApproveButtonText( okbuttonlabel );
        fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        
        fc.setFileFilter( new FileFilter()
            {
                // description displayed in file dialog's files selection section at its bottom
                // when neither an accepted  or a rejected file is selected
                public String getDescription()
                {
                    return getString( "Installer.BeaHome.FileFilter.Discription" );
                }

                // which files are accepted ?  only directories that are readable and writable
                public boolean accept( File f )
                {
                    return ( f.isDirectory() && f.canRead() && f.canWrite() );
                }
            } );
        // Opens at the current home text when that path exists; otherwise the chooser keeps its
        // own default start directory.
        File ff = new File( m_beaHomeTextField.getText() );
        if ( ff.exists() )
	{
            fc.setCurrentDirectory( ff );
            fc.setSelectedFile( ff );
        }
        return fc;
    }


    /**
     * The Browse button opens a new chooser each time and copies the approved directory into the
     * text field, which fires BeaHomeListener.
     */
    public JButton createNewBeahomeButton()
    {
        return createButton( new AbstractAction( getString("Installer.FileChooser.Browse"))
	    {
                public void actionPerformed( ActionEvent e )
		{
                    String dialogTitle = getString( "Installer.FileChooser.HomeSelection" ); 
                    String okbuttonlabel = getString( "Installer.BeaHome.FileChooser.OK" );
                    fc = createFileChooser( dialogTitle, okbuttonlabel );
                    
                    Frame f = M_gui.getFrame();
                    // A null approve text keeps the label set in createFileChooser.
                    if( fc.showDialog( f, null)  == JFileChooser.APPROVE_OPTION )
                    {
                        File ff = fc.getSelectedFile();
                        if ( ff != null )
                        {
                            m_beaHomeTextField.setText( ff.getPath() );   // pathnames are NOT canonicalized
                        }
                    } 
                }
            } );
    }


    /**
     * Reset puts m_beahome back into the field; the field's document listener then recomputes
     * productHome.
     */
    public JButton createResetButton()
    {
        return createButton( new AbstractAction( getString("Installer.resetButtonText"))
	    {
                public void actionPerformed( ActionEvent e )
		{ 
                    m_beaHomeTextField.setText( m_beahome );
                }
            } );
    }


    /**
     * The override keeps the preferred height but caps the width at len, so BoxLayout does not
     * stretch the field across the panel.
     */
    public JTextField createTextField( String s, final int len )
    {
        return new JTextField( s ) 
            {
                public Dimension getMaximumSize() { return new Dimension(len,super.getMaximumSize().height); }
            };
    }


    public JLabel createLabel( String s, final int len )
    {
        return new JLabel( s ) 
            {
                public Dimension getMaximumSize() { return new Dimension(len,super.getMaximumSize().height); }
            };
    }


    /**
     * Every button made here is capped at 100 pixels wide and uses the installer's default font.
     */
    public JButton createButton( Action a )
    {
        JButton b = new JButton( a ) 
            {
                public Dimension getMaximumSize() { return new Dimension(100,super.getMaximumSize().height); }
            };
        b.setFont( InstallerGuiData.defaultFont );
        return b;
    }


    /**
     * Maps the registry entry for PRODUCT_NAME_SHORT and PRODUCT_VERSION in home to a result.
     * Installed with type "Product" gives GA mode with a Select or Override dialog. Installed with
     * any other type gives RP mode with a Patch or Select dialog. Uninstalled gives GA mode
     * reusing the old directory. Anything else gives GA mode with home plus m_productDir.
     */
    public boolean checkPreviousInstallation( String home )
    {
        // ruturns true if you can proceed
        // sets USER_INSTALL_DIR to the installation location on disk (if previous installation)
        // if returns true and no previous installation, you MUST ask for installation location

        boolean rv = true;
        // Cleared on every call, so a stale true from an earlier visit cannot let the user
        // through.
        goahead = false;
        try
        {
            File f = new File( home );
            // PRODUCT_NAME_SHORT is the registry product name
            productname = (String) M_ccpp.getVariable("PRODUCT_NAME_SHORT");
            productversion = (String) M_ccpp.getVariable("PRODUCT_VERSION");
            System.out.println("HomeChooser: productname="+productname);
            System.out.println("HomeChooser: productversion="+productversion);

            Registry r = null;
            String dir = null;
            String status = null;
            String installertype = null;
            try
            {
                // If the registry or entry cannot be read, the user may proceed. INSTALL_MODE is
                // left untouched and USER_INSTALL_DIR keeps the default set by okToGoAhead.
                r = new Registry( home, false );
                ReleaseEntry.setRegistry(r);
                ReleaseEntry  re = new ReleaseEntry( productname, productversion );
                dir = re.getAttribute("InstallDir");
                status = re.getAttribute("Status");
                installertype = re.getAttribute("InstallerType");
                // Treated as empty when missing, so the "Product" comparisons below cannot fail on
                // null.
                if ( installertype == null ) installertype = "";
            }
            catch( Throwable t )
            {
                goahead = true;
                rv = true;
                return rv;
            }

            System.out.println("HomeChooser: installerType = "+installertype);
            if ("installed".equals(status) && installertype.equals("Product") )
            {
                System.out.println("HomeChooser set installmode=GA");
                M_ccpp.setVariable( "INSTALL_MODE", "GA" );
                // Recorded before the dialog opens, so the strings passed through substitute can
                // refer to the previous directory.
                M_ccpp.setVariable( "PREVIOUS_INSTALLDIR", dir );
                String title = getString("Installer.Dialog.Title");
                String label = M_ccpp.substitute(getString( "Installer.Dialog.Label" ));
                String versiondetected = M_ccpp.substitute(getString( "RegistryAccess.versiondetected" ));
                String okLabel = getString("Installer.Dialog.Select");
                String cancelLabel = getString("Installer.Dialog.Override");
                Frame frame = M_gui.getFrame();
                ZGStandardDialog dialog = new ZGStandardDialog(frame, title, label, versiondetected);
                dialog.setModal(true);
                dialog.setDefaultButtonLabel( okLabel );
                dialog.setCancelButtonLabel( cancelLabel );
                dialog.setCancelButtonVisible( true );
                dialog.show();
                // Select returns false and keeps the user on this panel. Override reuses the
                // registered directory and turns off the later product-directory choice. Any other
                // result leaves rv true but goahead false, so okToGoAhead still returns false.
                switch (dialog.getLastButtonPressed())
                {
                    case 1: // default button
                    {
                        rv = false;
                        break;
                    }
                    case 2: // cancel button
                    {
                        // USER_INSTALL_DIR is the newly chosen user install directory
                        M_ccpp.setVariable( "USER_INSTALL_DIR", dir );
                        System.out.println( "HomeChooser checkPreviousInstallation USER_INSTALL_DIR="+ dir );
                        M_ccpp.setVariable( "C_CHOOSE_PRODUCT_DIRECTORY", "false" );
                        // Clearing this flag keeps C_CHOOSE_PRODUCT_DIRECTORY false in
                        // _okToContinue. setupUI resets it to true each time the panel is shown.
                        m_chooseProductDirectory = false;
                        goahead = true;
                        rv = true;

                        break;
                    }
                }
            }
            else if ("installed".equals(status) && !installertype.equals("Product") )
            { 
                System.out.println("HomeChooser set installmode=RP");
                // rolling patch
                M_ccpp.setVariable( "INSTALL_MODE", "RP" );
                M_ccpp.setVariable( "PREVIOUS_INSTALLDIR", dir );

                String title = getString("Installer.Dialog.Title");
                String label = M_ccpp.substitute(getString( "Installer.Dialog.Label" ));
		String versiondetected = M_ccpp.substitute(getString( "RegistryAccess.versiondetectedtopatch" ));
                String okLabel = getString("Installer.Dialog.Select");
                String cancelLabel = getString("Installer.Dialog.Patch");
                Frame frame = M_gui.getFrame();
                ZGStandardDialog dialog = new ZGStandardDialog(frame, title, label, versiondetected);
                dialog.setModal(true);
                // The labels are swapped compared with the GA dialog: here the default button
                // reads Patch and the cancel button reads Select.
                dialog.setDefaultButtonLabel( cancelLabel );
                dialog.setCancelButtonLabel( okLabel );
                dialog.setCancelButtonVisible( true );
                dialog.show();

                switch (dialog.getLastButtonPressed())
                {
                    // Patch applies to the registered directory, so it becomes the install
                    // directory and the product-directory choice is skipped.
                    case 1: // default button
                    {
                        // PREVIOUS_INSTALLDIR exists
                        M_ccpp.setVariable( "USER_INSTALL_DIR", dir );
                        System.out.println( "HomeChooser checkPreviousInstallation RP USER_INSTALL_DIR="+ dir );
                        M_ccpp.setVariable( "C_CHOOSE_PRODUCT_DIRECTORY", "false" );
                        m_chooseProductDirectory = false;
                        goahead = true;
                        rv = true;
                        break;
                    }
                    case 2: // cancel button
                    {
                        // Select returns false, which keeps the user on this panel to pick another
                        // home.
                        rv = false;
                        break;
                    }
                }

                // Dependency validation runs whichever button was pressed; its outcome does not
                // change rv or goahead.
                checkDependency( r );
                checkDependency( r );
            }
            else if ("uninstalled".equals(status) )
            {
                System.out.println("HomeChooser set installmode=RP b/c uninstalled");
                M_ccpp.setVariable( "INSTALL_MODE", "GA" );
                // INSTALL_MODE is GA here, while the printed text above says RP. The old directory
                // from the registry becomes the suggested install location.
                M_ccpp.setVariable( "USER_INSTALL_DIR", dir );   // automatically fill in value for the old location
                M_ccpp.setVariable( "C_CHOOSE_PRODUCT_DIRECTORY", "true" );
                goahead = true;
                rv = true;
            }
            else
            {
                System.out.println("HomeChooser set installmode=RP else");
                // install the product under the chosen home directory
                M_ccpp.setVariable( "INSTALL_MODE", "GA" );
                // Example: home "/opt/home" with m_productDir "prod" gives "/opt/home/prod".
                // getAbsolutePath resolves a relative home against the working directory.
                M_ccpp.setVariable( "USER_INSTALL_DIR", f.getAbsolutePath() + File.separator + m_productDir );
                M_ccpp.setVariable( "C_CHOOSE_PRODUCT_DIRECTORY", "true" );
                goahead = true;
                rv = true;
            }
        }
        catch( Throwable t )
        {
            // Any other failure lets the user proceed with whatever variables were already set.
            goahead = true;
            rv = true;
        }

        return rv;
    }


    /**
     * Checks the product's dependencies against the given registry; every error is caught and
     * ignored.
     */
    void checkDependency( Registry r )
    {
        try
        {
            ProdRegistryDep prd =
                new ProdRegistryDep(r);
            prd.validateDependencies( productname, productversion,null,null,null );
        }
        catch ( Throwable t )
        {
        }
    }

        
    /**
     * Passes only when Validator accepts productHome; a throw, including one on a null
     * productHome, counts as invalid.
     */
    boolean allFieldsAreValid()
    {
        try
        {
            if ( Validator.isDirectoryValid(productHome) )
            {
                return true;
            }
        }
        catch ( Throwable t )
        {
        }
        m_errmsg.setText( getString("Installer.ErrMsg.BeaHomeNotValid") );
        // Returns focus to the home field so the user can correct it at once.
        m_beaHomeTextField.requestFocus();
        return false;
    }


    /**
     * Keeps productHome in step with every kind of edit to the home field, whether typed, browsed,
     * reset or copied from the list.
     */
    public class BeaHomeListener
        implements DocumentListener
    {
        public void changedUpdate( DocumentEvent e )
        { updateProductHome(e); }

        public void insertUpdate( DocumentEvent e )
        { updateProductHome(e); }

        public void removeUpdate( DocumentEvent e )
        { updateProductHome(e); }

        void updateProductHome(DocumentEvent e)
        {
            Document doc = e.getDocument();
            File productDir = null;
            try
            {
                // The whole document text is read on each event, so the result does not depend on
                // which part of the text changed.
                productDir = new File( doc.getText(0, doc.getLength()) );
            }
            catch ( BadLocationException b )
            {
                b.printStackTrace();
            }
            // File removes a trailing separator from most paths, so this test mainly catches roots
            // such as "/". A blank home gives the bare product directory, which then fails
            // validation.
            String append = File.separator;
            // A blank home gives the bare product dir, which fails validation.
            if ( (productDir.getPath()).endsWith( File.separator) || productDir.getPath().length() == 0 ) 
            {
                append = "";
            }
            // Example: "/opt/home" with "prod" gives "/opt/home/prod"; "/" with "prod" gives
            // "/prod".
            productHome = productDir.getPath() + append + m_productDir;
        }
    }


    /**
     * Copies the selected home into the text field and also sets productHome directly from the raw
     * string, without the path cleanup File applies.
     */
    class listListener implements ListSelectionListener
    {
        public void valueChanged( ListSelectionEvent e )
        {
            String bh = (String) ((JList)e.getSource()).getSelectedValue();
            // Null occurs when the selection is cleared; the field is then left unchanged.
            if ( bh == null ) return;
            m_beaHomeTextField.setText( bh );
            // update path auto
            if ( bh.endsWith( File.separator ) ) 
                productHome = bh + m_productDir;
            else 
                productHome = bh + File.separator + m_productDir;
            // A new selection clears any earlier validation error.
            m_errmsg.setText( getString("Installer.BlankLine") );
        }
    }


    /**
     * Switches between list mode and typed-home mode by turning on the controls for one and off
     * for the other.
     */
    class ButtonSelectionListener implements ItemListener
    {
        public void itemStateChanged( ItemEvent e )
        {
            JRadioButton sender = (JRadioButton) e.getSource();
            // Identifies the button by comparing its text with the same resource strings used to
            // label the buttons in setupUI.
            if ( sender.getText().equals( getString("Installer.BeaHome.RadioButton.CreateNew") ) )
            { 
                m_beahomeList.setEnabled( false );
                m_beaHomeTextField.setEnabled( true );
                m_browseButton.setEnabled( true );
                m_resetButton.setEnabled( true );
            }
            else if ( sender.getText().equals( getString("Installer.BeaHome.RadioButton.UseExisting") ) )
            {
                m_beahomeList.setEnabled( true );
                m_beaHomeTextField.setEnabled( false );
                m_browseButton.setEnabled( false );
                m_resetButton.setEnabled( false );
                // Copies the current list selection back into the field, which through
                // BeaHomeListener also updates productHome.
                m_beaHomeTextField.setText( (String) m_beahomeList.getSelectedValue() );
            }
        }
    }

}
