package cz.melterel.etd.xmlttp.fragments.xml

import layoutratio.DragBarAlertView

/**
 * The parts of XMLFragment that wait on classes and members no file of the tree holds yet (the
 * drag bar DragBarAlertView, and the view-model
 * members refDepTimeTimer, navigationState, handlerStatus, noteState, alertState.alertVisible,
 * userGate, bts, listAtEnd, the row redrawer's insertedRow/removedRow,
 * the report button's update/setVisible), moved here unchanged from the fragment; each goes back
 * into it with what it needs. Out of the build.
 */
internal class XMLFragmentPending(val fragment: XMLFragment) {
    // onCreateView: the drag bar
        binding.composeView.setContent {
            DragBarAlertView(
                viewModel = xmlViewModel,
                splitViewLayout = mainViewModel
            )
        }
    // onViewCreated: observers

        mainViewModel.bluetoothViewModel
            ?.statusLiveData
            ?.observe(viewLifecycleOwner) { newStatus ->
                xmlViewModel.setGpsAndBatteryStatus(newStatus)
                     xmlViewModel.setErrorMessage()
                }

            // These observers exist only when tunnels are allowed. Otherwise hasTunnel stays false
            // and setPage always receives false.
            if (mainViewModel.settingsRepository.tunnelPreferences.getAllowTunnel()) {
                mainViewModel.refDepTimeTimer.handlerDelayTime.observe(viewLifecycleOwner) { data ->
                    if (data == null) {
                        xmlViewModel.setNeverReachable()
                    } else {
                        hasTunnel = data
                        xmlViewModel.setDelayOrTunnel(data)
                        updateBottomMargins()
                    }
                }
                mainViewModel.refDepTimeTimer.liveDataDelay.observe(viewLifecycleOwner) {
                    xmlViewModel.setTDelay(it)
                }
            }

            xmlViewModel.loadingNewDocs.observe(viewLifecycleOwner) { shouldShowLoading ->
                if (shouldShowLoading != true) hideLoading()
            }

            lifecycleScope.launchWhenStarted {
                mainViewModel.handlerStatus.collect {
                    // Null statuses are ignored, and only non-null ones refresh the error message.
                    if (it != null)
                    xmlViewModel.setErrorMessage()
                }
            }

            mainViewModel.refDepTimeTimer.trainInfo.observe(viewLifecycleOwner) { train ->
                xmlViewModel.onTrainUpdated(train)
            }

            mainViewModel.refDepTimeTimer.serviceStatusChange.observe(viewLifecycleOwner) { serviceStatusChange ->
                    xmlViewModel.getServiceStatusChange(serviceStatusChange)
            }

            val refDepTimeTimer = mainViewModel.refDepTimeTimer
            // The activity is the lifecycle owner here, not the view, so this observer's lifetime
            // follows the activity.
            refDepTimeTimer.viewModelStatus.observe(requireActivity()) { viewModelStatus ->
                xmlViewModel.onActivitySelected(viewModelStatus)
            }

            refDepTimeTimer.currentStation.observe(viewLifecycleOwner) { station ->
                xmlViewModel.setCurrentStation(station)
            }

            refDepTimeTimer.latestUpdateObligation.observe(viewLifecycleOwner) {
                xmlViewModel.rowManager?.redrawItemsInStack()
            }

            mainViewModel.navigationState.latestRow.observe(requireActivity()) { latestRow ->
                if (latestRow != null) {
                    val stack = latestRow
                    xmlViewModel.rowManager?.moveToNewRow(stack)
                    xmlViewModel.setLatestLiveData(stack)
                }
            }

            mainViewModel.navigationState.navigationEvent.observe(requireActivity()) { event ->
                xmlViewModel.onNavigationEvent(event)
            }

            refDepTimeTimer.currentRow.observe(viewLifecycleOwner) { station ->
                xmlViewModel.setCurrentRow(station)
            }

            refDepTimeTimer.latestUpdate.observe(viewLifecycleOwner) {
                updateBottomMargins()
            }

            mainViewModel.refDepTimeTimer.googleMapHandler.observe(viewLifecycleOwner) { mapHandler ->

            }

            // Collected in the fragment's lifecycleScope, so it runs for the fragment's lifetime,
            // not the view's.
            lifecycleScope.launch {
                xmlViewModel.trainState.collect { trainInfo ->
                    mainViewModel.setTrain(trainInfo)
                }
            }

            lifecycleScope.launch {
                xmlViewModel.userGate.collect { gate ->
                    dialogButtonController.update(gate)
                }
            }

            rowRedrawer.insertedRow.observe(viewLifecycleOwner) { row ->
                uiController.controllerItecDoc.insertRow(row)
            }
            rowRedrawer.removedRow.observe(viewLifecycleOwner) { row ->
                uiController.controllerItecDoc.removeRow(row)
            }

            xmlViewModel.listAtEnd.observe(viewLifecycleOwner) { atEnd ->
                isEndOfList = atEnd == true
                updateBottomMargins()
            }

        xmlViewModel.bts.observe(viewLifecycleOwner) {
            value ->
            gpsViewModel.setBTSignal(value == true)
            // Only an explicit false shows the SMS alert. A null value turns the BT signal off,
            // yet it takes the refresh branch.
            if (value == false) {
                xmlViewModel.setBtsSmsAlert(xmlViewModel.currentXmlAlert)
            } else {
                xmlViewModel.refreshShownAlertIfCurrentXml()
            }
        }

            xmlViewModel.lastDest.observe(viewLifecycleOwner) {
                    updateBottomMargins()
            }

            xmlViewModel.dialogEvents.chooseVd.observe(viewLifecycleOwner) {
                showChooseDialog()
            }

            xmlViewModel.previousSvgEvent.observe(viewLifecycleOwner) {
                if (it == true) {
                    binding.rvXmlItems.scrollToPosition(0)
                }
            }

            xmlViewModel.loadingState.finished.observe(viewLifecycleOwner) {
                hideLoading()
            }

            lifecycleScope.launch {
                xmlViewModel.notes.collect { notes ->
                    mAdapterNote8.setNotes(notes)
                }
            }

            xmlViewModel.noteState.notes.observe(viewLifecycleOwner) { notes ->
                mAdapterNote8.setNotes(notes)
            }

            xmlViewModel.noteState.noteVisible.observe(viewLifecycleOwner) { visible ->
                binding.safeBottomList.visibility = if (visible == true) View.VISIBLE else View.GONE
            }


            xmlViewModel.alertState.alertVisible.observe(viewLifecycleOwner) { visible ->
                dialogButtonController.setVisible(visible == true)
            }
    // bottom margins

    fun updateBottomMargins() {

        // Items that fit on one page: 7 in landscape, 19 in portrait.
        val standardNumberOfNotesPerPage = if (requireContext().isLandscape()) {

            7
        } else {
            19
        }

        // With no more items than fit on one page, setPage is not called at all and the previous
        // page state stays. For example, 19 items in portrait return here, while 20 continue.
        if ((uiController.controllerItecDoc.updatedListItecDoc?.size ?: 0) <= standardNumberOfNotesPerPage){
            return
        }
        // A null latestUpdate counts as an ASC update.
        val isAddFromDb = mainViewModel.refDepTimeTimer.latestUpdate.value == null || mainViewModel.refDepTimeTimer.latestUpdate.value == DetailCallbacks.ASC

        // The page is set to true only when a tunnel is active, the list is at its end, and the
        // update is null or ASC.
        uiController.speedLimitOptionsBinder.setPage(hasTunnel && isEndOfList && isAddFromDb)
    }

}
