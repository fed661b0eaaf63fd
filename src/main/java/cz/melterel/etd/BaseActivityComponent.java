/*
 * Abstract base that joins the view-model scope entry point with the component marker;
 * ViewModelProviderModule builds on it.
 */
package cz.melterel.etd;

import generated.ComponentMarker;

import scopes.ViewModelScopeEntryPoint;

public abstract class BaseActivityComponent
    implements ViewModelScopeEntryPoint, ComponentMarker
{
}
