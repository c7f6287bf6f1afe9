/*
 * The panels of one wizard page, rooted at the page. Each node adds a panel to its node's panel
 * on a row of its own and records it under an ID, so that the page can look it up later.
 */
package com.torrazo.megawizard2.jrwizard;

import com.torrazo.megawizard2.jrcomp.JRPanel;

import java.util.HashMap;
import java.util.Map;

import net.miginfocom.swing.MigLayout;

public class JRSceneGraph {
	private final Map<String, JRPanel>	m_panels = new HashMap<>();
	private final JRSGNode				m_rootNode;

	public JRSceneGraph(JRPanel page) {
		page.setLayout(new MigLayout("", "[grow]"));
		m_rootNode = new JRSGNode(page);
	}

	public JRSGNode getRootNode() {
		return m_rootNode;
	}

	public JRPanel getPanel(String id) {
		return m_panels.get(id);
	}

	public class JRSGNode {
		private final JRPanel m_panel;

		JRSGNode(JRPanel panel) {
			m_panel = panel;
		}

		public void addNode(String id, JRPanel panel, int span) {
			m_panel.add(panel, "span " + span + ", growx, wrap");
			m_panels.put(id, panel);
		}
	}
}
