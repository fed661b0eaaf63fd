package readonly;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Collection;
import java.util.List;

/**
 * Declares no members and only combines List with KMappedMarker.
 */
public interface ReadOnlyList<E> extends List<E>, Collection<E>, KMappedMarker {
}
