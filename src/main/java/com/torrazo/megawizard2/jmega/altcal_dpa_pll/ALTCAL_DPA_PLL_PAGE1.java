/*
 * Builds the first wizard page for the DPA PLL calibration component and keeps its calibration
 * controls enabled or disabled to match model values. onLayoutComponents casts the module to
 * ALTCAL_DPA_PLL_MegawizardModel and adds a description panel, a general options panel and a
 * calibration options panel to the scene graph's root node under string IDs. receiveChangeEvent
 * later looks up the calibration panel and its controls by those same IDs and uses the label field
 * set during layout. For that reason, layout has to run before any change event is handled.
 */
package com.torrazo.megawizard2.jmega.altcal_dpa_pll;

import com.torrazo.megawizard2.jrcomp.JRControl;
import com.torrazo.megawizard2.jrcomp.JRPanel;
import com.torrazo.megawizard2.jrwizard.JRSceneGraph;
import com.torrazo.megawizard2.mwinterfaces.JRIModule;

import javax.swing.JTextArea;

import net.miginfocom.swing.MigLayout;

public class ALTCAL_DPA_PLL_PAGE1 extends JRPanel {
	/**
	 * Set in onLayoutComponents and read in receiveChangeEvent. It is kept as a field because a
	 * plain JTextArea is not registered as a control, so it cannot be looked up by ID later.
	 */
	private JTextArea 	m_calstartthresLabel;
	public static final long serialVersionUID = 1L;

	final String GENERAL_OPTIONS_PANEL_TITLE = "General Options";
	final String CAL_OPTIONS_PANEL_TITLE = "Calibration Options";
	final String NUM_CHL_LABEL = "What is the number of channels?";
	final String RECAL_LABEL = "Create a &recalibrate input port";
	final String DPARESET_LABEL = "Create a &dpa_reset input port";
	final String CAL_ALL_CHL_LABEL = "Enable DPA PLL calibration only after all the channels are locked";
	final String CAL_WAIT_TIMER_LABEL1 = "What is the number of clock cycles that calibration circuit should wait for";
	final String CAL_WAIT_TIMER_LABEL2 = "channels to lock once calibration has started?";
	
	final String GENERAL_PANEL_ID = "GENERAL_PANEL";
	final String CAL_PANEL_ID = "CAL_PANEL";
	final String DESC_ID = "GENERAL_DESC";
	final String CAL_START_THRES_ID = "CAL_START_THRES";
	final String CAL_WAIT_TIMER_ID = "CAL_WAIT_TIMER";
	/**
	 * This is the control ID and differs from the model property name "CAL_ALL_CHL".
	 * receiveChangeEvent finds the checkbox by this ID, while it reads the value through the
	 * property name.
	 */
	final String CAL_ALL_CHL_ID = "CAL_ALL_CHL_ID";
	
	public <T extends JRIModule> void onLayoutComponents(T module, JRSceneGraph sceneGraph) {
		ALTCAL_DPA_PLL_MegawizardModel fmodule = (ALTCAL_DPA_PLL_MegawizardModel)module;
		
		JRSceneGraph.JRSGNode rootNode = sceneGraph.getRootNode();
		

	    //===== Add description label at the top
	    JRPanel topDescPanel = JRPanel.create(module);
	    // One column that grows and fills the width, with no insets. Rows keep their minimum
	    // height, separated by gaps of 10 and 5.
	    topDescPanel.setLayout(new MigLayout("wrap1, insets 0", "[grow, fill]", "[min!]10[min!]5[min!]"));
	    JTextArea topDescLabel = new JTextArea();
	    topDescLabel.setOpaque(false);
		topDescLabel.setText("DPA PLL calibration is used to calibrate the PLL by phase shifting the outputs, which improves the DPA stability. Altcal_dpa_pll instance must be connected to an ALTPLL instance and one or more ALTLVDS_RX instances. The ports that start with 'dpa_' should be connected to the corresponding ports in Altlvds_rx and the ports that start with 'pll_' should be connected to the corresponding ports in Altpll");
		topDescLabel.setLineWrap( true );
		topDescLabel.setWrapStyleWord( true );
		topDescLabel.setEditable(false);
		topDescLabel.setEnabled(true);
		setComponentFont(topDescLabel);
		// The minimum sizes keep the wrapping text area from collapsing, because a line-wrapped
		// JTextArea can otherwise report a very small preferred size.
		topDescPanel.add(topDescLabel, "wmin 10, hmin 60");
		rootNode.addNode(DESC_ID, topDescPanel, 1);
	    
		//===== Add General Options Panel
		JRPanel generalPanel = createStdPanel(GENERAL_OPTIONS_PANEL_TITLE, module);
		// The begin and end calls bracket the add helpers that fill this panel.
		begin(generalPanel);
		addText(NUM_CHL_LABEL, new CC[]{CC.PREFWIDTH});
		addComboBox(fmodule.getNUMBER_OF_CHANNELS(), new CC[]{CC.PREFWIDTH, CC.WRAP(1)});
		
		addCheckBox(RECAL_LABEL, fmodule.getRecalibrate(),
				new CC[]{CC.PREFWIDTH, CC.WRAP(5)});
		addCheckBox(DPARESET_LABEL, fmodule.getDpa_reset(),
				new CC[]{CC.PREFWIDTH, CC.WRAP(5)});

		end();
		rootNode.addNode(GENERAL_PANEL_ID, generalPanel, 1);
		

		//===== Add Calibration Options Panel
		JRPanel caloptionsPanel = createStdPanel(CAL_OPTIONS_PANEL_TITLE, module);
		begin(caloptionsPanel);

		// This overload takes an explicit ID so that receiveChangeEvent can fetch this checkbox
		// from the panel.
		addCheckBox(CAL_ALL_CHL_ID, CAL_ALL_CHL_LABEL,
				fmodule.getBooleanProperty("CAL_ALL_CHL"));
		
		m_calstartthresLabel = new JTextArea();
		m_calstartthresLabel.setOpaque(false);
		m_calstartthresLabel.setText("How many clock cycles should the calibration circuit wait, after the first channel has locked, before starting calibration?");
		m_calstartthresLabel.setLineWrap( true );
		m_calstartthresLabel.setWrapStyleWord( true );
		m_calstartthresLabel.setEditable(false);
		m_calstartthresLabel.setEnabled(true);
		setComponentFont(m_calstartthresLabel);
		// The minimum width gives the wrapping text room for its lines. The label is added
		// directly to the panel rather than through a helper.
		caloptionsPanel.add(m_calstartthresLabel, "wmin 400");
		
		// The edit is bound by the model property's name and registered under CAL_START_THRES_ID
		// so that it can be toggled later.
		addNumEdit(CAL_START_THRES_ID, fmodule.getCALIBRATION_START_THRESHOLD().getName(),
				new CC[]{CC.PREFWIDTH, CC.WRAP(5)});
		
		JTextArea calwaittimerLabel = new JTextArea();
		calwaittimerLabel.setOpaque(false);
		calwaittimerLabel.setText("How many clock cycles should the calibration circuit wait for a channel to lock, during calibration?");
		calwaittimerLabel.setLineWrap( true );
		calwaittimerLabel.setWrapStyleWord( true );
		calwaittimerLabel.setEditable(false);
		calwaittimerLabel.setEnabled(true);
		setComponentFont(calwaittimerLabel);
		caloptionsPanel.add(calwaittimerLabel, "wmin 350");
		
		addNumEdit(CAL_WAIT_TIMER_ID, fmodule.getCALIBRATION_WAIT_TIMER().getName(),
				new CC[]{CC.PREFWIDTH});
		
		end();
		rootNode.addNode(CAL_PANEL_ID, caloptionsPanel, 1);
		
	}
	
	/**
	 * Recomputes enablement from current model values, so it gives the same result however many
	 * times it is called.
	 */
	public void receiveChangeEvent() {
		ALTCAL_DPA_PLL_MegawizardModel module = (ALTCAL_DPA_PLL_MegawizardModel)getModule();
		JRSceneGraph sceneGraph = getSceneGraph();
		
		boolean is_all_chl_mode = (Boolean)(module.getBooleanProperty("CAL_ALL_CHL").get());
		int     num_chl = (Integer)(module.getNUMBER_OF_CHANNELS().get());
		JRPanel main_panel = sceneGraph.getPanel(CAL_PANEL_ID);
		
		JRControl cal_all_chl_ctrl = main_panel.getControl(CAL_ALL_CHL_ID);
		// Waiting for all channels to lock only has meaning with more than one channel. With
		// num_chl of 1, the checkbox is disabled.
		cal_all_chl_ctrl.setEnabled(num_chl > 1);
		
		JRControl cal_start_thres_edit = main_panel.getControl(CAL_START_THRES_ID);
		// The start threshold applies only when calibration does not wait for every channel, and
		// only when there are several channels. For example, 4 channels with the all-channel mode
		// off enables the edit, while 4 channels with the mode on, or 1 channel in either mode,
		// disables it. The label is toggled the same way.
		cal_start_thres_edit.setEnabled(!is_all_chl_mode && num_chl > 1);
		m_calstartthresLabel.setEnabled(!is_all_chl_mode && num_chl > 1);
	}
}
