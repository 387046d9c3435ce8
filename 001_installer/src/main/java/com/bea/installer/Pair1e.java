/*
 * Adds one jar entry, taken from Pair1b, to the weblogic.jar in the install's lib directory. The
 * existing jar is moved to a temporary file in the same directory. A new jar is written at the
 * original path holding that entry plus the old contents, and the temporary copy is then deleted.
 * If an exception is thrown after the move, the open jars are closed and the temporary file is
 * moved back to the original path.
 */
package com.bea.installer;

import com.bea.installer.utils.IUFile;
import com.bea.installer.utils.IUJar;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.io.File;
import java.io.IOException;
import java.util.jar.JarEntry;

public class Pair1e extends BeaCustomCodeAction
{
  InstallerProxy	m_ip;
  String					m_beahome;
  String					m_productName;
  String          m_productVersion;
  String					m_installDir;
  IUJar						m_weblogicJar			= null;
  IUJar						m_backupJar				= null;
  JarEntry				m_entry						= null;
  byte[]					m_byteArray				= null;

  /**
   * Caches the proxy and three installer variables, then rebuilds the jar; createJar's boolean
   * result is not used here, so failures appear only as console output.
   */
  public void do_install(InstallerProxy ip) throws InstallException
  {
    m_ip = ip;
    m_beahome = m_ip.substitute("$BEAHOME$");
    m_productName = m_ip.substitute("$PRODUCT_NAME$");
    m_productVersion = m_ip.substitute("$PRODUCT_VERSION$");
    createJar();
  }

  /**
   * Returns true when the jar was rebuilt or when Pair1b supplied no entry. Returns false when the
   * first move or the temp deletion fails, or when an exception was caught.
   */
  private boolean createJar()
  {
    boolean success = false;
    String tailPath = "$/$lib";
    String head = m_ip.substitute("$USER_INSTALL_DIR$" + tailPath);
    String weblogicPath = head + File.separator + "weblogic.jar";
    File temp = null;
    try
    {
      File dir = new File(head);
      // get the entry to add and its contents from Pair1b
      m_entry = Pair1b.getJarEntry();
      m_byteArray = Pair1b.getByteArray();
      // A null entry leaves the jar untouched, yet the method still reports success through the
      // assignment after this block.
      if (m_entry != null)
      {
        // create a temporary name for the current original weblogic.jar
        temp = File.createTempFile("weblogic", "jar", dir);
        // move the existing original weblogic.jar to tempName
        if (!IUFile.move(weblogicPath, temp.getPath()))
        {
          System.out.println("Unable to move " + weblogicPath + " to " + temp.getPath());
          return false;
        }
        // open the new weblogic.jar file for writing
        m_weblogicJar = new IUJar(weblogicPath, 1);
        // open the existing, original weblogic.jar for reading
        m_backupJar = new IUJar(temp.getPath(), 0);
        // The supplied entry is appended before the contents copied from the backup jar.
        m_weblogicJar.append(m_entry, m_byteArray);
        m_weblogicJar.append(m_backupJar);
        m_weblogicJar.close();
        m_backupJar.close();
        // Nulling the handles keeps the cleanup block below from closing them a second time.
        m_weblogicJar = null;
        m_backupJar = null;
        if (!(IUFile.deleteFile(temp)))
        {
          System.out.println("Unable to delete " + temp.getPath() + " to " + weblogicPath);
          return false;
        }
        // Clearing temp tells the restore step below that there is nothing to move back.
        temp = null;
        success = true;
      }
      success = true;
    }
    catch (IOException io)
    {
      io.printStackTrace();
    }
    catch (Throwable t)
    {
      t.printStackTrace();
    }
    try
    {
      if (m_weblogicJar != null)
        m_weblogicJar.close();
      if (m_backupJar != null)
        m_backupJar.close();
    }
    catch (Throwable t)
    {
      t.printStackTrace();
    }
    try
    {
      // if failed and the original weblogic.jar has been moved, move it back
      if (!success && temp != null && !IUFile.move(temp.getPath(), weblogicPath))
        System.out.println("Unable to move " + temp.getPath() + " to " + weblogicPath);
    }
    catch (Throwable t)
    {
      t.printStackTrace();
    }
    return success;
  }

  public void do_uninstall(UninstallerProxy up) throws InstallException
  {
  }

  public String getInstallStatusMessage()
  {
    return "";
  }

  public String getUninstallStatusMessage()
  {
    return "";
  }
}
