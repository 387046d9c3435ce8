/*
 * Reads and edits a domain config.xml through the XmlParser base. The constructor opens the file,
 * and isValid compares the root element's name. The other accessors find the root or elements by
 * tag and read or write their Name attribute. Each accessor catches its own errors, so a failure
 * appears as null, as false from isValid, or as a printed stack trace from setDomainName. main
 * ends its edits with close(true).
 */
package com.bea.installer;

import com.bea.installer.registry.XmlParser;

import java.util.Enumeration;
import java.util.List;
import java.util.Vector;

/**
 * Wraps a domain config.xml through XmlParser. It requires the root element to be "Domain", and its
 * getters return null on error.
 */
public class ConfigXml extends XmlParser {
    String m_filepath;
    /**
     * Set only by isValid, and only when the root name differs; it stays null if isValid threw or
     * was never called.
     */
    String m_reason;

    public ConfigXml(String xmlPath, boolean readWrite)
        throws Throwable
    {
        super(xmlPath, readWrite);
        m_filepath = xmlPath;
    }

    public boolean isValid()
    {
        try
        {
            // The comparison is case-sensitive, so a root named "domain" fails; an exception here
            // returns false with no reason recorded.
            if( getNodeName( getRoot() ).equals("Domain") )
            {
                return true;
            }

            m_reason = "'Domain' needs to be the root element";
        }
        catch( Throwable ex ) {}

        return false;
    }

    public String getReason()
    {
        return m_reason;
    }

    public String getFilePath()
    {
        return m_filepath;
    }

    public String getDomainName() 
    {
        String domainName = null;
        try
        {
            domainName = getOneAttribute( getRoot(), "Name" );
        }
        catch( Throwable ex ) {}
        return domainName;
    }

    public void setDomainName( String domainName )
    {
        try
        {
            setAttribute( getRoot(), "Name", domainName );
        }
        catch( Throwable ex ) 
        {
            ex.printStackTrace();
        }
    }

    public List getAllServers()
    {
        List servers = null;
        try
        {
            servers = findElements("Server");
        }
        catch( Throwable ex ) {}
        return servers;
    }

    public Object[] getAllChildElementsOfType( String elemType )
    {
        Vector v = null;
        try
        {
            // The found elements are copied into a Vector to produce the array; if findElements
            // returns null the Vector constructor throws, and the method returns null.
            v = new Vector( findElements(elemType) );
        }
        catch( Throwable ex ) 
        {
            return null;
        }
        return v.toArray();
    }

    public Object[] getAllChildElementsOfType( Object elem, String elemType )
    {
        Vector v = null;
        try
        {
            v = new Vector( findElements( elem, elemType) );
        }
        catch( Throwable ex ) 
        {
            return null;
        }
        return v.toArray();
    }

    /**
     * Returns the Name attribute of each element with the given tag, in the order findElements
     * returns them. If any lookup fails, the result is null rather than a partial array.
     */
    public Object[] getAllNamesOfElementType( String elemType )
    {
        Vector v = new Vector();
        try
        {
            Vector e_servers = new Vector( findElements(elemType) );
            Enumeration en = e_servers.elements();
            while( en.hasMoreElements() )
            {
                Object s = en.nextElement();
                v.add( getOneAttribute( s, "Name" ) );
            }
        }
        catch( Throwable ex ) 
        {
            return null;
        }
        return v.toArray();
    }

    /**
     * Exercises the class on a fixed path: renames the domain twice and discards the names read
     * for three element types, so "bbc_domain" is the name in place when close(true) runs.
     */
    public static void main( String argv[] )
    {
        try
        {
            ConfigXml config 
                = new ConfigXml("d:\\weblogic5\\config/mydomain/config.xml", true );
            
            if( config.isValid() )
            {
                config.setDomainName( "foobar" );

                config.getAllNamesOfElementType( "Server" );

                config.getAllNamesOfElementType( "WebServer" );

                config.getAllNamesOfElementType( "WebAppComponent" );

                config.setDomainName( "bbc_domain" );
                config.close(true);
            }
            else
            {
                System.out.println( 
                    config.getFilePath() + 
                    " is not a valid config.xml file. Reason: " +
                    config.getReason() );
            }
        }
        catch( Throwable ex ) {}
    }
}
