/*
 * Maps inflated layouts to their binding objects for the Android data-binding library. A static
 * table turns each R.layout id into a code from 1 to 131; getDataBinder looks up that code, reads
 * the root view's plain tag, and passes code, view and tag to one of three group methods chosen by
 * (code - 1) / 50. Each group method matches the tag string, whose prefix before the slash names
 * the resource folder the layout came from, and then either calls a binding's one-argument view
 * constructor or builds the binding inline from the array returned by BindingViews.map.
 * getLayoutId goes the other way, from a tag string to an R.layout id, and collectDependencies
 * names one further mapper from the library.
 */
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


import app.databinding.TabSelectorBinding;
import app.databinding.SpeedometerSettingsBinding;
import app.databinding.NotificationButtonsBinding;
import app.databinding.ModeSelectBindingImpl;
import app.databinding.TrainInfoBinding2;
import app.databinding.CargoStationBinding;
import app.databinding.StationTimesItemBinding;
import app.databinding.ItemXmlD3Binding;
import app.databinding.StationRowBinding;
import app.databinding.VehicleDetailBinding;
import app.databinding.CardHeaderBinding;
import app.databinding.RowsBinding;
import app.databinding.TrainSidePanelBinding;
import app.databinding.RailwayTrainSidePanelBinding;
import app.databinding.RailwayTracksSidePanelDistanceBinding;
import app.databinding.VehicleItemBinding;
import app.databinding.TrackPanelBinding;
import app.databinding.SidePanelImageBinding;
import app.databinding.RailwayTracksBinding;
import app.databinding.StationsXmlBinding;
import app.databinding.TrainInfoRowBinding;
import app.databinding.StationD3Col6Binding;
import app.databinding.TrainRowBinding;
import app.databinding.RailCrossingItemBinding;
import app.databinding.BrakeDetailBinding;
import app.databinding.MultipleImagesBinding2;
import app.databinding.FragmentBrakeBinding;
import app.databinding.RailCrossingBinding;
import app.databinding.TrainXmlBinding;
import app.databinding.MultipleImagesBinding;
import app.databinding.StationInXmlCol6Binding;
import app.databinding.XmlFragmentBinding8;
import app.databinding.TimetableRowBinding;
import app.databinding.BrakeInfoBinding;
import app.databinding.XmlFragmentBindingImpl;
import app.databinding.BrakeInfoBinding2;
import app.databinding.TrainBrakeQuittancesBinding;
import app.databinding.TrainBrakeListBinding;
import app.databinding.BrakePercentBinding3;
import app.databinding.BrakePercentAltBinding2;
import app.databinding.BrakePercentBinding2;
import app.databinding.BrakePercentBinding;
import app.databinding.BrakePercentAltBinding;
import app.databinding.ZbTableBinding;
import app.databinding.ZobTableFallbackBinding;
import app.databinding.AbstractRowBinding;
import app.databinding.FlagValues;
import app.databinding.CountedBinding;
import app.databinding.ProgressBinding;
import app.databinding.SpeedHeaderBinding;
import app.databinding.RowBinding;
import app.databinding.ZobTableBinding;
import app.databinding.DetailZobBinding;
import app.databinding.ArrivalDepartureBindingImpl;
import app.databinding.ActivityZobZbTableBinding;
import app.databinding.BrakeActivityBindingImpl;
import app.databinding.ZobActivityBinding;
import app.databinding.InfoRowBindingImpl;
import app.databinding.DividerBinding;
import app.databinding.BaseTextBindingImpl;
import app.databinding.NotificationBinding;
import app.databinding.ItemTextBinding;
import app.databinding.TextView88CopyBinding;
import app.databinding.TextView88Binding;
import app.databinding.CardTrainInfoSpoBinding;
import app.databinding.SwapState;
import app.databinding.SearchResultBinding;
import app.databinding.SearchResultsBinding;
import app.databinding.ActivityMainBinding;
import app.databinding.BrakePercentBinding4;
import app.databinding.BrakeSpeedBinding;
import app.databinding.BrakeSpeedBinding2;
import app.databinding.CardDetailBinding;
import app.databinding.CardSearchBinding;
import app.databinding.CardTechnicsBinding;
import app.databinding.ContentCardBinding;
import app.databinding.ContentTrainCardBinding;
import app.databinding.DayNightSettingsBinding;
import app.databinding.DayNightSettingsBinding2;
import app.databinding.DetailCardAltBinding;
import app.databinding.DetailCardBinding;
import app.databinding.DividerRowBinding;
import app.databinding.DocumentCardBinding;
import app.databinding.DownloadVdBinding;
import app.databinding.EtcsDialogBindingImpl;
import app.databinding.FileChooserBinding;
import app.databinding.FragmentGarteTorTestBinding;
import app.databinding.GarteTorTestBinding;
import app.databinding.GarteTorTestBindingImpl;
import app.databinding.HeaderFragmentBinding;
import app.databinding.HeaderFragmentBinding2;
import app.databinding.HeaderFragmentBinding3;
import app.databinding.HeaderTextBinding;
import app.databinding.ItemCardBinding;
import app.databinding.TrainDetailBinding;
import app.databinding.TrainDetailListBinding;
import app.databinding.StationInfoBinding;
import app.databinding.LineInfoBinding;
import app.databinding.VvActivityBinding;
import app.databinding.LoadingRetryBinding;
import app.databinding.LoadingViewBinding;
import app.databinding.FragmentOngoingTrainsBinding;
import mapcontrols.MapControlsBinding;
import databinding.ItemVvBinding;
import androidx.viewbinding.ViewBindings;
import app.databinding.LogoutSettingsBinding;
import app.databinding.NavigationCardBinding;
import app.databinding.NavigationDrawerBinding;
import app.databinding.PdfCardBindingImpl;
import app.databinding.PdfDetailBinding;
import app.databinding.PdfDetailWithFabBinding;
import app.databinding.PdfLoadingBinding;
import app.databinding.PdfLoadingFabBinding;
import app.databinding.PdfViewerBinding;
import app.databinding.PdfXmlBinding;
import app.databinding.ReferencesListBinding;
import app.databinding.ReportDialogBinding;
import app.databinding.SearchFormNamedBinding;
import app.databinding.SettingsBinding;
import app.databinding.FragmentSettingsBinding;
import app.databinding.SettingsMenuBinding;
import app.databinding.SingleTextBinding;
import app.databinding.SpeedInfoBinding;
import app.databinding.StaticHeaderBinding;
import app.databinding.StationGuidelineBinding;
import app.databinding.StationHeaderBinding;
import app.databinding.TrainTableBinding;
import app.databinding.NextStationHeaderBinding;
import app.databinding.NextStationBindingImpl;
import app.databinding.StationHeaderBinding2;
import app.databinding.StationHeaderBinding4;
import app.databinding.StationHeaderBinding5;
import app.databinding.StationHeaderBinding6;
import app.databinding.StationHeaderBinding7;
import app.databinding.StationHeaderBinding8;
import app.databinding.StationHeaderBinding9;
import app.databinding.StationHeaderBindingImpl;
import app.databinding.StationHeaderItemBinding;
import app.databinding.StationItemBinding;
import app.databinding.StationItemHeaderBinding;
import app.databinding.StationCargoBinding;
import app.databinding.StationTableBinding;
import app.databinding.StatusIndicatorBinding;
import app.databinding.TrackHeaderBinding;
import app.databinding.TrainCardBinding;
import app.databinding.TrainHistoryBinding;
import app.databinding.TrainHistoryBinding2;
import app.databinding.TrainInfoBindingImpl;
import app.databinding.TrainInfoHeaderBinding;
import app.databinding.TrainInfoVdBinding;
import app.databinding.TrainRoutesCardBinding;
import app.databinding.TrainSearchBinding;
import app.databinding.TrainSearchWithSpoBinding;
import app.databinding.TunnelSettingsBinding;
import app.databinding.ValidityCardBinding;
import app.databinding.VdDocumentationBinding;
import app.databinding.VdDownloadingBinding;
import app.databinding.VehicleItemNormalBinding;
import app.databinding.VvHeaderBinding;
import app.databinding.VvHeaderListBinding;
import app.databinding.VvItemListBinding;
import app.databinding.VvItemListBinding2;
import app.databinding.WarningListBinding;
import app.databinding.WebViewBinding;
import app.databinding.XmlHeaderBinding;
import app.databinding.XmlItemsBinding;
import app.databinding.ZobDetailItemBinding;
import app.databinding.ZobDetailBinding3;
import app.databinding.ZobDetailBinding4;
import app.databinding.ZobAcquaintanceBinding;
import app.databinding.ZobDetailBinding2;
import app.databinding.ZobItemAltBindingImpl;
import app.databinding.ZobItemBindingImpl;

/**
 * Has no instance fields, so any instance answers every call the same way. All shared state is the
 * static table below, filled once when the class initialises; the methods here only read it
 * afterwards.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are R.layout resource ids and values are codes 1 to 131. SparseIntArray.get returns 0 for
   * an absent key, so code 0 stands for a layout this mapper does not know. The numbering starts
   * at 1 to keep that value free, and getDataBinder tests code > 0 for exactly this reason.
   */
  public static final SparseIntArray sLayoutIdToCode;

  static {
    // The capacity of 131 equals the number of put calls, so the array does not need to grow while
    // it fills. Codes follow the alphabetical order of the layout names and each layout gets a
    // distinct code. A code's group method is fixed by (code - 1) / 50, so adding or renumbering a
    // layout means moving its case into the group method for its new range.
    sLayoutIdToCode = new SparseIntArray(131);
    // Codes 1 to 50, from this layout through fragment_map, are handled by createBindingGroupOne,
    // because (code - 1) / 50 is 0 for each of them.
    sLayoutIdToCode.put(R.layout.acivity_zob_number_of_brake_active, 1);
    sLayoutIdToCode.put(R.layout.acivity_zob_number_of_brake_active_without_g, 2);
    sLayoutIdToCode.put(R.layout.activity_main, 3);
    sLayoutIdToCode.put(R.layout.activity_pdf, 4);
    sLayoutIdToCode.put(R.layout.activity_pdfdipos, 5);
    sLayoutIdToCode.put(R.layout.activity_pdfetcsactivity, 6);
    sLayoutIdToCode.put(R.layout.activity_start, 7);
    sLayoutIdToCode.put(R.layout.activity_vv, 8);
    sLayoutIdToCode.put(R.layout.activity_vv_header_data, 9);
    sLayoutIdToCode.put(R.layout.activity_vv_header_data_2, 10);
    sLayoutIdToCode.put(R.layout.activity_vv_header_list, 11);
    sLayoutIdToCode.put(R.layout.activity_vv_item_list, 12);
    sLayoutIdToCode.put(R.layout.activity_vv_item_list_detail, 13);
    sLayoutIdToCode.put(R.layout.activity_vv_item_list_header, 14);
    sLayoutIdToCode.put(R.layout.activity_vv_item_list_normal, 15);
    sLayoutIdToCode.put(R.layout.activity_zob, 16);
    sLayoutIdToCode.put(R.layout.activity_zob_detail_data, 17);
    sLayoutIdToCode.put(R.layout.activity_zob_table, 18);
    sLayoutIdToCode.put(R.layout.activity_zob_zb_table, 19);
    sLayoutIdToCode.put(R.layout.card_dev_settings, 20);
    sLayoutIdToCode.put(R.layout.card_screenshots, 21);
    sLayoutIdToCode.put(R.layout.card_settings_logout, 22);
    sLayoutIdToCode.put(R.layout.card_settings_tunnel, 23);
    sLayoutIdToCode.put(R.layout.card_train_info, 24);
    sLayoutIdToCode.put(R.layout.card_train_info_extend, 25);
    sLayoutIdToCode.put(R.layout.card_train_info_extend_is, 26);
    sLayoutIdToCode.put(R.layout.card_train_info_is, 27);
    sLayoutIdToCode.put(R.layout.card_train_info_offline, 28);
    sLayoutIdToCode.put(R.layout.card_train_info_routes, 29);
    sLayoutIdToCode.put(R.layout.card_train_info_saved_train, 30);
    sLayoutIdToCode.put(R.layout.card_train_info_spo, 31);
    sLayoutIdToCode.put(R.layout.card_train_info_with_vd, 32);
    sLayoutIdToCode.put(R.layout.card_view_night_mode_settings, 33);
    sLayoutIdToCode.put(R.layout.detail_brake_percent, 34);
    sLayoutIdToCode.put(R.layout.detail_num_of_brake_active, 35);
    sLayoutIdToCode.put(R.layout.dialog_choose_etcs, 36);
    sLayoutIdToCode.put(R.layout.dialog_choose_vd, 37);
    sLayoutIdToCode.put(R.layout.fragment_find_train, 38);
    sLayoutIdToCode.put(R.layout.fragment_gps_delay_test, 39);
    sLayoutIdToCode.put(R.layout.fragment_gps_status, 40);
    sLayoutIdToCode.put(R.layout.fragment_header, 41);
    sLayoutIdToCode.put(R.layout.fragment_header_cargo, 42);
    sLayoutIdToCode.put(R.layout.fragment_header_current_station, 43);
    sLayoutIdToCode.put(R.layout.fragment_header_next_station, 44);
    sLayoutIdToCode.put(R.layout.fragment_header_normal, 45);
    sLayoutIdToCode.put(R.layout.fragment_header_speed_panel, 46);
    sLayoutIdToCode.put(R.layout.fragment_header_spo, 47);
    sLayoutIdToCode.put(R.layout.fragment_header_top_line, 48);
    sLayoutIdToCode.put(R.layout.fragment_help, 49);
    sLayoutIdToCode.put(R.layout.fragment_map, 50);
    // Code 51 starts the second range: (51 - 1) / 50 = 1, so codes 51 to 100 go to
    // createBindingGroupTwo.
    sLayoutIdToCode.put(R.layout.fragment_railway_track, 51);
    sLayoutIdToCode.put(R.layout.fragment_railway_track_reverse, 52);
    sLayoutIdToCode.put(R.layout.fragment_references, 53);
    sLayoutIdToCode.put(R.layout.fragment_search, 54);
    sLayoutIdToCode.put(R.layout.fragment_settings, 55);
    sLayoutIdToCode.put(R.layout.fragment_spo, 56);
    sLayoutIdToCode.put(R.layout.fragment_spo_pdf_dialog, 57);
    sLayoutIdToCode.put(R.layout.fragment_tab_a, 58);
    sLayoutIdToCode.put(R.layout.fragment_tab_b, 59);
    sLayoutIdToCode.put(R.layout.fragment_tab_c, 60);
    sLayoutIdToCode.put(R.layout.fragment_xml, 61);
    sLayoutIdToCode.put(R.layout.gps_delay_test, 62);
    sLayoutIdToCode.put(R.layout.gps_status, 63);
    sLayoutIdToCode.put(R.layout.header_documentation_card_train_info_with_vd, 64);
    sLayoutIdToCode.put(R.layout.header_last_search_trains, 65);
    sLayoutIdToCode.put(R.layout.header_vv_activity, 66);
    sLayoutIdToCode.put(R.layout.header_zob_activity, 67);
    sLayoutIdToCode.put(R.layout.item_canvas_next_object, 68);
    sLayoutIdToCode.put(R.layout.item_el_rail_in_xml, 69);
    sLayoutIdToCode.put(R.layout.item_header_cargo_d3, 70);
    sLayoutIdToCode.put(R.layout.item_header_cargo_xml, 71);
    sLayoutIdToCode.put(R.layout.item_header_station_in_xml, 72);
    sLayoutIdToCode.put(R.layout.item_header_station_in_xml_d3, 73);
    sLayoutIdToCode.put(R.layout.item_header_station_in_xml_d3_without_km, 74);
    sLayoutIdToCode.put(R.layout.item_header_station_in_xml_withou_km, 75);
    sLayoutIdToCode.put(R.layout.item_header_station_sticky_cargo_d3, 76);
    sLayoutIdToCode.put(R.layout.item_header_station_sticky_in_xml, 77);
    sLayoutIdToCode.put(R.layout.item_header_station_sticky_in_xml_d3, 78);
    sLayoutIdToCode.put(R.layout.item_header_station_sticky_in_xml_d3_without_km, 79);
    sLayoutIdToCode.put(R.layout.item_header_station_sticky_in_xml_without_km, 80);
    sLayoutIdToCode.put(R.layout.item_header_sticky_cargo_xml, 81);
    sLayoutIdToCode.put(R.layout.item_side_panel, 82);
    sLayoutIdToCode.put(R.layout.item_side_panel_crossing, 83);
    sLayoutIdToCode.put(R.layout.item_side_panel_distance, 84);
    sLayoutIdToCode.put(R.layout.item_side_panel_el_rail, 85);
    sLayoutIdToCode.put(R.layout.item_side_panel_main, 86);
    sLayoutIdToCode.put(R.layout.item_spo, 87);
    sLayoutIdToCode.put(R.layout.item_spo_in_xml, 88);
    sLayoutIdToCode.put(R.layout.item_station_cargo, 89);
    sLayoutIdToCode.put(R.layout.item_station_cargo_d3, 90);
    sLayoutIdToCode.put(R.layout.item_station_cargo_d3_v2, 91);
    sLayoutIdToCode.put(R.layout.item_station_in_xml_col_6, 92);
    sLayoutIdToCode.put(R.layout.item_station_in_xml_d3_col_6, 93);
    sLayoutIdToCode.put(R.layout.item_station_in_xml_d3_without_km_col_6, 94);
    sLayoutIdToCode.put(R.layout.item_station_in_xml_without_km_col6, 95);
    sLayoutIdToCode.put(R.layout.item_station_times_d3, 96);
    sLayoutIdToCode.put(R.layout.item_ttp_multiple_images, 97);
    sLayoutIdToCode.put(R.layout.item_ttp_multiple_images_d3, 98);
    sLayoutIdToCode.put(R.layout.item_ttp_rail_crossing, 99);
    sLayoutIdToCode.put(R.layout.item_ttp_rail_crossing_d3, 100);
    // Code 101 starts the third range: (101 - 1) / 50 = 2, so codes 101 to 131 go to
    // createBindingGroupThree.
    sLayoutIdToCode.put(R.layout.item_vv, 101);
    sLayoutIdToCode.put(R.layout.item_xml, 102);
    sLayoutIdToCode.put(R.layout.item_xml_cargo, 103);
    sLayoutIdToCode.put(R.layout.item_xml_cargo_d3, 104);
    sLayoutIdToCode.put(R.layout.item_xml_d3, 105);
    sLayoutIdToCode.put(R.layout.item_xml_d3_km, 106);
    sLayoutIdToCode.put(R.layout.item_xml_km, 107);
    sLayoutIdToCode.put(R.layout.item_xml_ttp, 108);
    sLayoutIdToCode.put(R.layout.item_xml_ttp_crossing, 109);
    sLayoutIdToCode.put(R.layout.item_xml_ttp_crossing_d3, 110);
    sLayoutIdToCode.put(R.layout.item_xml_ttp_d3, 111);
    sLayoutIdToCode.put(R.layout.item_zob, 112);
    sLayoutIdToCode.put(R.layout.item_zob_note, 113);
    sLayoutIdToCode.put(R.layout.loading_view, 114);
    sLayoutIdToCode.put(R.layout.railway_tracks_side_panel, 115);
    sLayoutIdToCode.put(R.layout.railway_tracks_side_panel_distance, 116);
    sLayoutIdToCode.put(R.layout.railway_train_side_panel, 117);
    sLayoutIdToCode.put(R.layout.railway_train_side_panel_reverse, 118);
    sLayoutIdToCode.put(R.layout.view_brake_speed_item_xml, 119);
    sLayoutIdToCode.put(R.layout.vv_acquaintance_item, 120);
    sLayoutIdToCode.put(R.layout.xml_header, 121);
    sLayoutIdToCode.put(R.layout.xml_header_card_navigation, 122);
    sLayoutIdToCode.put(R.layout.xml_header_card_speed, 123);
    sLayoutIdToCode.put(R.layout.xml_header_card_technics, 124);
    sLayoutIdToCode.put(R.layout.xml_header_card_train, 125);
    sLayoutIdToCode.put(R.layout.xml_header_d3, 126);
    sLayoutIdToCode.put(R.layout.xml_header_next_station_view, 127);
    sLayoutIdToCode.put(R.layout.xml_new_tjr, 128);
    sLayoutIdToCode.put(R.layout.zob_acquaintance_item, 129);
    sLayoutIdToCode.put(R.layout.zob_acquaintance_item_detail, 130);
    // 131 is the highest code. A code of 151 or more would give a quotient of 3, and
    // getDataBinder's switch has no case for that value.
    sLayoutIdToCode.put(R.layout.zob_acquaintance_item_train_number, 131);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // A fresh list is built on each call. Its initial capacity of 1 matches its single entry, the
    // mapper from the library's baseAdapters package.
    ArrayList<DataBinderMapper> arrayList = new ArrayList<>(1);
    arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return arrayList;
  }

  /**
   * The layout id for a root tag such as "layout-land/activity_main_0": the layout's name between
   * the folder and the "_0" suffix, looked up in R.layout. 0 when the tag names no layout.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag cannot name a layout, so it gives 0, the same value returned for any tag that
    // fails to parse or to resolve.
    if (tag == null) {
      return 0;
    }
    // Worked example: for "layout-land/activity_main_0" the slash is at index 11 and the last "_0"
    // at index 25, so the substring from 12 up to 25 is "activity_main". Using lastIndexOf keeps
    // digits inside the name: "layout/activity_vv_header_data_2_0" yields
    // "activity_vv_header_data_2".
    int slash = tag.indexOf('/');
    int suffix = tag.lastIndexOf("_0");
    // The tag needs a slash and an "_0" after it. No slash gives -1 and returns 0; an "_0" missing
    // (index -1) or placed at or before the slash also returns 0. Example: "activity_main_0" has
    // no slash and gives 0.
    if (slash < 0 || suffix <= slash) {
      return 0;
    }
    try {
      // The extracted name is looked up as a public field of R.layout by reflection. getInt(null)
      // works because resource ids are static int fields, so no instance is needed.
      return R.layout.class.getField(tag.substring(slash + 1, suffix)).getInt(null);
    } catch (ReflectiveOperationException e) {
      return 0;
    }
  }

  /**
   * The layouts bind no variables, so the only binding-resource id is 0, "_all".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Any id other than 0 has no name here and yields null.
    return localId == 0 ? "_all" : null;
  }

  /**
   * Builds the binding for a single root view. The layout id becomes a code, the root's plain tag
   * (read with getTag(), not a keyed tag) is required for a known layout, and the code picks the
   * group method that matches the tag and builds the binding.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id gives code 0, which skips straight to returning null without reading
    // the view at all.
    int code = sLayoutIdToCode.get(layoutId);
    if (code > 0) {
      // The tag is read only for known layouts. A known layout whose root carries no tag is
      // treated as an error, not as a null result.
      Object tag = view.getTag();
      if (tag != null) {
      // Integer division splits the codes into blocks of 50: code 1 gives 0, code 50 gives 49 / 50
      // = 0, code 51 gives 1, and code 131 gives 130 / 50 = 2. The chosen group method returns its
      // binding directly, or throws IllegalArgumentException for a tag it does not accept.
      switch ((code - 1) / 50) {
        case 0: {
          return createBindingGroupOne(code, view, tag);
        }
        case 1: {
          return createBindingGroupTwo(code, view, tag);
        }
        case 2: {
          return createBindingGroupThree(code, view, tag);
        }
      }
      }
      else {
        // The caller gets a RuntimeException here, not a null, when a known layout's root view
        // carries no tag.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached for code 0 and for a quotient outside 0 to 2; with the table as filled, the quotient
    // is never above 2.
    return null;
  }

  /**
   * Variant for layouts inflated with several root views, where views holds those roots.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array returns null before the layout id is looked up, so views[0] is never read out
    // of range.
    if(views.length == 0) {
      return null;
    }
    int code = sLayoutIdToCode.get(layoutId);
    if (code > 0) {
      // Only the first root's tag is checked, and only for a known layout; a null tag there throws
      // just as in the single-view method.
      Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, so this method returns null for every layout code,
    // even when the first root's tag is present.
    return null;
  }

  /**
   * Resolves codes 1 to 50. Each case compares the tag with the exact strings for that layout's
   * resource variants, where the part before the slash is the folder (layout, layout-land,
   * layout-sw500dp or layout-sw500dp-land), and the first equal string picks the binding class.
   * Because the test is String.equals on an Object, a non-String tag never matches and falls
   * through to the IllegalArgumentException that names the layout and the tag received.
   */
  public static ViewDataBinding createBindingGroupOne(int code, View view, Object tag) {
    // A switch on an int does not depend on case order. The cases here are not in numeric order,
    // so search by number when changing one.
    switch(code) {
      // Two variants, the default folder and sw500dp, each map to their own binding class, so code
      // that receives the result should not assume one concrete type for this layout.
      case  35: {
        if ("layout/detail_num_of_brake_active_0".equals(tag)) {
          return new BrakePercentBinding3(view);
        }
        if ("layout-sw500dp/detail_num_of_brake_active_0".equals(tag)) {
          return new BrakePercentAltBinding2(view);
        }
        // String concatenation renders the tag with String.valueOf, so the message shows the exact
        // value that failed every comparison, for example a tag from a folder this case does not
        // list.
        throw new IllegalArgumentException("The tag for detail_num_of_brake_active is invalid. Received: " + (Object)tag);
      }
      // Three variants, tested in the order sw500dp, default, sw500dp-land. Each test is exact
      // equality, so reordering the tests does not change which class is built.
      case  34: {
        if ("layout-sw500dp/detail_brake_percent_0".equals(tag)) {
          return new BrakePercentBinding2(view);
        }
        if ("layout/detail_brake_percent_0".equals(tag)) {
          return new BrakePercentBinding(view);
        }
        if ("layout-sw500dp-land/detail_brake_percent_0".equals(tag)) {
          return new BrakePercentAltBinding(view);
        }
        throw new IllegalArgumentException("The tag for detail_brake_percent is invalid. Received: " + (Object)tag);
      }
      case  19: {
        if ("layout/activity_zob_zb_table_0".equals(tag)) {
          return new ZbTableBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_zob_zb_table is invalid. Received: " + (Object)tag);
      }
      // Four variants, the most of any case in this group: sw500dp, land, sw500dp-land and the
      // default folder each map to a different class. A copy of this layout added under any other
      // folder gets no branch here and throws at inflation.
      case  18: {
        if ("layout-sw500dp/activity_zob_table_0".equals(tag)) {
          return new DetailZobBinding(view);
        }
        if ("layout-land/activity_zob_table_0".equals(tag)) {
          return new ZobTableFallbackBinding(view);
        }
        if ("layout-sw500dp-land/activity_zob_table_0".equals(tag)) {
          return new ActivityZobZbTableBinding(view);
        }
        if ("layout/activity_zob_table_0".equals(tag)) {
          return new ZobTableBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_zob_table is invalid. Received: " + (Object)tag);
      }
      case  17: {
        if ("layout/activity_zob_detail_data_0".equals(tag)) {
          return new BrakeActivityBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for activity_zob_detail_data is invalid. Received: " + (Object)tag);
      }
      case  16: {
        if ("layout/activity_zob_0".equals(tag)) {
          return new ZobActivityBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_zob is invalid. Received: " + (Object)tag);
      }
      // Code 2 sits before code 1 in the switch; both layouts have a single default-folder variant
      // and a one-argument constructor.
      case  2: {
        if ("layout/acivity_zob_number_of_brake_active_without_g_0".equals(tag)) {
          return new InfoRowBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for acivity_zob_number_of_brake_active_without_g is invalid. Received: " + (Object)tag);
      }
      case  1: {
        if ("layout/acivity_zob_number_of_brake_active_0".equals(tag)) {
          return new DividerBinding(view);
        }
        throw new IllegalArgumentException("The tag for acivity_zob_number_of_brake_active is invalid. Received: " + (Object)tag);
      }
      // activity_main has a default and a land variant. When the platform picks the layout-land
      // resource, the root tag carries that folder, and so a different class is built here.
      case  3: {
        if ("layout/activity_main_0".equals(tag)) {
          return new NavigationDrawerBinding(view);
        }
        if ("layout-land/activity_main_0".equals(tag)) {
          return new ActivityMainBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + (Object)tag);
      }
      // The sw500dp variant is tested before the default one; exact matching makes the order
      // irrelevant to the result.
      case  4: {
        if ("layout-sw500dp/activity_pdf_0".equals(tag)) {
          return new PdfDetailWithFabBinding(view);
        }
        if ("layout/activity_pdf_0".equals(tag)) {
          return new PdfDetailBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_pdf is invalid. Received: " + (Object)tag);
      }
      case  5: {
        if ("layout/activity_pdfdipos_0".equals(tag)) {
          return new PdfXmlBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_pdfdipos is invalid. Received: " + (Object)tag);
      }
      case  6: {
        if ("layout/activity_pdfetcsactivity_0".equals(tag)) {
          return new PdfViewerBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_pdfetcsactivity is invalid. Received: " + (Object)tag);
      }
      case  7: {
        if ("layout/activity_start_0".equals(tag)) {
          return new LoadingViewBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_start is invalid. Received: " + (Object)tag);
      }
      case  8: {
        if ("layout/activity_vv_0".equals(tag)) {
          return new VvActivityBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_vv is invalid. Received: " + (Object)tag);
      }
      case  9: {
        if ("layout/activity_vv_header_data_0".equals(tag)) {
          return new SwapState(view);
        }
        throw new IllegalArgumentException("The tag for activity_vv_header_data is invalid. Received: " + (Object)tag);
      }
      case  10: {
        if ("layout/activity_vv_header_data_2_0".equals(tag)) {
          return new VvHeaderBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_vv_header_data_2 is invalid. Received: " + (Object)tag);
      }
      case  11: {
        if ("layout/activity_vv_header_list_0".equals(tag)) {
          return new VvHeaderListBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_vv_header_list is invalid. Received: " + (Object)tag);
      }
      case  12: {
        if ("layout/activity_vv_item_list_0".equals(tag)) {
          return new VvItemListBinding2(view);
        }
        throw new IllegalArgumentException("The tag for activity_vv_item_list is invalid. Received: " + (Object)tag);
      }
      case  13: {
        if ("layout/activity_vv_item_list_detail_0".equals(tag)) {
          return new VehicleDetailBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_vv_item_list_detail is invalid. Received: " + (Object)tag);
      }
      case  14: {
        if ("layout/activity_vv_item_list_header_0".equals(tag)) {
          return new VvItemListBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_vv_item_list_header is invalid. Received: " + (Object)tag);
      }
      // First case that builds its binding inline instead of calling a one-argument constructor.
      // The same steps recur below: map the children, cast the elements the constructor needs,
      // construct, set the flag field to -1L, clear plain tags, store the binding under the
      // dataBinding key, then call invalidateAll.
      case  15: {
        if ("layout/activity_vv_item_list_normal_0".equals(tag)) {
          Object viewsWithIds = VehicleItemNormalBinding.sViewsWithIds;
          // The count 11 is one more than the highest index read (10), and index 0 is the root
          // ConstraintLayout. Null is passed for the includes argument and the view-id table comes
          // from the binding class.
          Object[] bindings = BindingViews.map(view, 11, null, VehicleItemNormalBinding.sViewsWithIds);
          // Each element is cast to the type expected at its index; if the layout's view at that
          // position changes type, the cast throws ClassCastException before any binding exists.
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
          // The constructor gets the root, then five text views in the order 4, 2, 3, 5, 1. The
          // parameters are positional, so passing them in another order would attach the binding
          // to the wrong views.
          VehicleItemNormalBinding binding = new VehicleItemNormalBinding(null, view, layout0, text4, text2, text3, text5, text1);
          // -1L has all 64 bits set, so every bit of the flag field starts raised before
          // invalidateAll is called.
          binding.mDirtyFlags = -1L;
          // Plain tags are cleared on the root and on texts 4, 2, 3 and 1. Only the plain tag
          // changes; the keyed tag set below is kept in separate storage by View.
          layout0.setTag(null);
          text4.setTag(null);
          text2.setTag(null);
          text3.setTag(null);
          text1.setTag(null);
          // View.setTag(int, Object) stores the binding under the library's dataBinding resource
          // id, apart from the plain tag that getDataBinder read.
          view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
          // Called last, after the flags, the cleared tags and the keyed storage are in place; the
          // binding is returned only after this call.
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for activity_vv_item_list_normal is invalid. Received: " + (Object)tag);
      }
      case  20: {
        if ("layout/card_dev_settings_0".equals(tag)) {
          Object viewsWithIds = SettingsBinding.sViewsWithIds;
          // Count 10 covers indices 0 to 9. Switches sit at 3, 5, 7 and 9 and plain views at 2, 4,
          // 6 and 8, but only the card at 0 and the switch at 5 reach the constructor.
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
          // Arguments are the card at 0 and then the switch at 5, after null and the root view.
          SettingsBinding binding = new SettingsBinding(null, view, card0, switch5);
          binding.mDirtyFlags = -1L;
          card0.setTag(null);
          view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for card_dev_settings is invalid. Received: " + (Object)tag);
      }
      case  21: {
        if ("layout/card_screenshots_0".equals(tag)) {
          Object viewsWithIds = ReportDialogBinding.DIALOG_VIEW_IDS;
          // Count 7 covers indices 0 to 6: a ConstraintLayout at 1, texts at 2 and 4, a view at 3,
          // an image button at 5 and a button at 6 around the card at 0.
          Object[] bindings = BindingViews.map(view, 7, null, ReportDialogBinding.DIALOG_VIEW_IDS);
          ImageButton imageButton5 = (ImageButton) bindings[5];
          Button button6 = (Button) bindings[6];
          CardView card0 = (CardView) bindings[0];
          View view3 = (View) bindings[3];
          ConstraintLayout layout1 = (ConstraintLayout) bindings[1];
          TextView text2 = (TextView) bindings[2];
          TextView text4 = (TextView) bindings[4];
          // The constructor takes the image button at 5, the button at 6 and the card at 0, in
          // that order.
          ReportDialogBinding binding = new ReportDialogBinding(null, view, imageButton5, button6, card0);
          // This class names its flag field dirtyFlags while others use mDirtyFlags; the field
          // name depends on the binding class, and the value -1L is the same in every case.
          binding.dirtyFlags = -1L;
          card0.setTag(null);
          view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for card_screenshots is invalid. Received: " + (Object)tag);
      }
      case  22: {
        if ("layout/card_settings_logout_0".equals(tag)) {
          Object viewsWithIds = LogoutSettingsBinding.viewIndexById;
          // Count 7 covers 0 to 6: a button at 2, texts at 1 and 3 and guidelines at 4, 5 and 6,
          // with the card at 0.
          Object[] bindings = BindingViews.map(view, 7, null, LogoutSettingsBinding.viewIndexById);
          Button button2 = (Button) bindings[2];
          CardView card0 = (CardView) bindings[0];
          Guideline guideline5 = (Guideline) bindings[5];
          Guideline guideline6 = (Guideline) bindings[6];
          Guideline guideline4 = (Guideline) bindings[4];
          TextView text3 = (TextView) bindings[3];
          TextView text1 = (TextView) bindings[1];
          // Only the button at 2 and the card at 0 are passed; the root card is the only view
          // whose plain tag is cleared.
          LogoutSettingsBinding binding = new LogoutSettingsBinding(null, view, button2, card0);
          binding.mDirtyFlags = -1L;
          card0.setTag(null);
          view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for card_settings_logout is invalid. Received: " + (Object)tag);
      }
      case  23: {
        if ("layout/card_settings_tunnel_0".equals(tag)) {
          Object viewsWithIds = TunnelSettingsBinding.viewIndexById;
          // Count 9 covers 0 to 8: a RadioGroup at 2, RadioButtons at 3 and 4, texts at 1 and 5
          // and guidelines at 6, 7 and 8.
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
          // This binding is constructed from the card alone, after null and the root view.
          TunnelSettingsBinding binding = new TunnelSettingsBinding(null, view, card0);
          binding.dirtyFlags = -1L;
          card0.setTag(null);
          view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for card_settings_tunnel is invalid. Received: " + (Object)tag);
      }
      // Single default variant built by its one-argument view constructor; any other folder prefix
      // throws.
      case  24: {
        if ("layout/card_train_info_0".equals(tag)) {
          return new PdfCardBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for card_train_info is invalid. Received: " + (Object)tag);
      }
      // Default and sw500dp variants map to different classes, so wider screens get a different
      // binding for the same layout name.
      case  25: {
        if ("layout/card_train_info_extend_0".equals(tag)) {
          return new TrainInfoBindingImpl(view);
        }
        if ("layout-sw500dp/card_train_info_extend_0".equals(tag)) {
          return new ValidityCardBinding(view);
        }
        throw new IllegalArgumentException("The tag for card_train_info_extend is invalid. Received: " + (Object)tag);
      }
      // Three variants: sw500dp, sw500dp-land and the default folder, each with its own class.
      case  26: {
        if ("layout-sw500dp/card_train_info_extend_is_0".equals(tag)) {
          return new ContentTrainCardBinding(view);
        }
        if ("layout-sw500dp-land/card_train_info_extend_is_0".equals(tag)) {
          return new CardDetailBinding(view);
        }
        if ("layout/card_train_info_extend_is_0".equals(tag)) {
          return new ContentCardBinding(view);
        }
        throw new IllegalArgumentException("The tag for card_train_info_extend_is is invalid. Received: " + (Object)tag);
      }
      // The sw500dp variant is tested before the default one; each maps to its own class.
      case  27: {
        if ("layout-sw500dp/card_train_info_is_0".equals(tag)) {
          return new CardHeaderBinding(view);
        }
        if ("layout/card_train_info_is_0".equals(tag)) {
          return new ItemCardBinding(view);
        }
        throw new IllegalArgumentException("The tag for card_train_info_is is invalid. Received: " + (Object)tag);
      }
      // Two variants, sw500dp and default, each built from the root view alone.
      case  28: {
        if ("layout-sw500dp/card_train_info_offline_0".equals(tag)) {
          return new DetailCardAltBinding(view);
        }
        if ("layout/card_train_info_offline_0".equals(tag)) {
          return new DetailCardBinding(view);
        }
        throw new IllegalArgumentException("The tag for card_train_info_offline is invalid. Received: " + (Object)tag);
      }
      case  29: {
        if ("layout/card_train_info_routes_0".equals(tag)) {
          return new TrainRoutesCardBinding(view);
        }
        throw new IllegalArgumentException("The tag for card_train_info_routes is invalid. Received: " + (Object)tag);
      }
      case  30: {
        if ("layout/card_train_info_saved_train_0".equals(tag)) {
          Object viewsWithIds = DocumentCardBinding.sViewsWithIds;
          // Count 22 covers indices 0 to 21: texts from 1 to 13, plain views at 8 and 14 to 18, a
          // ConstraintLayout at 7, floating action buttons at 19 and 20 and a Barrier at 21.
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
          // Six texts follow the card in the order 1, 6, 3, 4, 2, 5; the same six texts and the
          // card have their plain tags cleared below.
          DocumentCardBinding binding = new DocumentCardBinding(null, view, card0, text1, text6, text3, text4, text2, text5);
          binding.mDirtyFlags = -1L;
          card0.setTag(null);
          text1.setTag(null);
          text6.setTag(null);
          text3.setTag(null);
          text4.setTag(null);
          text2.setTag(null);
          text5.setTag(null);
          view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for card_train_info_saved_train is invalid. Received: " + (Object)tag);
      }
      case  31: {
        if ("layout/card_train_info_spo_0".equals(tag)) {
          return new CardTrainInfoSpoBinding(view);
        }
        throw new IllegalArgumentException("The tag for card_train_info_spo is invalid. Received: " + (Object)tag);
      }
      // The default folder is tested before sw500dp; both are accepted and build different
      // classes.
      case  32: {
        if ("layout/card_train_info_with_vd_0".equals(tag)) {
          return new TrainInfoVdBinding(view);
        }
        if ("layout-sw500dp/card_train_info_with_vd_0".equals(tag)) {
          return new TrainInfoHeaderBinding(view);
        }
        throw new IllegalArgumentException("The tag for card_train_info_with_vd is invalid. Received: " + (Object)tag);
      }
      // Both variants use the same index layout with count 18 but read their positions from
      // different tables (viewIndices here, viewIndexes below) and build different classes. A
      // change to the casts in one branch is not picked up by the other.
      case  33: {
        if ("layout/card_view_night_mode_settings_0".equals(tag)) {
          Object viewsWithIds = DayNightSettingsBinding2.viewIndices;
          // Count 18 covers 0 to 17: buttons at 10 and 11, a ToggleButton at 7, checkboxes at 8
          // and 9, guidelines at 12 to 17 and texts at 1 to 6.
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
          // Constructor order: button 11 before button 10, then toggle 7, card 0, checks 8 and 9,
          // texts 4 and 5. Texts 1, 2, 3 and 6 are cast but not passed.
          DayNightSettingsBinding2 binding = new DayNightSettingsBinding2(null, view, button11, button10, toggle7, card0, check8, check9, text4, text5);
          binding.dirtyFlags = -1L;
          card0.setTag(null);
          view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        // The sw500dp branch repeats the default one line for line and differs only in its index
        // table and its class.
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
          card0.setTag(null);
          view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for card_view_night_mode_settings is invalid. Received: " + (Object)tag);
      }
      case  36: {
        if ("layout/dialog_choose_etcs_0".equals(tag)) {
          return new EtcsDialogBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for dialog_choose_etcs is invalid. Received: " + (Object)tag);
      }
      case  37: {
        if ("layout/dialog_choose_vd_0".equals(tag)) {
          return new VdDocumentationBinding(view);
        }
        throw new IllegalArgumentException("The tag for dialog_choose_vd is invalid. Received: " + (Object)tag);
      }
      case  38: {
        if ("layout/fragment_find_train_0".equals(tag)) {
          return new CardSearchBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_find_train is invalid. Received: " + (Object)tag);
      }
      // The land variant is tested before the default one, and each builds a different class from
      // the root view.
      case  39: {
        if ("layout-land/fragment_gps_delay_test_0".equals(tag)) {
          return new GarteTorTestBinding(view);
        }
        if ("layout/fragment_gps_delay_test_0".equals(tag)) {
          return new FragmentGarteTorTestBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_gps_delay_test is invalid. Received: " + (Object)tag);
      }
      case  40: {
        if ("layout/fragment_gps_status_0".equals(tag)) {
          return new SpeedInfoBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_gps_status is invalid. Received: " + (Object)tag);
      }
      // Only the land variant is built inline here; the default variant below uses a one-argument
      // constructor.
      case  41: {
        if ("layout-land/fragment_header_0".equals(tag)) {
          Object includes = HeaderFragmentBinding2.includedLayouts;
          // The count 22 covers indices 0 to 21. Index 3 already holds a RowBinding
          // object, while index 2 holds a plain view that is bound below with
          // SpeedHeaderBinding.bind.
          Object[] bindings = BindingViews.map(view, 22, HeaderFragmentBinding2.includedLayouts, HeaderFragmentBinding2.viewIdMap);
          RowBinding headerContent3 = (RowBinding) bindings[3];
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
          // When index 2 is null the binding is built with a null speed panel instead of failing;
          // bind is only called on a view that is present.
          SpeedHeaderBinding headerPanel = includedRoot != null ? SpeedHeaderBinding.bind((View) includedRoot) : null;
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
          // Constructor order: row include 3, speed panel, image 10, radio group 11, clock 5, text
          // 6, text 1. The radio buttons at 12 to 15 and the image at 21 are cast but not passed.
          HeaderFragmentBinding2 binding = new HeaderFragmentBinding2(null, view, headerContent3, headerPanel, image10, radioGroup11, clock5, text6, text1);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          text1.setTag(null);
          view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        // Default variant built by its one-argument view constructor.
        if ("layout/fragment_header_0".equals(tag)) {
          return new HeaderFragmentBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_header is invalid. Received: " + (Object)tag);
      }
      case  42: {
        if ("layout/fragment_header_cargo_0".equals(tag)) {
          Object includes = TrackHeaderBinding.includedLayouts;
          // Count 23 covers 0 to 22: the same positions as the land fragment_header above, with a
          // RowBinding at 3 and a view at 2, plus one more view at 22.
          Object[] bindings = BindingViews.map(view, 23, TrackHeaderBinding.includedLayouts, TrackHeaderBinding.viewIdMap);
          RowBinding headerContent3 = (RowBinding) bindings[3];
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
          // bind runs only when index 2 holds a view, and its result is not handed to the binding,
          // whose constructor takes only the row include at 3 and text 1.
          if (includedRoot != null) {
            SpeedHeaderBinding.bind((View) includedRoot);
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
          // After null and the root view, only the include and text 1 are passed; text 1 and the
          // root layout are the views whose plain tags are cleared.
          TrackHeaderBinding binding = new TrackHeaderBinding(null, view, headerContent3, text1);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          text1.setTag(null);
          view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_header_cargo is invalid. Received: " + (Object)tag);
      }
      case  43: {
        if ("layout/fragment_header_current_station_0".equals(tag)) {
          return new StationHeaderBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_header_current_station is invalid. Received: " + (Object)tag);
      }
      case  44: {
        if ("layout/fragment_header_next_station_0".equals(tag)) {
          Object viewsWithIds = StationHeaderBinding2.viewIndexMap;
          // Count 14 covers 0 to 13: image 2 and texts 1 and 3 to 8 are passed on, while images 12
          // and 13, texts 10 and 11 and the guideline at 9 are only cast.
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
          // Constructor order: image 2, texts 5, 6, 7, 8, 1, 3, 4. The same eight views and the
          // root have their plain tags cleared.
          StationHeaderBinding2 binding = new StationHeaderBinding2(null, view, image2, text5, text6, text7, text8, text1, text3, text4);
          binding.dirtyFlags = -1L;
          image2.setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          text5.setTag(null);
          text6.setTag(null);
          text7.setTag(null);
          text8.setTag(null);
          text1.setTag(null);
          text3.setTag(null);
          text4.setTag(null);
          view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_header_next_station is invalid. Received: " + (Object)tag);
      }
      case  45: {
        if ("layout/fragment_header_normal_0".equals(tag)) {
          Object includes = HeaderFragmentBinding3.sIncludes;
          // Count 10 covers 0 to 9, with a RowBinding include at 2 taken from sIncludes, a clock
          // at 4, guidelines at 3, 6, 7 and 8 and texts at 1, 5 and 9.
          Object[] bindings = BindingViews.map(view, 10, HeaderFragmentBinding3.sIncludes, HeaderFragmentBinding3.viewIndexById);
          RowBinding headerContent2 = (RowBinding) bindings[2];
          Guideline guideline8 = (Guideline) bindings[8];
          Guideline guideline3 = (Guideline) bindings[3];
          Guideline guideline6 = (Guideline) bindings[6];
          Guideline guideline7 = (Guideline) bindings[7];
          TextClock clock4 = (TextClock) bindings[4];
          TextView text9 = (TextView) bindings[9];
          TextView text5 = (TextView) bindings[5];
          TextView text1 = (TextView) bindings[1];
          // Constructor order: include 2, then texts 9, 5 and 1; only text 1 and the root have
          // their plain tags cleared.
          HeaderFragmentBinding3 binding = new HeaderFragmentBinding3(null, view, headerContent2, text9, text5, text1);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          text1.setTag(null);
          view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_header_normal is invalid. Received: " + (Object)tag);
      }
      case  46: {
        if ("layout/fragment_header_speed_panel_0".equals(tag)) {
          return new HeaderTextBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_header_speed_panel is invalid. Received: " + (Object)tag);
      }
      case  47: {
        if ("layout/fragment_header_spo_0".equals(tag)) {
          Object viewsWithIds = FileChooserBinding.viewIdMap;
          // Count 3 covers indices 0 to 2: two spinners at 1 and 2 and the root at 0; only the
          // root layout reaches the constructor.
          Object[] bindings = BindingViews.map(view, 3, null, FileChooserBinding.viewIdMap);
          Spinner spinner2 = (Spinner) bindings[2];
          Spinner spinner1 = (Spinner) bindings[1];
          ConstraintLayout layout0 = (ConstraintLayout) bindings[0];
          FileChooserBinding binding = new FileChooserBinding(null, view, layout0);
          binding.dirtyFlags = -1L;
          layout0.setTag(null);
          view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_header_spo is invalid. Received: " + (Object)tag);
      }
      // Default and land variants map the same 26 indices (0 to 25) through different tables and
      // build different classes.
      case  48: {
        if ("layout/fragment_header_top_line_0".equals(tag)) {
          Object includes = ModeSelectBindingImpl.sIncludes;
          // The count 26 covers indices 0 to 25. Index 8 holds the included gpsStatus binding and
          // index 7 the included topLine binding, and the constructor links both to this binding.
          Object[] bindings = BindingViews.map(view, 26, ModeSelectBindingImpl.sIncludes, ModeSelectBindingImpl.sViewIds);
          Barrier barrier9 = (Barrier) bindings[9];
          View view16 = (View) bindings[16];
          View view21 = (View) bindings[21];
          View view22 = (View) bindings[22];
          ImageView image23 = (ImageView) bindings[23];
          View view17 = (View) bindings[17];
          View view18 = (View) bindings[18];
          View view19 = (View) bindings[19];
          // gpsStatus at index 8 is a StatusIndicatorBinding, the same class that code 63 builds
          // from its own root for gps_status.
          StatusIndicatorBinding gpsStatus8 = (StatusIndicatorBinding) bindings[8];
          Group group24 = (Group) bindings[24];
          Group group25 = (Group) bindings[25];
          Guideline guideline11 = (Guideline) bindings[11];
          Guideline guideline12 = (Guideline) bindings[12];
          Guideline guideline13 = (Guideline) bindings[13];
          View view20 = (View) bindings[20];
          Spinner spinner14 = (Spinner) bindings[14];
          Spinner spinner10 = (Spinner) bindings[10];
          TextView text15 = (TextView) bindings[15];
          TextView text5 = (TextView) bindings[5];
          TextView text4 = (TextView) bindings[4];
          TextView text3 = (TextView) bindings[3];
          TextView text6 = (TextView) bindings[6];
          TextView text2 = (TextView) bindings[2];
          TextView text1 = (TextView) bindings[1];
          ConstraintLayout layout0 = (ConstraintLayout) bindings[0];
          NotificationButtonsBinding topLine7 = (NotificationButtonsBinding) bindings[7];
          // After null and the root view come twelve arguments in a fixed order: gpsStatus 8,
          // group 25, spinners 14 and 10, texts 5, 4, 3, 6, 2, 1, root layout 0 and topLine 7. The
          // land branch passes the same list to its own class.
          ModeSelectBindingImpl binding = new ModeSelectBindingImpl(null, view, gpsStatus8, group25, spinner14, spinner10, text5, text4, text3, text6,
              text2, text1, layout0, topLine7);
          binding.dirtyFlags = -1L;
          text5.setTag(null);
          text4.setTag(null);
          text3.setTag(null);
          text6.setTag(null);
          text2.setTag(null);
          text1.setTag(null);
          layout0.setTag(null);
          view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        // Same index layout as the default branch; it differs in its tables, its class and its
        // flag field name (mDirtyFlags).
        if ("layout-land/fragment_header_top_line_0".equals(tag)) {
          Object includes = SpeedometerSettingsBinding.sIncludes;
          Object[] bindings = BindingViews.map(view, 26, SpeedometerSettingsBinding.sIncludes, SpeedometerSettingsBinding.sViewsWithIds);
          Barrier barrier9 = (Barrier) bindings[9];
          View view16 = (View) bindings[16];
          View view21 = (View) bindings[21];
          View view22 = (View) bindings[22];
          ImageView image23 = (ImageView) bindings[23];
          View view17 = (View) bindings[17];
          View view18 = (View) bindings[18];
          View view19 = (View) bindings[19];
          StatusIndicatorBinding gpsStatus8 = (StatusIndicatorBinding) bindings[8];
          Group group24 = (Group) bindings[24];
          Group group25 = (Group) bindings[25];
          Guideline guideline11 = (Guideline) bindings[11];
          Guideline guideline12 = (Guideline) bindings[12];
          Guideline guideline13 = (Guideline) bindings[13];
          View view20 = (View) bindings[20];
          Spinner spinner14 = (Spinner) bindings[14];
          Spinner spinner10 = (Spinner) bindings[10];
          TextView text15 = (TextView) bindings[15];
          TextView text5 = (TextView) bindings[5];
          TextView text4 = (TextView) bindings[4];
          TextView text3 = (TextView) bindings[3];
          TextView text6 = (TextView) bindings[6];
          TextView text2 = (TextView) bindings[2];
          TextView text1 = (TextView) bindings[1];
          ConstraintLayout layout0 = (ConstraintLayout) bindings[0];
          NotificationButtonsBinding topLine7 = (NotificationButtonsBinding) bindings[7];
          SpeedometerSettingsBinding binding = new SpeedometerSettingsBinding(null, view, gpsStatus8, group25, spinner14, spinner10, text5, text4, text3, text6,
              text2, text1, layout0, topLine7);
          binding.mDirtyFlags = -1L;
          text5.setTag(null);
          text4.setTag(null);
          text3.setTag(null);
          text6.setTag(null);
          text2.setTag(null);
          text1.setTag(null);
          layout0.setTag(null);
          view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_header_top_line is invalid. Received: " + (Object)tag);
      }
      case  49: {
        if ("layout/fragment_help_0".equals(tag)) {
          Object viewsWithIds = WebViewBinding.sViewsWithIds;
          // Count 3: root layout 0, card 1 and WebView 2; the root and the web view go to the
          // constructor.
          Object[] bindings = BindingViews.map(view, 3, null, WebViewBinding.sViewsWithIds);
          CardView card1 = (CardView) bindings[1];
          ConstraintLayout layout0 = (ConstraintLayout) bindings[0];
          WebView webView2 = (WebView) bindings[2];
          WebViewBinding binding = new WebViewBinding(null, view, layout0, webView2);
          binding.mDirtyFlags = -1L;
          layout0.setTag(null);
          view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_help is invalid. Received: " + (Object)tag);
      }
      case  50: {
        if ("layout/fragment_map_0".equals(tag)) {
          Object viewsWithIds = FragmentOngoingTrainsBinding.sViewsWithIds;
          // Count 4: root 0, the included map-controls root at 1, a MapView at 2 and a
          // RecyclerView at 3. Index 1 comes back as a plain View and is bound by hand below with
          // ViewBindings lookups, not through a ViewDataBinding.
          Object[] bindings = BindingViews.map(view, 4, null, FragmentOngoingTrainsBinding.sViewsWithIds);
          Object includedRoot = bindings[1];
          MapControlsBinding mapControls;
          // binds the included map buttons; every button is required
          found: {
            if (includedRoot != null) {
              View includedView = (View) includedRoot;
              // missingId is set before each lookup, so when a lookup returns null the throw names
              // that view. Example: fabLockMap found and fabMapToggle absent leaves missingId at
              // R.id.fabMapToggle, and the message ends with that resource name.
              int missingId = R.id.fabLockMap;
              FloatingActionButton fabLockMap = (FloatingActionButton) ViewBindings.findChildViewById(includedView, R.id.fabLockMap);
              if (fabLockMap != null) {
                missingId = R.id.fabMapToggle;
                FloatingActionButton fabMapToggle = (FloatingActionButton) ViewBindings.findChildViewById(includedView, R.id.fabMapToggle);
                if (fabMapToggle != null) {
                  missingId = R.id.fabSoundStop;
                  FloatingActionButton fabSoundStop = (FloatingActionButton) ViewBindings.findChildViewById(includedView, R.id.fabSoundStop);
                  if (fabSoundStop != null) {
                    // The included root is cast to LinearLayout, so any other root type throws
                    // ClassCastException even when all three buttons are present.
                    LinearLayout controlsLayout = (LinearLayout) includedView;
                    mapControls = new MapControlsBinding(fabLockMap, fabMapToggle, fabSoundStop);
                    // break found leaves the labelled block with mapControls assigned, skipping
                    // both the throw and the null assignment below.
                    break found;
                  }
                }
              }
              // getResourceName returns the full name in package:type/entry form, which identifies
              // the missing id in the exception message.
              throw new NullPointerException("Missing required view with ID: ".concat(includedView.getResources().getResourceName(missingId)));
            }
            // Only reached when index 1 is null: the binding is then built with no map controls
            // instead of throwing.
            mapControls = null;
          }
          MapView mapView2 = (MapView) bindings[2];
          RecyclerView recycler3 = (RecyclerView) bindings[3];
          // Constructor order: map controls, MapView 2, RecyclerView 3; the root at 0 has its
          // plain tag cleared.
          FragmentOngoingTrainsBinding binding = new FragmentOngoingTrainsBinding(null, view, mapControls, mapView2, recycler3);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_map is invalid. Received: " + (Object)tag);
      }
    }
    // Reached only for a code outside 1 to 50; getDataBinder selects this method by quotient 0, so
    // it never passes one.
    return null;
  }

  /**
   * Resolves codes 51 to 100 the same way as the first group: exact tag match per variant, then a
   * one-argument constructor or an inline build, and IllegalArgumentException for any other tag.
   */
  public static ViewDataBinding createBindingGroupTwo(int code, View view, Object tag) {
    switch(code) {
      // Codes 51 and 52 each have a single default variant and a one-argument constructor.
      case  51: {
        if ("layout/fragment_railway_track_0".equals(tag)) {
          return new RailwayTrainSidePanelBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_railway_track is invalid. Received: " + (Object)tag);
      }
      case  52: {
        if ("layout/fragment_railway_track_reverse_0".equals(tag)) {
          return new TrainSidePanelBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_railway_track_reverse is invalid. Received: " + (Object)tag);
      }
      case  53: {
        if ("layout/fragment_references_0".equals(tag)) {
          return new ReferencesListBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_references is invalid. Received: " + (Object)tag);
      }
      // Three variants: sw500dp, land and the default folder, each with its own class; a
      // sw500dp-land copy of this layout would throw here.
      case  54: {
        if ("layout-sw500dp/fragment_search_0".equals(tag)) {
          return new TrainInfoBinding2(view);
        }
        if ("layout-land/fragment_search_0".equals(tag)) {
          return new TrainSearchBinding(view);
        }
        if ("layout/fragment_search_0".equals(tag)) {
          return new TrainSearchWithSpoBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + (Object)tag);
      }
      // sw500dp and default variants build different settings classes from the root view.
      case  55: {
        if ("layout-sw500dp/fragment_settings_0".equals(tag)) {
          return new SettingsMenuBinding(view);
        }
        if ("layout/fragment_settings_0".equals(tag)) {
          return new FragmentSettingsBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + (Object)tag);
      }
      case  56: {
        if ("layout/fragment_spo_0".equals(tag)) {
          Object includes = PdfLoadingFabBinding.includes;
          // The count 6 covers indices 0 to 5. Index 1 holds the included ProgressBinding, which
          // gets its Y set below.
          Object[] bindings = BindingViews.map(view, 6, PdfLoadingFabBinding.includes, PdfLoadingFabBinding.viewIds);
          // Count 6 covers 0 to 5: ComposeViews at 2 and 5, a PDFView at 3 and a text at 4 around
          // the root at 0.
          ComposeView compose5 = (ComposeView) bindings[5];
          ComposeView compose2 = (ComposeView) bindings[2];
          ProgressBinding spoInclude1 = (ProgressBinding) bindings[1];
          ConstraintLayout layout0 = (ConstraintLayout) bindings[0];
          PDFView pdfView3 = (PDFView) bindings[3];
          TextView text4 = (TextView) bindings[4];
          // The constructor takes only the include at index 1 and the root at 0; the other mapped
          // views are cast but not passed.
          PdfLoadingFabBinding binding = new PdfLoadingFabBinding(null, view, spoInclude1, layout0);
          binding.dirtyFlags = -1L;
          layout0.setTag(null);
          view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_spo is invalid. Received: " + (Object)tag);
      }
      case  57: {
        if ("layout/fragment_spo_pdf_dialog_0".equals(tag)) {
          Object includes = PdfLoadingBinding.includes;
          // Count 5 covers 0 to 4: the same positions as fragment_spo except that there is no
          // second ComposeView at 5.
          Object[] bindings = BindingViews.map(view, 5, PdfLoadingBinding.includes, PdfLoadingBinding.viewIds);
          ComposeView compose2 = (ComposeView) bindings[2];
          ProgressBinding spoInclude1 = (ProgressBinding) bindings[1];
          ConstraintLayout layout0 = (ConstraintLayout) bindings[0];
          PDFView pdfView3 = (PDFView) bindings[3];
          TextView text4 = (TextView) bindings[4];
          // Same two arguments as fragment_spo, the include at 1 and the root at 0, passed to a
          // different class.
          PdfLoadingBinding binding = new PdfLoadingBinding(null, view, spoInclude1, layout0);
          binding.dirtyFlags = -1L;
          layout0.setTag(null);
          view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_spo_pdf_dialog is invalid. Received: " + (Object)tag);
      }
      // Codes 58 to 60 each have one default variant and a one-argument constructor.
      case  58: {
        if ("layout/fragment_tab_a_0".equals(tag)) {
          return new SearchResultsBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_tab_a is invalid. Received: " + (Object)tag);
      }
      case  59: {
        if ("layout/fragment_tab_b_0".equals(tag)) {
          return new SearchResultBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_tab_b is invalid. Received: " + (Object)tag);
      }
      case  60: {
        if ("layout/fragment_tab_c_0".equals(tag)) {
          return new SearchFormNamedBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_tab_c is invalid. Received: " + (Object)tag);
      }
      // Default and sw500dp variants map to different classes.
      case  61: {
        if ("layout/fragment_xml_0".equals(tag)) {
          return new WarningListBinding(view);
        }
        if ("layout-sw500dp/fragment_xml_0".equals(tag)) {
          return new XmlItemsBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_xml is invalid. Received: " + (Object)tag);
      }
      case  62: {
        if ("layout/gps_delay_test_0".equals(tag)) {
          return new GarteTorTestBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for gps_delay_test is invalid. Received: " + (Object)tag);
      }
      // This StatusIndicatorBinding, built here from a root view, is the same class that
      // fragment_header_top_line receives as its include at index 8.
      case  63: {
        if ("layout/gps_status_0".equals(tag)) {
          return new StatusIndicatorBinding(view);
        }
        throw new IllegalArgumentException("The tag for gps_status is invalid. Received: " + (Object)tag);
      }
      // Default and sw500dp variants, tested in that order.
      case  64: {
        if ("layout/header_documentation_card_train_info_with_vd_0".equals(tag)) {
          return new VdDownloadingBinding(view);
        }
        if ("layout-sw500dp/header_documentation_card_train_info_with_vd_0".equals(tag)) {
          return new DownloadVdBinding(view);
        }
        throw new IllegalArgumentException("The tag for header_documentation_card_train_info_with_vd is invalid. Received: " + (Object)tag);
      }
      case  65: {
        if ("layout-sw500dp/header_last_search_trains_0".equals(tag)) {
          return new TrainHistoryBinding2(view);
        }
        if ("layout/header_last_search_trains_0".equals(tag)) {
          return new TrainHistoryBinding(view);
        }
        throw new IllegalArgumentException("The tag for header_last_search_trains is invalid. Received: " + (Object)tag);
      }
      // Three variants: sw500dp, sw500dp-land and default, each mapped to its own class.
      case  66: {
        if ("layout-sw500dp/header_vv_activity_0".equals(tag)) {
          return new LineInfoBinding(view);
        }
        if ("layout-sw500dp-land/header_vv_activity_0".equals(tag)) {
          return new StationInfoBinding(view);
        }
        if ("layout/header_vv_activity_0".equals(tag)) {
          return new TrainDetailListBinding(view);
        }
        throw new IllegalArgumentException("The tag for header_vv_activity is invalid. Received: " + (Object)tag);
      }
      case  67: {
        if ("layout/header_zob_activity_0".equals(tag)) {
          return new BaseTextBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for header_zob_activity is invalid. Received: " + (Object)tag);
      }
      case  68: {
        if ("layout/item_canvas_next_object_0".equals(tag)) {
          return new SingleTextBinding(view);
        }
        throw new IllegalArgumentException("The tag for item_canvas_next_object is invalid. Received: " + (Object)tag);
      }
      case  69: {
        if ("layout/item_el_rail_in_xml_0".equals(tag)) {
          return new BrakeInfoBinding2(view);
        }
        throw new IllegalArgumentException("The tag for item_el_rail_in_xml is invalid. Received: " + (Object)tag);
      }
      // Codes 70 to 81 share one shape: a ConstraintLayout root at 0, guidelines at the low
      // indices, text views above them, and a constructor called with 0, the root view and null.
      case  70: {
        if ("layout/item_header_cargo_d3_0".equals(tag)) {
          Object viewsWithIds = StaticHeaderBinding.viewIdMap;
          // Count 10: guidelines 1 to 4 and texts 5 to 9. A view of another type at any of these
          // positions throws ClassCastException here.
          Object[] bindings = BindingViews.map(view, 10, null, StaticHeaderBinding.viewIdMap);
          Guideline guideline1 = (Guideline) bindings[1];
          Guideline guideline2 = (Guideline) bindings[2];
          Guideline guideline3 = (Guideline) bindings[3];
          Guideline guideline4 = (Guideline) bindings[4];
          TextView text6 = (TextView) bindings[6];
          TextView text7 = (TextView) bindings[7];
          TextView text8 = (TextView) bindings[8];
          TextView text5 = (TextView) bindings[5];
          TextView text9 = (TextView) bindings[9];
          // Only the root is handled after construction: its plain tag is cleared and the binding
          // is stored on the view passed in.
          StaticHeaderBinding binding = new StaticHeaderBinding(0, view, null);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for item_header_cargo_d3 is invalid. Received: " + (Object)tag);
      }
      case  71: {
        if ("layout/item_header_cargo_xml_0".equals(tag)) {
          Object viewsWithIds = StationHeaderBindingImpl.sViewIds;
          // Count 14: guidelines 1 to 6 and texts 7 to 13.
          Object[] bindings = BindingViews.map(view, 14, null, StationHeaderBindingImpl.sViewIds);
          Guideline guideline1 = (Guideline) bindings[1];
          Guideline guideline2 = (Guideline) bindings[2];
          Guideline guideline3 = (Guideline) bindings[3];
          Guideline guideline4 = (Guideline) bindings[4];
          Guideline guideline5 = (Guideline) bindings[5];
          Guideline guideline6 = (Guideline) bindings[6];
          TextView text10 = (TextView) bindings[10];
          TextView text9 = (TextView) bindings[9];
          TextView text11 = (TextView) bindings[11];
          TextView text7 = (TextView) bindings[7];
          TextView text12 = (TextView) bindings[12];
          TextView text8 = (TextView) bindings[8];
          TextView text13 = (TextView) bindings[13];
          StationHeaderBindingImpl binding = new StationHeaderBindingImpl(0, view, null);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for item_header_cargo_xml is invalid. Received: " + (Object)tag);
      }
      case  72: {
        if ("layout/item_header_station_in_xml_0".equals(tag)) {
          Object viewsWithIds = StationTableBinding.sViewsWithIds;
          // Count 14 with the same split as code 71: guidelines 1 to 6, texts 7 to 13.
          Object[] bindings = BindingViews.map(view, 14, null, StationTableBinding.sViewsWithIds);
          Guideline guideline1 = (Guideline) bindings[1];
          Guideline guideline2 = (Guideline) bindings[2];
          Guideline guideline3 = (Guideline) bindings[3];
          Guideline guideline4 = (Guideline) bindings[4];
          Guideline guideline5 = (Guideline) bindings[5];
          Guideline guideline6 = (Guideline) bindings[6];
          TextView text10 = (TextView) bindings[10];
          TextView text9 = (TextView) bindings[9];
          TextView text11 = (TextView) bindings[11];
          TextView text7 = (TextView) bindings[7];
          TextView text13 = (TextView) bindings[13];
          TextView text8 = (TextView) bindings[8];
          TextView text12 = (TextView) bindings[12];
          StationTableBinding binding = new StationTableBinding(0, view, null);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for item_header_station_in_xml is invalid. Received: " + (Object)tag);
      }
      case  73: {
        if ("layout/item_header_station_in_xml_d3_0".equals(tag)) {
          Object viewsWithIds = StationHeaderBinding4.sViewsWithIds;
          // Count 18: two more guidelines and two more texts than code 72, giving guidelines 1 to
          // 8 and texts 9 to 17.
          Object[] bindings = BindingViews.map(view, 18, null, StationHeaderBinding4.sViewsWithIds);
          Guideline guideline1 = (Guideline) bindings[1];
          Guideline guideline2 = (Guideline) bindings[2];
          Guideline guideline3 = (Guideline) bindings[3];
          Guideline guideline4 = (Guideline) bindings[4];
          Guideline guideline5 = (Guideline) bindings[5];
          Guideline guideline6 = (Guideline) bindings[6];
          Guideline guideline7 = (Guideline) bindings[7];
          Guideline guideline8 = (Guideline) bindings[8];
          TextView text13 = (TextView) bindings[13];
          TextView text11 = (TextView) bindings[11];
          TextView text15 = (TextView) bindings[15];
          TextView text9 = (TextView) bindings[9];
          TextView text12 = (TextView) bindings[12];
          TextView text16 = (TextView) bindings[16];
          TextView text10 = (TextView) bindings[10];
          TextView text14 = (TextView) bindings[14];
          TextView text17 = (TextView) bindings[17];
          StationHeaderBinding4 binding = new StationHeaderBinding4(0, view, null);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for item_header_station_in_xml_d3 is invalid. Received: " + (Object)tag);
      }
      case  74: {
        if ("layout/item_header_station_in_xml_d3_without_km_0".equals(tag)) {
          Object viewsWithIds = StationHeaderBinding5.viewsWithIds;
          // Count 16: guidelines 1 to 7 and texts 8 to 15, one of each fewer than code 73.
          Object[] bindings = BindingViews.map(view, 16, null, StationHeaderBinding5.viewsWithIds);
          Guideline guideline1 = (Guideline) bindings[1];
          Guideline guideline2 = (Guideline) bindings[2];
          Guideline guideline3 = (Guideline) bindings[3];
          Guideline guideline4 = (Guideline) bindings[4];
          Guideline guideline5 = (Guideline) bindings[5];
          Guideline guideline6 = (Guideline) bindings[6];
          Guideline guideline7 = (Guideline) bindings[7];
          TextView text11 = (TextView) bindings[11];
          TextView text9 = (TextView) bindings[9];
          TextView text13 = (TextView) bindings[13];
          TextView text10 = (TextView) bindings[10];
          TextView text14 = (TextView) bindings[14];
          TextView text8 = (TextView) bindings[8];
          TextView text12 = (TextView) bindings[12];
          TextView text15 = (TextView) bindings[15];
          StationHeaderBinding5 binding = new StationHeaderBinding5(0, view, null);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for item_header_station_in_xml_d3_without_km is invalid. Received: " + (Object)tag);
      }
      case  75: {
        if ("layout/item_header_station_in_xml_withou_km_0".equals(tag)) {
          Object viewsWithIds = StationGuidelineBinding.viewsWithIds;
          // Count 14 and the same split as code 72: guidelines 1 to 6, texts 7 to 13.
          Object[] bindings = BindingViews.map(view, 14, null, StationGuidelineBinding.viewsWithIds);
          Guideline guideline1 = (Guideline) bindings[1];
          Guideline guideline2 = (Guideline) bindings[2];
          Guideline guideline3 = (Guideline) bindings[3];
          Guideline guideline4 = (Guideline) bindings[4];
          Guideline guideline5 = (Guideline) bindings[5];
          Guideline guideline6 = (Guideline) bindings[6];
          TextView text10 = (TextView) bindings[10];
          TextView text9 = (TextView) bindings[9];
          TextView text11 = (TextView) bindings[11];
          TextView text7 = (TextView) bindings[7];
          TextView text12 = (TextView) bindings[12];
          TextView text8 = (TextView) bindings[8];
          TextView text13 = (TextView) bindings[13];
          StationGuidelineBinding binding = new StationGuidelineBinding(0, view, null);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for item_header_station_in_xml_withou_km is invalid. Received: " + (Object)tag);
      }
      case  76: {
        if ("layout/item_header_station_sticky_cargo_d3_0".equals(tag)) {
          Object viewsWithIds = StationHeaderBinding6.sViewsWithIds;
          // Count 12: guidelines 1 to 4 and texts 5 to 11.
          Object[] bindings = BindingViews.map(view, 12, null, StationHeaderBinding6.sViewsWithIds);
          Guideline guideline1 = (Guideline) bindings[1];
          Guideline guideline2 = (Guideline) bindings[2];
          Guideline guideline3 = (Guideline) bindings[3];
          Guideline guideline4 = (Guideline) bindings[4];
          TextView text8 = (TextView) bindings[8];
          TextView text6 = (TextView) bindings[6];
          TextView text9 = (TextView) bindings[9];
          TextView text7 = (TextView) bindings[7];
          TextView text10 = (TextView) bindings[10];
          TextView text5 = (TextView) bindings[5];
          TextView text11 = (TextView) bindings[11];
          StationHeaderBinding6 binding = new StationHeaderBinding6(0, view, null);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for item_header_station_sticky_cargo_d3 is invalid. Received: " + (Object)tag);
      }
      case  77: {
        if ("layout/item_header_station_sticky_in_xml_0".equals(tag)) {
          Object viewsWithIds = StationHeaderBinding7.viewIndexes;
          // Count 14: guidelines 1 to 6 and texts 7 to 13, as in code 72.
          Object[] bindings = BindingViews.map(view, 14, null, StationHeaderBinding7.viewIndexes);
          Guideline guideline1 = (Guideline) bindings[1];
          Guideline guideline2 = (Guideline) bindings[2];
          Guideline guideline3 = (Guideline) bindings[3];
          Guideline guideline4 = (Guideline) bindings[4];
          Guideline guideline5 = (Guideline) bindings[5];
          Guideline guideline6 = (Guideline) bindings[6];
          TextView text10 = (TextView) bindings[10];
          TextView text9 = (TextView) bindings[9];
          TextView text12 = (TextView) bindings[12];
          TextView text7 = (TextView) bindings[7];
          TextView text13 = (TextView) bindings[13];
          TextView text8 = (TextView) bindings[8];
          TextView text11 = (TextView) bindings[11];
          StationHeaderBinding7 binding = new StationHeaderBinding7(0, view, null);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for item_header_station_sticky_in_xml is invalid. Received: " + (Object)tag);
      }
      case  78: {
        if ("layout/item_header_station_sticky_in_xml_d3_0".equals(tag)) {
          Object viewsWithIds = StationHeaderBinding8.sViewsWithIds;
          // Count 18: guidelines 1 to 8 and texts 9 to 17, matching code 73.
          Object[] bindings = BindingViews.map(view, 18, null, StationHeaderBinding8.sViewsWithIds);
          Guideline guideline1 = (Guideline) bindings[1];
          Guideline guideline2 = (Guideline) bindings[2];
          Guideline guideline3 = (Guideline) bindings[3];
          Guideline guideline4 = (Guideline) bindings[4];
          Guideline guideline5 = (Guideline) bindings[5];
          Guideline guideline6 = (Guideline) bindings[6];
          Guideline guideline7 = (Guideline) bindings[7];
          Guideline guideline8 = (Guideline) bindings[8];
          TextView text13 = (TextView) bindings[13];
          TextView text11 = (TextView) bindings[11];
          TextView text15 = (TextView) bindings[15];
          TextView text9 = (TextView) bindings[9];
          TextView text12 = (TextView) bindings[12];
          TextView text16 = (TextView) bindings[16];
          TextView text10 = (TextView) bindings[10];
          TextView text14 = (TextView) bindings[14];
          TextView text17 = (TextView) bindings[17];
          StationHeaderBinding8 binding = new StationHeaderBinding8(0, view, null);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for item_header_station_sticky_in_xml_d3 is invalid. Received: " + (Object)tag);
      }
      case  79: {
        if ("layout/item_header_station_sticky_in_xml_d3_without_km_0".equals(tag)) {
          Object viewsWithIds = StationItemHeaderBinding.sViewsWithIds;
          // Count 16: guidelines 1 to 7 and texts 8 to 15, matching code 74.
          Object[] bindings = BindingViews.map(view, 16, null, StationItemHeaderBinding.sViewsWithIds);
          Guideline guideline1 = (Guideline) bindings[1];
          Guideline guideline2 = (Guideline) bindings[2];
          Guideline guideline3 = (Guideline) bindings[3];
          Guideline guideline4 = (Guideline) bindings[4];
          Guideline guideline5 = (Guideline) bindings[5];
          Guideline guideline6 = (Guideline) bindings[6];
          Guideline guideline7 = (Guideline) bindings[7];
          TextView text11 = (TextView) bindings[11];
          TextView text9 = (TextView) bindings[9];
          TextView text13 = (TextView) bindings[13];
          TextView text10 = (TextView) bindings[10];
          TextView text14 = (TextView) bindings[14];
          TextView text8 = (TextView) bindings[8];
          TextView text12 = (TextView) bindings[12];
          TextView text15 = (TextView) bindings[15];
          StationItemHeaderBinding binding = new StationItemHeaderBinding(0, view, null);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for item_header_station_sticky_in_xml_d3_without_km is invalid. Received: " + (Object)tag);
      }
      case  80: {
        if ("layout/item_header_station_sticky_in_xml_without_km_0".equals(tag)) {
          Object viewsWithIds = StationHeaderBinding9.viewIdToIndex;
          // Count 12 with five guidelines 1 to 5 and texts 6 to 11, unlike code 76, which has four
          // guidelines and texts from 5.
          Object[] bindings = BindingViews.map(view, 12, null, StationHeaderBinding9.viewIdToIndex);
          Guideline guideline1 = (Guideline) bindings[1];
          Guideline guideline2 = (Guideline) bindings[2];
          Guideline guideline3 = (Guideline) bindings[3];
          Guideline guideline4 = (Guideline) bindings[4];
          Guideline guideline5 = (Guideline) bindings[5];
          TextView text8 = (TextView) bindings[8];
          TextView text7 = (TextView) bindings[7];
          TextView text10 = (TextView) bindings[10];
          TextView text11 = (TextView) bindings[11];
          TextView text6 = (TextView) bindings[6];
          TextView text9 = (TextView) bindings[9];
          StationHeaderBinding9 binding = new StationHeaderBinding9(0, view, null);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for item_header_station_sticky_in_xml_without_km is invalid. Received: " + (Object)tag);
      }
      case  81: {
        if ("layout/item_header_sticky_cargo_xml_0".equals(tag)) {
          Object viewsWithIds = StationHeaderItemBinding.viewIds;
          // Same positions as code 80: guidelines 1 to 5, texts 6 to 11.
          Object[] bindings = BindingViews.map(view, 12, null, StationHeaderItemBinding.viewIds);
          Guideline guideline1 = (Guideline) bindings[1];
          Guideline guideline2 = (Guideline) bindings[2];
          Guideline guideline3 = (Guideline) bindings[3];
          Guideline guideline4 = (Guideline) bindings[4];
          Guideline guideline5 = (Guideline) bindings[5];
          TextView text8 = (TextView) bindings[8];
          TextView text7 = (TextView) bindings[7];
          TextView text10 = (TextView) bindings[10];
          TextView text11 = (TextView) bindings[11];
          TextView text6 = (TextView) bindings[6];
          TextView text9 = (TextView) bindings[9];
          StationHeaderItemBinding binding = new StationHeaderItemBinding(0, view, null);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for item_header_sticky_cargo_xml is invalid. Received: " + (Object)tag);
      }
      case  82: {
        if ("layout/item_side_panel_0".equals(tag)) {
          Object includes = SidePanelImageBinding.includes;
          // Count 7; the includes come from the class and the view-id table is null. Index 6 is a
          // RowsBinding include, the same class code 115 builds for railway_tracks_side_panel.
          Object[] bindings = BindingViews.map(view, 7, SidePanelImageBinding.includes, null);
          ImageView image3 = (ImageView) bindings[3];
          RowsBinding sidePanel6 = (RowsBinding) bindings[6];
          TextView text5 = (TextView) bindings[5];
          TextView text4 = (TextView) bindings[4];
          View view1 = (View) bindings[1];
          View view2 = (View) bindings[2];
          // Constructor order: image 3, include 6, texts 5 and 4, views 1 and 2. These views,
          // apart from the include, and the root at 0 have their plain tags cleared.
          SidePanelImageBinding binding = new SidePanelImageBinding(null, view, image3, sidePanel6, text5, text4, view1, view2);
          binding.mDirtyFlags = -1L;
          image3.setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          text5.setTag(null);
          text4.setTag(null);
          view1.setTag(null);
          view2.setTag(null);
          view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for item_side_panel is invalid. Received: " + (Object)tag);
      }
      case  83: {
        if ("layout/item_side_panel_crossing_0".equals(tag)) {
          // Single default variant built from the root view.
          return new VehicleItemBinding(view);
        }
        throw new IllegalArgumentException("The tag for item_side_panel_crossing is invalid. Received: " + (Object)tag);
      }
      case  84: {
        if ("layout/item_side_panel_distance_0".equals(tag)) {
          Object includes = RailwayTracksSidePanelDistanceBinding.sIncludes;
          // Count 6 with a null view-id table. Index 5 is a BrakePercentBinding4 include, the
          // class code 116 builds for railway_tracks_side_panel_distance.
          Object[] bindings = BindingViews.map(view, 6, RailwayTracksSidePanelDistanceBinding.sIncludes, null);
          BrakePercentBinding4 distancePanel5 = (BrakePercentBinding4) bindings[5];
          TextView text4 = (TextView) bindings[4];
          TextView text1 = (TextView) bindings[1];
          View view2 = (View) bindings[2];
          View view3 = (View) bindings[3];
          // Constructor order: include 5, texts 4 and 1, views 2 and 3; the same views and the
          // root are cleared, the include excepted.
          RailwayTracksSidePanelDistanceBinding binding = new RailwayTracksSidePanelDistanceBinding(null, view, distancePanel5, text4, text1, view2, view3);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          text4.setTag(null);
          text1.setTag(null);
          view2.setTag(null);
          view3.setTag(null);
          view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for item_side_panel_distance is invalid. Received: " + (Object)tag);
      }
      case  85: {
        if ("layout/item_side_panel_el_rail_0".equals(tag)) {
          Object includes = TrackPanelBinding.includes;
          // Count 8 with both includes and a view-id table. Index 3 is a LinearLayout here, and a
          // view at 7 is added to the item_side_panel positions.
          Object[] bindings = BindingViews.map(view, 8, TrackPanelBinding.includes, TrackPanelBinding.viewsWithIds);
          View view7 = (View) bindings[7];
          LinearLayout linear3 = (LinearLayout) bindings[3];
          RowsBinding sidePanel6 = (RowsBinding) bindings[6];
          TextView text5 = (TextView) bindings[5];
          TextView text4 = (TextView) bindings[4];
          View view1 = (View) bindings[1];
          View view2 = (View) bindings[2];
          // Constructor order matches item_side_panel with the LinearLayout at 3 in place of the
          // image.
          TrackPanelBinding binding = new TrackPanelBinding(null, view, linear3, sidePanel6, text5, text4, view1, view2);
          binding.mDirtyFlags = -1L;
          linear3.setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          text5.setTag(null);
          text4.setTag(null);
          view1.setTag(null);
          view2.setTag(null);
          view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for item_side_panel_el_rail is invalid. Received: " + (Object)tag);
      }
      case  86: {
        if ("layout/item_side_panel_main_0".equals(tag)) {
          Object includes = RailwayTracksBinding.INCLUDES;
          // Same positions as code 82 plus a view at 7; code 85 differs from this case only in
          // having a LinearLayout at 3.
          Object[] bindings = BindingViews.map(view, 8, RailwayTracksBinding.INCLUDES, RailwayTracksBinding.VIEWS);
          View view7 = (View) bindings[7];
          ImageView image3 = (ImageView) bindings[3];
          RowsBinding sidePanel6 = (RowsBinding) bindings[6];
          TextView text5 = (TextView) bindings[5];
          TextView text4 = (TextView) bindings[4];
          View view1 = (View) bindings[1];
          View view2 = (View) bindings[2];
          // Constructor order: image 3, include 6, texts 5 and 4, views 1 and 2.
          RailwayTracksBinding binding = new RailwayTracksBinding(null, view, image3, sidePanel6, text5, text4, view1, view2);
          binding.dirtyFlags = -1L;
          image3.setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          text5.setTag(null);
          text4.setTag(null);
          view1.setTag(null);
          view2.setTag(null);
          view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for item_side_panel_main is invalid. Received: " + (Object)tag);
      }
      // Codes 87 to 95 each accept one default-folder tag and use a one-argument constructor.
      case  87: {
        if ("layout/item_spo_0".equals(tag)) {
          return new XmlFragmentBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for item_spo is invalid. Received: " + (Object)tag);
      }
      case  88: {
        if ("layout/item_spo_in_xml_0".equals(tag)) {
          return new BrakeInfoBinding(view);
        }
        throw new IllegalArgumentException("The tag for item_spo_in_xml is invalid. Received: " + (Object)tag);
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
      case  92: {
        if ("layout/item_station_in_xml_col_6_0".equals(tag)) {
          return new TimetableRowBinding(view);
        }
        throw new IllegalArgumentException("The tag for item_station_in_xml_col_6 is invalid. Received: " + (Object)tag);
      }
      case  93: {
        if ("layout/item_station_in_xml_d3_col_6_0".equals(tag)) {
          return new TrainRowBinding(view);
        }
        throw new IllegalArgumentException("The tag for item_station_in_xml_d3_col_6 is invalid. Received: " + (Object)tag);
      }
      case  94: {
        if ("layout/item_station_in_xml_d3_without_km_col_6_0".equals(tag)) {
          return new StationRowBinding(view);
        }
        throw new IllegalArgumentException("The tag for item_station_in_xml_d3_without_km_col_6 is invalid. Received: " + (Object)tag);
      }
      case  95: {
        if ("layout/item_station_in_xml_without_km_col6_0".equals(tag)) {
          return new TrainInfoRowBinding(view);
        }
        throw new IllegalArgumentException("The tag for item_station_in_xml_without_km_col6 is invalid. Received: " + (Object)tag);
      }
      case  96: {
        if ("layout/item_station_times_d3_0".equals(tag)) {
          Object viewsWithIds = ArrivalDepartureBindingImpl.sViewIds;
          // Count 10: images at 1, 3 and 6, texts at 2, 4, 5 and 7, guidelines at 8 and 9.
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
          // Constructor order: images 3, 1, 6, then texts 5, 4, 2, 7.
          ArrivalDepartureBindingImpl binding = new ArrivalDepartureBindingImpl(null, view, image3, image1, image6, text5, text4, text2, text7);
          binding.dirtyFlags = -1L;
          // Tags are cleared through the binding's public fields firstIcon to fourthText instead
          // of through the locals.
          binding.firstIcon.setTag(null);
          binding.secondIcon.setTag(null);
          binding.thirdIcon.setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.firstText.setTag(null);
          binding.secondText.setTag(null);
          binding.thirdText.setTag(null);
          binding.fourthText.setTag(null);
          view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for item_station_times_d3 is invalid. Received: " + (Object)tag);
      }
      // Codes 97 to 100 each accept one default-folder tag and use a one-argument constructor.
      case  97: {
        if ("layout/item_ttp_multiple_images_0".equals(tag)) {
          return new XmlFragmentBinding8(view);
        }
        throw new IllegalArgumentException("The tag for item_ttp_multiple_images is invalid. Received: " + (Object)tag);
      }
      case  98: {
        if ("layout/item_ttp_multiple_images_d3_0".equals(tag)) {
          return new FragmentBrakeBinding(view);
        }
        throw new IllegalArgumentException("The tag for item_ttp_multiple_images_d3 is invalid. Received: " + (Object)tag);
      }
      case  99: {
        if ("layout/item_ttp_rail_crossing_0".equals(tag)) {
          return new TrainXmlBinding(view);
        }
        throw new IllegalArgumentException("The tag for item_ttp_rail_crossing is invalid. Received: " + (Object)tag);
      }
      case  100: {
        if ("layout/item_ttp_rail_crossing_d3_0".equals(tag)) {
          return new BrakeDetailBinding(view);
        }
        throw new IllegalArgumentException("The tag for item_ttp_rail_crossing_d3 is invalid. Received: " + (Object)tag);
      }
    }
    // Reached only for codes outside 51 to 100; getDataBinder uses quotient 1 for this method.
    return null;
  }

  /**
   * Resolves codes 101 to 131. Unlike the other two group methods it is private, so within this
   * class only getDataBinder calls it.
   */
  private static ViewDataBinding createBindingGroupThree(int code, View view, Object tag) {
    switch(code) {
      // 115, 117 and 130 come first in the switch; as in the other groups, the order has no
      // effect.
      case  115: {
        if ("layout/railway_tracks_side_panel_0".equals(tag)) {
          return new RowsBinding(view);
        }
        throw new IllegalArgumentException("The tag for railway_tracks_side_panel is invalid. Received: " + (Object)tag);
      }
      case  117: {
        if ("layout/railway_train_side_panel_0".equals(tag)) {
          return new TabSelectorBinding(view);
        }
        throw new IllegalArgumentException("The tag for railway_train_side_panel is invalid. Received: " + (Object)tag);
      }
      // The land and default variants share count 8 and the same positions but differ in class and
      // index table.
      case  130: {
        if ("layout-land/zob_acquaintance_item_detail_0".equals(tag)) {
          Object viewsWithIds = TrainBrakeListBinding.viewIndexes;
          Object[] bindings = BindingViews.map(view, 8, null, TrainBrakeListBinding.viewIndexes);
          Barrier barrier6 = (Barrier) bindings[6];
          View view7 = (View) bindings[7];
          Guideline guideline3 = (Guideline) bindings[3];
          Guideline guideline4 = (Guideline) bindings[4];
          RecyclerView recycler5 = (RecyclerView) bindings[5];
          TextView text1 = (TextView) bindings[1];
          TextView text2 = (TextView) bindings[2];
          // Constructor order: view 7, recycler 5, texts 1 and 2.
          TrainBrakeListBinding binding = new TrainBrakeListBinding(null, view, view7, recycler5, text1, text2);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          // The two text tags are cleared through the binding's speedText and brakeText fields.
          binding.speedText.setTag(null);
          binding.brakeText.setTag(null);
          view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        if ("layout/zob_acquaintance_item_detail_0".equals(tag)) {
          Object viewsWithIds = TrainBrakeQuittancesBinding.viewIndexes;
          Object[] bindings = BindingViews.map(view, 8, null, TrainBrakeQuittancesBinding.viewIndexes);
          Barrier barrier6 = (Barrier) bindings[6];
          View view7 = (View) bindings[7];
          Guideline guideline3 = (Guideline) bindings[3];
          Guideline guideline4 = (Guideline) bindings[4];
          RecyclerView recycler5 = (RecyclerView) bindings[5];
          TextView text1 = (TextView) bindings[1];
          TextView text2 = (TextView) bindings[2];
          TrainBrakeQuittancesBinding binding = new TrainBrakeQuittancesBinding(null, view, view7, recycler5, text1, text2);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.speedText.setTag(null);
          binding.brakeText.setTag(null);
          view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for zob_acquaintance_item_detail is invalid. Received: " + (Object)tag);
      }
      case  101: {
        if ("layout/item_vv_0".equals(tag)) {
          Object viewsWithIds = ItemVvBinding.sViewsWithIds;
          // Count 4: root 0 and texts 1 to 3. ItemVvBinding is imported from the databinding
          // package, not from app.databinding.
          Object[] bindings = BindingViews.map(view, 4, null, ItemVvBinding.sViewsWithIds);
          TextView text1 = (TextView) bindings[1];
          TextView text2 = (TextView) bindings[2];
          TextView text3 = (TextView) bindings[3];
          // Built with 0, the root view and null, like the header family of codes 70 to 81.
          ItemVvBinding binding = new ItemVvBinding(0, view, null);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for item_vv is invalid. Received: " + (Object)tag);
      }
      // Codes 102 to 111 each accept one default-folder tag and use a one-argument constructor.
      case  102: {
        if ("layout/item_xml_0".equals(tag)) {
          return new StationsXmlBinding(view);
        }
        throw new IllegalArgumentException("The tag for item_xml is invalid. Received: " + (Object)tag);
      }
      case  103: {
        if ("layout/item_xml_cargo_0".equals(tag)) {
          return new StationCargoBinding(view);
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
          return new ItemXmlD3Binding(view);
        }
        throw new IllegalArgumentException("The tag for item_xml_d3 is invalid. Received: " + (Object)tag);
      }
      case  106: {
        if ("layout/item_xml_d3_km_0".equals(tag)) {
          return new StationD3Col6Binding(view);
        }
        throw new IllegalArgumentException("The tag for item_xml_d3_km is invalid. Received: " + (Object)tag);
      }
      case  107: {
        if ("layout/item_xml_km_0".equals(tag)) {
          return new StationInXmlCol6Binding(view);
        }
        throw new IllegalArgumentException("The tag for item_xml_km is invalid. Received: " + (Object)tag);
      }
      case  108: {
        if ("layout/item_xml_ttp_0".equals(tag)) {
          return new MultipleImagesBinding(view);
        }
        throw new IllegalArgumentException("The tag for item_xml_ttp is invalid. Received: " + (Object)tag);
      }
      case  109: {
        if ("layout/item_xml_ttp_crossing_0".equals(tag)) {
          return new RailCrossingBinding(view);
        }
        throw new IllegalArgumentException("The tag for item_xml_ttp_crossing is invalid. Received: " + (Object)tag);
      }
      case  110: {
        if ("layout/item_xml_ttp_crossing_d3_0".equals(tag)) {
          return new RailCrossingItemBinding(view);
        }
        throw new IllegalArgumentException("The tag for item_xml_ttp_crossing_d3 is invalid. Received: " + (Object)tag);
      }
      case  111: {
        if ("layout/item_xml_ttp_d3_0".equals(tag)) {
          return new MultipleImagesBinding2(view);
        }
        throw new IllegalArgumentException("The tag for item_xml_ttp_d3 is invalid. Received: " + (Object)tag);
      }
      case  112: {
        if ("layout/item_zob_0".equals(tag)) {
          Object viewsWithIds = ZobItemBindingImpl.notesWithIds;
          // Count 4 with the id table named notesWithIds; texts at 1, 2 and 3.
          Object[] bindings = BindingViews.map(view, 4, null, ZobItemBindingImpl.notesWithIds);
          TextView text2 = (TextView) bindings[2];
          TextView text3 = (TextView) bindings[3];
          TextView text1 = (TextView) bindings[1];
          // Only text 1 goes to the constructor, and only text 1 and the root have their plain
          // tags cleared.
          ZobItemBindingImpl binding = new ZobItemBindingImpl(null, view, text1);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          text1.setTag(null);
          view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for item_zob is invalid. Received: " + (Object)tag);
      }
      case  113: {
        if ("layout/item_zob_note_0".equals(tag)) {
          Object viewsWithIds = ZobItemAltBindingImpl.sViewsWithIds;
          // Same positions as item_zob, built with a different class and table.
          Object[] bindings = BindingViews.map(view, 4, null, ZobItemAltBindingImpl.sViewsWithIds);
          TextView text2 = (TextView) bindings[2];
          TextView text3 = (TextView) bindings[3];
          TextView text1 = (TextView) bindings[1];
          ZobItemAltBindingImpl binding = new ZobItemAltBindingImpl(null, view, text1);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          text1.setTag(null);
          view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for item_zob_note is invalid. Received: " + (Object)tag);
      }
      case  114: {
        if ("layout/loading_view_0".equals(tag)) {
          Object viewsWithIds = LoadingRetryBinding.viewIdToIndex;
          // Count 7: buttons at 1 and 4, a progress bar at 2, a text at 3, guidelines at 5 and 6
          // and the root at 0.
          Object[] bindings = BindingViews.map(view, 7, null, LoadingRetryBinding.viewIdToIndex);
          Button button1 = (Button) bindings[1];
          Button button4 = (Button) bindings[4];
          ConstraintLayout layout0 = (ConstraintLayout) bindings[0];
          Guideline guideline5 = (Guideline) bindings[5];
          Guideline guideline6 = (Guideline) bindings[6];
          ProgressBar progress2 = (ProgressBar) bindings[2];
          TextView text3 = (TextView) bindings[3];
          // Constructor order: button 1, root 0, progress bar 2, text 3; button 4 is cast but not
          // passed.
          LoadingRetryBinding binding = new LoadingRetryBinding(null, view, button1, layout0, progress2, text3);
          binding.dirtyFlags = -1L;
          layout0.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for loading_view is invalid. Received: " + (Object)tag);
      }
      // Codes 116 and 118 each use a one-argument constructor; BrakePercentBinding4 built here is
      // also the include type of item_side_panel_distance.
      case  116: {
        if ("layout/railway_tracks_side_panel_distance_0".equals(tag)) {
          return new BrakePercentBinding4(view);
        }
        throw new IllegalArgumentException("The tag for railway_tracks_side_panel_distance is invalid. Received: " + (Object)tag);
      }
      case  118: {
        if ("layout/railway_train_side_panel_reverse_0".equals(tag)) {
          return new DividerRowBinding(view);
        }
        throw new IllegalArgumentException("The tag for railway_train_side_panel_reverse is invalid. Received: " + (Object)tag);
      }
      case  119: {
        if ("layout/view_brake_speed_item_xml_0".equals(tag)) {
          Object viewsWithIds = BrakeSpeedBinding.sViewsWithIds;
          // Count 7: root 0, texts 1 to 4 and guidelines 5 and 6; only the root reaches the
          // constructor.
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
          layout0.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for view_brake_speed_item_xml is invalid. Received: " + (Object)tag);
      }
      case  120: {
        if ("layout/vv_acquaintance_item_0".equals(tag)) {
          Object viewsWithIds = ZobDetailBinding2.sViewsWithIds;
          // Count 10: texts 1 to 4, guidelines 5 to 7, a RecyclerView at 8 and an image at 9.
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
          // Texts are passed in the order 3, 2, 1, and the same three have their plain tags
          // cleared.
          ZobDetailBinding2 binding = new ZobDetailBinding2(null, view, text3, text2, text1);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          text3.setTag(null);
          text2.setTag(null);
          text1.setTag(null);
          view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for vv_acquaintance_item is invalid. Received: " + (Object)tag);
      }
      case  121: {
        if ("layout/xml_header_0".equals(tag)) {
          Object includes = XmlHeaderBinding.includedLayouts;
          // Count 10 with includes: included bindings at 1, 2 and 3, guidelines at 4, 5, 8 and 9,
          // a view at 6 and a clock at 7.
          Object[] bindings = BindingViews.map(view, 10, XmlHeaderBinding.includedLayouts, XmlHeaderBinding.sViewsWithIds);
          View view6 = (View) bindings[6];
          Guideline guideline9 = (Guideline) bindings[9];
          Guideline guideline4 = (Guideline) bindings[4];
          Guideline guideline5 = (Guideline) bindings[5];
          Guideline guideline8 = (Guideline) bindings[8];
          TextClock clock7 = (TextClock) bindings[7];
          CountedBinding headerTop1 = (CountedBinding) bindings[1];
          AbstractRowBinding headerBottom3 = (AbstractRowBinding) bindings[3];
          FlagValues headerMiddle2 = (FlagValues) bindings[2];
          // The includes are passed in the order top, middle, bottom, as the constructor types them:
          // binding.first is the top part (index 1), binding.second the middle part (index 2) and
          // binding.third the bottom part (index 3).
          XmlHeaderBinding binding = new XmlHeaderBinding(null, view, headerTop1, headerMiddle2, headerBottom3);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for xml_header is invalid. Received: " + (Object)tag);
      }
      case  122: {
        if ("layout/xml_header_card_navigation_0".equals(tag)) {
          Object viewsWithIds = NavigationCardBinding.NAVIGATION_VIEW_IDS;
          // Count 5: root 0 and texts 1 to 4.
          Object[] bindings = BindingViews.map(view, 5, null, NavigationCardBinding.NAVIGATION_VIEW_IDS);
          TextView text1 = (TextView) bindings[1];
          TextView text2 = (TextView) bindings[2];
          TextView text4 = (TextView) bindings[4];
          TextView text3 = (TextView) bindings[3];
          NavigationCardBinding binding = new NavigationCardBinding(0, view, null);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for xml_header_card_navigation is invalid. Received: " + (Object)tag);
      }
      case  123: {
        if ("layout/xml_header_card_speed_0".equals(tag)) {
          Object viewsWithIds = BrakeSpeedBinding2.BRAKE_VIEW_IDS;
          // Same positions as view_brake_speed_item_xml with count 7, built with a different class
          // and table.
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
          layout0.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for xml_header_card_speed is invalid. Received: " + (Object)tag);
      }
      case  124: {
        if ("layout/xml_header_card_technics_0".equals(tag)) {
          Object viewsWithIds = CardTechnicsBinding.viewIndexMap;
          // Count 5: a view at 2, a progress bar at 4, texts at 1 and 3.
          Object[] bindings = BindingViews.map(view, 5, null, CardTechnicsBinding.viewIndexMap);
          View view2 = (View) bindings[2];
          ProgressBar progress4 = (ProgressBar) bindings[4];
          TextView text1 = (TextView) bindings[1];
          TextView text3 = (TextView) bindings[3];
          CardTechnicsBinding binding = new CardTechnicsBinding(0, view, null);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for xml_header_card_technics is invalid. Received: " + (Object)tag);
      }
      case  125: {
        if ("layout/xml_header_card_train_0".equals(tag)) {
          Object viewsWithIds = TrainCardBinding.viewIndexById;
          // Count 9: root 0 and texts 1 to 8.
          Object[] bindings = BindingViews.map(view, 9, null, TrainCardBinding.viewIndexById);
          TextView text8 = (TextView) bindings[8];
          TextView text2 = (TextView) bindings[2];
          TextView text4 = (TextView) bindings[4];
          TextView text7 = (TextView) bindings[7];
          TextView text6 = (TextView) bindings[6];
          TextView text3 = (TextView) bindings[3];
          TextView text5 = (TextView) bindings[5];
          TextView text1 = (TextView) bindings[1];
          TrainCardBinding binding = new TrainCardBinding(0, view, null);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for xml_header_card_train is invalid. Received: " + (Object)tag);
      }
      // Two variants with different counts, 34 for the default layout and 28 for sw500dp, so the
      // same role sits at different indices in each branch.
      case  126: {
        if ("layout/xml_header_d3_0".equals(tag)) {
          Object includes = TrainTableBinding.includedLayouts;
          // Count 34 covers 0 to 33, the largest map in this class: an inner ConstraintLayout at
          // 2, the header-details include at 11, a clock at 23 and a progress bar at 33.
          Object[] bindings = BindingViews.map(view, 34, TrainTableBinding.includedLayouts, TrainTableBinding.viewIdMap);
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
          // The include at 11 is a NextStationHeaderBinding; in the sw500dp branch the same class
          // sits at index 10.
          NextStationHeaderBinding headerDetails11 = (NextStationHeaderBinding) bindings[11];
          TextView text4 = (TextView) bindings[4];
          TextClock clock23 = (TextClock) bindings[23];
          // Constructor order: root 0, inner layout 2, texts 7, 9, 8, 10, 1, 6, 3, 5, include 11,
          // text 4. Text 24 is cast but not passed.
          TrainTableBinding binding = new TrainTableBinding(null, view, layout0, layout2, text7, text9, text8, text10,
              text1, text6, text3, text5, headerDetails11, text4);
          binding.dirtyFlags = -1L;
          // Tags are cleared through the binding fields rootLayout and contentLayout and through
          // the nine text locals that were passed in.
          binding.rootLayout.setTag(null);
          binding.contentLayout.setTag(null);
          text7.setTag(null);
          text9.setTag(null);
          text8.setTag(null);
          text10.setTag(null);
          text1.setTag(null);
          text6.setTag(null);
          text3.setTag(null);
          text5.setTag(null);
          text4.setTag(null);
          view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        if ("layout-sw500dp/xml_header_d3_0".equals(tag)) {
          Object includes = NextStationBindingImpl.sIncludes;
          // Count 28 covers 0 to 27: inner layout at 18, include at 10, clock at 20, progress bar
          // at 27.
          Object[] bindings = BindingViews.map(view, 28, NextStationBindingImpl.sIncludes, NextStationBindingImpl.sViewIds);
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
          NextStationHeaderBinding headerDetails10 = (NextStationHeaderBinding) bindings[10];
          TextView text3 = (TextView) bindings[3];
          TextClock clock20 = (TextClock) bindings[20];
          // Constructor order: root 0, layout 18, texts 6, 8, 7, 9, 1, 5, 2, 4, include 10, text
          // 3. Text 21 is cast but not passed.
          NextStationBindingImpl binding = new NextStationBindingImpl(null, view, layout0, layout18, text6, text8, text7, text9, text1,
              text5, text2, text4, headerDetails10, text3);
          binding.dirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          text6.setTag(null);
          text8.setTag(null);
          text7.setTag(null);
          text9.setTag(null);
          text1.setTag(null);
          text5.setTag(null);
          text2.setTag(null);
          text4.setTag(null);
          text3.setTag(null);
          view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for xml_header_d3 is invalid. Received: " + (Object)tag);
      }
      // Three variants: land, sw500dp and default, each with its own class; there is no
      // sw500dp-land branch.
      case  127: {
        if ("layout-land/xml_header_next_station_view_0".equals(tag)) {
          return new TextView88Binding(view);
        }
        if ("layout-sw500dp/xml_header_next_station_view_0".equals(tag)) {
          return new TextView88CopyBinding(view);
        }
        if ("layout/xml_header_next_station_view_0".equals(tag)) {
          return new ItemTextBinding(view);
        }
        throw new IllegalArgumentException("The tag for xml_header_next_station_view is invalid. Received: " + (Object)tag);
      }
      case  128: {
        if ("layout/xml_new_tjr_0".equals(tag)) {
          return new NotificationBinding(view);
        }
        throw new IllegalArgumentException("The tag for xml_new_tjr is invalid. Received: " + (Object)tag);
      }
      // The land and default variants share count 8 and the same positions but use different
      // tables and classes.
      case  129: {
        if ("layout-land/zob_acquaintance_item_0".equals(tag)) {
          Object viewsWithIds = ZobDetailBinding3.sViewsWithIds;
          Object[] bindings = BindingViews.map(view, 8, null, ZobDetailBinding3.sViewsWithIds);
          View view6 = (View) bindings[6];
          Group group7 = (Group) bindings[7];
          Guideline guideline3 = (Guideline) bindings[3];
          Guideline guideline4 = (Guideline) bindings[4];
          Guideline guideline2 = (Guideline) bindings[2];
          RecyclerView recycler5 = (RecyclerView) bindings[5];
          TextView text1 = (TextView) bindings[1];
          // Constructor order: view 6, recycler 5, text 1; only the root's plain tag is cleared.
          ZobDetailBinding3 binding = new ZobDetailBinding3(null, view, view6, recycler5, text1);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        if ("layout/zob_acquaintance_item_0".equals(tag)) {
          Object viewsWithIds = ZobDetailItemBinding.viewsWithIds;
          Object[] bindings = BindingViews.map(view, 8, null, ZobDetailItemBinding.viewsWithIds);
          View view6 = (View) bindings[6];
          Group group7 = (Group) bindings[7];
          Guideline guideline3 = (Guideline) bindings[3];
          Guideline guideline4 = (Guideline) bindings[4];
          Guideline guideline2 = (Guideline) bindings[2];
          RecyclerView recycler5 = (RecyclerView) bindings[5];
          TextView text1 = (TextView) bindings[1];
          ZobDetailItemBinding binding = new ZobDetailItemBinding(null, view, view6, recycler5, text1);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for zob_acquaintance_item is invalid. Received: " + (Object)tag);
      }
      case  131: {
        if ("layout-land/zob_acquaintance_item_train_number_0".equals(tag)) {
          Object viewsWithIds = ZobAcquaintanceBinding.sViewsWithIds;
          // The land and default variants share count 7: guidelines at 1 and 2, a recycler at 3, a
          // view at 4, a group at 5 and a barrier at 6.
          Object[] bindings = BindingViews.map(view, 7, null, ZobAcquaintanceBinding.sViewsWithIds);
          Barrier barrier6 = (Barrier) bindings[6];
          View view4 = (View) bindings[4];
          Group group5 = (Group) bindings[5];
          Guideline guideline2 = (Guideline) bindings[2];
          Guideline guideline1 = (Guideline) bindings[1];
          RecyclerView recycler3 = (RecyclerView) bindings[3];
          // Constructor order: view 4, then recycler 3.
          ZobAcquaintanceBinding binding = new ZobAcquaintanceBinding(null, view, view4, recycler3);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        if ("layout/zob_acquaintance_item_train_number_0".equals(tag)) {
          Object viewsWithIds = ZobDetailBinding4.sViewsWithIds;
          Object[] bindings = BindingViews.map(view, 7, null, ZobDetailBinding4.sViewsWithIds);
          Barrier barrier6 = (Barrier) bindings[6];
          View view4 = (View) bindings[4];
          Group group5 = (Group) bindings[5];
          Guideline guideline2 = (Guideline) bindings[2];
          Guideline guideline1 = (Guideline) bindings[1];
          RecyclerView recycler3 = (RecyclerView) bindings[3];
          ZobDetailBinding4 binding = new ZobDetailBinding4(null, view, view4, recycler3);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for zob_acquaintance_item_train_number is invalid. Received: " + (Object)tag);
      }
    }
    // Reached for any code without a case; quotient 2 would also cover 132 to 150, which the table
    // does not assign.
    return null;
  }
}
