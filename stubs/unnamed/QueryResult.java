/*
 * Stand-in for the cloud service's query answer.
 */
package unnamed;

import java.util.List;

public class QueryResult {
    private final List<DataObject> items;

    QueryResult(List<DataObject> items) {
        this.items = items;
    }

    public List<DataObject> getItems() {
        return items;
    }
}
