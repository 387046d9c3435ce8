/*
 * Shows an installer panel where the user picks the product install directory, using a text field
 * with Reset and Browse buttons, an error label and an install-samples checkbox. setupUI builds
 * the component tree only on its first call, guarded by m_firsttime. Every call re-reads the
 * default directory from $USER_INSTALL_DIR$, clears the checkbox and enables or disables it from
 * the chosen install set, the chosen feature list and the OS. The checkbox is mirrored into the
 * INSTALL_SAMPLES variable through setState. When the user continues, _okToContinue checks the
 * text through allFieldsAreValid and writes it to USER_INSTALL_DIR only if it passes.
 */
package com.bea.installer.installpanels;

import com.bea.installer.InstallerGuiData;
import com.bea.installer.InstallerIACustomPanel;
import com.bea.installer.Validator;
import com.bea.installer.registry.ProdRegistryDep;
import com.bea.installer.registry.Registry;
import com.zerog.ia.api.pub.CustomCodePanelProxy;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.filechooser.FileFilter;

public class ProductDirectoryChooser extends InstallerIACustomPanel implements ItemListener
{
    /**
     * Cleared on the first setupUI call, so the components are created and added once; later calls
     * only refresh their text and enabled state.
     */
    boolean          m_firsttime          = true;
    JPanel           outermost;
    JTextField m_productDirTextField;
    JButton          m_browseButton,
                     m_resetButton;
    JCheckBox  installSamples;
    int              maximumWidth;
    JLabel           m_errmsg;
    boolean goahead = false;
    String beahomes;
    JDialog dialog;
    JFileChooser fc;
    /**
     * Default directory taken from $USER_INSTALL_DIR$ on each setupUI call; the Reset button
     * restores the text field to this value.
     */
    String m_productDir;
    String m_productChooseSet;
    String m_chosen_install_set;
    String m_chosen_install_feature_list;
    String productname;
    String productversion;

    public String getTitle()
    {
        return getString("Installer.Product.ProductDirectoryTitle");
    }

    public boolean setupUI(CustomCodePanelProxy ccpProxy)
    {
        init(ccpProxy);
        // Read on every showing, not just the first, so Reset and the field text follow the
        // current variable value.
        m_productDir = ccpProxy.substitute("$USER_INSTALL_DIR$");

        if (m_firsttime)
        {
            m_firsttime = false;

            // set up components
            JPanel iap = new JPanel();
            JPanel etap = new JPanel();

            outermost = new JPanel();
            JPanel top = new JPanel();
            JPanel mtp = new JPanel();
            maximumWidth = getMaximumSize().width;

            // init message field
            top.setLayout(new BoxLayout(top, BoxLayout.Y_AXIS));
            m_errmsg = new JLabel();

            m_productDirTextField = new JTextField(m_productDir);

            // button panel
            JPanel bp = new JPanel();
            bp.setLayout(new BoxLayout(bp, BoxLayout.X_AXIS));
            m_resetButton = createResetButton();
            m_browseButton = createNewProductDirButton();

            // In the X_AXIS box this panel has no width cap, while createButton caps each button
            // at 100 pixels, so the panel takes up the spare width and pushes the buttons to the
            // right.
            JPanel dummyPanel = new JPanel();
            dummyPanel.setBackground(getBackground());    // match the panel background
            bp.add(dummyPanel);
            bp.add(m_resetButton);
            bp.add(Box.createRigidArea(new Dimension(5, 1)));
            bp.add(m_browseButton);

            // top panel
            JPanel upperTop = new JPanel();    // this is for put a prompt on top of text field
            upperTop.setLayout(new BorderLayout(5, 5));

            JLabel m_prompt = new JLabel(getString("Installer.ProductDirectory.TextFieldPrompt"));
            upperTop.add(m_prompt, "Center");
            upperTop.add(m_productDirTextField, "South");
            top.add(upperTop);
            top.add(Box.createRigidArea(new Dimension(1, 5)));
            top.add(bp);
            top.add(Box.createRigidArea(new Dimension(1, 5)));
            top.add(m_errmsg);

            // MAIN panel
            outermost.setLayout(new BorderLayout());
            outermost.add(top, "North");
            outermost.add(mtp, "Center");

            String installSamplesTitle = getString("Installer.FileChooser.InstallSamplesTitle");
            installSamples = new JCheckBox(installSamplesTitle);
            installSamples.setSelected(false);
            // The listener is registered before setState runs, so INSTALL_SAMPLES is written as
            // "no" at once, and any later toggle rewrites it.
            installSamples.addItemListener(this);

            BorderLayout bdl = new BorderLayout();

            etap.setLayout(new BorderLayout());
            iap.setLayout(bdl);
            iap.add(Box.createRigidArea(new Dimension(25, 1)));
            iap.add(installSamples, "South");
            // Sets INSTALL_SAMPLES from the unselected box, so the variable holds "no" even if the
            // user never touches the checkbox.
            setState();
            etap.add(iap, "East");
            outermost.add(etap);


            outermost.setBackground(getBackground());
            top.setBackground(getBackground());
            iap.setBackground(getBackground());
            etap.setBackground(getBackground());
            bp.setBackground(getBackground());
            mtp.setBackground(getBackground());
            upperTop.setBackground(getBackground());

            m_errmsg.setFont(InstallerGuiData.defaultFont);
            m_resetButton.setFont(InstallerGuiData.defaultFont);
            m_browseButton.setFont(InstallerGuiData.defaultFont);
            m_prompt.setFont(InstallerGuiData.defaultFont);

            add(outermost);
        }



        // Runs on every showing; if the box was ticked, the change fires itemStateChanged and
        // INSTALL_SAMPLES goes back to "no".
        installSamples.setSelected(false);
        m_chosen_install_set = M_ccpp.substitute("$CHOSEN_INSTALL_SET$");
        m_chosen_install_feature_list = M_ccpp.substitute("$CHOSEN_INSTALL_FEATURE_LIST$");
        // For the Custom set the checkbox is enabled only if the feature list contains "dnetcli"
        // or "tuxtsrv" as a substring; for example a list containing "tuxtsrv" enables it. ATMI,
        // Jolt and CORBA disable it, and any other set enables it.
        if (m_chosen_install_set.equals("Custom"))
        {
            if (m_chosen_install_feature_list.indexOf("dnetcli") >= 0 || m_chosen_install_feature_list.indexOf("tuxtsrv") >= 0)
            {
                installSamples.setEnabled(true);
            }
            else
            {
                installSamples.setEnabled(false);
            }
        }
        else if (m_chosen_install_set.equals("ATMI") || m_chosen_install_set.equals("Jolt") || m_chosen_install_set.equals("CORBA"))
        {
            installSamples.setEnabled(false);
        }
        else
        {
            installSamples.setEnabled(true);
        }

        // On a non-Windows OS the Client set disables the box, whatever the rules above decided;
        // disabling leaves the selection at false.
        if (!System.getProperty("os.name").startsWith("Win"))
        {
            if (m_chosen_install_set.equals("Client"))
            {
                installSamples.setEnabled(false);
            }
        }

        m_productDirTextField.setText(m_productDir);
        // Clears any error left from an earlier failed validation.
        m_errmsg.setText(getString("Installer.BlankLine"));
        return true;
    }

    /**
     * Mirrors the checkbox into INSTALL_SAMPLES as the string "yes" or "no".
     */
    private void setState()
    {
        if (installSamples.isSelected())
        {
            M_ccpp.setVariable("INSTALL_SAMPLES", "yes");
        }
        else
        {
            M_ccpp.setVariable("INSTALL_SAMPLES", "no");
        }
    }

    public void itemStateChanged(ItemEvent evt)
    {
        setState();
    }

    /**
     *  Validates the entered product directory and, if it is valid,
     *  stores it in USER_INSTALL_DIR before moving to the next screen.
     *
     *  @see com.bea.installer.InstallerIACustomPanel#_okToContinue
     */
    protected boolean _okToContinue()
    {
        if (okToGoAhead())
        {
            // The text is stored exactly as typed, not turned into an absolute path.
            M_ccpp.setVariable("USER_INSTALL_DIR", m_productDirTextField.getText());
            return true;
        }
        return false;
    }

    public boolean okToGoAhead()
    {
        if (allFieldsAreValid())
        {
           return true;
        }
        return false;
    }

    /**
     * Builds a new directory-only chooser; its filter shows only directories that are both
     * readable and writable.
     */
    public JFileChooser createFileChooser(String title, String btnText)
    {
        JFileChooser jfc = new JFileChooser();
        jfc.setDialogType(JFileChooser.OPEN_DIALOG);
        jfc.setDialogTitle(title);
        jfc.setApproveButtonText(btnText);
        jfc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        jfc.setFileFilter(new FileFilter()
        {
            public boolean accept(File file)
            {
                return (file.isDirectory() && file.canRead() && file.canWrite());
            }

            public String getDescription()
            {
                return getString("Installer.ProductDirectory.FileFilter.Discription");
            }
        });

        // It starts on the field's current path only if that path exists; otherwise the chooser
        // keeps its own default directory.
        File inFile = new File(m_productDirTextField.getText());
        if (inFile.exists())
        {
            jfc.setCurrentDirectory(inFile);
            jfc.setSelectedFile(inFile);
        }
        return jfc;
    }

    /** create a JButton to launch a dialog to select an alternative PRODUCT HOME directory. */
    public JButton createNewProductDirButton()
    {
        return createButton(new AbstractAction(getString("Installer.FileChooser.Browse"))
        {
            public void actionPerformed(ActionEvent e)
            {
                String title = getString("Installer.FileChooser.ProductDirSelection");
                String btnText = getString("Installer.BeaHome.FileChooser.OK");
                // A new chooser is built on each click so it starts from the current field text;
                // it is also kept in fc.
                fc = createFileChooser(title, btnText);
                Frame frame = M_gui.getFrame();

                // Passing null as the approve text keeps the button label set in
                // createFileChooser; a cancelled dialog leaves the field unchanged.
                if (fc.showDialog(frame, null) == JFileChooser.APPROVE_OPTION)
                {
                    File selFile = fc.getSelectedFile();
                    if (selFile != null)
                    {
                        m_productDirTextField.setText(selFile.getPath());
                    }
                }

            }
        });
    }

    /** create a JButton to reset the product directory text field to the default value. */
    public JButton createResetButton()
    {
        return createButton(new AbstractAction(getString("Installer.resetButtonText"))
        {
            public void actionPerformed(ActionEvent e)
            {
                m_productDirTextField.setText(m_productDir);
            }
        });
    }

    /**
     * Caps the maximum width at m_len while keeping the default maximum height, so a BoxLayout
     * cannot stretch the field wider.
     */
    public JTextField createTextField(final String m_s, final int m_len)
    {
        return new JTextField(m_s)
        {
            public Dimension getMaximumSize()
            {
                return new Dimension(m_len, super.getMaximumSize().height);
            }
        };
    }

    public JLabel createLabel(final String m_s, final int m_len)
    {
        return new JLabel(m_s)
        {
            public Dimension getMaximumSize()
            {
                return new Dimension(m_len, super.getMaximumSize().height);
            }
        };
    }

    /**
     * Every button is capped at 100 pixels wide and gets the installer's default font.
     */
    public JButton createButton(Action action)
    {
        JButton b = new JButton(action)
        {
            public Dimension getMaximumSize()
            {
                return new Dimension(100, super.getMaximumSize().height);
            }
        };
        b.setFont(InstallerGuiData.defaultFont);
        return b;
    }

    /**
     * Validates dependencies for the productname and productversion fields as they stand at call
     * time; any Throwable is caught and dropped, so callers see no outcome.
     */
    void checkDependency(Registry registry)
    {
        try
        {
            ProdRegistryDep registryDep = new ProdRegistryDep(registry);
            registryDep.validateDependencies(productname, productversion, null, null, null);
        }
        catch (Throwable e)
        {
        }
    }

    boolean allFieldsAreValid()
    {
        // An invalid path and an exception from Validator give the same message and move focus
        // back to the field; a valid path clears the message.
        String productPath = m_productDirTextField.getText();
        try
        {
            boolean valid = Validator.isDirectoryValid(productPath);
            if (!valid)
            {
                m_errmsg.setText(getString("Installer.ErrMsg.ProductDirMustBeValidPath"));
                m_productDirTextField.requestFocus();
                return false;
            }
            else
            {
                m_errmsg.setText(getString("Installer.BlankLine"));
            }
        }
        catch (Throwable e)
        {
            m_errmsg.setText(getString("Installer.ErrMsg.ProductDirMustBeValidPath"));
            m_productDirTextField.requestFocus();
            return false;
        }
        return true;
    }

    /**
     * Compares absolute paths as plain strings: relative paths resolve against the working
     * directory, and nothing is normalised, so "a/../b" and "b" do not match.
     */
    boolean isSameFile(String string1, String string2)
    {
        File file1 = new File(string1);
        String absolutePath1 = file1.getAbsolutePath();
        File file2 = new File(string2);
        String absolutePath2 = file2.getAbsolutePath();
        return absolutePath1.equals(absolutePath2);
    }
}
