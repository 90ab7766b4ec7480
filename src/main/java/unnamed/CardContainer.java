/*
 * Where cards are shown; a card that cannot show itself asks for the next one.
 */
package unnamed;

public interface CardContainer {
    void postRefresh();
}
