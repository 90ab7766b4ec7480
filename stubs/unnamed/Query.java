/*
 * Stand-in for a cloud-service query: an optional key-equals-value clause and a sort key.
 */
package unnamed;

public class Query {
    private final Filters.Clause clause;
    private String orderBy;

    public Query(Filters.Clause clause) {
        this.clause = clause;
    }

    public void orderBy(String key) {
        orderBy = key;
    }

    String getOrderBy() {
        return orderBy;
    }

    boolean matches(DataObject item) {
        return clause == null || clause.value.equals(item.getString(clause.key));
    }
}
