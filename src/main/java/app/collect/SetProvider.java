/*
 * Interface for anything that can hand out its elements as a raw Set.
 */
package app.collect;

import java.util.Set;

public interface SetProvider {


    Set getElements();

}
