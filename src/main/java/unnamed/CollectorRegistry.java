/*
 * The collector modules this app runs.
 */
package unnamed;

import com.brivelor.cloud.collector.PluginProvider;

public class CollectorRegistry implements PluginProvider {
    @Override
    public CollectorBase[] getPlugins() {
        return new CollectorBase[]{new UsageCollector()};
    }
}
