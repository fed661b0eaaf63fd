package readonly;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Collection;
import java.util.Set;

/**
 * Declares no members and only combines Set with KMappedMarker.
 */
public interface ReadOnlySet<E> extends Set<E>, Collection<E>, KMappedMarker {
}
