/*
 * Hashtable of installer variable names to unresolved values, which records keys added through
 * put(String, String) in insertion order. updateInstallerVariables walks that order, resolves each
 * value through the given proxy and writes it back as an installer variable. The static
 * loadInstallerVariables reads the names listed in installer.variables.list and sets each name to
 * its localized or plain value after substitution.
 */
package com.bea.installer;

import com.bea.installer.utils.InstallerUtils;
import com.zerog.ia.api.pub.CustomCodePanelProxy;
import com.zerog.ia.api.pub.InstallerProxy;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

public class InstallerInfo extends Hashtable implements Serializable
{
    private static boolean firsttime = true;
    /**
     * Keys are added on every String put, so a repeated key appears twice and is written twice
     * with the latest value.
     */
    private Vector m_keylist = new Vector();

    public InstallerInfo()
    {
	// Every instance gets a key list from its field initializer; the static flag only marks
	// the first instance made.
	if ( firsttime )
	{
	    m_keylist = new Vector();
	    firsttime = false;
	}
    }

    public void put( String key, String value )
    {
	m_keylist.add( key );
	super.put( key, value );
    }

    public static void loadInstallerVariables()
    {
		try
		{
			InstallerUtils.getString( "installer.variables.list" );
			// Names may be separated by whitespace or commas, so "A, B" yields A and B.
			StringTokenizer st = new StringTokenizer( InstallerUtils.getString( "installer.variables.list") , " \t\n\r\f,");
			while( st.hasMoreTokens() )
			{
				String varname = st.nextToken().trim(); // name
				String key = ("installer.variables.value." + varname);
				String varvalue = InstallerUtils.getString( key );  // unresolved value in case there's any embedded ${}

				String value_i18n = varvalue;

				try
				{
					// An empty or failing localized lookup keeps the plain value read above.
					value_i18n = InstallerUtils.getStringI18n( key ); // reads property from i18n .properties file
					if ( value_i18n == null || value_i18n.equals("") )
					{
						value_i18n = varvalue;
					}
				}
				catch( Throwable e )
				{
					e.printStackTrace();
				}

				varvalue= InstallerUtils.substitute( value_i18n );
				System.out.println( "XYZ varName:" + varname + " varValue:" + varvalue );
				InstallerUtils.setVariable( varname, varvalue );
			}
		}
		catch( Throwable e )
		{
			e.printStackTrace();
		}
	}

    /**
     * Calls made with Object-typed arguments land here and are not recorded in m_keylist, so
     * updateInstallerVariables skips those keys.
     */
    public Object put( Object key, Object value  )
    {
	return super.put( key, value );
    }

    public void updateInstallerVariables( InstallerProxy ip )
    {
	Enumeration keyenum = m_keylist.elements();
	while( keyenum.hasMoreElements() )
	{
	    String key = (String) keyenum.nextElement();
	    // Values are substituted at update time, so variables set earlier in the same walk can be
	    // used by later values.
	    ip.setVariable( key, ip.substitute( (String) get( key)  ) );
	}
    }

    public void updateInstallerVariables( CustomCodePanelProxy ccpp )
    {
	Enumeration keyenum = m_keylist.elements();
	while( keyenum.hasMoreElements() )
	{
	    String key = (String) keyenum.nextElement();
	    ccpp.setVariable( key,ccpp.substitute( (String) get( key)  ) );
	}
    }
}
