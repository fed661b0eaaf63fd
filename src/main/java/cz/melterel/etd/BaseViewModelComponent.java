/*
 * Abstract base that joins the retained, retained-manager and lifecycle-manager entry points with
 * the component marker; ViewModelComponentImpl extends it.
 */
package cz.melterel.etd;

import generated.ComponentMarker;

import managers.LifecycleManagerEntryPoint;
import managers.RetainedManagerEntryPoint;

import retained.RetainedEntryPoint;

public abstract class BaseViewModelComponent
    implements RetainedEntryPoint, RetainedManagerEntryPoint,
    LifecycleManagerEntryPoint, ComponentMarker
{
}
