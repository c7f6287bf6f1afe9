/*
 * Page 1 laid out for a model, as the program joins it: bound controls, enablement and the start.
 */
package com.torrazo.megawizard2.jmega.altcal_dpa_pll;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Frame;
import java.util.Arrays;

import javax.swing.*;

import org.junit.Test;

public class ALTCAL_DPA_PLL_PAGE1Test {
	/**
	 * JUnit makes a new instance for each test method, so every test starts from a fresh model and
	 * page.
	 */
	private final ALTCAL_DPA_PLL_MegawizardModel m_model = new ALTCAL_DPA_PLL_MegawizardModel();
	private final ALTCAL_DPA_PLL_PAGE1 m_page = new ALTCAL_DPA_PLL_PAGE1();

	/**
	 * Looks up the panel by ID in the scene graph, then the control registered on that panel; the
	 * scene graph exists only after layoutComponents.
	 */
	private JComponent control(String panel, String id) {
		return m_page.getSceneGraph().getPanel(panel).getControl(id).getComponent();
	}

	@Test
	public void laysOutPanelsWithBoundControls() {
		// Set before layout, so the controls must take their first state from the model.
		m_model.getCALIBRATION_START_THRESHOLD().set(3);
		m_model.getBooleanProperty("CAL_ALL_CHL").set(true);
		m_page.layoutComponents(m_model);
		assertNotNull(m_page.getSceneGraph().getPanel("GENERAL_DESC"));
		assertNotNull(m_page.getSceneGraph().getPanel("GENERAL_PANEL"));
		assertTrue(((JCheckBox)control("CAL_PANEL", "CAL_ALL_CHL_ID")).isSelected());
		assertEquals("3", ((JTextField)control("CAL_PANEL", "CAL_START_THRES")).getText());
		assertEquals("0", ((JTextField)control("CAL_PANEL", "CAL_WAIT_TIMER")).getText());
	}

	@Test
	public void changesSetTheModelAndEnablement() {
		m_page.layoutComponents(m_model);
		JCheckBox allChannels = (JCheckBox)control("CAL_PANEL", "CAL_ALL_CHL_ID");
		JComponent edit = control("CAL_PANEL", "CAL_START_THRES");
		Component label = m_page.getSceneGraph().getPanel("CAL_PANEL").getComponent(1);
		// With the default of one channel, all three start disabled.
		assertFalse(allChannels.isEnabled() || edit.isEnabled() || label.isEnabled());
		((JComboBox<?>)control("GENERAL_PANEL", "NUMBER_OF_CHANNELS")).setSelectedItem(4);
		// Selecting 4 fired the combo box listener, which stored the item and called
		// receiveChangeEvent.
		assertEquals(4, m_model.getNUMBER_OF_CHANNELS().get());
		assertTrue(allChannels.isEnabled() && edit.isEnabled() && label.isEnabled());
		allChannels.doClick();
		assertEquals(true, m_model.getBooleanProperty("CAL_ALL_CHL").get());
		assertFalse(edit.isEnabled() || label.isEnabled());
	}

	@Test
	public void numEditStoresWholeNumbersOnly() {
		m_page.layoutComponents(m_model);
		JTextField timer = (JTextField)control("CAL_PANEL", "CAL_WAIT_TIMER");
		timer.setText("25");
		// postActionEvent runs the commit as Enter would, storing the parsed Integer 25.
		timer.postActionEvent();
		assertEquals(25, m_model.getCALIBRATION_WAIT_TIMER().get());
		timer.setText("abc");
		// "abc" fails to parse, so the commit puts 25 back in the field and leaves the property
		// unchanged.
		timer.postActionEvent();
		assertEquals(25, m_model.getCALIBRATION_WAIT_TIMER().get());
		assertEquals("25", timer.getText());
	}

	@Test
	public void startShowsThePage() throws Exception {
		ALTCAL_DPA_PLL_Megawizard.main(new String[0]);
		// main only queues the window; an empty task run with invokeAndWait returns after that
		// queued task has run.
		SwingUtilities.invokeAndWait(() -> { });
		Frame frame = Arrays.stream(Frame.getFrames()).filter(f -> f.isVisible()
				&& ((JFrame)f).getContentPane().getComponent(0) instanceof ALTCAL_DPA_PLL_PAGE1).findFirst().get();
		frame.dispose();
	}
}
