// Stand-in for the installer host (the real host is not available).
package com.zerog.ia.api.priv;

import com.zerog.ia.api.pub.CustomCodePanelProxy;
import com.zerog.ia.installer.actions.InstallPanelAction;
import com.zerog.ui.gui.liteweight.ZGGridBagContainer;

public abstract class ZGInstallPanelProxy {
    protected InstallPanelAction installPanelAction;
    protected ZGGridBagContainer panelContainer = new ZGGridBagContainer();
    protected boolean panelBuilt;

    public ZGInstallPanelProxy(InstallPanelAction action) {
        installPanelAction = action;
    }

    public ZGGridBagContainer getPanelContainer() {
        return panelContainer;
    }

    public InstallPanelAction getAction() {
        return installPanelAction;
    }

    public abstract boolean prepare(CustomCodePanelProxy proxy);

    public void panelShown() {
    }

    public boolean storeValues() {
        return true;
    }

    public String getTitleProxy() {
        return "";
    }

    public String getAccessibleDescriptionProxy() {
        return "";
    }
}
