/*
 * Kotlin Function1 adapter whose invoke casts its argument to FileSvgEntity and returns whatever
 * the static helper produces.
 */
package cz.melterel.etd.model.network;

import cz.melterel.etd.model.database.tables.FileSvgEntity;

import kotlin.jvm.functions.Function1;

public final class DownloadSvgFilesWithVersionMapper implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return ISModelImages$downloadSVGFilesWithVersion$2.entityName$lambda$6((FileSvgEntity) obj);
    }
}
