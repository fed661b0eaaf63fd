/*
 * Binds a vehicle detail card. The private constructor receives the 26 views found by mapBindings
 * and hands 17 of them to DetailScreenBinding; the class then reaches eleven of those views and
 * the presenter through private alias properties. executeBindings reads the presenter, formats six
 * labelled strings from its fields and copies four fields of its vehicleInfo into the card,
 * rendering the vehicle type with its first run of digits as superscript. Bits in mDirtyFlags gate
 * that pass, and the init block calls invalidateAll so the first frame binds. There are no
 * included bindings.
 */
package app.databinding

import android.text.TextUtils
import android.util.SparseIntArray
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.text.HtmlCompat
import androidx.databinding.ViewDataBinding
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.model.network.response2.dpToPx
import androidx.databinding.adapters.TextViewBindingAdapter.setText as setTextIfChanged
import app.vv.ui.VvVehicleInfo

class VehicleDetailBinding private constructor(root: View, bindings: Array<Any?>) : DetailScreenBinding(
    null, root,
    bindings[20] as ConstraintLayout,
    bindings[0] as ConstraintLayout,
    bindings[7] as TextView,
    bindings[24] as TextView,
    bindings[4] as TextView,
    bindings[5] as TextView,
    bindings[9] as TextView,
    bindings[2] as TextView,
    bindings[10] as TextView,
    bindings[6] as TextView,
    bindings[3] as TextView,
    bindings[8] as TextView,
    bindings[23] as TextView,
    bindings[13] as TextView,
    bindings[25] as TextView,
    bindings[1] as TextView,
    bindings[11] as View
) {

    /**
     * The initial all-bits value is replaced by 0x2 when the init block calls invalidateAll.
     * executeBindings acts on bits 0x1 and 0x2.
     */
    var mDirtyFlags: Long = -0x1

    // The card's views under the names this class binds them by (slots 0 to 10, in order).
    private val contentLayout get() = constraintLayoutCard
    private val titleText get() = additionalInfo
    private val valueText get() = contactPhone
    private val dateText get() = serviceCount
    private val timeText get() = serviceStatus
    private val statusText get() = contactName
    private val nameText get() = priceInfo
    private val addressText get() = serviceDate
    private val phoneText get() = orderNote
    private val emailText get() = contactAddress
    private val codeText get() = contactEmail
    private val model get() = presenter


    companion object {
        /**
         * Maps these layout ids to binding slots 11 to 25, so mapBindings stores those views at
         * the indices that the constructor and the init block read.
         */
        val viewsWithIds: SparseIntArray = SparseIntArray()

        init {
            viewsWithIds.put(R.id.view_1, 11)
            viewsWithIds.put(R.id.view_2, 12)
            viewsWithIds.put(R.id.tv_vehicle_vv_item_list_detail, 13)
            viewsWithIds.put(R.id.guideline_5_percent_vv_item_list_normal, 14)
            viewsWithIds.put(R.id.guideline_20_percent_vv_item_list_normal, 15)
            viewsWithIds.put(R.id.guideline_45_percent_vv_item_list_normal, 16)
            viewsWithIds.put(R.id.guideline_35_percent_vv_item_list_normal, 17)
            viewsWithIds.put(R.id.guideline_60_percent_vv_item_list_normal, 18)
            viewsWithIds.put(R.id.guideline_85_percent_vv_item_list_normal, 19)
            viewsWithIds.put(R.id.layout_rid, 20)
            viewsWithIds.put(R.id.guideline32, 21)
            viewsWithIds.put(R.id.guideline37, 22)
            viewsWithIds.put(R.id.tv_un_number_test_vv_item_list_detail, 23)
            viewsWithIds.put(R.id.tv_danger_number_test_vv_item_list_detail, 24)
            viewsWithIds.put(R.id.tv_weight_rid_number_test_vv_item_list_detail, 25)
        }
    }

    /**
     * mapBindings walks the root for 26 slots with no includes, and its array feeds both the
     * superclass call and the type checks below.
     */
    constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 26, null, viewsWithIds))

    init  {
        // remaining views of the layout, only checked for their types
        bindings[15] as Guideline
        // Any of these casts throws ClassCastException when the layout's view at that slot has
        // another type, so construction fails early.
        bindings[21] as Guideline
        bindings[17] as Guideline
        bindings[22] as Guideline
        bindings[16] as Guideline
        bindings[14] as Guideline
        bindings[18] as Guideline
        bindings[19] as Guideline
        bindings[12] as View

        // These calls reset the tags these views carried in the layout, after mapBindings has used
        // those tags to locate them.
        contentLayout.setTag(null)
        titleText.setTag(null)
        valueText.setTag(null)
        dateText.setTag(null)
        timeText.setTag(null)
        statusText.setTag(null)
        nameText.setTag(null)
        addressText.setTag(null)
        phoneText.setTag(null)
        emailText.setTag(null)
        codeText.setTag(null)
        // setRootTag ties this binding to root; invalidateAll then marks it dirty and requests the
        // first rebind.
        setRootTag(root)
        invalidateAll()
    }


    override fun executeBindings() {
        val dirtyFlags: Long
        var trafficWeightTitle: String? = null
        var actualBrakeTitle: String? = null
        var manualBrakeTitle: String? = null
        var bumpersTitle: String? = null
        var highestSpeedTitle: String? = null
        var axlesTitle: String? = null
        var vehicleInfoRegime: String? = null
        var vehicleInfoSeries: String? = null
        var vehicleInfoVehicleType: String? = null
        var vvVehicleInfoVehicleNumber: String? = null
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        // When the presenter is null, every field read below stays null and the formatted labels
        // receive null arguments.
        val itemModel = model
        val jbFlag = dirtyFlags and 3L != 0L
        if (jbFlag) {
            var train: String? = null
            var bumpersLength: String? = null
            var manualBrakeTest: String? = null
            var vehicleInfo: VvVehicleInfo? = null
            var trafficWeight: String? = null
            var numberOfAxles: String? = null
            var regime: String? = null
            if (itemModel != null) {
                train = itemModel.train
                bumpersLength = itemModel.bumpersLenght
                manualBrakeTest = itemModel.manualBrakeTest
                vehicleInfo = itemModel.vehicleInfo
                trafficWeight = itemModel.trafficWeight
                numberOfAxles = itemModel.numberOfAxles
                regime = itemModel.regime
            }
            // Each label is a string resource formatted with one model field, looked up through
            // the Resources of one of the card's views.
            highestSpeedTitle = dateText.getResources().getString(R.string.highest_speed_vv_detail, train)
            bumpersTitle = timeText.getResources().getString(R.string.bumpers_length_vv_detail, bumpersLength)
            manualBrakeTitle = nameText.getResources().getString(R.string.manual_brake_test_vv_detail, manualBrakeTest)
            trafficWeightTitle = emailText.getResources().getString(R.string.traffic_weight_vv_detail, trafficWeight)
            axlesTitle = addressText.getResources().getString(R.string.number_of_axles_vv_detail, numberOfAxles)
            actualBrakeTitle = titleText.getResources().getString(R.string.actual_brake_system_vv_detail, regime)

            // Without vehicleInfo, the series, regime, type and number stay null, so their views
            // are cleared.
            if (vehicleInfo != null) {
                vehicleInfoRegime = vehicleInfo.regime
                vehicleInfoVehicleType = vehicleInfo.vehicleType
                vvVehicleInfoVehicleNumber = vehicleInfo.vehicleNumber
                vehicleInfoSeries = vehicleInfo.series
            }
        }
        if (jbFlag) {
            // setTextIfChanged here is the data binding TextView adapter, which skips setText when
            // the new text equals the current one.
            setTextIfChanged(titleText, actualBrakeTitle)
            setTextIfChanged(valueText, vehicleInfoSeries)
            setTextIfChanged(dateText, highestSpeedTitle)
            setTextIfChanged(timeText, bumpersTitle)

            // A null model or null vehicleInfo leaves no vehicle type, which is shown as empty text.
            var vehicleNumberSuperspanText: String = vehicleInfoVehicleType ?: ""
            // TextUtils.isDigitsOnly returns true for an empty string, so a missing type and a
            // type such as "4521" are both set as plain text. This branch leaves the text size and
            // top padding as a previous pass set them.
            if (TextUtils.isDigitsOnly(vehicleNumberSuperspanText)) {
                statusText.setText(vehicleNumberSuperspanText)
            } else {
                // the first group of digits is shown as superscript
                if (!TextUtils.isDigitsOnly(vehicleNumberSuperspanText)) {
                    // Only the first run of ASCII digits is wrapped: "AB12C34" becomes
                    // "AB<sup>12</sup>C34". A type with no digits, such as "ABC", is left
                    // unchanged.
                    val p = Regex("(\\d+)")
                    val m = p.find(vehicleNumberSuperspanText)
                    if (m != null) {
                        val s = m.value
                        if (TextUtils.isDigitsOnly(s)) {
                            vehicleNumberSuperspanText = p.replaceFirst(vehicleNumberSuperspanText, "<sup>$s</sup>")
                        } else {
                            vehicleNumberSuperspanText = p.replace(vehicleNumberSuperspanText, s)
                        }
                    }
                }
                // fromHtml also interprets any other markup or entities in the vehicle type.
                val vehicleNumberSuperspanFinal = HtmlCompat.fromHtml(vehicleNumberSuperspanText, HtmlCompat.FROM_HTML_MODE_LEGACY)
                // Superscript text is shown at 18sp with a top padding of 4dp (converted by
                // dpToPx). Plain text is shown at 20sp with no top padding. Left, right and bottom
                // padding are kept in both cases.
                if (vehicleNumberSuperspanText.contains("<sup>", false)) {
                    statusText.setTextSize(TypedValue.COMPLEX_UNIT_SP,18f)
                    val left: Int =  statusText.getPaddingLeft()
                    val right: Int =  statusText.getPaddingRight()
                    val bottom: Int =  statusText.getPaddingBottom()
                    statusText.setPadding(left, 4.dpToPx(), right, bottom)
                } else {
                    statusText.setTextSize(TypedValue.COMPLEX_UNIT_SP,20f)
                    val left: Int =  statusText.getPaddingLeft()
                    val right: Int =  statusText.getPaddingRight()
                    val bottom: Int =  statusText.getPaddingBottom()
                    statusText.setPadding(left, 0, right, bottom)
                }
                statusText.text = vehicleNumberSuperspanFinal
            }

            setTextIfChanged(nameText, manualBrakeTitle)

            setTextIfChanged(addressText, axlesTitle)

            setTextIfChanged(phoneText, vehicleInfoRegime)

            setTextIfChanged(emailText, trafficWeightTitle)

            setTextIfChanged(codeText, vvVehicleInfoVehicleNumber)
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    /**
     * Only this binding's own flags count, since the card has no included bindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // This sets bit 0x2, one of the two bits executeBindings tests, and drops any other
            // bits.
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }
}
