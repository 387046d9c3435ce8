// Stand-in for the installer host (the real host is not available).
package com.zerog.ia.installer.actions;

import java.net.URL;
import unnamed.TextView;

public class LicenseAgrAction extends InstallPanelAction {
    protected TextView licenseView = new TextView();
    protected String agreeLabel = "I &accept the terms of the License Agreement";
    protected String disagreeLabel = "I &do NOT accept the terms of the License Agreement";
    protected String stepPrompt = "";
    protected String messageText;
    protected URL licenseUrl;

    public LicenseAgrAction(String messageText) {
        this.messageText = messageText;
    }

    public boolean getForceScroll() {
        return false;
    }

    public boolean getAgreeWithLicenseByDefault() {
        return false;
    }

    public TextView getLicenseView() {
        return licenseView;
    }

    public String getDisagreeLabel() {
        return disagreeLabel;
    }

    public String getAgreeLabel() {
        return agreeLabel;
    }

    public String getStepPrompt() {
        return stepPrompt;
    }

    public boolean getRequiresUserChoice() {
        return true;
    }

    public boolean showsMessageText() {
        return licenseUrl == null;
    }

    public String getMessageText() {
        return messageText;
    }

    public URL getLicenseUrl() {
        return licenseUrl;
    }
}
