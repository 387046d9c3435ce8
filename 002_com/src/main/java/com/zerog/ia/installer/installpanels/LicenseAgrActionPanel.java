/*
 * Shows the license for a license-agreement action with agree and disagree radio buttons, and
 * enables the wizard's Next button only while agree is selected. Selecting disagree opens a
 * warning dialog, one of whose buttons cancels the install. When the action asks for forced
 * scrolling and the view is a scroll pane, agree starts disabled and is enabled once the view
 * reaches its bottom. initialize builds the panel in a fixed order, because layout and listeners
 * use the components that createComponents makes.
 */
package com.zerog.ia.installer.installpanels;

import com.zerog.ia.api.priv.ZGInstallPanelProxy;
import com.zerog.ia.api.pub.CustomCodePanelProxy;
import com.zerog.ia.installer.AAMgr;
import com.zerog.ia.installer.IAStatusLog;
import com.zerog.ia.installer.actions.InstallPanelAction;
import com.zerog.ia.installer.actions.LicenseAgrAction;
import com.zerog.ia.installer.util.MnemonicString;
import com.zerog.ui.gui.iStandardDialog;
import com.zerog.ui.gui.liteweight.ZGGridBagContainer;

import java.awt.Component;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.beans.Beans;
import java.net.URL;

import javax.swing.JScrollBar;
import javax.swing.JScrollPane;

import unnamed.FrameFinder;
import unnamed.StandardDialogs;
import unnamed.RuntimeFlags;
import unnamed.Fonts;
import unnamed.ComponentFactory;
import unnamed.TextView;
import unnamed.UiMode;
import unnamed.RadioButton;
import unnamed.StepLabel;
import unnamed.RadioGroup;
import unnamed.Messages;

public class LicenseAgrActionPanel extends ZGInstallPanelProxy implements ItemListener, ActionListener {

	public TextView licenseView;
	public StepLabel stepLabel;
	public RadioButton disagreeRadio;
	public RadioButton agreeRadio;
	/**
	 * Created on the first disagree selection and reused afterwards.
	 */
	public iStandardDialog warningDialog;

	public LicenseAgrActionPanel(InstallPanelAction panelAction) {
		super(panelAction);
	}

	public void reset() {
		// Rebuilds every component and attaches listeners again, through the same sequence as the
		// first build.
		initialize();
	}

	public void initialize() {
		createComponents();
		updateLicenseView();
		layoutComponents();
		addListeners();
		setInitialSelection();
		// Set last, so prepare treats the panel as built only after every step has run.
		panelBuilt = true;
	}

	public boolean prepare(CustomCodePanelProxy caller) {
		if (!panelBuilt) {
			initialize();
		}

		// The view is checked again on every call, so a different license view supplied by the
		// action replaces the one shown.
		updateLicenseView();
		if (licenseView != null) {
			licenseView.refresh();
		}

		return true;
	}

	public void panelShown() {
		updateButtonState();		
		// Focus starts on disagree, and the license text is reloaded each time the panel appears.
		disagreeRadio.requestFocus();		
		updateLicenseText();
	}

	private boolean isForceScroll() {
		return ((LicenseAgrAction) installPanelAction).getForceScroll();
	}

	private void setInitialSelection() {
		disagreeRadio.setSelected(!((LicenseAgrAction) installPanelAction).getAgreeWithLicenseByDefault());
		agreeRadio.setSelected(((LicenseAgrAction) installPanelAction).getAgreeWithLicenseByDefault());
		// Agree is disabled only when forced scrolling is on and a vertical scroll bar exists; the
		// listeners from addListeners enable it later.
		agreeRadio.setEnabled(getScrollBar() == null || !isForceScroll());
	}

	public void createComponents() {
		RadioGroup radioGroup = ComponentFactory.createRadioGroup();
		stepLabel = new StepLabel();
		licenseView = ((LicenseAgrAction) installPanelAction).getLicenseView();
		MnemonicString disagreeLabel = new MnemonicString(((LicenseAgrAction) installPanelAction).getDisagreeLabel());
		MnemonicString agreeLabel = new MnemonicString(((LicenseAgrAction) installPanelAction).getAgreeLabel());
		disagreeRadio = ComponentFactory.createRadioButton(disagreeLabel.toString());
		agreeRadio = ComponentFactory.createRadioButton(agreeLabel.toString());
		radioGroup.addButton(disagreeRadio);
		radioGroup.addButton(agreeRadio);
		disagreeRadio.setSelected(true);
		agreeRadio.setSelected(false);
		disagreeRadio.setFont(Fonts.buttonFont);
		agreeRadio.setFont(Fonts.buttonFont);
		stepLabel.setFont(Fonts.labelFont);
		disagreeRadio.setMnemonic(disagreeLabel.getMnemonicChar());
		agreeRadio.setMnemonic(agreeLabel.getMnemonicChar());
	}

	private void updateLicenseView() {
		// initialize itself calls this method, but by then createComponents has set stepLabel, so
		// initialize is not entered a second time.
		if (stepLabel == null && RuntimeFlags.buildOnDemand) {
			initialize();
		}

		stepLabel.setStepText(((LicenseAgrAction) installPanelAction).getStepPrompt());

		if (!Beans.isDesignTime()) {
			TextView licenseView = ((LicenseAgrAction) installPanelAction).getLicenseView();

			// On the first build, createComponents already took the view from the action, so the
			// instances match and layoutComponents adds the view instead. A new instance goes into
			// the same cell as the old one.
			if (licenseView != this.licenseView) {
				panelContainer.remove((Component) this.licenseView);
				this.licenseView = null;
				this.licenseView = licenseView;

				boolean hasVisibleChoice = ((LicenseAgrAction) installPanelAction).getRequiresUserChoice();
				panelContainer.addComponent((Component) this.licenseView, 0, 1, 0, hasVisibleChoice ? 1 : 0, 1, new Insets(0, 0, 0, 0), 10, 1.0D, 1.0D);
			}
			licenseView = null;
		} else {
			updateLicenseText();
		}
	}

	public void updateLicenseText() {
		LicenseAgrAction licenseAction = (LicenseAgrAction) installPanelAction;

		// Plain message text is used when the action asks for it or the UI mode is 1; otherwise
		// the license is loaded from its URL. A null text or URL shows the no-file message
		// instead.
		if (licenseAction.showsMessageText() || UiMode.current() == 1) {
			final String messageText = licenseAction.getMessageText();
			if (messageText != null) {
				licenseView.setText(messageText);
			} else
				licenseView.setText(Messages.get("LicenseAgrUI.noFileSelected"));
		} else {
			URL licenseURL = licenseAction.getLicenseUrl();
			if (licenseURL != null)
				licenseView.showUrl(licenseURL);

			else
				licenseView.setText(Messages.get("LicenseAgrUI.noFileSelected"));

		}

	}

	public void layoutComponents() {

		// When no user choice is required, the radio buttons are never added, and only the step
		// prompt and license are shown.
		boolean hasVisibleChoice = ((LicenseAgrAction) installPanelAction).getRequiresUserChoice();

		// The step prompt
		panelContainer.addComponent(stepLabel, 0, 0, 0, 1, 2, new Insets(0, 0, 0, 0), 17, 1.0D, 0.0D);

		// The view on the license agreement file
		panelContainer.addComponent((Component) licenseView, 0, 1, 0, hasVisibleChoice ? 1 : 0, 1, new Insets(0, 0, 0, 0), 10, 1.0D, 1.0D);

		// put the choice information together
		if (hasVisibleChoice) {
			ZGGridBagContainer agreePanel = new ZGGridBagContainer();
			agreePanel.addComponent((Component) agreeRadio, 0, 0, 0, 1, 0, new Insets(0, 0, 0, 0), 17, 1.0D, 0.0D);
			agreePanel.addComponent((Component) disagreeRadio, 0, 1, 0, 1, 0, new Insets(0, 0, 0, 0), 17, 1.0D, 0.0D);
			// Indentation applies only when indentChoices is set and noChoiceIndent is not.
			if (RuntimeFlags.indentChoices && !RuntimeFlags.noChoiceIndent) {
				panelContainer.addComponent(agreePanel, 0, 3, 0, 1, 2, new Insets(5, 10, 0, 0), 17, 1.0D, 0.0D);
			} else {
				panelContainer.addComponent(agreePanel, 0, 3, 0, 1, 0, new Insets(5, 0, 0, 0), 10, 0.0D, 0.0D);
			}
		}
	}

	private void addListeners() {
		licenseView.addKeyListener(
			new KeyAdapter() {
				public void keyReleased(KeyEvent e) {

					// Let the tab key move the focus out of the license view.

					if (e.getKeyCode() == java.awt.event.KeyEvent.VK_TAB) {
						licenseView.transferFocus();
					}
				}
			}
		);

		disagreeRadio.addItemListener(this);
		agreeRadio.addItemListener(this);

		// Listeners are needed only when agree can start disabled, which takes both conditions.
		if (isForceScroll() && getScrollBar() != null) {
			getScrollBar().addAdjustmentListener(
				new AdjustmentListener() {
					public void adjustmentValueChanged(AdjustmentEvent e) {
						if (isScrolledToBottom()) {
							enableAgreeOption();
						}
					}
				}
			);

			getScrollBar().addComponentListener(
				new ComponentListener() {
					public void componentHidden(ComponentEvent e) { }

					public void componentResized(ComponentEvent e) {
						// A resize can make the whole text fit, so the bottom check runs here as
						// well as on scrolling.
						if (isScrolledToBottom()) {
							enableAgreeOption();
						}
					}

					public void componentMoved(ComponentEvent e) { }
					public void componentShown(ComponentEvent e) { }
				}
			);
		}
	}

	private boolean isScrolledToBottom() {
		// The bottom is reached when value plus visible amount equals the maximum; for example,
		// maximum 500 with visible 200 needs value 300. When everything fits, visible equals
		// maximum and a value of 0 passes.
		return (getScrollBar().getValue() == getScrollBar().getMaximum() - getScrollBar().getVisibleAmount());
	}

	public void itemStateChanged(ItemEvent ie) {
		if (Beans.isDesignTime()) {
			return;
		}

		final Component source = (Component) ie.getSource();

		// Runs for changes on either button, so the Next button follows every selection change.
		updateButtonState();

		//if source is the disagreeRadio and it is selected we give a warning dialog
		if (source == disagreeRadio && disagreeRadio.isSelected()) {

			if (warningDialog == null) {
				// The dialog is parented to the frame holding this panel and reports its button
				// presses to actionPerformed.
				warningDialog = StandardDialogs.createWarning(FrameFinder.frameOf((Component) panelContainer), Messages.get("LicenseAgrUI.dialog.title"), Messages.get("LicenseAgrUI.dialog.warnLbl"), Messages.get("LicenseAgrUI.dialog.warnStr"));
				warningDialog.setCancelButtonLabel(Messages.get("LicenseAgrUI.dialog.cancelButton"));
				warningDialog.setCancelButtonVisible(true);
				warningDialog.setDefaultButtonLabel(Messages.get("LicenseAgrUI.dialog.okButton"));
				warningDialog.addActionListener(this);
			}
			warningDialog.setVisible(true);
		}
	}

	public void actionPerformed(ActionEvent e) {
		final Component source = (Component) e.getSource();

		if (source == warningDialog) {
			// Only button 2 ends the run: the log is marked cancelled before the installer's exit
			// is called with 1000. Any other press does nothing here.
			if (warningDialog.getLastButtonPressed() == 2) {
				IAStatusLog.getInstance().setInstallWasCancelled(true);
				getAction().getInstaller().exit(1000);
			}
		}
	}

	public String getTitleProxy() {
		return ((LicenseAgrAction) installPanelAction).getTitle();
	}

	public String getAccessibleDescriptionProxy() {
		return new StringBuffer().append(((LicenseAgrAction) installPanelAction).getStepPrompt()).append(" ").append(licenseView.getText()).toString();
	}

	private JScrollBar getScrollBar() {
		JScrollBar sb = null;
		if (licenseView instanceof JScrollPane) {
			// Stays null unless the license view is a JScrollPane, which is why callers check it
			// before use.
			sb = ((JScrollPane) licenseView).getVerticalScrollBar();
		}
		return sb;
	}

	public void updateButtonState() {
		// Reaches the Next button through the global frame manager, so this panel's selection
		// controls the wizard's navigation.
		AAMgr.getInstance().getAAFrame().getNavigation().getNextButton().setEnabled(agreeRadio.isSelected());

		//Accessibility
		MnemonicString msDisagree = new MnemonicString(((LicenseAgrAction) installPanelAction).getDisagreeLabel());
		if (!agreeRadio.isSelected()) { // the agree radio is not selected
			// While agree is unselected, the disagree button's accessible name carries the title,
			// step prompt and full license text, so assistive tools read that context with the
			// focused button. Once agree is selected, the name drops back to the plain label.
			disagreeRadio.getAccessibleContext().setAccessibleName(new StringBuffer().append(getTitleProxy()).append(" ").append(getAccessibleDescriptionProxy()).append(" ").append(msDisagree.toString()).toString());
		}
		//if the agree radio button is selected
		else {
			disagreeRadio.getAccessibleContext().setAccessibleName(msDisagree.toString());
		}
	}

	public void enableAgreeOption() {
		agreeRadio.setEnabled(true);
	}
}
