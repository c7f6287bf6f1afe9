/*
 * The module that a wizard page configures: it holds the properties that the page's controls
 * show and set, each found by its name.
 */
package com.torrazo.megawizard2.mwinterfaces;

public interface JRIModule {
	JRProperty getProperty(String name);
}
