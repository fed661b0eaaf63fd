/*
 * Maps a pictogram ImageId to the Drawable shown for it, falling back to the plain point drawable.
 * The when expression resolves each id either to a drawable resource id or to null. A null id, and
 * a drawable the context fails to load, both end in a lookup of the point drawable. Callers
 * therefore get the point icon for pictograms without an icon of their own, not an empty result.
 */
package app.map4

import android.content.Context
import android.graphics.drawable.Drawable
import app.bitmap.ImageId
import cz.melterel.etd.evmerio.R
import androidx.core.content.ContextCompat

class TtpDrawableProvider(val context: Context) {

    /**
     * The when is used as an expression with no else branch, so a new ImageId value fails to
     * compile until it is mapped here.
     */
    fun getTtpDrawable(imageTTPId: ImageId): Drawable? {
        val drawableResId = when (imageTTPId) {
            ImageId.ID_0 -> R.drawable.point
            ImageId.ID_1 -> R.drawable.ttp_id_1
            ImageId.ID_2 -> R.drawable.ttp_id_2
            ImageId.ID_3 -> R.drawable.ttp_id_3
            ImageId.ID_4 -> R.drawable.ttp_id_4
            ImageId.ID_5 -> R.drawable.ttp_id_5
            ImageId.ID_6 -> R.drawable.ttp_id_6
            ImageId.ID_7 -> R.drawable.ttp_id_7
            ImageId.ID_8 -> R.drawable.ttp_id_8
            ImageId.ID_9 -> R.drawable.ttp_id_9
            ImageId.ID_10 -> R.drawable.ttp_id_10
            ImageId.ID_11 -> R.drawable.ttp_id_11
            ImageId.ID_12 -> R.drawable.ttp_id_12
            ImageId.ID_13 -> R.drawable.ttp_id_13
            ImageId.ID_14 -> R.drawable.ttp_id_14
            ImageId.ID_15 -> R.drawable.ttp_id_15
            ImageId.ID_16 -> R.drawable.ttp_id_16
            ImageId.ID_17 -> R.drawable.ttp_id_17
            ImageId.ID_18 -> R.drawable.ttp_id_18
            ImageId.ID_19 -> R.drawable.ttp_id_19
            ImageId.ID_20 -> R.drawable.ttp_id_20
            ImageId.ID_21 -> R.drawable.ttp_id_21
            ImageId.ID_22 -> R.drawable.ttp_id_22
            ImageId.ID_23 -> R.drawable.ttp_id_23
            ImageId.ID_24 -> R.drawable.ttp_id_24
            ImageId.ID_25 -> R.drawable.ttp_id_25
            ImageId.ID_26 -> R.drawable.ttp_id_26
            ImageId.ID_27 -> R.drawable.ttp_id_27
            ImageId.ID_28 -> R.drawable.ttp_id_28
            ImageId.ID_29 -> R.drawable.ttp_id_29
            ImageId.ID_30 -> R.drawable.ttp_id_30
            ImageId.ID_31 -> R.drawable.ttp_id_31
            ImageId.ID_32 -> R.drawable.ttp_id_32
            ImageId.ID_33 -> R.drawable.ttp_id_33
            ImageId.ID_34 -> R.drawable.ttp_id_34
            ImageId.ID_35 -> R.drawable.ttp_id_35
            // From here the numbering shifts: ID_36 takes the tunnel icon, so ID_37 to ID_44 use
            // ttp_id_36 to ttp_id_43, one below their own number.
            ImageId.ID_36 -> R.drawable.ic_tunnel_train
            ImageId.ID_37 -> R.drawable.ttp_id_36
            ImageId.ID_38 -> R.drawable.ttp_id_37
            ImageId.ID_39 -> R.drawable.ttp_id_38
            ImageId.ID_40 -> R.drawable.ttp_id_39
            ImageId.ID_41 -> R.drawable.ttp_id_40
            ImageId.ID_42 -> R.drawable.ttp_id_41
            ImageId.ID_43 -> R.drawable.ttp_id_42
            ImageId.ID_44 -> R.drawable.ttp_id_43
            // ID_45 to ID_48 jump to ttp_id_50 to ttp_id_53; no ttp_id_44 to ttp_id_49 is
            // referenced here.
            ImageId.ID_45 -> R.drawable.ttp_id_50
            ImageId.ID_46 -> R.drawable.ttp_id_51
            ImageId.ID_47 -> R.drawable.ttp_id_52
            ImageId.ID_48 -> R.drawable.ttp_id_53
            // ID_49 and ID_DELICNIK share the same drawable.
            ImageId.ID_49 -> R.drawable.ttp_id_delic
            ImageId.ID_50 -> R.drawable.ttp_id_konec_nastupiste
            // ID_51 has no icon of its own and so ends with the point drawable below.
            ImageId.ID_51 -> null
            ImageId.ID_52 -> R.drawable.ttp_id_misto_zastaveni
            ImageId.ID_53 -> R.drawable.crossing
            ImageId.ID_DELICNIK -> R.drawable.ttp_id_delic
            // Text-only and unknown pictograms have no icon of their own either.
            ImageId.ID_TEXT_ONLY -> null
            ImageId.ID_UNSPECIFIED -> null
        }

        // A null resource id skips the first lookup; the elvis then also catches a null from
        // ContextCompat.getDrawable and loads R.drawable.point, the same drawable ID_0 maps to.
        return drawableResId?.let {
            ContextCompat.getDrawable(context, it)
        } ?: ContextCompat.getDrawable(context, R.drawable.point)
    }
}
