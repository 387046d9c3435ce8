/*
 * Collects the settings for a listener: a port, on Windows only, and a password typed twice, saved
 * as installer variables. setupUI builds the widgets on its first call only and clears the error
 * line on every call. The inner Verifier is attached to each input field and runs when focus
 * leaves a field. It shows error text, sets the goodPort and goodPassword flags, and stores the
 * encrypted password once both entries match. _okToContinue, run on Next, parses the port again,
 * stores it, and allows Next only when the flags set by the verifier say the input is good.
 */
package com.bea.installer.installpanels;

import com.bea.installer.InstallerIACustomPanel;
import com.bea.installer.utils.AESUtil;
import com.zerog.ia.api.pub.CustomCodePanelProxy;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.InputVerifier;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

public class ConfigureTlistener extends InstallerIACustomPanel {

    /**
     * setupUI runs on every visit to the panel, so this flag keeps the widgets from being built
     * and added a second time.
     */
    boolean firsttime = true;
    JLabel errorMsg;
    JTextField portField;
    JPasswordField passwordField;
    JPasswordField verifiedPasswordField;

    /**
     * Both flags are written by Verifier and read by _okToContinue; goodPassword becomes true only
     * on the path where the two password entries match.
     */
    boolean goodPort = false;
    boolean goodPassword =false;

    int port;
    String password, verifiedPassword;
    /**
     * Kept so that Verifier can set installer variables long after setupUI has returned.
     */
    CustomCodePanelProxy ccpp;


    /**
     * Returns the title of the wizard panel.
     */
    public String getTitle() {
	return getString("Installer.Titles.Tlisten.ConfigTitle");
    }


    /**
     * Called when the panel is initially displayed.
     */
    public boolean setupUI(CustomCodePanelProxy ccpp) {
	init(ccpp);
	this.ccpp = ccpp;
	if (firsttime) {
	    firsttime = false;
	    Font f = new Font("Dialog", Font.PLAIN, 12);

	    JLabel portTitleLabel = null;
	    JLabel portLabel = null;
	    // The port labels exist only when os.name starts with "Win"; the non-Windows layout never
	    // adds them.
	    if (System.getProperty("os.name").startsWith("Win")) {
		portTitleLabel = new JLabel(
		   getString("Installer.Prompts.Panel.PortTitle"));
		portLabel = new JLabel(
		   getString("Installer.Prompts.Panel.Port"));
		portTitleLabel.setFont(f);
		portLabel.setFont(f);
	    }
	    JLabel passwordTitleLabel = new JLabel(
	       getString("Installer.Prompts.Panel.PasswordTitle"));
	    JLabel passwordLabel = new JLabel(
	       getString("Installer.Prompts.Panel.Password"));
	    JLabel verifyLabel = new JLabel(
	       getString("Installer.Prompts.Panel.Password.Verify"));
	    passwordTitleLabel.setFont(f);
	    passwordLabel.setFont(f);
	    verifyLabel.setFont(f);
	    passwordField = new JPasswordField("",10);
	    verifiedPasswordField = new JPasswordField("",10);
	    errorMsg = new JLabel();
	    errorMsg.setFont(f);
	    JPanel inputPanel = new JPanel();
	    inputPanel.setLayout(new GridBagLayout());
	    GridBagConstraints gbc = new GridBagConstraints();

	    // One verifier serves every field; verify tells the fields apart by comparing the
	    // component it is given.
	    Verifier verifier = new Verifier();
	    passwordField.setInputVerifier(verifier);
	    verifiedPasswordField.setInputVerifier(verifier);
	    if (System.getProperty("os.name").startsWith("Win")) {
		portField = new JTextField(getString("installer.variables.DEFAULT_TLISTEN_PORT"), 5);
		portField.setInputVerifier(verifier);
		// Windows rows: 0 port title, 1 port, 2 password title, 3 password, 4 verify.
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.gridwidth = 2;
		gbc.insets = new Insets(5, 5, 5, 5);
		gbc.anchor = GridBagConstraints.WEST;
		inputPanel.add(portTitleLabel, gbc);

		gbc.gridx = 0;
		gbc.gridy = 1;
		gbc.gridwidth = 1;
		gbc.anchor = GridBagConstraints.EAST;
		inputPanel.add(portLabel, gbc);
		gbc.gridx = 1;
		gbc.gridy = 1;
		gbc.anchor = GridBagConstraints.WEST;
		inputPanel.add(portField, gbc);

		gbc.gridx = 0;
		gbc.gridy = 2;
		gbc.gridwidth = 2;
		gbc.anchor = GridBagConstraints.WEST;
		inputPanel.add(passwordTitleLabel, gbc);
		gbc.gridx = 0;
		gbc.gridy = 3;
		gbc.gridwidth = 1;
		gbc.anchor = GridBagConstraints.EAST;
		inputPanel.add(passwordLabel, gbc);
		gbc.gridx = 1;
		gbc.gridy = 3;
		gbc.anchor = GridBagConstraints.WEST;
		inputPanel.add(passwordField, gbc);

		gbc.gridx = 0;
		gbc.gridy = 4;
		gbc.anchor = GridBagConstraints.EAST;
		inputPanel.add(verifyLabel, gbc);
		gbc.gridx = 1;
		gbc.gridy = 4;
		gbc.anchor = GridBagConstraints.WEST;
		inputPanel.add(verifiedPasswordField, gbc);
	    } else {
		// Without a port, the password rows move up to rows 0 to 2.
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.gridwidth = 2;
		inputPanel.add(passwordTitleLabel, gbc);
		gbc.gridx = 0;
		gbc.gridy = 1;
		gbc.gridwidth = 1;
		gbc.insets = new Insets(5, 5, 5, 5);
		gbc.anchor = GridBagConstraints.EAST;
		inputPanel.add(passwordLabel, gbc);
		gbc.gridx = 1;
		gbc.gridy = 1;
		gbc.anchor = GridBagConstraints.WEST;
		inputPanel.add(passwordField, gbc);

		gbc.gridx = 0;
		gbc.gridy = 2;
		gbc.insets = new Insets(5, 5, 5, 5);
		gbc.anchor = GridBagConstraints.EAST;
		inputPanel.add(verifyLabel, gbc);
		gbc.gridx = 1;
		gbc.gridy = 2;
		gbc.anchor = GridBagConstraints.WEST;
		inputPanel.add(verifiedPasswordField, gbc);
	    }
	    JPanel errorPanel = new JPanel();
	    errorPanel.add(errorMsg, BorderLayout.CENTER);


	    add(inputPanel, BorderLayout.NORTH);
	    add(errorPanel, BorderLayout.CENTER);


	    inputPanel.setBackground(getBackground());
	    errorPanel.setBackground(getBackground());
	}
	// Runs on every visit, so text left from an earlier visit is cleared.
	errorMsg.setText(getString("Installer.BlankLine"));

	return true;
    }



    /**
     * Called when a wizard panel's Next button is clicked.
     */
    protected boolean _okToContinue() {
	if (System.getProperty("os.name").startsWith("Win"))
	{
	    try {
		// Empty or non-numeric text throws NumberFormatException and leaves goodPort false.
		port = Integer.parseInt(portField.getText());
		// The variable is set as soon as the text parses, before the range check; "70000" is
		// stored, but goodPort false still blocks Next.
		ccpp.setVariable("TLISTEN_PORT", String.valueOf(port));

		// Ports must be 1..65535; 0 and negative values are rejected.
		if (port <= 0 || port > 65535) {
		    goodPort = false;
		} else {
		    goodPort = true;
		}
	    } catch(NumberFormatException e) {
		goodPort =false;
	    }
	  return (goodPort && goodPassword);

	} else {
            return (goodPassword);
	}
     }


    // This class just contains a bit of code used to validate
    // port and password (an InputVerifier is assigned in the
    // setupUI method above)
    class Verifier extends InputVerifier {
	/**
	 * Returning false makes Swing keep focus in the field that is being left.
	 */
	public boolean verify(JComponent comp) {

	    // See if the user is entering a valid port number
	    if (comp == portField) {
		try {
		    port = Integer.parseInt(portField.getText());
		    if (port <= 0 || port > 65535) {
			errorMsg.setText(getString(
			    "Installer.TlistenPort.Panel.OutOfRange"));
			goodPort = false;
			return false;
		    }
		} catch (NumberFormatException e) {
		    errorMsg.setText(getString(
			"Installer.TlistenPort.Panel.NotNumber"));
		    goodPort = false;
		    return false;
		}
		goodPort = true;
		return true;
	    }
	    else if (comp == passwordField || comp == verifiedPasswordField) {
        /*
         * We validate the password as the user enters it AND when the
         * comparison is being done.  Check for comp to be sure.
         */
        goodPassword = false;

		// Both fields are read on every call, whichever one lost focus, so the comparison always
		// uses current text.
		password = new String(passwordField.getPassword());
		verifiedPassword = new String(verifiedPasswordField.getPassword());

        // A space anywhere clears that field and lets focus move, with no message and goodPassword
        // still false.
        if (password.indexOf(" ") >= 0) {
            password = "";
            passwordField.setText("");

            return true;
        }

        if (verifiedPassword.indexOf(" ") >= 0) {
            verifiedPassword = "";
            verifiedPasswordField.setText("");

            return true;
        }

		// An empty first password keeps focus there and shows the Required message.
		if (comp == passwordField && password.trim().equals("")) {
		    errorMsg.setText(getString("Installer.Password.Panel.Required"));
		    return false;
		}

		// Leaving the verify field empty is allowed, but goodPassword stays false.
		if (comp == verifiedPasswordField && verifiedPassword.trim().equals("")) {
		    return true;
		}

		// With "abc" and "abd", the verify field is cleared and the mismatch shown. Focus still
		// moves, and goodPassword stays false.
		if (!password.equals(verifiedPassword)
		&& !verifiedPassword.trim().equals("")) {
		    errorMsg.setText(getString("Installer.Password.Panel.DoNotCompare"));
		    verifiedPasswordField.setText("");
		    verifiedPassword = "";
		    return true;
		} else if(password.equals(verifiedPassword))
            {
			// Only here is the password stored, encrypted by AESUtil, and goodPassword set. A
			// non-empty password with an empty verify field skips both branches and reaches the
			// final return true.
			errorMsg.setText(getString("Installer.Password.Panel.GoodPassword"));
	                ccpp.setVariable("TLISTEN_PASSWORD", AESUtil.encrypt(verifiedPassword));
            	    goodPassword = true;
			return true;
		}
	    }
	    return true;
	}
	}
}
