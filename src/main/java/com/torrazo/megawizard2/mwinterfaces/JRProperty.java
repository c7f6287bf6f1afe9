/*
 * One named value of a module. A property with a list of choices feeds a combo box.
 */
package com.torrazo.megawizard2.mwinterfaces;

public class JRProperty {
	private final String	m_name;
	private final Object[]	m_choices;
	private Object			m_value;

	public JRProperty(String name, Object value, Object... choices) {
		m_name = name;
		m_value = value;
		m_choices = choices;
	}

	public String getName() {
		return m_name;
	}

	public Object get() {
		return m_value;
	}

	public void set(Object value) {
		m_value = value;
	}

	public Object[] getChoices() {
		return m_choices;
	}
}
