/*
 * What a tapped card does.
 */
package unnamed;

public interface CardClickHandler {
    void onClick();
}
