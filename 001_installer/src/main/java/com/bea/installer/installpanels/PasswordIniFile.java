/*
 * Builds an installer panel that lets the user choose between entering a system password and using
 * a saved one, and passes that choice to the installer. setupUI lays out a title, two grouped
 * radio buttons, a description label and a message line, once only. The radio listener from
 * createListeners swaps the description text and sets m_savePassword, which _okToContinue then
 * stores as the C_savePassword variable. doProcessPassword checks the two password fields and, on
 * success, stores SYSTEM_PASSWORD through the same proxy.
 */
package com.bea.installer.installpanels;

import com.bea.installer.InstallerGuiData;
import com.bea.installer.InstallerIACustomPanel;
import com.zerog.ia.api.pub.CustomCodePanelProxy;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.SwingConstants;

public class PasswordIniFile extends InstallerIACustomPanel
{	
    /**
     * Guards setupUI so the components are built and added only on the first call.
     */
    private boolean firsttime = true;
    private JLabel m_errormsg = new JLabel("Password length should be at least 8");
    private JPasswordField m_originalpwd = new JPasswordField(20);
    private JPasswordField m_verifypwd = new JPasswordField(20);
    /**
     * True only after the last doProcessPassword call found a non-empty password of at least 8
     * characters that matched its verify copy.
     */
    private boolean m_password_good = false;
    
    String originalpwd;
    String verifypwd;
    JPanel m_msgpanel;
    JLabel m_errmsg;
    ItemListener m_itemListener;
    /**
     * False means prompt for a password, true means use the saved one; set by the radio listener
     * and read in _okToContinue.
     */
    boolean m_savePassword = false;
    JLabel m_description;

    class processPassword implements ActionListener
    {
	public processPassword()
	{
	}

	public void actionPerformed(ActionEvent e)
	{
	    doProcessPassword();
	}
    }

	
    /**
     * Checks in order: empty, then shorter than 8, then equality with the verify field, so an
     * empty entry reports the empty message rather than a mismatch. A length of exactly 8 passes;
     * 7 is rejected. Only the matching branch writes SYSTEM_PASSWORD, so a failed check leaves any
     * earlier value in place.
     */
    public void doProcessPassword()
    {
	originalpwd = new String(m_originalpwd.getPassword());
	verifypwd = new String(m_verifypwd.getPassword());
	
	if (originalpwd.equals(""))
	{
	    m_errormsg.setForeground(Color.red);
	    m_errormsg.setText("You are required to specify a system password");    
	    m_password_good = false;
	}
	else if (originalpwd.length() < 8)
	{
	    m_errormsg.setForeground(Color.red);
	    m_errormsg.setText("Password too short.  Must be longer than 8");    
	    m_password_good = false;
	}
	else if (verifypwd.equals(originalpwd))
	{ 
	    m_errormsg.setForeground(Color.blue);
	    m_errormsg.setText("Password fetch successful !");    
	    M_ccpp.setVariable ("SYSTEM_PASSWORD", originalpwd);
	    m_password_good = true;
	}   
	else
	{
	    m_errormsg.setForeground(Color.red);
	    m_errormsg.setText("Passwords do not compare, retype please.");    
	    m_password_good = false;
	}
    }
    
    
    
    public boolean setupUI(CustomCodePanelProxy ccpp)
    {
	// init runs on every call, so the proxy is refreshed even when the layout is already built.
	init(ccpp);
		
	if (firsttime)
	{
	    firsttime = false;
	    	    
	    // Must run before the radio buttons are created, since they register m_itemListener.
	    createListeners();

	    int i = 1;
	    GridBagLayout layout = new GridBagLayout();
	    
	    JPanel panel = InstallerIACustomPanel.createVerticalPanel(true);
	    
	    panel.setLayout(layout);

	    panel.setBackground(this.getBackground());

	    JComponent c1 = new JLabel(getString("Installer.SavePassword.Title"), SwingConstants.CENTER);

	    c1.setFont(InstallerGuiData.bigBoldFont);

	    c1.setBackground(this.getBackground());

	    GridBagConstraints gbc = new GridBagConstraints();

	    JPanel toppanel = new JPanel();
	    toppanel.setBackground(this.getBackground());
	    toppanel.add(c1);
	    panel.add(toppanel);

	    Container c5 = InstallerIACustomPanel.createVerticalPanel(false);
	    m_description = new JLabel(getString("Installer.PromptSystemPassword.Description"));
	    c5.add(m_description);

	    Container c2 = InstallerIACustomPanel.createVerticalPanel(true);

	    c2.setBackground(this.getBackground());
      
	    JRadioButton b1 = new JRadioButton(getString("Installer.PromptSystemPassword.RadioButtonText"));
	    b1.setBackground(this.getBackground());
	    b1.addItemListener(m_itemListener);
	    // Selecting fires the item listener, which writes m_description, so the description label
	    // must already exist at this point; the listener also leaves m_savePassword false.
	    b1.setSelected(true);

	    JRadioButton b2 = new JRadioButton(getString("Installer.UseSavedSystemPassword.RadioButtonText"));
	    b2.setBackground(this.getBackground());	
	    b2.addItemListener(m_itemListener);

	    // The group keeps exactly one of the two options selected.
	    ButtonGroup group = new ButtonGroup();
	    group.add(b1);
	    group.add(b2);
	    
	    m_msgpanel = InstallerIACustomPanel.createVerticalPanel(false);
	    m_errmsg = new JLabel(getString("Installer.BlankLine"));
	    // The message text is drawn in the background colour, so it stays invisible until another
	    // colour is set.
	    m_errmsg.setForeground(this.getBackground());
	    m_errmsg.setMinimumSize(new java.awt.Dimension(150,20));
	    m_msgpanel.add(m_errmsg);
	    
	    m_msgpanel.setBackground(this.getBackground());
	    m_errmsg.setBackground(this.getBackground());
	    
	    JPanel radioGroup = InstallerIACustomPanel.createVerticalPanel(false);
	    radioGroup.setBackground(this.getBackground());
	    
	    radioGroup.add(b1);
	    radioGroup.add(Box.createRigidArea(new Dimension(5, 10)));
	    radioGroup.add(b2);
	    
	    gbc.weightx = 0.0;
	    gbc.gridx = 0;
	    gbc.insets = new Insets(10,0,0,0);
	    // REMAINDER with gridx 0 puts each added component on its own row, in the order it is
	    // added.
	    gbc.gridwidth = GridBagConstraints.REMAINDER;
	    layout.setConstraints(radioGroup, gbc);
	    panel.add(radioGroup);

	    gbc.weightx = 0.0;
	    layout.setConstraints(c5, gbc);
	    panel.add(c5);
	    gbc.gridwidth = GridBagConstraints.REMAINDER;
	    layout.setConstraints(m_msgpanel, gbc);
	    panel.add(m_msgpanel);
	    	    
	    this.add(panel);
	}

	return true;
    }

    private GridBagConstraints gbc( int gridx, int gridy, int gridwidth, int gridheight, int fill, int anchor, double weightx, double weighty, int ipadx, int ipady, int top, int left, int right, int bottom)
    {
	GridBagConstraints gbc = new GridBagConstraints();
	gbc.gridx = gridx;
	gbc.gridy = gridy;
	gbc.gridwidth = gridwidth;
	gbc.gridheight =  gridheight;
	gbc.fill = fill;
	gbc.anchor = anchor;
	gbc.weightx = weightx;
	gbc.weighty = weighty;
	gbc.ipadx = ipadx;
	gbc.ipady = ipady;
	gbc.insets.top = top;
	gbc.insets.left= left;
	gbc.insets.right = right;
	gbc.insets.bottom = bottom;
	return gbc;
    }


    /**
     * Writes the flag as the string "true" or "false", clears the message line and returns true on
     * both branches, so this panel never blocks moving on.
     */
    protected boolean _okToContinue()
    {
	if (m_savePassword == true)
	    M_ccpp.setVariable ("C_savePassword", "true");
	else
	    M_ccpp.setVariable ("C_savePassword", "false");
	
	if (m_savePassword == false)
	{
	    m_errmsg.setText(getString("Installer.BlankLine"));
	    return( true );
	}
	else
	{
	    m_errmsg.setText(getString("Installer.BlankLine"));
	    return( true );
	}
    }


    public void createListeners(){
	
	m_itemListener = new ItemListener(){
	    // Identifies the button by comparing its label with the resource strings. getStateChange
	    // is not checked, so a deselection also runs a branch; the flag ends up matching whichever
	    // button's event is handled last.
	    public void itemStateChanged(ItemEvent event){
		JRadioButton b = (JRadioButton)event.getSource();
		if(b.getText().equals(getString("Installer.PromptSystemPassword.RadioButtonText"))){
		    m_description.setText(getString("Installer.PromptSystemPassword.Description"));
		    m_savePassword = false;
		}
		else if(b.getText().equals(getString("Installer.UseSavedSystemPassword.RadioButtonText"))){
		    m_description.setText(getString("Installer.UseSavedSystemPassword.Description"));
		    m_savePassword = true;
		}
	    }
	};
	
    }    
}
