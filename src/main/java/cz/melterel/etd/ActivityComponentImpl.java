/*
 * Component that combines a long list of injector and entry-point interfaces with the component
 * marker. It holds one ViewModelMapFactory, set at construction, and answers the only method it
 * overrides, the Hilt factory-factory request, by delegating to that object. Every view-model
 * factory this component hands out is therefore built by ViewModelMapFactory.
 */
package cz.melterel.etd;

import access.AccessInjector;

import app.bluetooth.BluetoothDialogFragmentInjector;
import app.crossing.EtcsChooserDialogInjector;
import app.crossing.PdfEtcsChooserDialogInjector;
import callbacks.CurrentFragmentInjector;
import callbacks.TracksFragmentInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import adapters.AdapterInjector;
import adapters.AdapterMembersInjector;

import binders.BinderInjector;

import bridges.BridgeInjector;

import channels.ChannelInjector;

import conduits.ConduitInjector;

import connectors.ConnectorInjector;

import gateways.GatewayInjector;

import generated.ComponentMarker;

import handles.HandleInjector;

import hooks.HookInjector;

import injectors.FieldInjector;
import injectors.HostInjector;
import injectors.ViewInjector;

import links.LinkInjector;

import plugs.PlugInjector;

import ports.PortFieldInjector;
import ports.PortInjector;
import ports.PortMembersInjector;

import scopes.ChildScopeEntryPoint;

import sockets.SocketInjector;

import taps.TapInjector;
import taps.TapMembersInjector;

import xmlfragment.XmlFragmentEntryPoint;
import header.HeaderFragmentInjector;
import app.settings3.FragmentInjector;

/**
 * Final; the only abstract method of the listed interfaces that has no default is the view-model
 * factory, which is its activity's.
 */
public final class ActivityComponentImpl
    implements BinderInjector, HookInjector, ViewInjector,
    HostInjector, FieldInjector, BridgeInjector, GatewayInjector, AccessInjector, LinkInjector, ConnectorInjector,
    AdapterInjector, AdapterMembersInjector, PortInjector, PortMembersInjector, PortFieldInjector,
    HandleInjector, SocketInjector, PlugInjector, TapInjector, TapMembersInjector, ChannelInjector,
    ConduitInjector, ChildScopeEntryPoint, ComponentMarker, BluetoothDialogFragmentInjector, EtcsChooserDialogInjector, PdfEtcsChooserDialogInjector, CurrentFragmentInjector,
    XmlFragmentEntryPoint, HeaderFragmentInjector, FragmentInjector, TracksFragmentInjector
{
    /**
     * Public and final, so it is fixed for the life of this component; only the delegating method
     * below reads it.
     */
    public final ViewModelMapFactory viewModelMapFactory;

    /**
     * Stores the factory as given. A null argument would only surface later, as a
     * NullPointerException from getHiltInternalFactoryFactory.
     */
    public ActivityComponentImpl(ViewModelMapFactory viewModelMapFactory) {
        this.viewModelMapFactory = viewModelMapFactory;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Nothing is cached here. Each call goes to ViewModelMapFactory, which rebuilds its
        // 42-entry key map and a new ViewModelBuilder before wrapping them.
        return viewModelMapFactory.getHiltInternalFactoryFactory();
    }
}
