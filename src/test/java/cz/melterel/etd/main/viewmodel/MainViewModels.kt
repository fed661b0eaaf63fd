package cz.melterel.etd.main.viewmodel

import app.viewmodel.tasks.AppDatabaseOpenHelperFactory
import cz.melterel.etd.AppComponent
import cz.melterel.etd.CrashHandler
import cz.melterel.etd.EtdApp

/** The main screen's view model, built from the app's graph as MainActivity gets it. */
fun mainActivityViewModel(app: EtdApp, graph: AppComponent) =
    MainActivityViewModel(app, AppDatabaseOpenHelperFactory(app, 0), graph.etdRepoProvider.get(),
        graph.providesApplicationDatabaseProvider.get(), graph.spoRemoteRepositoryProvider.get(),
        CrashHandler(app, graph.providesETDRepositoryProvider.get()))
