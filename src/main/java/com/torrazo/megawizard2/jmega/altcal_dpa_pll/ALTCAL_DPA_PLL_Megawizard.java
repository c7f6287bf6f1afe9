/*
 * Starts the program: a window that shows page 1 laid out for a new model.
 */
package com.torrazo.megawizard2.jmega.altcal_dpa_pll;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

public class ALTCAL_DPA_PLL_Megawizard {
	public static void main(String[] args) {
		SwingUtilities.invokeLater(() -> {
			ALTCAL_DPA_PLL_PAGE1 page = new ALTCAL_DPA_PLL_PAGE1();
			page.layoutComponents(new ALTCAL_DPA_PLL_MegawizardModel());
			JFrame frame = new JFrame("DPA PLL Calibration");
			frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
			frame.add(page);
			frame.pack();
			frame.setVisible(true);
		});
	}
}
