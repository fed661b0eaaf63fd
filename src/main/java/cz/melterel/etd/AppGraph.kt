package cz.melterel.etd

import dagger.hilt.components.SingletonComponent

/**
 * The application-wide (singleton) component of the app.
 */
interface AppGraph : EtdAppInjector, SingletonComponent
