/*
 * Stand-in for the cloud service's data store: named collections held in memory, one set for the
 * app and one per signed-in user. They start empty; nothing touches the network.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Database {
    private static final Map<String, Bucket> appBuckets = new HashMap<String, Bucket>();
    private static final Map<String, UserScope> userScopes = new HashMap<String, UserScope>();

    private Database() {
    }

    /**
     * All three arguments are ignored and nothing is set up in this stub, whereas the cloud SDK's
     * initialize configures its client with the app id, key and site.
     */
    public static void initialize(String appId, String appKey, KiiAppConfig site) {
    }

    public static synchronized Bucket collection(String name) {
        Bucket bucket = appBuckets.get(name);
        if (bucket == null) {
            bucket = new Bucket();
            appBuckets.put(name, bucket);
        }
        return bucket;
    }

    /** The signed-in user's collections; fails when nobody is signed in. */
    public static synchronized UserScope user() {
        final String name = mz.currentName();
        if (name == null) {
            throw new IllegalStateException("Nobody is signed in");
        }
        UserScope scope = userScopes.get(name);
        if (scope == null) {
            scope = new UserScope();
            userScopes.put(name, scope);
        }
        return scope;
    }

    public static class UserScope {
        private final Map<String, Bucket> buckets = new HashMap<String, Bucket>();

        public synchronized Bucket collection(String name) {
            Bucket bucket = buckets.get(name);
            if (bucket == null) {
                bucket = new Bucket();
                buckets.put(name, bucket);
            }
            return bucket;
        }
    }

    public static class Bucket {
        private final List<DataObject> items = new ArrayList<DataObject>();

        public synchronized void add(DataObject item) {
            items.add(item);
        }

        public synchronized QueryResult query(final Query query) {
            final List<DataObject> found = new ArrayList<DataObject>();
            for (DataObject item : items) {
                if (query.matches(item)) {
                    found.add(item);
                }
            }
            if (query.getOrderBy() != null) {
                Collections.sort(found, new Comparator<DataObject>() {
                    @Override
                    public int compare(DataObject a, DataObject b) {
                        return String.valueOf(a.getString(query.getOrderBy())).compareTo(String.valueOf(b.getString(query.getOrderBy())));
                    }
                });
            }
            return new QueryResult(found);
        }
    }
}
