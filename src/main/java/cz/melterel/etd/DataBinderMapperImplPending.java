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
 * Cases of DataBinderMapperImpl whose binding classes are not in the build yet: the cargo timetable's
 * rows (TrainDetailBinding for item_station_cargo, StationItemBinding for item_station_cargo_d3, and
 * StationCargoBinding, whose mapper line named XmlFragmentBinding9, for item_xml_cargo). Each moves back into its
 * group method of DataBinderMapperImpl, as it stands here, in the edit that brings its binding class
 * in; until then the mapper has no binding for the layout (DataBindingUtil gives null).
 */
final class DataBinderMapperImplPending {
  static ViewDataBinding createBinding(int code, View view, Object tag) {
    switch(code) {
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
      case  103: {
        if ("layout/item_xml_cargo_0".equals(tag)) {
          return new XmlFragmentBinding9(view);
        }
        throw new IllegalArgumentException("The tag for item_xml_cargo is invalid. Received: " + (Object)tag);
      }
    }
    return null;
  }
}
