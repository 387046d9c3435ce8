/*
 * A custom panel that, only for the de locale, reads a frame width and height from localized
 * resources on first setup and applies them to the installer frame the first time the panel is
 * displayed. Every time it is displayed, it clicks Next at once, so the user never stays on it.
 */
package com.bea.installer;

import com.bea.installer.utils.InstallerUtils;
import com.zerog.ia.api.pub.CustomCodePanel;
import com.zerog.ia.api.pub.CustomCodePanelProxy;
import com.zerog.ia.api.pub.GUIAccess;

import java.util.ResourceBundle;

public class SetFrameSize extends CustomCodePanel
{
  boolean firstSetup=true;
  boolean firstDisplay=true;

  ResourceBundle bundle = null;
  int width=0;
  int height=0;

  public boolean setupUI(CustomCodePanelProxy proxy)
  {
    if (firstSetup)
    {
      String language = proxy.substitute("$INSTALLER_LOCALE$");

      if (language.equals("de")) {
      width=Integer.parseInt(InstallerUtils.getStringI18n("Installer.Frame.Size.Width"));
      height=Integer.parseInt(InstallerUtils.getStringI18n("Installer.Frame.Size.Height"));
      System.out.println("setting frame to: " + width + "x" + height + "......!!!");
      }
      firstSetup=false;
      }
      
                                
    return true;
  }

  public boolean okToContinue()
  {
    return true;
  }

  public void panelIsDisplayed()
  {
    if (firstDisplay)
      {
      // For other locales both sizes stay 0, so the frame is left alone and firstDisplay is never
      // cleared.
      if((width > 0) && (height > 0))
      {
      try {
      GUIAccess ga = (GUIAccess)customCodePanelProxy.getService(GUIAccess.class);
      ga.getFrame().setSize(width, height);
      }
      catch (Throwable e)
      {
      e.printStackTrace();
      }
      firstDisplay=false;
      }
    }
    clickNextButton();
  }
}
