package readonly;

import Xa.MapCollectionMarker;

import java.util.Collection;
import java.util.List;

/**
 * Declares no members and only combines List with MapCollectionMarker.
 */
public interface ReadOnlyList<E> extends List<E>, Collection<E>, MapCollectionMarker {
}
