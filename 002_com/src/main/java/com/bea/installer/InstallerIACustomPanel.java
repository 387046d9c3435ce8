/*
 * Base class for custom installer panels, holding the proxy and GUI access that init stores and
 * later calls rely on. The first init on an instance also sets the Swing look and feel and records
 * $CHOSEN_INSTALL_SET$. The final okToContinue and okToGoPrevious wrap the overridable
 * _okToContinue and _okToGoPrevious hooks and print all installer variables afterwards. Static
 * helpers build boxed vertical and horizontal panels, gaps and borders, and the string helpers
 * look up localized text first, then plain property text. exitWithMessage stores an exit request
 * in installer variables and then throws.
 */
package com.bea.installer;

import com.bea.installer.utils.InstallerUtils;
import com.zerog.ia.api.pub.CustomCodePanel;
import com.zerog.ia.api.pub.CustomCodePanelProxy;
import com.zerog.ia.api.pub.GUIAccess;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.util.ResourceBundle;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.SoftBevelBorder;

/**
 * This class contains methods used from our installation customcode panels
 * to interact with InstallAnywhere payload.
 *
 */
public abstract class InstallerIACustomPanel extends CustomCodePanel
{
    /**
     * Rigid-area sizes for addSpace: each HGAP is n pixels wide and 1 high, and each VGAP is 1
     * wide and n high.
     */
    public static Dimension HGAP2 = new Dimension(2,1);
    public static Dimension VGAP2 = new Dimension(1,2);
    public static Dimension HGAP5 = new Dimension(5,1);
    public static Dimension VGAP5 = new Dimension(1,5);
    public static Dimension HGAP10 = new Dimension(10,1);
    public static Dimension VGAP10 = new Dimension(1,10);
    public static Dimension HGAP15 = new Dimension(15,1);
    public static Dimension VGAP15 = new Dimension(1,15);
    public static Dimension HGAP20 = new Dimension(20,1);
    public static Dimension VGAP20 = new Dimension(1,20);
    public static Dimension HGAP25 = new Dimension(25,1);
    public static Dimension VGAP25 = new Dimension(1,25);
    public static Dimension HGAP30 = new Dimension(30,1);
    public static Dimension VGAP30 = new Dimension(1,30);

    protected CustomCodePanelProxy M_ccpp = null;
    /**
     * Per instance, so each panel object sets the look and feel and reads the install set only on
     * its first init.
     */
    private boolean M_firsttime = true;
    protected String M_chosen_installset = null;
    protected String[] M_chosen_bundles = null;
    protected InstallerInfo M_info = null;
    private static ResourceBundle bundle = null;
	protected GUIAccess M_gui;

    /**
     * One Border instance, shared by every panel created with framed set to true.
     */
    public static Border m_loweredBorder = new CompoundBorder(
            new SoftBevelBorder(BevelBorder.LOWERED),
            new EmptyBorder(5, 5, 5, 5));

    protected final void init(CustomCodePanelProxy ccpp)
    {
		System.out.println( "\n\n\n%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%");
		System.out.println( "Installer Calling CustomCodePanel:" + getClass().getName() );
		System.out.println( "ENTERING variables value:");
		VarsUtil.printVars( ccpp );

        try
        {
	// init must run before any method that uses M_ccpp, such as okToContinue, exitWithMessage or
	// resolveString.
	M_ccpp=ccpp;

		M_gui = (GUIAccess) M_ccpp.getService( GUIAccess.class );
		InstallerUtils.setFrame( M_gui.getFrame() );

            if( M_firsttime )
                {
	    try {
	        // Windows gets the system look and feel and every other OS gets the cross-platform
	        // one; a failure keeps the current look and feel.
	        if ( System.getProperty("os.name").startsWith("Win"))
		    UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		else
		    UIManager.setLookAndFeel(UIManager.getCrossPlatformLookAndFeelClassName());
	    } catch ( Exception ignored ) {

	    }



                M_firsttime = false;
                // Read only on the first init, so a later change to $CHOSEN_INSTALL_SET$ is not
                // seen by this panel.
                M_chosen_installset = M_ccpp.substitute("$CHOSEN_INSTALL_SET$");
                }

	}
	catch( Throwable e )
	{
	    e.printStackTrace();
	}
    }

    /**
     * Final so subclasses override _okToContinue instead; the hook result is returned unchanged
     * after the variable dump.
     */
    public final boolean okToContinue()
    {
             boolean toReturn = _okToContinue();
		System.out.println( "LEAVING variables value:");
		VarsUtil.printVars( M_ccpp );
		return toReturn;
    }

    protected boolean _okToContinue()
    {
        return true;
    }

    /**
     * Same pattern as okToContinue: subclasses override _okToGoPrevious, and the variables are
     * printed before the hook result is returned.
     */
    public final boolean  okToGoPrevious()
    {
        boolean toReturn = _okToGoPrevious();
		System.out.println( "LEAVING variables value:");
		VarsUtil.printVars( M_ccpp );
		return toReturn;
    }

    protected boolean _okToGoPrevious()
    {
    	return true;
    }

    protected void addTitle(JComponent container, String description, int axis )
    {
        JLabel l0 = new JLabel( description, axis );
        l0.setFont( InstallerGuiData.bigBoldFont );

        JPanel f0 = createVerticalPanel( false );

        f0.add( l0, gbc(0, GridBagConstraints.RELATIVE, 0, 1, GridBagConstraints.NONE, GridBagConstraints.CENTER, 0.0, 0.0, 0, 0, 1, 0, 0, 0) );
        container.add( f0, gbc(0, GridBagConstraints.RELATIVE, 0, 1, GridBagConstraints.NONE, GridBagConstraints.CENTER, 0.0, 0.0, 0, 0, 1, 0, 0, 0) );
    }

    protected void addSpace( JComponent container, Dimension f )
    {
        container.add( Box.createRigidArea( f ) );
    }

    protected void addJComponent(JComponent container, JComponent description )
    {
        JPanel f0 = createVerticalPanel( false );
        f0.add( description, gbc(0, GridBagConstraints.RELATIVE, 0, 1, GridBagConstraints.NONE, GridBagConstraints.CENTER, 0.0, 0.0, 0, 0, 1, 0, 0, 0) );
        container.add( f0, gbc(0, GridBagConstraints.RELATIVE, 0, 1, GridBagConstraints.NONE, GridBagConstraints.CENTER, 0.0, 0.0, 0, 0, 1, 0, 0, 0) );
    }

    /**
     * Fills every GridBagConstraints field; note that the insets come in top, left, right, bottom
     * order, which differs from the Insets constructor's top, left, bottom, right.
     */
    private  GridBagConstraints gbc(
        int x, int y, int w, int h,
        int fill, int anchor,
        double weightx, double weighty,
        int ipadx, int ipady,
        int top, int left, int right, int bottom  )

    {
        GridBagConstraints gc = new GridBagConstraints();
        gc.gridx = x;
        gc.gridy = y;
        gc.gridwidth = w;
        gc.gridheight = h;
        gc.fill = fill;
        gc.anchor = anchor;
        gc.weightx = weightx;
        gc.weighty = weighty;
        gc.ipadx = ipadx;
        gc.ipady = ipady;
        gc.insets.top = top;
        gc.insets.left = left;
        gc.insets.right = right;
        gc.insets.bottom = bottom;
        return gc;
    }

    /**
     * Children stack top to bottom; the panel aligns to the top-left of its parent.
     */
    public static JPanel createVerticalPanel( boolean framed )
    {
        JPanel panel = new JPanel();
        panel.setLayout( new BoxLayout( panel, BoxLayout.Y_AXIS ) );
        panel.setAlignmentY( Component.TOP_ALIGNMENT );
	panel.setAlignmentX( Component.LEFT_ALIGNMENT );
        if ( framed )
            panel.setBorder( m_loweredBorder );
        return panel;
    }

    /**
     * Children run left to right; the panel is centered vertically and right-aligned in its
     * parent.
     */
    public static JPanel createHorizontalPanel(boolean framed)
    {
        JPanel panel = new JPanel();
        panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));
        panel.setAlignmentY(JPanel.CENTER_ALIGNMENT);
	panel.setAlignmentX(JPanel.RIGHT_ALIGNMENT);
        if ( framed )
            panel.setBorder(m_loweredBorder);
        return panel;
    }

    public String getString(final String key)
    {
	// A null or empty localized value falls back to the plain property lookup, which may itself
	// return null.
	String value = InstallerUtils.getStringI18n( key ); // reads property from i18n .properties file
	if ( value == null || value.equals("") )
	    value = InstallerUtils.getString( key );
        return value;
    }

    public String getStringI18n( final String key )
    {
	return InstallerUtils.getStringI18n( key );
    }

    public ImageIcon createImageIcon(String path, String description)
    {
        // The image name is resolved from the classpath root, so "logo.gif" loads
        // /resources/images/logo.gif.
        path = "/resources/images/" + path;
        ImageIcon icon = new ImageIcon(getClass().getResource(path), description);
        return icon;
    }

    public void addVerticalSpace(JPanel panel, int size)
    {
        panel.add(Box.createRigidArea(new Dimension(1,size)));
    }

    public void addHorizontalSpace(JPanel panel, int size)
    {
        panel.add(Box.createRigidArea(new Dimension(size,1)));
    }



    /**
     * Always throws after setting the three EXIT_ variables, so callers must catch the exception
     * to let those variables be acted on.
     */
    protected void exitWithMessage( String title, String message ) throws Exception
    {
	M_ccpp.setVariable( "EXIT_WITH_MESSAGE", "true" );
	M_ccpp.setVariable( "EXIT_TITLE", title );
	M_ccpp.setVariable( "EXIT_MESSAGE", message );

	throw new Exception( "Exiting: " + title );
    }

    protected String resolveString( String x )
    {
	// Looks up the property text for x and then resolves any installer variables embedded in it
	// through the proxy.
	return M_ccpp.substitute(InstallerUtils.getString( x ));
    }
}
