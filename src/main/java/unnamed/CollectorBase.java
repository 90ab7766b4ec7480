/*
 * A collector module: it gathers events into its own file while it is enabled in the collector's
 * settings, and at every save sends what the file holds and drops what was sent.
 */
package unnamed;

import android.content.Context;

import com.brivelor.cloud.collector.CollectorAgent;
import com.brivelor.cloud.collector.FileStorage;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.List;

public abstract class CollectorBase {
    protected final String name;

    protected CollectorBase(String name) {
        this.name = name;
    }

    /** The file the module keeps its events in. */
    protected abstract File getFile(Context context);

    /** Refreshes what the module knows before a message is handled. */
    public void getInfo() {
    }

    public void onAlarm(long alarmTime, long now) {
    }

    public void onMessage(String message) {
    }

    protected boolean isEnabled() {
        return CollectorAgent.getInstance().getSettings().isEnabled(name);
    }

    /** Stores an event of this module's type with the data every event carries. */
    protected void record(EventRecord event) {
        final CollectorAgent agent = CollectorAgent.getInstance();
        final EventRecord common = agent.buildCommonData();
        try {
            final JSONObject json = common.toJson();
            final JSONObject extra = event.toJson();
            for (java.util.Iterator<?> keys = extra.keys(); keys.hasNext(); ) {
                final String key = (String) keys.next();
                json.put(key, extra.get(key));
            }
            json.put("_type", name);
            FileStorage.appendLine(getFile(agent.getContext()), json.toString());
        } catch (JSONException e) {
            CollectorUtils.logError("Cannot store event", e);
        }
    }

    public void save(CollectorAgent agent, long now) {
        final File file = getFile(agent.getContext());
        final List<?> lines = FileStorage.readLines(file);
        if (lines.isEmpty()) {
            return;
        }
        final JSONArray events = new JSONArray();
        for (Object line : lines) {
            try {
                events.put(new JSONObject((String) line));
            } catch (JSONException e) {
                CollectorUtils.logError("Dropping a broken event", e);
            }
        }
        final int sent = events.length() > 0 ? agent.sendEvents(events) : lines.size();
        if (sent > 0) {
            FileStorage.removeFirstLines(file, sent);
        }
    }
}
