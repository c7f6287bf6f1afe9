/*
 * The DPA PLL calibration component's settings, one property each, found by name.
 */
package com.torrazo.megawizard2.jmega.altcal_dpa_pll;

import com.torrazo.megawizard2.mwinterfaces.JRIModule;
import com.torrazo.megawizard2.mwinterfaces.JRProperty;

import java.util.HashMap;
import java.util.Map;

public class ALTCAL_DPA_PLL_MegawizardModel implements JRIModule {
	/**
	 * Keyed by property name, so a second add with the same name would replace the first.
	 */
	private final Map<String, JRProperty> m_properties = new HashMap<>();

	public ALTCAL_DPA_PLL_MegawizardModel() {
		// The value 1 comes first, and 1 to 4 are the choices a combo box offers; the properties
		// below pass no choices, so theirs is an empty array.
		add(new JRProperty("NUMBER_OF_CHANNELS", 1, 1, 2, 3, 4));
		add(new JRProperty("recalibrate", false));
		add(new JRProperty("dpa_reset", false));
		// CAL_ALL_CHL has no getter of its own, so it is reached by name.
		add(new JRProperty("CAL_ALL_CHL", false));
		add(new JRProperty("CALIBRATION_START_THRESHOLD", 0));
		add(new JRProperty("CALIBRATION_WAIT_TIMER", 0));
	}

	private void add(JRProperty property) {
		m_properties.put(property.getName(), property);
	}

	@Override
	public JRProperty getProperty(String name) {
		// Gives null for any name that was never added.
		return m_properties.get(name);
	}

	/**
	 * Same lookup as getProperty, with no check that the value is a Boolean.
	 */
	public JRProperty getBooleanProperty(String name) {
		return getProperty(name);
	}

	public JRProperty getNUMBER_OF_CHANNELS() {
		return getProperty("NUMBER_OF_CHANNELS");
	}

	public JRProperty getRecalibrate() {
		return getProperty("recalibrate");
	}

	public JRProperty getDpa_reset() {
		return getProperty("dpa_reset");
	}

	public JRProperty getCALIBRATION_START_THRESHOLD() {
		return getProperty("CALIBRATION_START_THRESHOLD");
	}

	public JRProperty getCALIBRATION_WAIT_TIMER() {
		return getProperty("CALIBRATION_WAIT_TIMER");
	}
}
