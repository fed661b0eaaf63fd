/*
 * Declares the view references of a search screen: buttons, a refresh image, a card, title texts,
 * three input fields, four Group views, a result list and several status texts. Subclasses find
 * each view and pass it in through the constructor. The fields are final, so each keeps the view
 * it was given for the binding's lifetime. No binding variables or binding logic are declared
 * here.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

public abstract class SearchFormBinding2 extends ViewDataBinding {
   public final ImageView imageRefresh;
   public final Button buttonFirst;
   public final Button buttonSecond;
   public final Button buttonThird;
   public final CardView cardView;
   public final TextView titleText;
   public final TextView subtitleText;
   public final EditText editSearch;
   public final EditText editDate;
   public final EditText editSapId;
   public final Group groupError;
   public final Group groupLoading;
   public final Group groupResult;
   public final Group groupSearchItems;
   public final RecyclerView recyclerResult;
   public final TextView textContentHeader;
   public final TextView textSearchStart;
   public final TextView textSearchEnd;
   public final TextView textSearchUuid;
   public final TextView textNotFound;

   public SearchFormBinding2(Object component, View root, ImageView imageRefresh, Button buttonFirst, Button buttonSecond, Button buttonThird, CardView cardView, TextView titleText, TextView subtitleText, EditText editSearch, EditText editDate, EditText editSapId, Group groupError, Group groupLoading, Group groupResult, Group groupSearchItems, RecyclerView recyclerResult, TextView textContentHeader, TextView textSearchStart, TextView textSearchEnd, TextView textSearchUuid, TextView textNotFound) {
      // Zero observed local fields, so nothing in this layout is watched for changes.
      super(component, root, 0);
      this.imageRefresh = imageRefresh;
      this.buttonFirst = buttonFirst;
      this.buttonSecond = buttonSecond;
      this.buttonThird = buttonThird;
      this.cardView = cardView;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.editSearch = editSearch;
      this.editDate = editDate;
      this.editSapId = editSapId;
      this.groupError = groupError;
      this.groupLoading = groupLoading;
      this.groupResult = groupResult;
      this.groupSearchItems = groupSearchItems;
      this.recyclerResult = recyclerResult;
      this.textContentHeader = textContentHeader;
      this.textSearchStart = textSearchStart;
      this.textSearchEnd = textSearchEnd;
      this.textSearchUuid = textSearchUuid;
      this.textNotFound = textNotFound;
   }
}
