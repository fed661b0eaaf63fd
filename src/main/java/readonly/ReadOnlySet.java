package readonly;

import Xa.MapCollectionMarker;

import java.util.Collection;
import java.util.Set;

/**
 * Declares no members and only combines Set with MapCollectionMarker.
 */
public interface ReadOnlySet<E> extends Set<E>, Collection<E>, MapCollectionMarker {
}
