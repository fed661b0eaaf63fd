package cz.melterel.etd;

import app.launch.EvmerioLaunchComponent;
import app.launch.JwtLaunchComponent;
import app.main.MainComponent;
import app.zob.PriveLorComponent;

import cz.melterel.etd.launch.pictureactivity.PictureActivity_GeneratedInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Abstract and empty, so it may leave methods of these interfaces unimplemented. The final
 * ViewModelMapFactory, which extends it, must then provide or inherit every abstract method in
 * this list.
 */
public abstract class BaseSingletonComponent
    implements ActivityComponent, JwtLaunchComponent, EvmerioLaunchComponent,
    PictureActivity_GeneratedInjector, MainComponent, PriveLorComponent, GeneratedComponent
{
}
