package cz.melterel.etd;

import access.AccessInjector;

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

/**
 * Final and declares no methods. Every abstract method of the listed interfaces must therefore
 * come from a default, and adding an interface with an abstract method stops this class from
 * compiling.
 */
public final class ActivityComponentImpl
    implements BinderInjector, HookInjector, ViewInjector,
    HostInjector, FieldInjector, BridgeInjector, GatewayInjector, AccessInjector, LinkInjector, ConnectorInjector,
    AdapterInjector, AdapterMembersInjector, PortInjector, PortMembersInjector, PortFieldInjector,
    HandleInjector, SocketInjector, PlugInjector, TapInjector, TapMembersInjector, ChannelInjector,
    ConduitInjector, ChildScopeEntryPoint, ComponentMarker
{
    /**
     * Set once in the constructor; null is not checked.
     */
    public final ViewModelMapFactory viewModelMapFactory;

    public ActivityComponentImpl(ViewModelMapFactory viewModelMapFactory) {
        this.viewModelMapFactory = viewModelMapFactory;
    }
}
