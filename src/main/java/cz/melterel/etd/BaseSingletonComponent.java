/*
 * Abstract base that gathers the injector interfaces of the launch, main, main flow, PDF, GPS,
 * detail and picture screens. It adds the component marker and the activity-scope, creator-scope
 * and child-manager entry points. Its body is empty, so every abstract method those interfaces
 * declare falls to concrete subclasses. ViewModelMapFactory is one such subclass: it supplies the
 * picture-activity injection, the fragment component builder and the Hilt view-model factory.
 */
package cz.melterel.etd;

import app.launch.EvmerioLaunchComponent;
import app.launch.JwtLaunchComponent;
import app.main.MainComponent;
import cz.melterel.etd.launch.pictureactivity.PictureActivity_GeneratedInjector;
import app.maincompose.FlowComponent;
import app.pdfdipos.PdfToolbarComponent;
import app.pdfdetail.DetailActivityComponent;
import app.zob.PriveLorComponent;

import corridors.CorridorInjector;

import doors.DoorInjector;

import entries.EntryInjector;

import gates.GateInjector;

import generated.ComponentMarker;

import hatches.HatchInjector;

import hookups.HookupInjector;

import inlets.InletInjector;

import lanes.LaneInjector;
import lanes.LaneMembersInjector;

import managers.ChildManagerEntryPoint;

import openings.OpeningInjector;

import passages.PassageInjector;

import paths.PathInjector;

import portals.PortalFieldInjector;
import portals.PortalInjector;
import portals.PortalMembersInjector;

import routes.RouteInjector;

import scopes.ActivityScopeEntryPoint;
import scopes.CreatorScopeEntryPoint;

import wiring.CableFieldInjector;
import wiring.CableInjector;
import wiring.CableMembersInjector;
import wiring.CircuitInjector;
import wiring.WireFieldInjector;
import wiring.WireInjector;
import wiring.WireMembersInjector;

/**
 * A few interfaces here, such as the GPS activity injector and the PDF and SPO detail ones, are
 * named by full package instead of being imported. Changing this list changes which abstract
 * methods a concrete subclass must implement.
 */
public abstract class BaseSingletonComponent
    implements EntryInjector, DoorInjector,
    JwtLaunchComponent, EvmerioLaunchComponent, MainComponent, PriveLorComponent, FlowComponent, PdfToolbarComponent, DetailActivityComponent, app.garmin.GpsActivityInjector, app.pdf.PdfComponent, app.pdf.BaseDrawerBinding, app.pdfdetail.SpoDetailComponent,
    PictureActivity_GeneratedInjector,
    PortalInjector, PortalMembersInjector, PortalFieldInjector, HatchInjector,
    GateInjector, InletInjector, OpeningInjector, PassageInjector, RouteInjector,
    PathInjector, LaneInjector, LaneMembersInjector, CorridorInjector,
    WireInjector, WireMembersInjector, WireFieldInjector, CableInjector,
    CableMembersInjector, CableFieldInjector, CircuitInjector, HookupInjector,
    ActivityScopeEntryPoint, CreatorScopeEntryPoint, ChildManagerEntryPoint, ComponentMarker
{
}
