/*
 * Asks for the location of a license file and stores it in USER_LIC_FILE. setupUI builds the panel
 * once: a text field, then a Reset button that empties it and a Browse button that opens a file
 * chooser, then an error label. Browse builds a new JFileChooser from createFileChooser, which
 * shows folders and readable .txt files and starts at the path in the text field. A chosen path is
 * copied back into the text field. _okToContinue accepts the typed path only if it names a
 * readable regular file; otherwise it shows an error and blocks Next.
 */
package com.bea.installer.installpanels;

import com.bea.installer.InstallerGuiData;
import com.bea.installer.InstallerIACustomPanel;
import com.zerog.ia.api.pub.CustomCodePanelProxy;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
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
import javax.swing.filechooser.FileFilter;

/** This class is used to get the license information.  It asks for the
 * location of the license file.
 */
public class GetLicenseFile extends InstallerIACustomPanel
{
	boolean m_firsttime = true;    // Is this the first time displaying this panel?
	JPanel outermost;
	JTextField m_tuxLicenseTextField;
	JLabel m_tuxLicenseHome;
	JButton m_browseButton;
	JButton m_resetButton;
	int maximumWidth;
	JLabel m_errmsg;
	boolean goahead = false;
	String beahomes;
	JDialog dialog;
	/**
	 * Replaced by a new chooser on every Browse press.
	 */
	JFileChooser fc;
	public String getTitle()
	{
		return getString("Installer.License.LicenseDirectoryTitle");
	}
	public boolean setupUI (CustomCodePanelProxy ccpp)
	{
		init(ccpp);
		// setupUI runs on every visit; the widgets are built and added only on the first one.
		if (m_firsttime)
		{
			m_firsttime = false;

			m_tuxLicenseTextField = new JTextField();
			JPanel inputPanel1 = new JPanel();
			inputPanel1.setLayout(new BorderLayout(5,5));
			JLabel dirText = new JLabel(getString("Installer.License.LicenseDirectoryPrompt"));

			inputPanel1.add(dirText, BorderLayout.CENTER);
			inputPanel1.add(m_tuxLicenseTextField, BorderLayout.SOUTH);

			JPanel inputPanel2 = new JPanel();
			// In this horizontal row, the empty inputPanel3 takes the spare width because the
			// buttons are capped at 100 px wide, so the buttons sit at the right.
			inputPanel2.setLayout(new BoxLayout(inputPanel2, BoxLayout.X_AXIS));

			JPanel inputPanel3 = new JPanel();

			m_resetButton = createResetButton();

			m_browseButton = createBrowseButton();

			inputPanel2.add(inputPanel3);
			inputPanel2.add(m_resetButton);
			inputPanel2.add(Box.createRigidArea(new Dimension(5,1)));
			inputPanel2.add(m_browseButton);

			JPanel inputPanel = new JPanel();
			inputPanel.setLayout(new BoxLayout(inputPanel, BoxLayout.Y_AXIS));
			inputPanel.add(inputPanel1);
			inputPanel.add(Box.createRigidArea(new Dimension(1,5)));
			inputPanel.add(inputPanel2);

			JPanel errorPanel = new JPanel();
			m_errmsg = new JLabel();
			errorPanel.add(m_errmsg, BorderLayout.NORTH);

			outermost = new JPanel();
			outermost.setLayout(new BorderLayout());
			outermost.add(inputPanel, BorderLayout.NORTH);
			outermost.add(errorPanel, BorderLayout.CENTER);

			errorPanel.setBackground(getBackground());
			inputPanel.setBackground(getBackground());
			inputPanel2.setBackground(getBackground());
			inputPanel1.setBackground(getBackground());
			inputPanel3.setBackground(getBackground());
			outermost.setBackground(getBackground());

			m_tuxLicenseTextField.setText("");
			m_errmsg.setFont(InstallerGuiData.defaultFont);
			dirText.setFont(InstallerGuiData.defaultFont);
			add(outermost);
		}
		// Clears any error left from an earlier failed Next.
		m_errmsg.setText(getString("Installer.BlankLine"));
		return true;
	}

	protected boolean _okToContinue()
	{
		String lfile = m_tuxLicenseTextField.getText();
		// A local variable; the goahead field is not changed by this method.
		boolean goahead = false;
		File f = new File(lfile);

		// isFile is false for folders and missing paths, so empty text fails as well and shows the
		// NotReadable message.
		if (f.isFile() && f.canRead())
		{
			// The text is stored as typed, so a relative path stays relative.
			M_ccpp.setVariable("USER_LIC_FILE",lfile);
			goahead = true;
		} else
		{
			goahead = false;
			m_errmsg.setText(getString("Configuration.License.NotReadable"));
		}

		return goahead;
	}


    public JFileChooser createFileChooser(String title, String approveButtonText)
	{
		JFileChooser fc = new JFileChooser();
		fc.setDialogType(JFileChooser.OPEN_DIALOG);
		// Only files can be chosen; the filter still lists folders so the user can move through
		// them.
		fc.setFileSelectionMode(JFileChooser.FILES_ONLY);
		fc.setDialogTitle(title);
		fc.setApproveButtonText(approveButtonText);
		fc.setFileFilter(new FileFilter() {
		    public boolean accept(File f) {
			if (f != null) {
			    if (f.isDirectory()) {
				return true;
			    }
			    if (f.isFile())
			    {
			        String extension = null;
			        String fileName = f.getName();
			        // The dot must be neither first nor last: "lic.TXT" gives "txt" and is listed,
			        // while ".txt" and "lic." are not.
			        int i = fileName.lastIndexOf('.');
			        if(i > 0 && i < fileName.length() - 1)
			        {
			            extension = fileName.substring(i+1).toLowerCase();
			            // Unreadable .txt files are hidden as well.
			            if(extension.equals("txt") && f.canRead())
			            {
			                return true;
			            } else
			            	return false;
			        } else
			        	return false;
			    } else {
				return false;
			    }
			}
			return false;
		    }
		    public String getDescription()
		    {
				return getString("Installer.License.Description");
		    }
		});

        // When the typed path exists, the chooser opens there; for a file, JFileChooser uses its
        // parent folder and preselects the file.
        File f = new File(m_tuxLicenseTextField.getText());
        if(f.exists())
        {
            fc.setCurrentDirectory(f);
            fc.setSelectedFile(f);
        }
		return fc;
    }

    /**
     * Create the button for choosing the license file.
     */
    public JButton createBrowseButton()
	{
	    return createButton(new AbstractAction(getString("Installer.FileChooser.Browse"))
		{
	        public void actionPerformed(ActionEvent e)
		{
		    String title = getString(
			"Installer.FileChooser.LicenseDirSelection");
		    String approveButtonText = getString(
			"Installer.BeaHome.FileChooser.OK");
		    fc = createFileChooser(title, approveButtonText);
		    Frame frame = M_gui.getFrame();
		    // A null button text keeps the approve text and the open dialog type set in
		    // createFileChooser.
		    int retval = fc.showDialog(frame, null);

		    // Cancel or close leaves the text field as it was.
		    if (retval == JFileChooser.APPROVE_OPTION)
			{
		        File file = fc.getSelectedFile();
				if (file != null)
				{
				    m_tuxLicenseTextField.setText(file.getPath());
				}
		    }
		}
	    });
	}

	public JButton createResetButton()
	{
	    return createButton(new AbstractAction(getString("Installer.resetButtonText"))
		{
			public void actionPerformed(ActionEvent e)
			{
			    m_tuxLicenseTextField.setText("");
			}
	    });
	}

    /**
     * Create a JTextField and overwrite the getMaximumSize method to
     * return the specified size.
     */
    public JTextField createTextField (String initialText, final int width)
	{
	    // Max width is fixed by the caller; height keeps the normal maximum, so box layouts cannot
	    // stretch the field wider.
	    return new JTextField(initialText)
		{
	        public Dimension getMaximumSize()
			{
		    	int newwidth = width;
		    	int newheight = super.getMaximumSize().height;
		    	return new Dimension(newwidth, newheight);
		    }
	    };
	}

    /**
     * Create a JLabel and overwrite the getMaximumSize method to
     * return the specified size.
     */
    public JLabel createLabel(String label, final int width)
	{
	    // Same width cap as createTextField, for labels.
	    return new JLabel(label)
		{
	        public Dimension getMaximumSize()
			{
		    	int newwidth = width;
		    	int newheight = super.getMaximumSize().height;
		    	return new Dimension(newwidth, newheight);
		    }
	    };
	}

    /**
     * Create a JButton with the specified action and overwrite getMaximumSize
     * to return 100 width (the standard browse and reset button width).
     */
    public JButton createButton(Action action)
	{
	    JButton button = new JButton(action)
		{
	        public Dimension getMaximumSize()
			{
		    	// A fixed 100 px max width keeps Browse and Reset the same size in the button row.
		    	int newwidth = 100;
		    	int newheight = super.getMaximumSize().height;
		    	return new Dimension(newwidth, newheight);
		    }
	    };
	    button.setFont(InstallerGuiData.defaultFont);
	    return button;
	}
}
