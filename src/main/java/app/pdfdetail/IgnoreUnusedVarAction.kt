/*
 * A callback that takes a record and a flag and ignores both.
 */
package app.pdfdetail

import spo.model.SpoRecord

class IgnoreUnusedVarAction : (SpoRecord, Boolean) -> Unit {
    override fun invoke(p1: SpoRecord, p2: Boolean) {}
}
