/*
 * Supplies the collector modules the agent loads once at construction; a null array means no
 * modules.
 */
package com.brivelor.cloud.collector;

import unnamed.CollectorBase;

public interface PluginProvider {
	CollectorBase[] getPlugins();
}
