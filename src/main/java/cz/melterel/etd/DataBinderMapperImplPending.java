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
import app.databinding.FragmentOngoingTrainsBinding;
import databinding.FragmentRailwayTrackBinding;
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
 * Cases of DataBinderMapperImpl whose binding classes are not in the build yet: the timetable's row,
 * and header bindings (VehicleDetailBinding, StationHeaderBinding, TrainDetailBinding, StationItemBinding,
 * StationTimesItemBinding,
 * StationRowBinding, ArrivalDepartureBindingImpl, item_xml_cargo's, CargoStationBinding, item_xml_d3's,
 * TrainTableBinding and its sw500dp variant). Each moves back into its group method of
 * DataBinderMapperImpl, as it stands here, in the edit that brings its binding class in; until then
 * the mapper has no binding for the layout (DataBindingUtil gives null).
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
