/*
 * Stand-in for the cloud service's query clauses: key equals value.
 */
package unnamed;

public final class Filters {
    private Filters() {
    }

    public static Clause equal(String key, String value) {
        return new Clause(key, value);
    }

    public static class Clause {
        final String key;
        final String value;

        Clause(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }
}
