package cz.melterel.etd;

import cz.melterel.etd.evmerio.R;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextClock;
import android.widget.TextView;
import android.widget.ToggleButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.gms.maps.MapView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import java.util.ArrayList;
import java.util.List;
import header.HeaderPanelBinding;
import mapcontrols.MapControlsBinding;
import app.databinding.ActivityMainBinding;
import app.databinding.ActivityZobZbTableBinding;
import app.databinding.ArrivalDepartureBindingImpl;
import app.databinding.BrakeActivityBindingImpl;
import app.databinding.BrakePercentAltBinding;
import app.databinding.BrakePercentAltBinding2;
import app.databinding.BrakePercentBinding;
import app.databinding.BrakePercentBinding2;
import app.databinding.BrakePercentBinding3;
import app.databinding.BrakePercentBinding4;
import app.databinding.BrakeSpeedBinding;
import app.databinding.BrakeSpeedBinding2;
import app.databinding.CardDetailBinding;
import app.databinding.CardHeaderBinding;
import app.databinding.CardSearchBinding;
import app.databinding.CardSpoBinding;
import app.databinding.CardTechnicsBinding;
import app.databinding.CargoStationBinding;
import app.databinding.ContentCardBinding;
import app.databinding.ContentTrainCardBinding;
import app.databinding.DayNightSettingsBinding;
import app.databinding.DayNightSettingsBinding2;
import app.databinding.DetailCardAltBinding;
import app.databinding.DetailCardBinding;
import app.databinding.DetailZobBinding;
import app.databinding.DividerBinding;
import app.databinding.DividerRowBinding;
import app.databinding.DocumentCardBinding;
import app.databinding.DownloadVdBinding;
import app.databinding.EtcsDialogBindingImpl;
import app.databinding.FileChooserBinding;
import databinding.FragmentGpsDelayTestBinding;
import app.databinding.FragmentOngoingTrainsBinding;
import databinding.FragmentRailwayTrackBinding;
import databinding.GpsDelayTestBinding;
import app.databinding.GarteTorTestBindingImpl;
import databinding.HeaderContentBinding;
import app.databinding.HeaderFragmentBinding;
import app.databinding.HeaderFragmentBinding2;
import app.databinding.HeaderFragmentBinding3;
import app.databinding.HeaderTextBinding;
import app.databinding.InfoRowBindingImpl;
import app.databinding.ItemCardBinding;
import databinding.ItemVvBinding;
import app.databinding.LineInfoBinding;
import app.databinding.LoadingRetryBinding;
import app.databinding.LoadingViewBinding;
import app.databinding.LogoutSettingsBinding;
import app.databinding.ModeSelectBindingImpl;
import app.databinding.NavigationCardBinding;
import app.databinding.NavigationDrawerBinding;
import app.databinding.PdfCardBindingImpl;
import app.databinding.PdfDetailBinding;
import app.databinding.PdfDetailWithFabBinding;
import app.databinding.PdfLoadingBinding;
import app.databinding.PdfLoadingFabBinding;
import app.databinding.PdfViewerBinding;
import app.databinding.PdfXmlBinding;
import app.databinding.RailwayTracksBinding;
import databinding.RailwayTracksSidePanelBinding;
import app.databinding.RailwayTracksSidePanelDistanceBinding;
import app.databinding.RailwayTrainSidePanelBinding;
import app.databinding.ReferencesListBinding;
import app.databinding.ReportDialogBinding;
import app.databinding.SearchFormNamedBinding;
import app.databinding.SearchResultBinding;
import app.databinding.SearchResultsBinding;
import app.databinding.SettingsBinding;
import app.databinding.SettingsBinding3;
import app.databinding.SettingsMenuBinding;
import app.databinding.SidePanelImageBinding;
import app.databinding.SingleTextBinding;
import app.databinding.SpeedInfoBinding;
import app.databinding.SpeedometerSettingsBinding;
import databinding.SpoIncludeBinding;
import app.databinding.StaticHeaderBinding;
import app.databinding.StationGuidelineBinding;
import app.databinding.StationHeaderBinding;
import app.databinding.StationHeaderBinding2;
import app.databinding.StationHeaderBinding4;
import app.databinding.StationHeaderBinding5;
import app.databinding.StationHeaderBinding6;
import app.databinding.StationHeaderBinding7;
import app.databinding.StationHeaderBinding8;
import app.databinding.StationHeaderBinding9;
import app.databinding.StationHeaderBindingImpl;
import app.databinding.StationHeaderItemBinding;
import app.databinding.StationInfoBinding;
import app.databinding.StationItemBinding;
import app.databinding.StationItemHeaderBinding;
import app.databinding.StationRowBinding;
import app.databinding.StationTableBinding;
import app.databinding.StationTimesItemBinding;
import app.databinding.StationXmlBinding;
import app.databinding.StatusIndicatorBinding;
import app.databinding.TextPairBinding;
import databinding.TopLineDetailsBinding;
import app.databinding.TrackHeaderBinding;
import app.databinding.TrackPanelBinding;
import app.databinding.TrainCardBinding;
import app.databinding.TrainDetailBinding;
import app.databinding.TrainDetailListBinding;
import app.databinding.TrainHistoryBinding;
import app.databinding.TrainHistoryBinding2;
import app.databinding.TrainInfoBinding2;
import app.databinding.TrainInfoBindingImpl;
import app.databinding.TrainInfoHeaderBinding;
import app.databinding.TrainInfoVdBinding;
import app.databinding.TrainRoutesCardBinding;
import app.databinding.TrainSearchBinding;
import app.databinding.TrainSearchWithSpoBinding;
import app.databinding.TrainSidePanelBinding;
import app.databinding.TrainTableBinding;
import app.databinding.TunnelSettingsBinding;
import app.databinding.ValidityCardBinding;
import app.databinding.VdDocumentationBinding;
import app.databinding.VdDownloadingBinding;
import app.databinding.VehicleDetailBinding;
import app.databinding.VehicleHeaderBinding;
import app.databinding.VehicleItemBinding;
import app.databinding.VehicleItemNormalBinding;
import app.databinding.VvActivityBinding;
import app.databinding.VvHeaderBinding;
import app.databinding.VvHeaderListBinding;
import app.databinding.VvItemListBinding;
import app.databinding.VvItemListBinding2;
import app.databinding.WarningListBinding;
import app.databinding.WebViewBinding;
import app.databinding.XmlFragmentBinding7;
import app.databinding.XmlFragmentBinding9;
import app.databinding.XmlHeaderBinding;
import databinding.XmlHeaderBottomBinding;
import databinding.XmlHeaderD3Sw500Binding;
import databinding.XmlHeaderDetailsBinding;
import databinding.XmlHeaderMiddleBinding;
import databinding.XmlHeaderNextStationViewBinding;
import databinding.XmlHeaderNextStationViewLandBinding;
import databinding.XmlHeaderNextStationViewSw500Binding;
import databinding.XmlHeaderTopBinding;
import app.databinding.XmlItemsBinding;
import databinding.XmlNewTjrBinding;
import app.databinding.ZbTableBinding;
import app.databinding.ZobActivityBinding;
import app.databinding.ZobDetailItemBinding;
import app.databinding.TrainBrakeQuittancesBinding;
import app.databinding.TrainBrakeListBinding;
import app.databinding.ZobDetailBinding3;
import app.databinding.ZobDetailBinding4;
import app.databinding.ZobAcquaintanceBinding;
import app.databinding.ZobDetailBinding2;
import app.databinding.ZobItemAltBindingImpl;
import app.databinding.ZobItemBindingImpl;
import app.databinding.ZobTableBinding;
import app.databinding.ZobTableFallbackBinding;

/**
 * Cases of DataBinderMapperImpl whose binding classes are not in the build yet. Each moves back into
 * its group method of DataBinderMapperImpl, as it stands here, in the edit that brings its binding
 * class in; until then the mapper has no binding for the layout (DataBindingUtil gives null).
 * Cases 15, 20-23, 30, 33, 41, 42, 45, 47, 49, 56, 57, 112-114, 119-121 and 123 stand in the mapper
 * already, as `return new X(view)`: their binding classes' (View) constructors now do the inline
 * work that these first-commit forms do against field names the classes no longer have.
 */
final class DataBinderMapperImplPending {
  static ViewDataBinding createBinding(int code, View view, Object tag) {
    switch(code) {
      case  13: {
        if ("layout/activity_vv_item_list_detail_0".equals(tag)) {
          return new VehicleDetailBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_vv_item_list_detail is invalid. Received: " + (Object)tag);
      }
      case  15: {
        if ("layout/activity_vv_item_list_normal_0".equals(tag)) {
          Object viewsWithIds = VehicleItemNormalBinding.sViewsWithIds;
          // The count 11 is one more than the highest index read below (10). Adding a view at a
          // new index means raising this count as well.
          Object[] bindings = BindingViews.map(view, 11, null, VehicleItemNormalBinding.sViewsWithIds);
          Guideline guideline7 = (Guideline) bindings[7];
          Guideline guideline8 = (Guideline) bindings[8];
          Guideline guideline6 = (Guideline) bindings[6];
          Guideline guideline9 = (Guideline) bindings[9];
          Guideline guideline10 = (Guideline) bindings[10];
          ConstraintLayout layout0 = (ConstraintLayout) bindings[0];
          TextView text4 = (TextView) bindings[4];
          TextView text2 = (TextView) bindings[2];
          TextView text3 = (TextView) bindings[3];
          TextView text5 = (TextView) bindings[5];
          TextView text1 = (TextView) bindings[1];
          VehicleItemNormalBinding binding = new VehicleItemNormalBinding(null, view, layout0, text4, text2, text3, text5, text1);
          // -1L has all 64 bits set, so every dirty flag starts out marked.
          binding.dirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          binding.textView4.setTag(null);
          binding.textView2.setTag(null);
          binding.textView3.setTag(null);
          binding.textView1.setTag(null);
          view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for activity_vv_item_list_normal is invalid. Received: " + (Object)tag);
      }
      case  20: {
        if ("layout/card_dev_settings_0".equals(tag)) {
          Object viewsWithIds = SettingsBinding.sViewsWithIds;
          // The count 10 covers indices 0 to 9. Only card0 and switch5 reach the constructor, but
          // each cast below still runs, so a view of another type at any of these indices throws
          // ClassCastException here.
          Object[] bindings = BindingViews.map(view, 10, null, SettingsBinding.sViewsWithIds);
          CardView card0 = (CardView) bindings[0];
          SwitchCompat switch5 = (SwitchCompat) bindings[5];
          SwitchCompat switch9 = (SwitchCompat) bindings[9];
          SwitchCompat switch7 = (SwitchCompat) bindings[7];
          SwitchCompat switch3 = (SwitchCompat) bindings[3];
          TextView text1 = (TextView) bindings[1];
          View view2 = (View) bindings[2];
          View view4 = (View) bindings[4];
          View view6 = (View) bindings[6];
          View view8 = (View) bindings[8];
          SettingsBinding binding = new SettingsBinding(null, view, card0, switch5);
          binding.mDirtyFlags = -1L;
          binding.rootCard.setTag(null);
          view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for card_dev_settings is invalid. Received: " + (Object)tag);
      }
      case  21: {
        if ("layout/card_screenshots_0".equals(tag)) {
          Object viewsWithIds = ReportDialogBinding.DIALOG_VIEW_IDS;
          // The count 7 covers indices 0 to 6. The constructor receives imageButton5, button6 and
          // card0, in that order.
          Object[] bindings = BindingViews.map(view, 7, null, ReportDialogBinding.DIALOG_VIEW_IDS);
          ImageButton imageButton5 = (ImageButton) bindings[5];
          Button button6 = (Button) bindings[6];
          CardView card0 = (CardView) bindings[0];
          View view3 = (View) bindings[3];
          ConstraintLayout layout1 = (ConstraintLayout) bindings[1];
          TextView text2 = (TextView) bindings[2];
          TextView text4 = (TextView) bindings[4];
          ReportDialogBinding binding = new ReportDialogBinding(null, view, imageButton5, button6, card0);
          binding.dirtyFlags = -1L;
          binding.rootCard.setTag(null);
          view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for card_screenshots is invalid. Received: " + (Object)tag);
      }
      case  22: {
        if ("layout/card_settings_logout_0".equals(tag)) {
          Object viewsWithIds = LogoutSettingsBinding.viewIndexById;
          Object[] bindings = BindingViews.map(view, 7, null, LogoutSettingsBinding.viewIndexById);
          Button button2 = (Button) bindings[2];
          CardView card0 = (CardView) bindings[0];
          Guideline guideline5 = (Guideline) bindings[5];
          Guideline guideline6 = (Guideline) bindings[6];
          Guideline guideline4 = (Guideline) bindings[4];
          TextView text3 = (TextView) bindings[3];
          TextView text1 = (TextView) bindings[1];
          LogoutSettingsBinding binding = new LogoutSettingsBinding(null, view, button2, card0);
          binding.mDirtyFlags = -1L;
          binding.rootCard.setTag(null);
          view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for card_settings_logout is invalid. Received: " + (Object)tag);
      }
      case  23: {
        if ("layout/card_settings_tunnel_0".equals(tag)) {
          Object viewsWithIds = TunnelSettingsBinding.viewIndexById;
          Object[] bindings = BindingViews.map(view, 9, null, TunnelSettingsBinding.viewIndexById);
          CardView card0 = (CardView) bindings[0];
          Guideline guideline7 = (Guideline) bindings[7];
          Guideline guideline8 = (Guideline) bindings[8];
          Guideline guideline6 = (Guideline) bindings[6];
          RadioButton radio4 = (RadioButton) bindings[4];
          RadioButton radio3 = (RadioButton) bindings[3];
          RadioGroup radioGroup2 = (RadioGroup) bindings[2];
          TextView text5 = (TextView) bindings[5];
          TextView text1 = (TextView) bindings[1];
          TunnelSettingsBinding binding = new TunnelSettingsBinding(null, view, card0);
          binding.dirtyFlags = -1L;
          binding.rootCard.setTag(null);
          view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for card_settings_tunnel is invalid. Received: " + (Object)tag);
      }
      case  30: {
        if ("layout/card_train_info_saved_train_0".equals(tag)) {
          Object viewsWithIds = DocumentCardBinding.sViewsWithIds;
          // The count 22 covers indices 0 to 21, and the highest index read is the barrier at 21.
          Object[] bindings = BindingViews.map(view, 22, null, DocumentCardBinding.sViewsWithIds);
          Barrier barrier21 = (Barrier) bindings[21];
          CardView card0 = (CardView) bindings[0];
          View view14 = (View) bindings[14];
          View view15 = (View) bindings[15];
          View view16 = (View) bindings[16];
          View view8 = (View) bindings[8];
          View view17 = (View) bindings[17];
          View view18 = (View) bindings[18];
          FloatingActionButton fab19 = (FloatingActionButton) bindings[19];
          FloatingActionButton fab20 = (FloatingActionButton) bindings[20];
          ConstraintLayout layout7 = (ConstraintLayout) bindings[7];
          TextView text1 = (TextView) bindings[1];
          TextView text11 = (TextView) bindings[11];
          TextView text12 = (TextView) bindings[12];
          TextView text13 = (TextView) bindings[13];
          TextView text9 = (TextView) bindings[9];
          TextView text10 = (TextView) bindings[10];
          TextView text6 = (TextView) bindings[6];
          TextView text3 = (TextView) bindings[3];
          TextView text4 = (TextView) bindings[4];
          TextView text2 = (TextView) bindings[2];
          TextView text5 = (TextView) bindings[5];
          DocumentCardBinding binding = new DocumentCardBinding(null, view, card0, text1, text6, text3, text4, text2, text5);
          binding.dirtyFlags = -1L;
          ((CardView) binding.rootCard).setTag(null);
          binding.textView1.setTag(null);
          binding.textView6.setTag(null);
          binding.textView3.setTag(null);
          binding.textView4.setTag(null);
          binding.textView2.setTag(null);
          ((TextView) binding.textView5).setTag(null);
          view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for card_train_info_saved_train is invalid. Received: " + (Object)tag);
      }
      case  33: {
        if ("layout/card_view_night_mode_settings_0".equals(tag)) {
          Object viewsWithIds = DayNightSettingsBinding2.viewIndices;
          // Both variants of this layout read the same 18 indices and pass the same argument
          // order. Only the binding class differs.
          Object[] bindings = BindingViews.map(view, 18, null, DayNightSettingsBinding2.viewIndices);
          Button button11 = (Button) bindings[11];
          Button button10 = (Button) bindings[10];
          ToggleButton toggle7 = (ToggleButton) bindings[7];
          CardView card0 = (CardView) bindings[0];
          CheckBox check8 = (CheckBox) bindings[8];
          CheckBox check9 = (CheckBox) bindings[9];
          Guideline guideline13 = (Guideline) bindings[13];
          Guideline guideline14 = (Guideline) bindings[14];
          Guideline guideline15 = (Guideline) bindings[15];
          Guideline guideline16 = (Guideline) bindings[16];
          Guideline guideline17 = (Guideline) bindings[17];
          Guideline guideline12 = (Guideline) bindings[12];
          TextView text6 = (TextView) bindings[6];
          TextView text4 = (TextView) bindings[4];
          TextView text2 = (TextView) bindings[2];
          TextView text1 = (TextView) bindings[1];
          TextView text5 = (TextView) bindings[5];
          TextView text3 = (TextView) bindings[3];
          DayNightSettingsBinding2 binding = new DayNightSettingsBinding2(null, view, button11, button10, toggle7, card0, check8, check9, text4, text5);
          binding.dirtyFlags = -1L;
          binding.rootCard.setTag(null);
          view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        if ("layout-sw500dp/card_view_night_mode_settings_0".equals(tag)) {
          Object viewsWithIds = DayNightSettingsBinding.viewIndexes;
          Object[] bindings = BindingViews.map(view, 18, null, DayNightSettingsBinding.viewIndexes);
          Button button11 = (Button) bindings[11];
          Button button10 = (Button) bindings[10];
          ToggleButton toggle7 = (ToggleButton) bindings[7];
          CardView card0 = (CardView) bindings[0];
          CheckBox check8 = (CheckBox) bindings[8];
          CheckBox check9 = (CheckBox) bindings[9];
          Guideline guideline13 = (Guideline) bindings[13];
          Guideline guideline14 = (Guideline) bindings[14];
          Guideline guideline15 = (Guideline) bindings[15];
          Guideline guideline16 = (Guideline) bindings[16];
          Guideline guideline17 = (Guideline) bindings[17];
          Guideline guideline12 = (Guideline) bindings[12];
          TextView text6 = (TextView) bindings[6];
          TextView text4 = (TextView) bindings[4];
          TextView text2 = (TextView) bindings[2];
          TextView text1 = (TextView) bindings[1];
          TextView text5 = (TextView) bindings[5];
          TextView text3 = (TextView) bindings[3];
          DayNightSettingsBinding binding = new DayNightSettingsBinding(null, view, button11, button10, toggle7, card0, check8, check9, text4, text5);
          binding.dirtyFlags = -1L;
          binding.rootCard.setTag(null);
          view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for card_view_night_mode_settings is invalid. Received: " + (Object)tag);
      }
      case  39: {
        if ("layout-land/fragment_gps_delay_test_0".equals(tag)) {
          return new GpsDelayTestBinding(view);
        }
        if ("layout/fragment_gps_delay_test_0".equals(tag)) {
          return new FragmentGpsDelayTestBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_gps_delay_test is invalid. Received: " + (Object)tag);
      }
      case  41: {
        if ("layout-land/fragment_header_0".equals(tag)) {
          Object includes = HeaderFragmentBinding2.includes;
          // The count 22 covers indices 0 to 21. Index 3 already holds a HeaderContentBinding
          // object, while index 2 holds a plain view that is bound below with
          // HeaderPanelBinding.bind.
          Object[] bindings = BindingViews.map(view, 22, HeaderFragmentBinding2.includes, HeaderFragmentBinding2.viewIdMap);
          HeaderContentBinding headerContent3 = (HeaderContentBinding) bindings[3];
          View view16 = (View) bindings[16];
          View view17 = (View) bindings[17];
          View view18 = (View) bindings[18];
          View view19 = (View) bindings[19];
          Group group20 = (Group) bindings[20];
          Guideline guideline9 = (Guideline) bindings[9];
          Guideline guideline4 = (Guideline) bindings[4];
          Guideline guideline7 = (Guideline) bindings[7];
          Guideline guideline8 = (Guideline) bindings[8];
          Object includedRoot = bindings[2];
          // A null at index 2 leaves headerPanel null instead of throwing.
          HeaderPanelBinding headerPanel = includedRoot != null ? HeaderPanelBinding.bind((View) includedRoot) : null;
          ImageView image21 = (ImageView) bindings[21];
          ImageView image10 = (ImageView) bindings[10];
          RadioGroup radioGroup11 = (RadioGroup) bindings[11];
          RadioButton radio12 = (RadioButton) bindings[12];
          RadioButton radio13 = (RadioButton) bindings[13];
          RadioButton radio14 = (RadioButton) bindings[14];
          RadioButton radio15 = (RadioButton) bindings[15];
          TextClock clock5 = (TextClock) bindings[5];
          TextView text6 = (TextView) bindings[6];
          TextView text1 = (TextView) bindings[1];
          HeaderFragmentBinding2 binding = new HeaderFragmentBinding2(null, view, headerContent3, headerPanel, image10, radioGroup11, clock5, text6, text1);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.textView1.setTag(null);
          view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        if ("layout/fragment_header_0".equals(tag)) {
          return new HeaderFragmentBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_header is invalid. Received: " + (Object)tag);
      }
      case  42: {
        if ("layout/fragment_header_cargo_0".equals(tag)) {
          Object includes = TrackHeaderBinding.includes;
          // The count 23 is one more than case 41's count, because index 22 is read here as an
          // extra view.
          Object[] bindings = BindingViews.map(view, 23, TrackHeaderBinding.includes, TrackHeaderBinding.viewIdMap);
          HeaderContentBinding headerContent3 = (HeaderContentBinding) bindings[3];
          View view16 = (View) bindings[16];
          View view17 = (View) bindings[17];
          View view18 = (View) bindings[18];
          View view19 = (View) bindings[19];
          View view22 = (View) bindings[22];
          Group group20 = (Group) bindings[20];
          Guideline guideline9 = (Guideline) bindings[9];
          Guideline guideline4 = (Guideline) bindings[4];
          Guideline guideline7 = (Guideline) bindings[7];
          Guideline guideline8 = (Guideline) bindings[8];
          Object includedRoot = bindings[2];
          if (includedRoot != null) {
            HeaderPanelBinding.bind((View) includedRoot);
          }
          ImageView image21 = (ImageView) bindings[21];
          ImageView image10 = (ImageView) bindings[10];
          RadioGroup radioGroup11 = (RadioGroup) bindings[11];
          RadioButton radio12 = (RadioButton) bindings[12];
          RadioButton radio13 = (RadioButton) bindings[13];
          RadioButton radio14 = (RadioButton) bindings[14];
          RadioButton radio15 = (RadioButton) bindings[15];
          TextClock clock5 = (TextClock) bindings[5];
          TextView text6 = (TextView) bindings[6];
          TextView text1 = (TextView) bindings[1];
          TrackHeaderBinding binding = new TrackHeaderBinding(null, view, headerContent3, text1);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.textView1.setTag(null);
          view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_header_cargo is invalid. Received: " + (Object)tag);
      }
      case  43: {
        if ("layout/fragment_header_current_station_0".equals(tag)) {
          Object viewsWithIds = StationHeaderBinding.STATION_VIEW_IDS;
          Object[] bindings = BindingViews.map(view, 10, null, StationHeaderBinding.STATION_VIEW_IDS);
          ImageView image8 = (ImageView) bindings[8];
          ImageView image9 = (ImageView) bindings[9];
          TextView text6 = (TextView) bindings[6];
          TextView text7 = (TextView) bindings[7];
          ImageView image4 = (ImageView) bindings[4];
          TextView text2 = (TextView) bindings[2];
          TextView text5 = (TextView) bindings[5];
          TextView text1 = (TextView) bindings[1];
          TextView text3 = (TextView) bindings[3];
          StationHeaderBinding binding = new StationHeaderBinding(null, view, image4, text2, text5, text1, text3);
          binding.dirtyFlags = -1L;
          ((ImageView) binding.imageView4).setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.textView2.setTag(null);
          binding.textView5.setTag(null);
          binding.textView1.setTag(null);
          binding.textView3.setTag(null);
          view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_header_current_station is invalid. Received: " + (Object)tag);
      }
      case  44: {
        // DataBinderMapperImpl builds this one through StationHeaderBinding2's (View) constructor,
        // which maps and clears the same views; the block stays here as it stood.
        if ("layout/fragment_header_next_station_0".equals(tag)) {
          Object viewsWithIds = StationHeaderBinding2.viewIndexMap;
          Object[] bindings = BindingViews.map(view, 14, null, StationHeaderBinding2.viewIndexMap);
          Guideline guideline9 = (Guideline) bindings[9];
          ImageView image12 = (ImageView) bindings[12];
          ImageView image13 = (ImageView) bindings[13];
          TextView text10 = (TextView) bindings[10];
          TextView text11 = (TextView) bindings[11];
          ImageView image2 = (ImageView) bindings[2];
          TextView text5 = (TextView) bindings[5];
          TextView text6 = (TextView) bindings[6];
          TextView text7 = (TextView) bindings[7];
          TextView text8 = (TextView) bindings[8];
          TextView text1 = (TextView) bindings[1];
          TextView text3 = (TextView) bindings[3];
          TextView text4 = (TextView) bindings[4];
          StationHeaderBinding2 binding = new StationHeaderBinding2(null, view, image2, text5, text6, text7, text8, text1, text3, text4);
          binding.dirtyFlags = -1L;
          binding.imageView2.setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.textView5.setTag(null);
          binding.textView6.setTag(null);
          binding.textView7.setTag(null);
          binding.textView8.setTag(null);
          binding.textView1.setTag(null);
          binding.textView3.setTag(null);
          binding.textView4.setTag(null);
          view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_header_next_station is invalid. Received: " + (Object)tag);
      }
      case  45: {
        if ("layout/fragment_header_normal_0".equals(tag)) {
          Object includes = HeaderFragmentBinding3.includes;
          Object[] bindings = BindingViews.map(view, 10, HeaderFragmentBinding3.includes, HeaderFragmentBinding3.viewIndexById);
          HeaderContentBinding headerContent2 = (HeaderContentBinding) bindings[2];
          Guideline guideline8 = (Guideline) bindings[8];
          Guideline guideline3 = (Guideline) bindings[3];
          Guideline guideline6 = (Guideline) bindings[6];
          Guideline guideline7 = (Guideline) bindings[7];
          TextClock clock4 = (TextClock) bindings[4];
          TextView text9 = (TextView) bindings[9];
          TextView text5 = (TextView) bindings[5];
          TextView text1 = (TextView) bindings[1];
          HeaderFragmentBinding3 binding = new HeaderFragmentBinding3(null, view, headerContent2, text9, text5, text1);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.textView1.setTag(null);
          view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_header_normal is invalid. Received: " + (Object)tag);
      }
      case  47: {
        if ("layout/fragment_header_spo_0".equals(tag)) {
          Object viewsWithIds = FileChooserBinding.viewIdMap;
          Object[] bindings = BindingViews.map(view, 3, null, FileChooserBinding.viewIdMap);
          Spinner spinner2 = (Spinner) bindings[2];
          Spinner spinner1 = (Spinner) bindings[1];
          ConstraintLayout layout0 = (ConstraintLayout) bindings[0];
          FileChooserBinding binding = new FileChooserBinding(null, view, layout0);
          binding.dirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_header_spo is invalid. Received: " + (Object)tag);
      }
      case  49: {
        if ("layout/fragment_help_0".equals(tag)) {
          Object viewsWithIds = WebViewBinding.sViewsWithIds;
          Object[] bindings = BindingViews.map(view, 3, null, WebViewBinding.sViewsWithIds);
          CardView card1 = (CardView) bindings[1];
          ConstraintLayout layout0 = (ConstraintLayout) bindings[0];
          WebView webView2 = (WebView) bindings[2];
          WebViewBinding binding = new WebViewBinding(null, view, layout0, webView2);
          binding.mDirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_help is invalid. Received: " + (Object)tag);
      }
      case  56: {
        if ("layout/fragment_spo_0".equals(tag)) {
          Object includes = PdfLoadingFabBinding.includes;
          // The count 6 covers indices 0 to 5. Index 1 holds the included SpoIncludeBinding, which
          // gets its Y set below.
          Object[] bindings = BindingViews.map(view, 6, PdfLoadingFabBinding.includes, PdfLoadingFabBinding.viewIds);
          ComposeView compose5 = (ComposeView) bindings[5];
          ComposeView compose2 = (ComposeView) bindings[2];
          SpoIncludeBinding spoInclude1 = (SpoIncludeBinding) bindings[1];
          ConstraintLayout layout0 = (ConstraintLayout) bindings[0];
          PDFView pdfView3 = (PDFView) bindings[3];
          TextView text4 = (TextView) bindings[4];
          PdfLoadingFabBinding binding = new PdfLoadingFabBinding(null, view, spoInclude1, layout0);
          binding.dirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_spo is invalid. Received: " + (Object)tag);
      }
      case  57: {
        if ("layout/fragment_spo_pdf_dialog_0".equals(tag)) {
          Object includes = PdfLoadingBinding.includes;
          // fragment_spo_pdf_dialog uses 5 slots, indices 0 to 4, one fewer than fragment_spo
          // because it has no view at index 5.
          Object[] bindings = BindingViews.map(view, 5, PdfLoadingBinding.includes, PdfLoadingBinding.viewIds);
          ComposeView compose2 = (ComposeView) bindings[2];
          SpoIncludeBinding spoInclude1 = (SpoIncludeBinding) bindings[1];
          ConstraintLayout layout0 = (ConstraintLayout) bindings[0];
          PDFView pdfView3 = (PDFView) bindings[3];
          TextView text4 = (TextView) bindings[4];
          PdfLoadingBinding binding = new PdfLoadingBinding(null, view, spoInclude1, layout0);
          binding.dirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_spo_pdf_dialog is invalid. Received: " + (Object)tag);
      }
      case  62: {
        if ("layout/gps_delay_test_0".equals(tag)) {
          return new GarteTorTestBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for gps_delay_test is invalid. Received: " + (Object)tag);
      }
      case  89: {
        if ("layout/item_station_cargo_0".equals(tag)) {
          return new TrainDetailBinding(view);
        }
        throw new IllegalArgumentException("The tag for item_station_cargo is invalid. Received: " + (Object)tag);
      }
      case  90: {
        if ("layout/item_station_cargo_d3_0".equals(tag)) {
          return new StationItemBinding(view);
        }
        throw new IllegalArgumentException("The tag for item_station_cargo_d3 is invalid. Received: " + (Object)tag);
      }
      case  91: {
        if ("layout/item_station_cargo_d3_v2_0".equals(tag)) {
          return new StationTimesItemBinding(view);
        }
        throw new IllegalArgumentException("The tag for item_station_cargo_d3_v2 is invalid. Received: " + (Object)tag);
      }
      case  94: {
        if ("layout/item_station_in_xml_d3_without_km_col_6_0".equals(tag)) {
          return new StationRowBinding(view);
        }
        throw new IllegalArgumentException("The tag for item_station_in_xml_d3_without_km_col_6 is invalid. Received: " + (Object)tag);
      }
      case  96: {
        if ("layout/item_station_times_d3_0".equals(tag)) {
          Object viewsWithIds = ArrivalDepartureBindingImpl.sViewIds;
          // The count 10 covers indices 0 to 9. The three image views and four text views passed
          // to the constructor each have their tag cleared below, along with bindings[0].
          Object[] bindings = BindingViews.map(view, 10, null, ArrivalDepartureBindingImpl.sViewIds);
          Guideline guideline8 = (Guideline) bindings[8];
          Guideline guideline9 = (Guideline) bindings[9];
          ImageView image3 = (ImageView) bindings[3];
          ImageView image1 = (ImageView) bindings[1];
          ImageView image6 = (ImageView) bindings[6];
          TextView text5 = (TextView) bindings[5];
          TextView text4 = (TextView) bindings[4];
          TextView text2 = (TextView) bindings[2];
          TextView text7 = (TextView) bindings[7];
          ArrivalDepartureBindingImpl binding = new ArrivalDepartureBindingImpl(null, view, image3, image1, image6, text5, text4, text2, text7);
          binding.dirtyFlags = -1L;
          binding.imageView3.setTag(null);
          binding.imageView1.setTag(null);
          binding.imageView6.setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.textView5.setTag(null);
          binding.textView4.setTag(null);
          binding.textView2.setTag(null);
          binding.textView7.setTag(null);
          view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for item_station_times_d3 is invalid. Received: " + (Object)tag);
      }
      case  101: {
        if ("layout/item_vv_0".equals(tag)) {
          Object viewsWithIds = ItemVvBinding.sViewsWithIds;
          Object[] bindings = BindingViews.map(view, 4, null, ItemVvBinding.sViewsWithIds);
          TextView text1 = (TextView) bindings[1];
          TextView text2 = (TextView) bindings[2];
          TextView text3 = (TextView) bindings[3];
          ItemVvBinding binding = new ItemVvBinding(0, view, null);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for item_vv is invalid. Received: " + (Object)tag);
      }
      case  103: {
        if ("layout/item_xml_cargo_0".equals(tag)) {
          return new XmlFragmentBinding9(view);
        }
        throw new IllegalArgumentException("The tag for item_xml_cargo is invalid. Received: " + (Object)tag);
      }
      case  104: {
        if ("layout/item_xml_cargo_d3_0".equals(tag)) {
          return new CargoStationBinding(view);
        }
        throw new IllegalArgumentException("The tag for item_xml_cargo_d3 is invalid. Received: " + (Object)tag);
      }
      case  105: {
        if ("layout/item_xml_d3_0".equals(tag)) {
          return new StationXmlBinding(view);
        }
        throw new IllegalArgumentException("The tag for item_xml_d3 is invalid. Received: " + (Object)tag);
      }
      case  112: {
        if ("layout/item_zob_0".equals(tag)) {
          Object viewsWithIds = ZobItemBindingImpl.notesWithIds;
          // The count 4 covers indices 0 to 3. Only text1 at index 1 is passed to the constructor
          // and has its tag cleared.
          Object[] bindings = BindingViews.map(view, 4, null, ZobItemBindingImpl.notesWithIds);
          TextView text2 = (TextView) bindings[2];
          TextView text3 = (TextView) bindings[3];
          TextView text1 = (TextView) bindings[1];
          ZobItemBindingImpl binding = new ZobItemBindingImpl(null, view, text1);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.textView1.setTag(null);
          view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for item_zob is invalid. Received: " + (Object)tag);
      }
      case  113: {
        if ("layout/item_zob_note_0".equals(tag)) {
          Object viewsWithIds = ZobItemAltBindingImpl.sViewsWithIds;
          Object[] bindings = BindingViews.map(view, 4, null, ZobItemAltBindingImpl.sViewsWithIds);
          TextView text2 = (TextView) bindings[2];
          TextView text3 = (TextView) bindings[3];
          TextView text1 = (TextView) bindings[1];
          ZobItemAltBindingImpl binding = new ZobItemAltBindingImpl(null, view, text1);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.textView1.setTag(null);
          view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for item_zob_note is invalid. Received: " + (Object)tag);
      }
      case  114: {
        if ("layout/loading_view_0".equals(tag)) {
          Object viewsWithIds = LoadingRetryBinding.viewIdToIndex;
          // The count 7 covers indices 0 to 6. button4 and the guidelines are cast but not passed
          // to the constructor.
          Object[] bindings = BindingViews.map(view, 7, null, LoadingRetryBinding.viewIdToIndex);
          Button button1 = (Button) bindings[1];
          Button button4 = (Button) bindings[4];
          ConstraintLayout layout0 = (ConstraintLayout) bindings[0];
          Guideline guideline5 = (Guideline) bindings[5];
          Guideline guideline6 = (Guideline) bindings[6];
          ProgressBar progress2 = (ProgressBar) bindings[2];
          TextView text3 = (TextView) bindings[3];
          LoadingRetryBinding binding = new LoadingRetryBinding(null, view, button1, layout0, progress2, text3);
          binding.dirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          // The binding is stored under the R.id.dataBinding key instead of through e0.
          // View.setTag(int, Object) writes a keyed slot that is separate from the plain tag read
          // in b().
          view.setTag(R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for loading_view is invalid. Received: " + (Object)tag);
      }
      case  119: {
        if ("layout/view_brake_speed_item_xml_0".equals(tag)) {
          Object viewsWithIds = BrakeSpeedBinding.sViewsWithIds;
          Object[] bindings = BindingViews.map(view, 7, null, BrakeSpeedBinding.sViewsWithIds);
          ConstraintLayout layout0 = (ConstraintLayout) bindings[0];
          Guideline guideline6 = (Guideline) bindings[6];
          Guideline guideline5 = (Guideline) bindings[5];
          TextView text1 = (TextView) bindings[1];
          TextView text2 = (TextView) bindings[2];
          TextView text4 = (TextView) bindings[4];
          TextView text3 = (TextView) bindings[3];
          BrakeSpeedBinding binding = new BrakeSpeedBinding(null, view, layout0);
          binding.mDirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          // As with loading_view, the binding goes into the R.id.dataBinding keyed slot, which b()
          // never reads.
          view.setTag(R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for view_brake_speed_item_xml is invalid. Received: " + (Object)tag);
      }
      case  120: {
        if ("layout/vv_acquaintance_item_0".equals(tag)) {
          Object viewsWithIds = ZobDetailBinding2.sViewsWithIds;
          Object[] bindings = BindingViews.map(view, 10, null, ZobDetailBinding2.sViewsWithIds);
          Guideline guideline7 = (Guideline) bindings[7];
          Guideline guideline6 = (Guideline) bindings[6];
          Guideline guideline5 = (Guideline) bindings[5];
          ImageView image9 = (ImageView) bindings[9];
          RecyclerView recycler8 = (RecyclerView) bindings[8];
          TextView text3 = (TextView) bindings[3];
          TextView text2 = (TextView) bindings[2];
          TextView text1 = (TextView) bindings[1];
          TextView text4 = (TextView) bindings[4];
          // The constructor receives text3, text2 and text1 in that order. So binding.first is
          // bindings[3] and binding.third is bindings[1], as the setTag calls below reflect.
          ZobDetailBinding2 binding = new ZobDetailBinding2(null, view, text3, text2, text1);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          ((TextView) binding.first).setTag(null);
          ((TextView) binding.second).setTag(null);
          ((TextView) binding.third).setTag(null);
          view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for vv_acquaintance_item is invalid. Received: " + (Object)tag);
      }
      case  121: {
        if ("layout/xml_header_0".equals(tag)) {
          Object includes = XmlHeaderBinding.includes;
          Object[] bindings = BindingViews.map(view, 10, XmlHeaderBinding.includes, XmlHeaderBinding.sViewsWithIds);
          View view6 = (View) bindings[6];
          Guideline guideline9 = (Guideline) bindings[9];
          Guideline guideline4 = (Guideline) bindings[4];
          Guideline guideline5 = (Guideline) bindings[5];
          Guideline guideline8 = (Guideline) bindings[8];
          TextClock clock7 = (TextClock) bindings[7];
          XmlHeaderTopBinding headerTop1 = (XmlHeaderTopBinding) bindings[1];
          XmlHeaderBottomBinding headerBottom3 = (XmlHeaderBottomBinding) bindings[3];
          XmlHeaderMiddleBinding headerMiddle2 = (XmlHeaderMiddleBinding) bindings[2];
          // The includes are passed in the order top, bottom, middle. As a result binding.first is
          // the top part (index 1), binding.second the bottom part (index 3) and binding.third the
          // middle part (index 2).
          XmlHeaderBinding binding = new XmlHeaderBinding(null, view, headerTop1, headerBottom3, headerMiddle2);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          // Each of the three included parts gets its Y set separately, and a null part is
          // skipped.
          view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for xml_header is invalid. Received: " + (Object)tag);
      }
      case  123: {
        if ("layout/xml_header_card_speed_0".equals(tag)) {
          Object viewsWithIds = BrakeSpeedBinding2.BRAKE_VIEW_IDS;
          Object[] bindings = BindingViews.map(view, 7, null, BrakeSpeedBinding2.BRAKE_VIEW_IDS);
          ConstraintLayout layout0 = (ConstraintLayout) bindings[0];
          Guideline guideline6 = (Guideline) bindings[6];
          Guideline guideline5 = (Guideline) bindings[5];
          TextView text1 = (TextView) bindings[1];
          TextView text2 = (TextView) bindings[2];
          TextView text4 = (TextView) bindings[4];
          TextView text3 = (TextView) bindings[3];
          BrakeSpeedBinding2 binding = new BrakeSpeedBinding2(null, view, layout0);
          binding.dirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          // Same keyed-slot storage as view_brake_speed_item_xml. This layout reads the same 7
          // indices with the same types.
          view.setTag(R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for xml_header_card_speed is invalid. Received: " + (Object)tag);
      }
      case  126: {
        if ("layout/xml_header_d3_0".equals(tag)) {
          Object includes = TrainTableBinding.includes;
          // The count 34 covers indices 0 to 33, the highest being the progress bar. The sw500dp
          // variant below uses 28 slots and shifts most indices, for example headerDetails is at
          // 11 here and at 10 there. Indices therefore cannot be copied between the two branches.
          Object[] bindings = BindingViews.map(view, 34, TrainTableBinding.includes, TrainTableBinding.viewIdMap);
          LinearLayout linear18 = (LinearLayout) bindings[18];
          View view22 = (View) bindings[22];
          View view31 = (View) bindings[31];
          View view19 = (View) bindings[19];
          View view26 = (View) bindings[26];
          View view27 = (View) bindings[27];
          View view25 = (View) bindings[25];
          View view28 = (View) bindings[28];
          View view29 = (View) bindings[29];
          View view30 = (View) bindings[30];
          View view32 = (View) bindings[32];
          Guideline guideline21 = (Guideline) bindings[21];
          Guideline guideline12 = (Guideline) bindings[12];
          Guideline guideline13 = (Guideline) bindings[13];
          Guideline guideline20 = (Guideline) bindings[20];
          Guideline guideline16 = (Guideline) bindings[16];
          Guideline guideline14 = (Guideline) bindings[14];
          Guideline guideline15 = (Guideline) bindings[15];
          Guideline guideline17 = (Guideline) bindings[17];
          ConstraintLayout layout0 = (ConstraintLayout) bindings[0];
          ProgressBar progress33 = (ProgressBar) bindings[33];
          ConstraintLayout layout2 = (ConstraintLayout) bindings[2];
          TextView text7 = (TextView) bindings[7];
          TextView text9 = (TextView) bindings[9];
          TextView text8 = (TextView) bindings[8];
          TextView text10 = (TextView) bindings[10];
          TextView text1 = (TextView) bindings[1];
          TextView text6 = (TextView) bindings[6];
          TextView text24 = (TextView) bindings[24];
          TextView text3 = (TextView) bindings[3];
          TextView text5 = (TextView) bindings[5];
          XmlHeaderDetailsBinding headerDetails11 = (XmlHeaderDetailsBinding) bindings[11];
          TextView text4 = (TextView) bindings[4];
          TextClock clock23 = (TextClock) bindings[23];
          TrainTableBinding binding = new TrainTableBinding(null, view, layout0, layout2, text7, text9, text8, text10,
              text1, text6, text3, text5, headerDetails11, text4);
          binding.dirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          binding.contentLayout.setTag(null);
          binding.textView7.setTag(null);
          binding.textView9.setTag(null);
          binding.textView8.setTag(null);
          binding.textView10.setTag(null);
          binding.textView1.setTag(null);
          binding.textView6.setTag(null);
          binding.textView3.setTag(null);
          binding.textView5.setTag(null);
          binding.textView4.setTag(null);
          // Stored in the R.id.dataBinding keyed slot, which is separate from the plain tag that
          // b() checks.
          view.setTag(R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        if ("layout-sw500dp/xml_header_d3_0".equals(tag)) {
          Object includes = XmlHeaderD3Sw500Binding.includes;
          // The count 28 covers indices 0 to 27, the highest being the progress bar at 27.
          Object[] bindings = BindingViews.map(view, 28, XmlHeaderD3Sw500Binding.includes, XmlHeaderD3Sw500Binding.sViewsWithIds);
          LinearLayout linear17 = (LinearLayout) bindings[17];
          View view23 = (View) bindings[23];
          View view24 = (View) bindings[24];
          View view26 = (View) bindings[26];
          View view25 = (View) bindings[25];
          View view22 = (View) bindings[22];
          Guideline guideline19 = (Guideline) bindings[19];
          Guideline guideline11 = (Guideline) bindings[11];
          Guideline guideline12 = (Guideline) bindings[12];
          Guideline guideline15 = (Guideline) bindings[15];
          Guideline guideline13 = (Guideline) bindings[13];
          Guideline guideline14 = (Guideline) bindings[14];
          Guideline guideline16 = (Guideline) bindings[16];
          ConstraintLayout layout0 = (ConstraintLayout) bindings[0];
          ProgressBar progress27 = (ProgressBar) bindings[27];
          ConstraintLayout layout18 = (ConstraintLayout) bindings[18];
          TextView text6 = (TextView) bindings[6];
          TextView text8 = (TextView) bindings[8];
          TextView text7 = (TextView) bindings[7];
          TextView text9 = (TextView) bindings[9];
          TextView text1 = (TextView) bindings[1];
          TextView text5 = (TextView) bindings[5];
          TextView text21 = (TextView) bindings[21];
          TextView text2 = (TextView) bindings[2];
          TextView text4 = (TextView) bindings[4];
          XmlHeaderDetailsBinding headerDetails10 = (XmlHeaderDetailsBinding) bindings[10];
          TextView text3 = (TextView) bindings[3];
          TextClock clock20 = (TextClock) bindings[20];
          XmlHeaderD3Sw500Binding binding = new XmlHeaderD3Sw500Binding(null, view, layout0, layout18, text6, text8, text7, text9, text1,
              text5, text2, text4, headerDetails10, text3);
          binding.mDirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          binding.textView6.setTag(null);
          binding.textView8.setTag(null);
          binding.textView7.setTag(null);
          binding.textView9.setTag(null);
          binding.textView1.setTag(null);
          binding.textView5.setTag(null);
          binding.textView2.setTag(null);
          binding.textView4.setTag(null);
          binding.textView3.setTag(null);
          // Same keyed-slot storage as the default xml_header_d3 variant.
          view.setTag(R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for xml_header_d3 is invalid. Received: " + (Object)tag);
      }
    }
    return null;
  }
}
