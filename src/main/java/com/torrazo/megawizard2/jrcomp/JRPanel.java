/*
 * A wizard panel. A page lays itself out for a module through layoutComponents, filling begun
 * panels with add helpers; each helper binds its control to a module property, registers it on
 * that panel under an ID, and on every user change sets the property and calls the page's
 * receiveChangeEvent.
 */
package com.torrazo.megawizard2.jrcomp;

import com.torrazo.megawizard2.jrwizard.JRSceneGraph;
import com.torrazo.megawizard2.mwinterfaces.JRIModule;
import com.torrazo.megawizard2.mwinterfaces.JRProperty;

import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.UIManager;

import net.miginfocom.swing.MigLayout;

public class JRPanel extends JPanel {
	public static final long serialVersionUID = 1L;

	private final Map<String, JRControl>	m_controls = new HashMap<>();
	private JRIModule						m_module;
	private JRSceneGraph					m_sceneGraph;
	/** The panel that the add helpers fill, between begin and end. */
	private JRPanel							m_panel;

	/** One MigLayout component constraint. */
	public static class CC {
		public static final CC PREFWIDTH = new CC("width pref!");
		private final String m_constraint;

		private CC(String constraint) {
			m_constraint = constraint;
		}

		/** Wraps after the control, leaving this gap before the next row. */
		public static CC WRAP(int gap) {
			return new CC("wrap " + gap);
		}
	}

	public static JRPanel create(JRIModule module) {
		JRPanel panel = new JRPanel();
		panel.m_module = module;
		return panel;
	}

	public static JRPanel createStdPanel(String title, JRIModule module) {
		JRPanel panel = create(module);
		panel.setBorder(BorderFactory.createTitledBorder(title));
		panel.setLayout(new MigLayout());
		return panel;
	}

	public static void setComponentFont(JComponent component) {
		component.setFont(UIManager.getFont("Label.font"));
	}

	/** Keeps the module, lays the page out for it, then brings enablement up to date. */
	public void layoutComponents(JRIModule module) {
		m_module = module;
		m_sceneGraph = new JRSceneGraph(this);
		onLayoutComponents(module, m_sceneGraph);
		receiveChangeEvent();
	}

	public <T extends JRIModule> void onLayoutComponents(T module, JRSceneGraph sceneGraph) {
	}

	public void receiveChangeEvent() {
	}

	public JRIModule getModule() {
		return m_module;
	}

	public JRSceneGraph getSceneGraph() {
		return m_sceneGraph;
	}

	public JRControl getControl(String id) {
		return m_controls.get(id);
	}

	public void begin(JRPanel panel) {
		m_panel = panel;
	}

	public void end() {
		m_panel = null;
	}

	public void addText(String text, CC[] constraints) {
		m_panel.add(new JLabel(text), join(constraints));
	}

	public void addComboBox(JRProperty property, CC[] constraints) {
		JComboBox<Object> comboBox = new JComboBox<>(property.getChoices());
		comboBox.setSelectedItem(property.get());
		comboBox.addActionListener(e -> change(property, comboBox.getSelectedItem()));
		addControl(property.getName(), comboBox, join(constraints));
	}

	public void addCheckBox(String label, JRProperty property, CC[] constraints) {
		addCheckBox(property.getName(), label, property, join(constraints));
	}

	public void addCheckBox(String id, String label, JRProperty property) {
		addCheckBox(id, label, property, "span, wrap");
	}

	/** '&' in the label marks the mnemonic letter after it. */
	private void addCheckBox(String id, String label, JRProperty property, String constraint) {
		JCheckBox checkBox = new JCheckBox(label.replace("&", ""), (Boolean)property.get());
		int mnemonic = label.indexOf('&');
		if (mnemonic >= 0) {
			checkBox.setMnemonic(label.charAt(mnemonic + 1));
			checkBox.setDisplayedMnemonicIndex(mnemonic);
		}
		checkBox.addActionListener(e -> change(property, checkBox.isSelected()));
		addControl(id, checkBox, constraint);
	}

	/** A whole number edit; other text shows the property's value again and leaves it as it was. */
	public void addNumEdit(String id, String propertyName, CC[] constraints) {
		JRProperty property = m_module.getProperty(propertyName);
		JTextField edit = new JTextField(String.valueOf(property.get()), 8);
		ActionListener commit = e -> {
			try {
				change(property, Integer.valueOf(edit.getText().trim()));
			} catch (NumberFormatException ex) {
				edit.setText(String.valueOf(property.get()));
			}
		};
		edit.addActionListener(commit);
		edit.addFocusListener(new FocusAdapter() {
			@Override
			public void focusLost(FocusEvent e) {
				commit.actionPerformed(null);
			}
		});
		addControl(id, edit, join(constraints));
	}

	private void addControl(String id, JComponent component, String constraint) {
		m_panel.add(component, constraint);
		m_panel.m_controls.put(id, new JRControl(component));
	}

	private void change(JRProperty property, Object value) {
		property.set(value);
		receiveChangeEvent();
	}

	private static String join(CC[] constraints) {
		return Arrays.stream(constraints).map(c -> c.m_constraint).collect(Collectors.joining(", "));
	}
}
