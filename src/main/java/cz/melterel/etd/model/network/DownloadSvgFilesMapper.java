/*
 * Wraps a static helper as a Kotlin Function1: invoke casts its argument to FileSvgEntity and
 * returns the helper's result.
 */
package cz.melterel.etd.model.network;

import cz.melterel.etd.model.database.tables.FileSvgEntity;

import kotlin.jvm.functions.Function1;

public final class DownloadSvgFilesMapper implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return ISModelImages$downloadSVGFiles$2.entityName$lambda$4((FileSvgEntity) obj);
    }
}
