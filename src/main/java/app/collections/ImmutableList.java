/*
 * Persistent list type: addAllElements yields an ImmutableList, builder gives a mutable List view
 * whose build turns it back into one, and ImmutableLists makes sublists through PersistentList.
 */
package app.collections;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.markers.KMutableList;

public interface ImmutableList extends PersistentList, ImmutableCollection {

    ImmutableList addAllElements(Collection c);

    ListView builder();

    interface ListView extends List, Collection, KMutableList {

        ImmutableList build();
    }

    abstract class ImmutableLists {

        public static PersistentList wrapList(ImmutableList list, int fromIndex, int toIndex) {
            return PersistentList.SubListFactory.createSubList(list, fromIndex, toIndex);
        }
    }
}
