/*
 * A control that a panel's add helpers registered under an ID, so that a page can find it later.
 */
package com.torrazo.megawizard2.jrcomp;

import javax.swing.JComponent;

public class JRControl {
	private final JComponent m_component;

	public JRControl(JComponent component) {
		m_component = component;
	}

	public JComponent getComponent() {
		return m_component;
	}

	public void setEnabled(boolean enabled) {
		m_component.setEnabled(enabled);
	}
}
