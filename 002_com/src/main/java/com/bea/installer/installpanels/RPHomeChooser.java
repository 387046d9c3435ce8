/*
 * Shows an installer panel for choosing a home directory from the semicolon-separated $BEAHOMES$
 * list, or from a text field with Reset and Browse buttons, on top of the HomeChooser parent
 * class. setupUI builds the list, the radio button, the text field and the buttons once, and sets
 * their enabled state by whether any homes were listed. checkPreviousInstallation opens the chosen
 * home's registry, reads the release entry for PRODUCT_NAME_SHORT at version "9.0", sets
 * INSTALL_MODE to RP and asks the user whether to patch that installation or pick another home.
 * ButtonSelectionListener switches the list and the text field on or off when the radio button
 * changes.
 */
package com.bea.installer.installpanels;

import com.bea.installer.InstallerGuiData;
import com.bea.installer.registry.Registry;
import com.bea.installer.registry.ReleaseEntry;
import com.zerog.awt.ZGStandardDialog;
import com.zerog.ia.api.pub.CustomCodePanelProxy;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.util.StringTokenizer;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.DefaultListModel;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.border.TitledBorder;

public class RPHomeChooser extends HomeChooser
{
    public boolean setupUI(CustomCodePanelProxy ccpProxy)
    {
        // The whole body is wrapped so that any Throwable is printed, and true is still returned
        // to the installer.
        try
        {
        init(ccpProxy);
        // Product subdirectory name from $PRODUCT_DIR$, which is appended to the home path to form
        // productHome.
        m_productDir = ccpProxy.substitute("$PRODUCT_DIR$");
        // Reset to true on each showing; only the patch answer in checkPreviousInstallation sets
        // it to false.
        m_chooseProductDirectory = true;

        if (m_firsttime)
        {
            m_beahome = M_ccpp.substitute("$BEAHOME_PARENT$$/$bea");
            m_firsttime = false;
            int m_maximumWidth = getMaximumSize().width;
            m_errmsg = new JLabel(getString("Installer.BlankLine"));
            // Only the UseExisting button is created, so the group has a single member that stays
            // selected.
            JRadioButton beahomeRadioButton = new JRadioButton(getString("Installer.BeaHome.RadioButton.UseExisting"));
            ButtonGroup buttonGroup = new ButtonGroup();
            buttonGroup.add(beahomeRadioButton);
            beahomeRadioButton.setSelected(true);

            JPanel m_outermostPanel = new JPanel();
            m_outermostPanel.setLayout(new BoxLayout(m_outermostPanel, BoxLayout.X_AXIS));
            m_outermostPanel.setAlignmentX(Component.RIGHT_ALIGNMENT);

            listModel = new DefaultListModel();
            beahomes = M_ccpp.substitute("$BEAHOMES$").trim();
            System.out.println("BEAHOMES: " + beahomes);
            if (beahomes != null && !beahomes.equals(""))
            {
                // StringTokenizer skips empty tokens, so "/a/bea;;/b/bea" gives two entries.
                StringTokenizer st = new StringTokenizer(beahomes, ";");
                while (st.hasMoreTokens())
                {
                    listModel.addElement(st.nextToken());
                }
            }
            m_beahomeList = new JList(listModel);

            m_beahomeList.addListSelectionListener(new listListener());
            final JScrollPane m_beahomeListScrollPane = new JScrollPane(m_beahomeList);

            m_beahomeListScrollPane.setBorder(BorderFactory.createEtchedBorder());
            // The panel's maximum width is its preferred width and its maximum height matches the
            // scroll pane's, so the list's scroll pane gets the extra horizontal space in the
            // X_AXIS box.
            JPanel m_homeTypePanel = new JPanel()
            {
                public Dimension getMaximumSize()
                {
                    return new Dimension(getPreferredSize().width, m_beahomeListScrollPane.getMaximumSize().height);
                }
            };
            m_homeTypePanel.setLayout(new BoxLayout(m_homeTypePanel, BoxLayout.Y_AXIS));
            m_homeTypePanel.add(Box.createRigidArea(new Dimension(1, 10)));
            m_homeTypePanel.add(beahomeRadioButton);
            m_homeTypePanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(),
                    getString("Installer.BeaHome.HomeTypeBorderTitle"), TitledBorder.LEADING,
                    TitledBorder.TOP, InstallerGuiData.defaultFont));

            m_outermostPanel.add(m_homeTypePanel);
            m_outermostPanel.add(Box.createRigidArea(new Dimension(10, 1)));
            m_outermostPanel.add(m_beahomeListScrollPane);

            System.out.println("listModel.getSize()=" + listModel.getSize());
            // With no homes listed the field starts with the default home.
            if (listModel.getSize() == 0)
            {
                beahomeRadioButton.setEnabled(true);
                m_beaHomeTextField = createTextField(m_beahome, m_maximumWidth - 60);
                // With no listed homes the product home is the default home plus the product
                // directory; for example "/opt/bea" and "tux" give "/opt/bea/tux" on Unix.
                productHome = m_beahome + File.separator + m_productDir;
            }
            else
            {
                beahomeRadioButton.setEnabled(true);
                // No list item is selected yet, so getSelectedValue returns null here and the
                // field starts with empty text.
                m_beaHomeTextField = createTextField((String) m_beahomeList.getSelectedValue(), m_maximumWidth - 60);
            }
            m_beaHomeTextField.getDocument().addDocumentListener(new BeaHomeListener());
            JPanel upperTop = new JPanel();
            upperTop.setLayout(new BoxLayout(upperTop, BoxLayout.Y_AXIS));
            JPanel m_buttonPanel = new JPanel();
            m_buttonPanel.setLayout(new BoxLayout(m_buttonPanel, BoxLayout.X_AXIS));
            m_resetButton = createResetButton();
            m_browseButton = createNewBeahomeButton();
            beahomeRadioButton.addItemListener(new RPHomeChooser.ButtonSelectionListener());
            System.out.println("m_beahomeList.getFirstVisibleIndex()=" + m_beahomeList.getFirstVisibleIndex());
            if (listModel.getSize() == 0)
            {
                m_browseButton.setEnabled(true);
                m_resetButton.setEnabled(true);
                m_beaHomeTextField.setEnabled(true);
                m_beahomeList.setEnabled(true);
            }
            else
            {
                // select the first existing beahome in the list
                m_beahomeList.setSelectedIndex(0);
                m_beahomeList.setEnabled(true);
                m_beaHomeTextField.setEnabled(false);
                beahomeRadioButton.setSelected(true);
            }
            JPanel dummyPanel = new JPanel();
            dummyPanel.setBackground(getBackground());    // match the panel background
            m_buttonPanel.add(dummyPanel);
            m_buttonPanel.add(m_resetButton);
            m_buttonPanel.add(Box.createRigidArea(new Dimension(5, 1)));
            m_buttonPanel.add(m_browseButton);

            upperTop.add(m_beaHomeTextField);

            upperTop.add(Box.createRigidArea(new Dimension(1, 5)));
            upperTop.add(m_buttonPanel);
            upperTop.add(Box.createRigidArea(new Dimension(1, 5)));
            upperTop.add(m_errmsg);
            upperTop.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(),
                    getString("Installer.BeaHome.HomeDirBorderTitle"), TitledBorder.LEADING,
                    TitledBorder.TOP, InstallerGuiData.defaultFont));

            outmostPanel = new JPanel(new BorderLayout());
            outmostPanel.add(m_outermostPanel, "Center");
            outmostPanel.add(upperTop, "South");

            outmostPanel.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));

            outmostPanel.setBackground(getBackground());
            upperTop.setBackground(getBackground());
            m_buttonPanel.setBackground(getBackground());
            m_outermostPanel.setBackground(getBackground());
            m_homeTypePanel.setBackground(getBackground());
            beahomeRadioButton.setBackground(getBackground());
            add(outmostPanel);

            beahomeRadioButton.setFont(InstallerGuiData.defaultFont);
            m_beahomeList.setFont(InstallerGuiData.defaultFont);
            m_resetButton.setFont(InstallerGuiData.defaultFont);
            m_browseButton.setFont(InstallerGuiData.defaultFont);
            m_errmsg.setFont(InstallerGuiData.defaultFont);
        }
        System.out.println("m_beahomeList.isEnabled()=" + m_beahomeList.isEnabled());
        }catch(Throwable t){
          t.printStackTrace();
        }
        return true;
    }

    // ask whether to patch the previous installation found in the home dir
    public boolean checkPreviousInstallation(String beahome)
    {
        // Cleared at the start; it becomes true only on the patch answer, on a registry failure or
        // on an unexpected exception.
        goahead = false;
        boolean result = true;
        try
        {
            new File(beahome);
            productname = (String) M_ccpp.getVariable("PRODUCT_NAME_SHORT");
            // The registry lookup always uses the fixed version "9.0", whatever product version is
            // being installed.
            productversion = "9.0";

            String installerType = "";
            String previousInstalldir = "";
            String endOfInstall = "";
            Registry registry = null;

            Object foundValue = null;

            System.out.println("RPHomeChooser: productname=" + productname);
            System.out.println("RPHomeChooser: productversion=" + productversion);

            // A missing or unreadable registry sets goahead, runs the dependency check and returns
            // without asking to patch.
            try
            {
                registry = new Registry(beahome, false);
                // The registry is handed to the static ReleaseEntry.setRegistry before the entry
                // is built, and the order of these two calls is kept.
                ReleaseEntry.setRegistry(registry);
                ReleaseEntry release = new ReleaseEntry(productname, productversion);
                previousInstalldir = release.getAttribute("InstallDir");
                endOfInstall = release.getAttribute("Status");
                installerType = release.getAttribute("InstallerType");
                // A missing InstallerType attribute becomes an empty string.
                if (installerType == null)
                    installerType = "";
            }
            catch (Throwable t0)
            {
                goahead = true;
                // If the Registry constructor threw, registry is still null here; checkDependency
                // catches whatever that causes.
                checkDependency(registry);
                return true;
            }

            System.out.println("RPHomeChooser: installerType = " + installerType);
            System.out.println("RPHomeChooser: prevInstallDir = " + previousInstalldir);

            System.out.println("RPHomeChooser set installmode=RP");
            // The RP mode and the previous install directory are set before the dialog opens, so
            // they stay set whichever button is pressed.
            M_ccpp.setVariable("INSTALL_MODE", "RP");
            M_ccpp.setVariable("PREVIOUS_INSTALLDIR", previousInstalldir);

            String dlgTitle = getString("Installer.Dialog.Title");
            String label1 = getString("Installer.Dialog.LabelPatch");
            // The labels go through substitute so that installer variables inside the localized
            // text are expanded.
            label1 = M_ccpp.substitute(label1);
            String label2 = getString("RegistryAccess.versiondetectedtopatch");
            label2 = M_ccpp.substitute(label2);

            String selectText = getString("Installer.Dialog.Select");
            String patchText = getString("Installer.Dialog.Patch");

            Frame frame = M_gui.getFrame();
            ZGStandardDialog dialog = new ZGStandardDialog(frame, dlgTitle, label1, label2);
            // Modal, so show blocks until the user presses a button.
            dialog.setModal(true);
            dialog.setDefaultButtonLabel(patchText);
            dialog.setCancelButtonLabel(selectText);
            dialog.setCancelButtonVisible(true);
            dialog.show();

            // The codes follow the button setup above, with 1 for the default Patch button and 2
            // for the cancel Select button. Any other code leaves result true and goahead false.
            switch (dialog.getLastButtonPressed())
            {
                case 1 :    // patch: set USER_INSTALL_DIR for this case
                {
                    // Patching reuses the previous install directory and records through
                    // C_CHOOSE_PRODUCT_DIRECTORY that no product directory needs to be chosen.
                    M_ccpp.setVariable("USER_INSTALL_DIR", previousInstalldir);
                    System.out.println("RPHomeChooser checkPreviousInstallation USER_INSTALL_DIR=" + previousInstalldir);
                    M_ccpp.setVariable("C_CHOOSE_PRODUCT_DIRECTORY","false");
                    m_chooseProductDirectory = false;
                    goahead = true;
                    result = true;
                    break;
                }
                case 2 :    // select another home
                {
                    // Returning false keeps the user on this panel to pick another home; goahead
                    // stays false.
                    result = false;
                    break;
                }
            }
            // The dependency check runs after either answer, with the registry opened above.
            checkDependency(registry);
        }
        catch (Throwable t1)
        {
            // Any other failure is treated as permission to continue.
            goahead = true;
            result = true;
        }
        return result;
    }

    /**
     * Matches the source button by its localized label text, so both branches depend on those
     * resource strings.
     */
    class ButtonSelectionListener implements ItemListener
    {
        public void itemStateChanged(ItemEvent event)
        {
            JRadioButton rb = (JRadioButton) event.getSource();
            // Only the UseExisting button is created in setupUI, so this branch matches only if
            // another button with the CreateNew label is added.
            if (rb.getText().equals(getString("Installer.BeaHome.RadioButton.CreateNew")))
            {
                m_beahomeList.setEnabled(false);
                m_beaHomeTextField.setEnabled(true);
                m_browseButton.setEnabled(true);
                m_resetButton.setEnabled(true);
            }
            else if (rb.getText().equals(getString("Installer.BeaHome.RadioButton.UseExisting")))
            {
                m_beahomeList.setEnabled(true);
                m_beaHomeTextField.setEnabled(false);
                m_browseButton.setEnabled(false);
                m_resetButton.setEnabled(false);
            // set user-selected beahome to beahome text field
                m_beaHomeTextField.setText((String) m_beahomeList.getSelectedValue());
            }
        }

    }

}
