/*
 * Swing install panel that collects an LDAP host name, port, base object and filter file. It
 * starts from resource defaults and a filter path under USER_INSTALL_DIR. Every edit copies all
 * four fields into the LDAP_* installer variables, and _okToContinue copies them again before
 * checking them. The user can leave the panel only when all four are non-blank, and
 * SSL_INSTALL_CHOICE is set to yes or no to match. The widgets are built once, on the first
 * setupUI call; Browse opens a file chooser at the current filter file and Reset restores the
 * defaults.
 */
package com.bea.installer.installpanels;

import com.bea.installer.InstallerGuiData;
import com.bea.installer.InstallerIACustomPanel;
import com.zerog.ia.api.pub.CustomCodePanelProxy;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.filechooser.FileFilter;

public class ConfigureLDAP extends InstallerIACustomPanel {

    /**
     * Resource keys, not display text; each one is looked up through getString whenever a label,
     * default value or title is needed.
     */
    final String ldapHostNameLabel = "Configuration.LDAP.HostNameLabel";
    final String ldapPortIDLabel = "Configuration.LDAP.PortIDLabel";
    final String ldapBaseObjectLabel = "Configuration.LDAP.BaseObjectLabel";
    final String ldapFilterFileLabel = "Configuration.LDAP.FilterFileLabel";
    final String defaultLDAPHostName = "Configuration.LDAP.DefaultHostName";
    final String defaultLDAPPortID = "Configuration.LDAP.DefaultPortID";
    final String defaultLDAPBaseObject = "Configuration.LDAP.DefaultBaseObject";
    final String defaultLDAPFilterFile = "Configuration.LDAP.DefaultFilterFile";
    final String resetButtonText = "Installer.resetButtonText";
    final String browseButtonText = "Installer.FileChooser.Browse";
    final String fileChooserTitle = "Installer.FileChooser.FilterFileSelection";
    final String ldapHeaderMessage = "Configuration.LDAP.HeaderMessage";
    final String okButtonText = "Installer.BeaHome.FileChooser.OK";
    final String cancelButtonText = "Installer.BeaHome.FileChooser.Cancel";
    final String ldapFilterDescription = "Configuration.LDAP.LDAPFilter.filename";

    JPanel m_ldapPanel;
    /**
     * Cleared on the first setupUI call so the widgets are built only once, even when the panel is
     * shown again.
     */
    boolean m_firsttime = true;
    String  m_configdir;
    String m_configFilePath;
    String m_productDir;

    /**
     * Root of the built widget tree, added to this panel by buildDataPanel.
     */
    JPanel          outmost;

    JLabel          m_ldapHostNameLabel;
    JTextField  m_ldapHostNameField;

    JLabel          m_ldapPortIDLabel;
    JTextField  m_ldapPortIDField;

    JLabel          m_ldapBaseObjectLabel;
    JTextField  m_ldapBaseObjectField;

    JLabel          m_ldapFilterFileLabel;
    JTextField  m_ldapFilterFileField;

    JButton         m_browseButton;

    JButton     m_resetButton;

    JDialog dialog;

    /**
     * Replaced by a new chooser on each Browse click.
     */
    JFileChooser fc;

    public boolean setupUI(CustomCodePanelProxy ccpp){
        init(ccpp);

        // Read on every call, but the filter field's initial text uses only the value from the
        // first call; Reset uses the latest value.
        m_productDir = M_ccpp.substitute("$USER_INSTALL_DIR$");
        if (m_firsttime) {
            // setup the GUI and associated variables if this is the first time.
            m_firsttime = false;
            buildDataPanel();
        }

        return true;
    }

    /**
     * Copies the raw text without trimming; blank values are judged later by _okToContinue.
     */
    private void readTextField() {
        M_ccpp.setVariable("LDAP_HOSTNAME", m_ldapHostNameField.getText());
        M_ccpp.setVariable("LDAP_PORTID", m_ldapPortIDField.getText());
        M_ccpp.setVariable("LDAP_BASE_OBJECT", m_ldapBaseObjectField.getText());
        M_ccpp.setVariable("LDAP_FILTER_FILE", m_ldapFilterFileField.getText());
    }

    protected boolean _okToContinue() {
        readTextField();
        String hostname = M_ccpp.substitute("$LDAP_HOSTNAME$");
        String portid = M_ccpp.substitute("$LDAP_PORTID$");
        String baseobject = M_ccpp.substitute("$LDAP_BASE_OBJECT$");
        String filterfile = M_ccpp.substitute("$LDAP_FILTER_FILE$");
        // Each value must hold more than whitespace. A port of "  " fails the check, stores no in
        // SSL_INSTALL_CHOICE and keeps the user on the panel. Only when all four pass is yes
        // stored.
        if ((hostname == null) || (hostname.trim().equals("")) || (portid == null) || (portid.trim().equals(""))
            || (baseobject == null) || (baseobject.trim().equals("")) || (filterfile == null) || (filterfile.trim().equals(""))) {
            M_ccpp.setVariable("SSL_INSTALL_CHOICE", "no");
            return false;
        }
        M_ccpp.setVariable("SSL_INSTALL_CHOICE", "yes");
        return true;
    }

    public void buildDataPanel(){
        m_ldapHostNameLabel = new JLabel(getString(ldapHostNameLabel));
        m_ldapPortIDLabel = new JLabel(getString(ldapPortIDLabel));
        m_ldapBaseObjectLabel = new JLabel(getString(ldapBaseObjectLabel));
        m_ldapFilterFileLabel = new JLabel(getString(ldapFilterFileLabel));
        // Defaults come from resources. The filter path joins USER_INSTALL_DIR, the separator and
        // the substituted default name, so "/opt/app" and "f.txt" give "/opt/app/f.txt".
        m_ldapHostNameField = new JTextField(getString(defaultLDAPHostName), 20);
        m_ldapPortIDField = new JTextField(getString(defaultLDAPPortID), 20);
        m_ldapBaseObjectField = new JTextField(getString(defaultLDAPBaseObject), 20);
        m_ldapFilterFileField = new JTextField(m_productDir + File.separator + M_ccpp.substitute(getString(defaultLDAPFilterFile)));
        // Each field gets its own listener, and each listener rewrites all four variables on any
        // change.
        m_ldapHostNameField.getDocument().addDocumentListener(new LDAPChangeListener());
        m_ldapPortIDField.getDocument().addDocumentListener(new LDAPChangeListener());
        m_ldapBaseObjectField.getDocument().addDocumentListener(new LDAPChangeListener());
        m_ldapFilterFileField.getDocument().addDocumentListener(new LDAPChangeListener());

        // Two-column grid with labels right-aligned in column 0 and fields left-aligned in column
        // 1, one row each for host, port and base object. The filter file sits in its own panel
        // below.
        JPanel ldapFieldsPanel = new JPanel();
       ldapFieldsPanel.setLayout(new GridBagLayout());
        GridBagConstraints c = new GridBagConstraints();
        c.insets = new Insets(5, 2, 5, 2);
        c.anchor = GridBagConstraints.EAST;
        c.gridx = 0;
        GridBagConstraints c1 = new GridBagConstraints();
        c1.insets = new Insets(5, 2, 5, 2);
        c1.anchor = GridBagConstraints.WEST;
        c1.gridx = 1;
        c.gridy = 0;
        ldapFieldsPanel.add(m_ldapHostNameLabel, c);
        c1.gridy = 0;
        ldapFieldsPanel.add(m_ldapHostNameField, c1);
        c.gridy = 1;
        ldapFieldsPanel.add(m_ldapPortIDLabel, c);
        c1.gridy = 1;
        ldapFieldsPanel.add(m_ldapPortIDField, c1);
        c.gridy = 2;
        ldapFieldsPanel.add(m_ldapBaseObjectLabel, c);
        c1.gridy = 2;
        ldapFieldsPanel.add(m_ldapBaseObjectField, c1);

        JButton m_resetButton = new JButton(getString(resetButtonText));
        m_resetButton.addActionListener(new ResetActionListener());

        m_browseButton = openFilterButton();
        JPanel actionPanel = new JPanel();

        // In this horizontal box the empty panel added first takes the spare width, pushing Reset
        // and Browse to the right with a 5-pixel gap between them.
        actionPanel.setLayout(new BoxLayout(actionPanel, BoxLayout.X_AXIS));
        JPanel tmpPanel = new JPanel();
        tmpPanel.setBackground(this.getBackground());
        actionPanel.add(tmpPanel);
        actionPanel.add(m_resetButton);
        actionPanel.add(Box.createRigidArea(new Dimension(5 , 1)));
        actionPanel.add(m_browseButton);

        JPanel filePanel = new JPanel();
        // The label sits above the filter field, and the field in SOUTH stretches to the panel's
        // width.
        filePanel.setLayout(new BorderLayout());
        filePanel.add(m_ldapFilterFileLabel, BorderLayout.CENTER);
        filePanel.add(m_ldapFilterFileField, BorderLayout.SOUTH);

        JPanel topPanel = new JPanel();
        topPanel.setLayout(new BoxLayout(topPanel, BoxLayout.Y_AXIS));

        topPanel.add(ldapFieldsPanel);
        topPanel.add(Box.createRigidArea(new Dimension(1 , 5)));
        topPanel.add(filePanel);
        topPanel.add(Box.createRigidArea(new Dimension(1, 5)));
        topPanel.add(actionPanel);
        topPanel.add(Box.createRigidArea(new Dimension(1, 5)));

        // The empty center panel takes the extra height, keeping the form at the top at its
        // preferred size.
        JPanel centerPanel = new JPanel();
        outmost = new JPanel();
        outmost.setLayout(new BorderLayout());
        outmost.add(topPanel, BorderLayout.NORTH);
        outmost.add(centerPanel, BorderLayout.CENTER);

        // Every container gets this panel's background so the nested panels don't show a different
        // color.
        outmost.setBackground(this.getBackground());
        actionPanel.setBackground(this.getBackground());
        topPanel.setBackground(this.getBackground());
        filePanel.setBackground(this.getBackground());
        ldapFieldsPanel.setBackground(this.getBackground());
        centerPanel.setBackground(this.getBackground());

        m_ldapHostNameLabel.setFont(InstallerGuiData.defaultFont);
        m_ldapPortIDLabel.setFont(InstallerGuiData.defaultFont);
        m_ldapBaseObjectLabel.setFont(InstallerGuiData.defaultFont);
        m_ldapFilterFileLabel.setFont(InstallerGuiData.defaultFont);
        m_resetButton.setFont(InstallerGuiData.defaultFont);

        add(outmost);
    }


    public String getTitle()
    {
        return getString(ldapHeaderMessage);
    }


    public JButton openFilterButton()
    {
        return createButton(new AbstractAction(getString(browseButtonText)) {
            public void actionPerformed(ActionEvent ae) {
                String title = getString(fileChooserTitle);
                String buttonText=getString(okButtonText);
                fc = createFileChooser(title, buttonText);
                Frame frame = M_gui.getFrame();
                // A null button text keeps the OK text and open-dialog type that createFileChooser
                // set.
                int returnVal = fc.showDialog(frame, null);
                if (returnVal ==  JFileChooser.APPROVE_OPTION) {
                    File file = fc.getSelectedFile();
                    if(file != null)
                    {
                        // Setting the text fires the field's listener, which updates
                        // LDAP_FILTER_FILE.
                        m_ldapFilterFileField.setText(file.getPath());
                    }
                }
            }
        });
    }

    public JFileChooser createFileChooser(String title, String buttonText)
    {
        JFileChooser dirChooser = new JFileChooser();
        dirChooser.setDialogType(JFileChooser.OPEN_DIALOG);
        dirChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
        dirChooser.setDialogTitle(title);
        dirChooser.setApproveButtonText(buttonText);
                // Accepts every readable file and also readable directories, so the user can still
                // move through folders.
                FileFilter filter = new FileFilter(){
            public boolean accept(File file)
            {
                return file.canRead();
            }

            public String getDescription()
            {
                return getString(ldapFilterDescription);
            }
        };
        dirChooser.setFileFilter(filter);
        File f = new File(m_ldapFilterFileField.getText());
        // The chooser starts at the field's file only when that path is an existing regular file;
        // otherwise it opens at Swing's default location.
        if (f.exists() && f.isFile())
        {
            dirChooser.setCurrentDirectory(f.getParentFile());
            dirChooser.setSelectedFile(f);
        }
        return dirChooser;
    }


    public JButton createButton(Action action)
    {
        JButton button = new JButton(action)
        {
            // Caps the width at 100 pixels so BoxLayout doesn't stretch the button, while keeping
            // the default maximum height.
            public Dimension getMaximumSize()
            {
                int width = 100;
                int height = super.getMaximumSize().height;
                return new Dimension(width, height);
            }
        };
        button.setFont(InstallerGuiData.defaultFont);
        return button;
    }

    class LDAPChangeListener implements DocumentListener {

        public void changedUpdate(DocumentEvent e) {
            readTextField();
        }

        public void insertUpdate(DocumentEvent e) {
            readTextField();
        }

        public void removeUpdate(DocumentEvent e) {
            readTextField();
        }


    }

    public class ResetActionListener implements ActionListener {
        /**
         * setText fires the document listeners, so a reset also rewrites the LDAP_* variables. The
         * filter path uses the latest USER_INSTALL_DIR read by setupUI.
         */
        public void actionPerformed(ActionEvent ae) {
            m_ldapHostNameField.setText(getString(defaultLDAPHostName));
            m_ldapPortIDField.setText(getString(defaultLDAPPortID));
            m_ldapBaseObjectField.setText(getString(defaultLDAPBaseObject));
            m_ldapFilterFileField.setText(m_productDir + File.separator + M_ccpp.substitute(getString(defaultLDAPFilterFile)));
        }
    }
}
